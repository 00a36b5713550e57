/*
 * ButterKnife binder that sets bonuses to the ViewGroup with id R.id.bonuses in the source,
 * failing through findRequiredView when it is absent, while reset clears the field.
 */
package com.raldavia.registration;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.raldavia.R;

public class BonusSelectionView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BonusSelectionView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bonuses, "field 'bonuses'");
    target.bonuses = (ViewGroup) view;
  }

  public static void reset(BonusSelectionView target) {
    target.bonuses = null;
  }
}
