/*
 * Saves and restores ActionsActivity's currentActionId in a Bundle, under a key prefixed with this
 * helper's class name, and defers to a no-op parent helper for anything else.
 */
package com.raldavia.actions;

import android.os.Bundle;

import icepick.StateHelper;

public class ActionsActivity$$Icicle implements StateHelper<Bundle> {
  private static final String BASE_KEY = "com.raldavia.actions.ActionsActivity$$Icicle.";

  @Override
  public Bundle restoreInstanceState(Object obj, Bundle state) {
    ActionsActivity target = (ActionsActivity) obj;
    // A null state means nothing was saved, so currentActionId keeps its default of -1 and null is
    // returned.
    if (state == null) {
      return null;
    }
    target.currentActionId = state.getInt(BASE_KEY + "currentActionId");

    return parent.restoreInstanceState(target, state);
  }

  @Override
  public Bundle saveInstanceState(Object obj, Bundle state) {
    ActionsActivity target = (ActionsActivity) obj;
    parent.saveInstanceState(target, state);
    state.putInt(BASE_KEY + "currentActionId", target.currentActionId);
    return state;
  }

  @SuppressWarnings("unchecked")
  private final StateHelper<Bundle> parent = (StateHelper<Bundle>) StateHelper.NO_OP;
}
