/*
 * Copies MainActivity's updateDialogState bundle into and out of the activity's saved-state
 * Bundle, under a key prefixed with this class's name. It chains to a parent helper that does
 * nothing, calling it before saving and after restoring.
 */
package com.raldavia.main;

import android.os.Bundle;

import icepick.StateHelper;

public class MainActivity$$Icicle implements StateHelper<Bundle> {
  private static final String BASE_KEY = "com.raldavia.main.MainActivity$$Icicle.";
  private final StateHelper<Bundle> parent = (StateHelper<Bundle>) StateHelper.NO_OP;

  @Override public Bundle restoreInstanceState(Object obj, Bundle savedInstanceState) {
    MainActivity target = (MainActivity) obj;
    // With no saved state the field is left untouched and null is returned.
    if (savedInstanceState == null) {
      return null;
    }

    target.updateDialogState = savedInstanceState.getBundle(BASE_KEY + "updateDialogState");

    return parent.restoreInstanceState(target, savedInstanceState);
  }

  @Override public Bundle saveInstanceState(Object obj, Bundle savedInstanceState) {
    MainActivity target = (MainActivity) obj;
    parent.saveInstanceState(target, savedInstanceState);

    savedInstanceState.putBundle(BASE_KEY + "updateDialogState", target.updateDialogState);

    return savedInstanceState;
  }
}
