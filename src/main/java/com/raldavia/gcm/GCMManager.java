package com.raldavia.gcm;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the registration id that the push service gave this device, in the app's preferences, so
 * it is kept across restarts.
 */
@Singleton
public class GCMManager {
    private static final String REGISTRATION_ID_KEY = "gcm_registration_id";

    private final SharedPreferences pref;

    @Inject
    public GCMManager(SharedPreferences pref) {
        this.pref = pref;
    }

    /**
     * Null until the push service has answered a registration.
     */
    public String getRegistrationId() {
        return pref.getString(REGISTRATION_ID_KEY, null);
    }

    public void setRegistrationId(String registrationId) {
        pref.edit().putString(REGISTRATION_ID_KEY, registrationId).apply();
    }
}
