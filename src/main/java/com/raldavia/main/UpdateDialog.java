package com.raldavia.main;

import android.app.Dialog;

// TODO(issue 9): update offer and download.
public class UpdateDialog extends Dialog {
    public UpdateDialog(MainActivity activity) {
        super(activity);
    }

    public void setUpdateUrl(String url) {
    }
}
