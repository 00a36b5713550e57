/*
 * Connects AdmiralDatePickerDialog to its layout: inject finds the date picker by id and stores it
 * in datePicker, and gives the close and accept buttons click listeners that call onButtonClose
 * and onButtonAccept. reset only clears datePicker; the button listeners stay on their views.
 */
package com.raldavia.profile;

import android.view.View;
import android.widget.DatePicker;

import butterknife.ButterKnife;

import com.raldavia.R;

public class AdmiralDatePickerDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldavia.profile.AdmiralDatePickerDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.datePicker, "field 'datePicker'");
    target.datePicker = (DatePicker) view;
    view = finder.findRequiredView(source, R.id.buttonClose, "method 'onButtonClose'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onButtonClose();
        }
      });
    view = finder.findRequiredView(source, R.id.buttonAccept, "method 'onButtonAccept'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onButtonAccept();
        }
      });
  }

  public static void reset(com.raldavia.profile.AdmiralDatePickerDialog target) {
    target.datePicker = null;
  }
}
