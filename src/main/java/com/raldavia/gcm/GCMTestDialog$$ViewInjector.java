/*
 * Binds GCMTestDialog's three view fields to views found by id in the source, and clears them
 * again.
 */
package com.raldavia.gcm;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldavia.R;

public class GCMTestDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldavia.gcm.GCMTestDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.registrationId, "field 'registrationId'");
    target.registrationId = (TextView) view;
    // The field log reads the view with id textView; the string only names the field in the error
    // raised when that view is absent.
    view = finder.findRequiredView(source, R.id.textView, "field 'log'");
    target.log = (TextView) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) view;
  }

  /**
   * Nulling the fields lets onBusEvent detect unbound views by checking log for null.
   */
  public static void reset(com.raldavia.gcm.GCMTestDialog target) {
    target.registrationId = null;
    target.log = null;
    target.scrollView = null;
  }
}
