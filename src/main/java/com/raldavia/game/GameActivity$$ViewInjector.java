/*
 * Looks up GameActivity's views, stores them in its fields and attaches click listeners that call
 * the activity's handlers; reset clears those fields. The base activity binding runs first in both
 * methods. A missing required view makes inject fail, while the two play-mode buttons are optional
 * and may stay null.
 */
package com.raldavia.game;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldavia.R;
import com.raldavia.base.BaseActivity$$ViewInjector;

import pro.zenroto.toplib.view.AnimatableRelativeLayout;

public class GameActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GameActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // The quoted description only labels the failure message raised when the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.gameWebView, "field 'webView'");
    target.webView = (WebView) view;
    view = finder.findRequiredView(source, R.id.log, "field 'log'");
    target.log = (TextView) view;
    view = finder.findRequiredView(source, R.id.buttonTopUp, "field 'buttonTopUp' and method 'onButtonTopUp'");
    target.buttonTopUp = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onButtonTopUp();
        }
      });
    // findOptionalView returns null when the layout has no such id, so the listener is attached
    // only when the view exists. Both play buttons call the same onButtonToggle.
    view = finder.findOptionalView(source, R.id.buttonPlayDemo);
    target.buttonPlayDemo = view;
    if (view != null) {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(
            android.view.View p0
          ) {
            target.onButtonToggle();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.buttonPlayForMoney);
    target.buttonPlayForMoney = view;
    if (view != null) {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(
            android.view.View p0
          ) {
            target.onButtonToggle();
          }
        });
    }
    view = finder.findRequiredView(source, R.id.buttonFavorite, "field 'buttonFavorite' and method 'onButtonFavorite'");
    target.buttonFavorite = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onButtonFavorite();
        }
      });
    view = finder.findRequiredView(source, R.id.buttonRegistration, "field 'buttonRegistration'");
    target.buttonRegistration = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onButtonRegistration();
        }
      });
    // The view with this id must be an AnimatableRelativeLayout or the cast fails.
    view = finder.findRequiredView(source, R.id.animationLayout, "field 'animationLayout'");
    target.animationLayout = (AnimatableRelativeLayout) view;
    // The game info button gets only a listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.buttonGameInfo, "method 'onButtonGameInfo'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onButtonGameInfo();
        }
      });
  }

  /**
   * Nulls the fields so the activity no longer holds its views; the listeners stay on the views.
   */
  public static void reset(GameActivity target) {
    BaseActivity$$ViewInjector.reset(target);

    target.webView = null;
    target.log = null;
    target.buttonTopUp = null;
    target.buttonPlayDemo = null;
    target.buttonPlayForMoney = null;
    target.buttonFavorite = null;
    target.buttonRegistration = null;
    target.animationLayout = null;
  }
}
