/*
 * Icepick helper that stores selectedBonusId of a BonusSelectionView in a Bundle, with the
 * incoming parent state nested under a separate key and passed through the parent helper, here
 * StateHelper.NO_OP.
 */
package com.raldavia.registration;

import android.os.Bundle;
import android.os.Parcelable;

import icepick.StateHelper;

/**
 * Automatic save/restore for fields annotated with {@link Icicle}.
 *
 * @see Icepick
 */
public class BonusSelectionView$$Icicle implements StateHelper<Parcelable> {
  private static final String BASE_KEY = "com.raldavia.registration.BonusSelectionView$$Icicle.";

  private final StateHelper<Parcelable> parent = (StateHelper<Parcelable>) StateHelper.NO_OP;

  @Override public Parcelable restoreInstanceState(Object target, Parcelable parcelable) {
    BonusSelectionView view = (BonusSelectionView) target;
    Bundle state = (Bundle) parcelable;
    // Every key is prefixed with BASE_KEY so these entries do not clash with others in the same
    // Bundle.
    Parcelable superState = state.getParcelable(BASE_KEY + "$$SUPER$$");
    view.selectedBonusId = state.getString(BASE_KEY + "selectedBonusId");

    return parent.restoreInstanceState(target, superState);
  }

  @Override public Parcelable saveInstanceState(Object target, Parcelable parcelable) {
    BonusSelectionView view = (BonusSelectionView) target;
    Bundle state = new Bundle();
    Parcelable superState = parent.saveInstanceState(target, parcelable);
    // The parent state is kept whole under the $$SUPER$$ key; restore reads it back from this key
    // and passes it to the parent helper.
    state.putParcelable(BASE_KEY + "$$SUPER$$", superState);
    state.putString(BASE_KEY + "selectedBonusId", view.selectedBonusId);

    return state;
  }
}
