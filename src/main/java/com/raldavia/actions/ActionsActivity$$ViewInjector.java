/*
 * Binds ActionsActivity's view fields to views found by id in source, and clears them again on
 * reset. Base-class fields are bound first through BaseActivity's injector, and each field here is
 * then looked up as a required view and cast to its declared type.
 */
package com.raldavia.actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldavia.R;
import com.raldavia.base.BaseActivity$$ViewInjector;
import com.raldavia.view.BarrelView;

public class ActionsActivity$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final ActionsActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // The quoted field name is used to report a missing view; a view of the wrong type fails at
    // the cast that follows.
    view = finder.findRequiredView(source, R.id.actionBarrel, "field 'barrel'");
    target.barrel = (BarrelView) view;
    view = finder.findRequiredView(source, R.id.buttonScrollRight, "field 'buttonScrollRight'");
    target.buttonScrollRight = view;
    view = finder.findRequiredView(source, R.id.buttonScrollLeft, "field 'buttonScrollLeft'");
    target.buttonScrollLeft = view;
    view = finder.findRequiredView(source, R.id.actionImage, "field 'actionImage'");
    target.actionImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.actionTitle, "field 'actionTitle'");
    target.actionTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.actionTagline, "field 'actionTagline'");
    target.actionTagline = (TextView) view;
    view = finder.findRequiredView(source, R.id.actionText, "field 'actionText'");
    target.actionText = (TextView) view;
  }

  /**
   * Undoes inject, after the base class's reset, so the activity keeps no references to the views
   * once they are released.
   */
  public static void reset(ActionsActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.barrel = null;
    target.buttonScrollRight = null;
    target.buttonScrollLeft = null;
    target.actionImage = null;
    target.actionTitle = null;
    target.actionTagline = null;
    target.actionText = null;
  }
}
