package com.raldavia.news;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldavia.R;
import com.raldavia.base.BaseActivity$$ViewInjector;

public class NewsItemActivity$$ViewInjector {
  /**
   * Binds the header's buttons (BaseActivity), then each view by id. findRequiredView throws if an
   * id is absent, naming the field.
   */
  public static void inject(ButterKnife.Finder finder, final NewsItemActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = (TextView) view;
  }

  /**
   * Nulls every view reference, so they are not held after the layout is gone.
   */
  public static void reset(NewsItemActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.title = null;
    target.description = null;
  }
}
