package com.raldavia.base;

import android.view.View;

import butterknife.ButterKnife;

import com.raldavia.R;

public class BaseActivity$$ViewInjector {
  /**
   * Wires the header buttons that the screens share. Both are optional, so a layout without them
   * binds too.
   */
  public static void inject(ButterKnife.Finder finder, final BaseActivity target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.buttonBack);
    if (view != null) {
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View p0) {
            target.onButtonBack();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.buttonHelp);
    if (view != null) {
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View p0) {
            target.onButtonHelp();
          }
        });
    }
  }

  /**
   * BaseActivity keeps no view fields, so there is nothing to clear.
   */
  public static void reset(BaseActivity target) {
  }
}
