package com.raldavia.gcm;

import android.content.Context;

// TODO(issue 8)
public class GCMRegistrationTask implements Runnable {
    public GCMRegistrationTask(Context context) {
    }

    @Override
    public void run() {
    }
}
