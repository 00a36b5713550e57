package com.raldavia.cashier;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.raldavia.R;
import com.raldavia.base.BaseActivity$$ViewInjector;

public class CashierActivity$$ViewInjector {
  /**
   * Binds the header's buttons (BaseActivity), then each view by id. findRequiredView throws if an
   * id is absent, naming the field.
   */
  public static void inject(ButterKnife.Finder finder, final CashierActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (WebView) view;
  }

  /**
   * Nulls every view reference, so they are not held after the layout is gone.
   */
  public static void reset(CashierActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.webView = null;
  }
}
