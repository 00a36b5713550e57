package com.raldavia.gcm;

import javax.inject.Inject;
import javax.inject.Singleton;

// TODO(issue 8)
@Singleton
public class GCMManager {
    @Inject
    public GCMManager() {
    }

    public String getRegistrationId() {
        return null;
    }
}
