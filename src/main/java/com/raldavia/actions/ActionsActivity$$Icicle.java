package com.raldavia.actions;

import android.os.Bundle;

import icepick.StateHelper;

/**
 * Keeps currentActionId in the bundle under a key prefixed with this class name.
 */
public class ActionsActivity$$Icicle implements StateHelper<Bundle> {
  private static final String BASE_KEY = "com.raldavia.actions.ActionsActivity$$Icicle.";

  @Override
  public Bundle restoreInstanceState(Object obj, Bundle save_state_bundle) {
    ActionsActivity target = (ActionsActivity) obj;
    // No bundle, as on a first launch, leaves the field at its default of -1.
    if (save_state_bundle == null) {
      return null;
    }
    Bundle state = save_state_bundle;
    target.currentActionId = state.getInt(BASE_KEY + "currentActionId");

    return parent.restoreInstanceState(target, save_state_bundle);
  }

  @Override
  public Bundle saveInstanceState(Object obj, Bundle save_state_bundle) {
    ActionsActivity target = (ActionsActivity) obj;
    parent.saveInstanceState(target, save_state_bundle);
    Bundle state = save_state_bundle;
    state.putInt(BASE_KEY + "currentActionId", target.currentActionId);
    return save_state_bundle;
  }

  @SuppressWarnings("unchecked")
  private final StateHelper<Bundle> parent = (StateHelper<Bundle>) StateHelper.NO_OP;
}
