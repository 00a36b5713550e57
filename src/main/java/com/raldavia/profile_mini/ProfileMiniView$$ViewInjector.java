/*
 * Binds the child views of an inflated ProfileMiniView to its fields and click handlers. inject
 * looks up each id in source through the Finder, casts the view to the field's type and stores it.
 * It also attaches listeners that call onButtonTopUp and onButtonProfile. reset nulls the same
 * fields again.
 */
package com.raldavia.profile_mini;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldavia.R;

public class ProfileMiniView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldavia.profile_mini.ProfileMiniView target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in the
    // error message.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (ImageView) view;
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = (TextView) view;
    view = finder.findRequiredView(source, R.id.userRank, "field 'userRank'");
    target.userRank = (TextView) view;
    view = finder.findRequiredView(source, R.id.admiralCount, "field 'admiralCount'");
    target.admiralCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.moneyCount, "field 'moneyCount'");
    target.moneyCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.topUpLayout, "field 'topUpLayout'");
    target.topUpLayout = view;
    // A single lookup serves both the field and the click handler.
    view = finder.findRequiredView(source, R.id.buttonTopUp, "field 'buttonTopUp' and method 'onButtonTopUp'");
    target.buttonTopUp = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onButtonTopUp(
          );
        }
      });
    target.currency_TV = (TextView) finder.findRequiredView(source, R.id.tv_profile_miny_currency, "field 'currency_TV'");
    // buttonOpenProfile has a listener but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.buttonOpenProfile, "method 'onButtonProfile'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onButtonProfile(
          );
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  public static void reset(com.raldavia.profile_mini.ProfileMiniView target) {
    target.avatar = null;
    target.userName = null;
    target.userRank = null;
    target.admiralCount = null;
    target.moneyCount = null;
    target.topUpLayout = null;
    target.buttonTopUp = null;
    target.currency_TV = null;
  }
}
