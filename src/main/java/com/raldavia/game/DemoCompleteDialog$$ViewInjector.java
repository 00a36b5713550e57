/*
 * Binds DemoCompleteDialog's two play buttons to its handlers, after first running
 * GameInfoDialog's binding so the inherited views and close button are bound too.
 */
package com.raldavia.game;

import android.view.View;

import butterknife.ButterKnife;

import com.raldavia.R;

public class DemoCompleteDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DemoCompleteDialog target, Object source) {
    GameInfoDialog$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView fails when the layout lacks this id; the string names the missing handler
    // in that error.
    view = finder.findRequiredView(source, R.id.buttonPlayForMoney, "method 'onButtonPlayForMoney'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onButtonPlayForMoney();
        }
      });
    view = finder.findRequiredView(source, R.id.buttonPlayDemo, "method 'onButtonPlayDemo'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onButtonPlayDemo();
        }
      });
  }

  /**
   * Only delegates, because this class adds listeners but no view fields.
   */
  public static void reset(DemoCompleteDialog target) {
    GameInfoDialog$$ViewInjector.reset(target);

  }
}
