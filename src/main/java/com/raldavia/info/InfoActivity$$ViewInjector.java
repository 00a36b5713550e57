/*
 * Binds InfoActivity's title, text and toggle views after the base activity's views, and routes
 * toggle clicks to onButtonToggle; reset clears the same fields, also base first.
 */
package com.raldavia.info;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldavia.R;
import com.raldavia.base.BaseActivity$$ViewInjector;

public class InfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldavia.info.InfoActivity target, Object source) {
    // Inherited view fields are bound before this subclass's own fields.
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = (TextView) view;
    view = finder.findRequiredView(source, R.id.buttonToggle, "field 'buttonToggle' and method 'onButtonToggle'");
    target.buttonToggle = (TextView) view;
    // The listener reaches the activity through the final target, so each click flips information
    // and republishes the page.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view
        ) {
          target.onButtonToggle();
        }
      });
  }

  public static void reset(com.raldavia.info.InfoActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.title = null;
    target.text = null;
    target.buttonToggle = null;
  }
}
