package com.raldavia.chat;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.raldavia.R;
import com.raldavia.base.BaseActivity$$ViewInjector;

public class ChatActivity$$ViewInjector {
  /**
   * Binds the header's buttons (BaseActivity), then each view by id. findRequiredView throws if an
   * id is absent, naming the field.
   */
  public static void inject(ButterKnife.Finder finder, final ChatActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (WebView) view;
  }

  /**
   * Nulls every view reference, so they are not held after the layout is gone.
   */
  public static void reset(ChatActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.webView = null;
  }
}
