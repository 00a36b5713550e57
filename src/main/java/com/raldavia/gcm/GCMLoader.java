package com.raldavia.gcm;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import nucleus.model.Loader;

// TODO(issue 8)
@Singleton
public class GCMLoader extends Loader<ArrayList<GCMReceiver.Message>> {
    private final ArrayList<GCMReceiver.Message> messages = new ArrayList<GCMReceiver.Message>();

    @Inject
    public GCMLoader() {
    }

    public ArrayList<GCMReceiver.Message> getData() {
        return messages;
    }

    public void removeMessage(int id) {
    }
}
