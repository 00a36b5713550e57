/*
 * Binds RecoveryActivity's layout. After BaseActivity's optional header buttons, it stores the
 * required email field and routes the recover button's clicks to onButtonRecover. reset clears
 * only the email field; the click listener stays.
 */
package com.raldavia.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.raldavia.R;
import com.raldavia.base.BaseActivity$$ViewInjector;
import com.raldavia.view.CustomEditText;

public class RecoveryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RecoveryActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = (CustomEditText) view;
    view = finder.findRequiredView(source, R.id.buttonRecover, "method 'onButtonRecover'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onButtonRecover();
        }
      });
  }

  public static void reset(RecoveryActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.email = null;
  }
}
