package com.raldavia.view;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.raldavia.R;

/**
 * Dialogs in the app's dialog style.
 */
public class CustomDialog {

    /**
     * A dialog showing layoutId, sized as fractions of the screen's width and height.
     */
    public static Dialog createDialog(Activity activity, int layoutId, float width, float height) {
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.setContentView(layoutId);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        dialog.getWindow().setLayout((int) (metrics.widthPixels * width), (int) (metrics.heightPixels * height));
        return dialog;
    }

    /**
     * Shows text with an OK button that closes it.
     */
    public static Dialog showSimpleText(Activity activity, String text) {
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_simple_text);
        ((TextView) dialog.findViewById(R.id.text)).setText(text);
        dialog.findViewById(R.id.buttonOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }
}
