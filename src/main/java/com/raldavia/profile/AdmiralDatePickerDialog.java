/*
 * Full-screen dialog fragment that lets the user pick a date no later than the same day eighteen
 * years ago. The date to preselect is set with setArguments and kept across recreation by Icepick,
 * saved in onSaveInstanceState and restored in onCreate. Accepting packs the chosen date into one
 * int and passes it to the hosting activity, which must implement DatePickerCallingActivity.
 */
package com.raldavia.profile;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raldavia.R;

import icepick.Icepick;
import icepick.Icicle;

import java.util.Calendar;

import pro.zenroto.toplib.log.ulog;

public class AdmiralDatePickerDialog extends DialogFragment {

    public static interface DatePickerCallingActivity {
        void onDatePickerAccept(int date);
    }

    @Icicle int date;
    @InjectView(R.id.datePicker) DatePicker datePicker;

    public void setArguments(int date) {
        this.date = date;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.FullscreenDialogTheme);
        dialog.setContentView(R.layout.dialog_date_picker);
        ButterKnife.inject(this, dialog);
        Calendar calendar = Calendar.getInstance();
        // Moves the calendar back eighteen years, keeping month, day and time of day; on 10 March
        // of year Y the latest pickable date becomes 10 March of Y minus 18.
        calendar.set(calendar.get(Calendar.YEAR) - 18, calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        if (ulog.debug()) ulog.println(getClass(), "%1$tA %1$tb %1$td %1$tY at %1$tI:%1$tM %1$Tp", calendar);
        datePicker.setMaxDate(calendar.getTimeInMillis());
        // 0 means no date is set, and the picker keeps its default date.
        if (date != 0) {
            // date is packed as year * 10000 + month * 100 + day
            datePicker.updateDate(date / 10000, date / 100 % 100, date % 100);
        }
        return dialog;
    }

    @OnClick(R.id.buttonClose) void onButtonClose() {
        dismiss();
    }

    @OnClick(R.id.buttonAccept) void onButtonAccept() {
        DatePickerCallingActivity activity = (DatePickerCallingActivity) getActivity();
        activity.onDatePickerAccept(datePicker.getYear() * 10000 + datePicker.getMonth() * 100 + datePicker.getDayOfMonth());
        dismiss();
    }

}
