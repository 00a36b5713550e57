/*
 * Saves and restores InfoActivity's information flag in a Bundle, under a key prefixed with this
 * class's name; the parent helper is a no-op.
 */
package com.raldavia.info;

import android.os.Bundle;

import icepick.StateHelper;

public class InfoActivity$$Icicle implements StateHelper<Bundle> {
  private static final String BASE_KEY = "com.raldavia.info.InfoActivity$$Icicle.";
  private final StateHelper<Bundle> parent = (StateHelper<Bundle>) StateHelper.NO_OP;

  @Override
  public Bundle restoreInstanceState(Object obj, Bundle state) {
    InfoActivity target = (InfoActivity) obj;
    // With no saved state, the flag keeps whatever value it already holds.
    if (state == null) return null;
    target.information = state.getBoolean(BASE_KEY + "information");
    return parent.restoreInstanceState(target, state);
  }

  @Override
  public Bundle saveInstanceState(Object obj, Bundle state) {
    InfoActivity target = (InfoActivity) obj;
    parent.saveInstanceState(target, state);
    state.putBoolean(BASE_KEY + "information", target.information);
    return state;
  }
}
