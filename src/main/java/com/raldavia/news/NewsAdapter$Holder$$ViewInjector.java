/*
 * Binds the four row views of a news item to a NewsAdapter.Holder: inject looks up each view by id
 * in source and casts it to the field's type, and reset nulls all four fields so the holder no
 * longer references the row's views.
 */
package com.raldavia.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldavia.R;

public class NewsAdapter$Holder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldavia.news.NewsAdapter.Holder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = (TextView) view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = (TextView) view;
    view = finder.findRequiredView(source, R.id.readMore, "field 'readMore'");
    // readMore is kept as a plain View, so no cast is needed.
    target.readMore = view;
  }

  public static void reset(com.raldavia.news.NewsAdapter.Holder target) {
    target.date = null;
    target.imageView = null;
    target.description = null;
    target.readMore = null;
  }
}
