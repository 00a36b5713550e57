/*
 * Binds LoginActivity's layout to its fields and click handlers. inject first runs BaseActivity's
 * binding for the shared header buttons, then looks up each required id, stores the two edit
 * fields and routes the two buttons to the activity's methods. reset clears only the fields.
 * inject must run after the layout is set, because each lookup here is required and throws when an
 * id is missing.
 */
package com.raldavia.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.raldavia.R;
import com.raldavia.base.BaseActivity$$ViewInjector;
import com.raldavia.view.CustomEditText;

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.login, "field 'login'");
    target.login = (CustomEditText) view;
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = (CustomEditText) view;
    view = finder.findRequiredView(source, R.id.buttonLogin, "method 'onButtonLogin'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onButtonLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.buttonRecovery, "method 'onButtonRecovery'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onButtonRecovery();
        }
      });
  }

  /**
   * Only the two fields are nulled; the click listeners set by inject stay on the buttons.
   */
  public static void reset(LoginActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.login = null;
    target.password = null;
  }
}
