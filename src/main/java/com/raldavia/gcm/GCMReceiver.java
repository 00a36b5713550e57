package com.raldavia.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// TODO(issue 8)
public class GCMReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public static void removeNotification(Context context, int id) {
    }

    public static class Message {
        public int id;
        public String icon;
        public String message;
    }
}
