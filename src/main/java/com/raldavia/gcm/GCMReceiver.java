/*
 * Handles the push service's two broadcasts. A registration broadcast that carries an id stores
 * the id in GCMManager, posts it on the bus and runs GCMRegistrationTask to send it to the
 * backend. A message broadcast becomes a Message with an id counted up within the process. That
 * Message is added to GCMLoader, shown as a system notification and posted on the bus with its
 * extras. The Message id is also the notification id and the PendingIntent request code, so
 * removeNotification with that id cancels the same notification.
 */
package com.raldavia.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.raldavia.R;
import com.raldavia.base.App;
import com.raldavia.base.AppEvents;
import com.raldavia.main.SplashScreenActivity;
import com.raldavia.utils.HtmlFormatter;

import javax.inject.Inject;

import pro.zenroto.toplib.TopBus;

/**
 * Takes what the push service delivers: the registration id this device got, and push messages,
 * each of which becomes a system notification and a banner on the main screen.
 */
public class GCMReceiver extends BroadcastReceiver {
    private static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    private static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    private static final String CHANNEL_ID = "push";

    /**
     * Static, so the count restarts at 1 when the process is recreated; within one process each
     * message gets its own id and its own notification.
     */
    private static int nextMessageId = 1;

    @Inject
    GCMManager manager;
    @Inject
    GCMLoader loader;
    @Inject
    TopBus bus;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injected on every broadcast, before manager, loader or bus is used.
        App.inject(this);
        if (ACTION_REGISTRATION.equals(intent.getAction())) {
            String registrationId = intent.getStringExtra("registration_id");
            // A registration broadcast without an id leaves the stored id and the backend
            // untouched.
            if (registrationId != null) {
                manager.setRegistrationId(registrationId);
                bus.post(new AppEvents.GCMRegistrationComplete(registrationId));
                // Now that the id is kept, the task sends it to the backend.
                new GCMRegistrationTask(context).run();
            }
        } else if (ACTION_RECEIVE.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Message message = new Message();
            message.id = nextMessageId++;
            message.icon = extras.getString("icon");
            message.message = extras.getString("message");
            loader.addMessage(message);
            showNotification(context, message);
            bus.post(new AppEvents.GCMMessage(extras));
        }
    }

    private static void showNotification(Context context, Message message) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From Android 8 on, a notification needs a channel; creating the same channel id again on
        // each message still leaves a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // Tapping the notification opens the splash screen; using the message id as the request
        // code gives each notification its own PendingIntent.
        Intent open = new Intent(context, SplashScreenActivity.class);
        builder.setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(HtmlFormatter.format(context.getResources(), message.message))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, message.id, open, PendingIntent.FLAG_IMMUTABLE));
        notificationManager.notify(message.id, builder.build());
    }

    public static void removeNotification(Context context, int id) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }

    /**
     * icon and message come from the push extras and are null when the push did not carry them.
     */
    public static class Message {
        public int id;
        public String icon;
        public String message;
    }
}
