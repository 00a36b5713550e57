package com.raldavia.gcm;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import nucleus.model.Loader;

/**
 * The push messages that arrived and are not closed yet, in arrival order. Its receivers hear of
 * every message added or removed.
 */
@Singleton
public class GCMLoader extends Loader<ArrayList<GCMReceiver.Message>> {
    private final ArrayList<GCMReceiver.Message> messages = new ArrayList<GCMReceiver.Message>();

    @Inject
    public GCMLoader() {
    }

    public ArrayList<GCMReceiver.Message> getData() {
        return messages;
    }

    public void addMessage(GCMReceiver.Message message) {
        messages.add(message);
        notifyReceivers(messages);
    }

    public void removeMessage(int id) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).id == id) {
                messages.remove(i);
                break;
            }
        }
        notifyReceivers(messages);
    }
}
