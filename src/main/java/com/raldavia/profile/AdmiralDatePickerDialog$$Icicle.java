/*
 * Saves and restores the dialog's date field in a Bundle under a key prefixed with this class's
 * name. Restoring from a null bundle returns null and leaves the date unchanged; otherwise a
 * missing key reads as 0. The parent helper does nothing.
 */
package com.raldavia.profile;

import android.os.Bundle;

import icepick.StateHelper;

/** Type: {@code com.raldavia.profile.AdmiralDatePickerDialog} */
public class AdmiralDatePickerDialog$$Icicle implements StateHelper<Bundle> {
  private static final String BASE_KEY = "com.raldavia.profile.AdmiralDatePickerDialog$$Icicle.";

  private final StateHelper<Bundle> parent = (StateHelper<Bundle>) StateHelper.NO_OP;

  @Override
  public Bundle restoreInstanceState(Object o, Bundle state) {
    AdmiralDatePickerDialog target = (AdmiralDatePickerDialog) o;
    if (state == null) {
      return null;
    }
    target.date = state.getInt(BASE_KEY + "date");
    return parent.restoreInstanceState(target, state);
  }

  @Override
  public Bundle saveInstanceState(Object o, Bundle state) {
    AdmiralDatePickerDialog target = (AdmiralDatePickerDialog) o;
    parent.saveInstanceState(target, state);
    state.putInt(BASE_KEY + "date", target.date);
    return state;
  }
}
