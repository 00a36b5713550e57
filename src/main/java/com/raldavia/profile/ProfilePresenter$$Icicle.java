/*
 * Saves and restores ProfilePresenter's viewIsValid flag in an Android Bundle under a key prefixed
 * with this class's name, so the flag survives recreation of the presenter; the parent helper is a
 * no-op, so no superclass state is handled.
 */
package com.raldavia.profile;

import android.os.Bundle;

import icepick.StateHelper;

/**
 * Icepick generated StateHelper. DO NOT MODIFY.
 */
public class ProfilePresenter$$Icicle implements StateHelper<android.os.Bundle> {

  private static final String BASE_KEY = "com.raldavia.profile.ProfilePresenter$$Icicle.";

  private final StateHelper<android.os.Bundle> parent = (StateHelper<android.os.Bundle>) StateHelper.NO_OP;

  @Override public android.os.Bundle restoreInstanceState(Object object, android.os.Bundle state) {
    // A null state means nothing was saved, so restoring is skipped and viewIsValid keeps its
    // current value.
    if (state == null) {
      return null;
    }
    ProfilePresenter target = (ProfilePresenter) object;
    target.viewIsValid = state.getBoolean(BASE_KEY + "viewIsValid");
    return parent.restoreInstanceState(target, state);
  }

  @Override public android.os.Bundle saveInstanceState(Object object, android.os.Bundle state) {
    ProfilePresenter target = (ProfilePresenter) object;
    parent.saveInstanceState(target, state);
    state.putBoolean(BASE_KEY + "viewIsValid", target.viewIsValid);
    return state;
  }
}
