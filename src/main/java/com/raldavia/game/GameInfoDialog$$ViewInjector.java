/*
 * Binds GameInfoDialog's title, image and optional description and wires the close button; reset
 * clears the three fields but leaves the listener in place.
 */
package com.raldavia.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldavia.R;

public class GameInfoDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GameInfoDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'image'");
    target.image = (ImageView) view;
    // Null when the layout has no description view; the dialog then skips filling it.
    view = finder.findOptionalView(source, R.id.description);
    target.description = (TextView) view;
    view = finder.findRequiredView(source, R.id.buttonClose, "method 'onButtonClose'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onButtonClose();
        }
      });
  }

  public static void reset(GameInfoDialog target) {
    target.title = null;
    target.image = null;
    target.description = null;
  }
}
