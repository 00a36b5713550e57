package com.raldavia.base;

import android.os.Bundle;

/**
 * Events posted on the app's TopBus.
 */
public class AppEvents {

    /**
     * A push message arrived; extras are the message's fields as the push service delivered them.
     */
    public static class GCMMessage {
        public final Bundle extras;

        public GCMMessage(Bundle extras) {
            this.extras = extras;
        }
    }

    /**
     * The push service gave this device a registration id.
     */
    public static class GCMRegistrationComplete {
        public final String registrationId;

        public GCMRegistrationComplete(String registrationId) {
            this.registrationId = registrationId;
        }
    }

    /**
     * The report button asked every listener to log what it holds.
     */
    public static class DebugReport {
    }
}
