/*
 * Shows the actions loaded for ActionsPresenter: one selected action in detail (icon, title,
 * tagline, formatted description) and all actions as icons in a scrollable barrel. publish takes a
 * loaded ActionsResponse, picks which action to show and fills the barrel, and tapping a barrel
 * item shows that item's action. The selected action's id survives activity recreation through
 * Icepick, and HorizontalScroller joins the barrel to its two scroll buttons.
 */
package com.raldavia.actions;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldavia.R;
import com.raldavia.base.BaseActivity;
import com.raldavia.loader.SimpleLoaderTarget;
import com.raldavia.network.ServerAPI.ActionsResponse;
import com.raldavia.utils.HtmlFormatter;
import com.raldavia.view.BarrelAdapter;
import com.raldavia.view.BarrelItemView;
import com.raldavia.view.BarrelView;
import com.raldavia.view.HorizontalScroller;
import com.squareup.picasso.Picasso;

import icepick.Icepick;
import icepick.Icicle;

import javax.inject.Inject;

import nucleus.presenter.PresenterCreator;

public class ActionsActivity extends BaseActivity<ActionsPresenter> implements SimpleLoaderTarget<ActionsResponse> {

  @InjectView(R.id.actionBarrel) BarrelView barrel;
  @InjectView(R.id.buttonScrollRight) View buttonScrollRight;
  @InjectView(R.id.buttonScrollLeft) View buttonScrollLeft;
  @InjectView(R.id.actionImage) ImageView actionImage;
  @InjectView(R.id.actionTitle) TextView actionTitle;
  @InjectView(R.id.actionTagline) TextView actionTagline;
  @InjectView(R.id.actionText) TextView actionText;

  @Inject Picasso picasso;

  HorizontalScroller horizontalScroller;

  /**
   * -1 means no action chosen yet; publishCurrentAction sets it, and it is saved so that publish
   * can reselect the same action after recreation.
   */
  @Icicle int currentActionId = -1;

  @Override
  protected PresenterCreator<ActionsPresenter> getPresenterCreator() {
    return new PresenterCreator<ActionsPresenter>() {
      @Override
      public ActionsPresenter createPresenter() {
        return new ActionsPresenter();
      }
    };
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_actions);
    // Views must be bound before HorizontalScroller is built from them, or it would get null
    // fields.
    ButterKnife.inject(this);

    horizontalScroller = new HorizontalScroller(barrel, buttonScrollLeft, buttonScrollRight);

    // With a null bundle, currentActionId stays -1.
    Icepick.restoreInstanceState(this, savedInstanceState);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    Icepick.saveInstanceState(this, outState);
  }

  void publishCurrentAction(ActionsResponse.Action action) {
    currentActionId = action.id;

    // Clearing the image first stops the previous icon from showing while Picasso loads the new
    // one; the action's icon path is appended to a fixed base address.
    actionImage.setImageResource(0);
    picasso.load("https://content-server.example" + action.icon).into(actionImage);

    // toString drops the styling that Html.fromHtml produces, so the title and tagline show plain
    // text with markup and entities resolved, while the description is formatted by HtmlFormatter.
    actionTitle.setText(Html.fromHtml(action.title).toString());
    actionTagline.setText(Html.fromHtml(action.tagline).toString());

    actionText.setText(HtmlFormatter.format(getResources(), action.description));
  }

  @Override
  public void publish(ActionsResponse content) {
    if (content == null) {
      return;
    }

    final ActionsResponse.Action[] actions = content.offers;
    // An empty offers array leaves whatever was shown before unchanged.
    if (actions.length == 0) {
      return;
    }

    // Show the previously selected action, or the first one if it is gone
    boolean published = false;
    // Example: with saved id 7 and offers with ids 3, 7 and 9, the loop shows id 7; if 7 is gone,
    // published stays false and id 3, the first, is shown.
    if (currentActionId != -1) {
      for (ActionsResponse.Action action : actions) {
        if (action.id == currentActionId) {
          publishCurrentAction(action);
          published = true;
          break;
        }
      }
    }
    if (!published) {
      publishCurrentAction(actions[0]);
    }

    // Fill the barrel
    barrel.publish(0, 0f, new BarrelAdapter() {

      @Override public int getCount() {
        return actions.length;
      }

      // The click listener is attached only when a view is inflated, but the tag is set on every
      // call so that a recycled view points to its new position's action.
      @Override public View getView(int position, View convertView, ViewGroup parent) {
        BarrelItemView barrelItem;
        if (convertView == null) {
          convertView = LayoutInflater.from(ActionsActivity.this).inflate(R.layout.item_action, parent, false);
          convertView.setOnClickListener(onActionClick);
        }
        convertView.setTag(actions[position]);

        // Assumes the item_action layout's root is a BarrelItemView whose first child is the
        // icon's ImageView.
        barrelItem = (BarrelItemView)convertView;

        ImageView image = (ImageView)barrelItem.getChildAt(0);
        ActionsResponse.Action action = actions[position];

        image.setImageResource(0);
        picasso.load("https://content-server.example" + action.icon).into(image);

        return convertView;
      }
    });
  }

  /** Click handler that updates the title, tagline, text, and image for a given item in the
      barrel. */
  View.OnClickListener onActionClick = new View.OnClickListener() {
    // The tag set in getView carries the action itself, so no index lookup is needed.
    @Override public void onClick(View view) {
      publishCurrentAction((ActionsResponse.Action)view.getTag());
    }
  };
}
