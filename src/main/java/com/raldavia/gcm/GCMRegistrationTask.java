package com.raldavia.gcm;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.raldavia.R;
import com.raldavia.base.App;
import com.raldavia.network.AuthenticationManager;
import com.raldavia.network.ServerAPI;

import javax.inject.Inject;

import pro.zenroto.toplib.log.ulog;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Without a registration id, asks the push service for one (its answer comes to GCMReceiver,
 * which runs this task again); with one, sends it to the backend, with the user when signed in.
 */
public class GCMRegistrationTask implements Runnable {
    private static final String PUSH_SERVICE_PACKAGE = "com.google.android.gsf";
    private static final String ACTION_REGISTER = "com.google.android.c2dm.intent.REGISTER";
    /** The push project this app's messages are sent from. */
    private static final String SENDER_ID = "raldavia-push";

    @Inject
    GCMManager manager;
    @Inject
    AuthenticationManager auth;
    @Inject
    ServerAPI api;

    private final Context context;

    public GCMRegistrationTask(Context context) {
        this.context = context;
        App.inject(this);
    }

    @Override
    public void run() {
        String registrationId = manager.getRegistrationId();
        if (registrationId == null) {
            Intent register = new Intent(ACTION_REGISTER).setPackage(PUSH_SERVICE_PACKAGE);
            register.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
            register.putExtra("sender", SENDER_ID);
            context.startService(register);
            // From Android 13 on, the notifications of the messages show only once the user allows them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context instanceof Activity)
                ((Activity) context).requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
            return;
        }
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String refId = context.getString(R.string.ref_id);
        ServerAPI.RegisterPushParams params = auth.isAuthenticated()
                ? new ServerAPI.RegisterPushParamsWithUser(deviceId, registrationId, refId, auth.getProfile().id)
                : new ServerAPI.RegisterPushParams(deviceId, registrationId, refId);
        api.registerPush(auth.getServerApiToken(), params, new Callback<Object>() {
            @Override
            public void success(Object o, Response response) {
            }

            @Override
            public void failure(RetrofitError error) {
                if (ulog.error())
                    ulog.println(GCMRegistrationTask.class, "registerPush failed: %s", error.getMessage());
            }
        });
    }
}
