/*
 * Binds RegistrationActivity's fields and click handlers to the views of its layout, after the
 * base screen's bindings, and reset clears them again; inject must run after the layout is set,
 * since every lookup is required.
 */
package com.raldavia.registration;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.raldavia.R;
import com.raldavia.base.BaseActivity$$ViewInjector;
import com.raldavia.view.CustomEditText;

public class RegistrationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegistrationActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // The root field comes from the id red; the string only names the field in the exception
    // thrown when the id is absent.
    view = finder.findRequiredView(source, R.id.red, "field 'root'");
    target.root = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.bonusSelection, "field 'bonusSelection'");
    target.bonusSelection = view;
    // The cast to BonusSelectionView fails with ClassCastException if another view class has this
    // id.
    view = finder.findRequiredView(source, R.id.bonusesLayout, "field 'bonusSelectionView'");
    target.bonusSelectionView = (BonusSelectionView) view;
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = (CustomEditText) view;
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = (CustomEditText) view;
    view = finder.findRequiredView(source, R.id.checkboxRulesConfirmed, "field 'rulesConfirmed'");
    target.rulesConfirmed = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.rulesConfirmed2, "field 'receiveEmails'");
    target.receiveEmails = (CheckBox) view;
    // The button views are not stored; each only gets a click listener that calls the screen's
    // method, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.buttonRegister, "method 'onButtonRegister'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onButtonRegister();
        }
      });
    view = finder.findRequiredView(source, R.id.buttonRulesLink, "method 'onButtonRulesLink'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onButtonRulesLink();
        }
      });
  }

  /**
   * Clears the base bindings first, then each view field; the click listeners stay on the views.
   */
  public static void reset(RegistrationActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.root = null;
    target.bonusSelection = null;
    target.bonusSelectionView = null;
    target.email = null;
    target.password = null;
    target.rulesConfirmed = null;
    target.receiveEmails = null;
  }
}
