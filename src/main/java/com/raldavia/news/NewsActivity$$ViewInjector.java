package com.raldavia.news;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.raldavia.R;
import com.raldavia.base.BaseActivity$$ViewInjector;

public class NewsActivity$$ViewInjector {
  /**
   * Binds the header's buttons (BaseActivity), then each view by id. findRequiredView throws if an
   * id is absent, naming the field.
   */
  public static void inject(ButterKnife.Finder finder, final NewsActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
  }

  /**
   * Nulls every view reference, so they are not held after the layout is gone.
   */
  public static void reset(NewsActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.listView = null;
  }
}
