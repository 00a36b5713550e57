/*
 * An activity base that follows the padding the system applies to a fitsSystemWindows view and
 * copies it onto other views. setupPadding must be called first: it stores the three views and
 * registers a global layout listener. getPaddingTop and getPaddingBottom read from the stored
 * view. On each layout pass the listener compares the current top and bottom padding with the last
 * values seen. When either differs, it sizes the notification bar background, pads the content and
 * fires onPaddingChanged.
 */
package pro.zenroto.toplib.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import pro.zenroto.toplib.Hacks;
import pro.zenroto.toplib.Queue;

public class PaddingActivity extends Activity {

    public Queue onPaddingChanged = new Queue();
    View notificationBarBackgroundView;
    View fitsSystemWindows;
    View content;

    public void setupPadding(View fitsSystemWindows, View notificationBarBackgroundView,
                             View content) {
        this.fitsSystemWindows = fitsSystemWindows;
        this.notificationBarBackgroundView = notificationBarBackgroundView;
        this.content = content;

        fitsSystemWindows.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        // Both start at 0, so a first layout with zero padding fires nothing; top 0 and then 72
        // fires once, and a later 72 fires nothing again.
        int prevTop;
        int prevBottom;

        @Override
        public void onGlobalLayout() {
            int top = PaddingActivity.this.getPaddingTop();
            int bottom = PaddingActivity.this.getPaddingBottom();
            if (top != prevTop || bottom != prevBottom)
            {
                if (PaddingActivity.this.notificationBarBackgroundView != null) {
                    ViewGroup.LayoutParams params =
                            PaddingActivity.this.notificationBarBackgroundView.getLayoutParams();
                    // The background view's height tracks the top padding, covering exactly the
                    // reserved strip.
                    params.height = top;
                    PaddingActivity.this.notificationBarBackgroundView.requestLayout();
                }

                if (PaddingActivity.this.content != null) {
                    PaddingActivity.this.content.setPadding(0, top, 0, bottom);
                }

                onPaddingChanged.send();

                prevTop = top;
                prevBottom = bottom;
            }
        }
    };

    public int getPaddingTop() {
        return fitsSystemWindows.getPaddingTop();
    }

    public int getPaddingBottom() {
        return fitsSystemWindows.getPaddingBottom();
    }

    @SuppressLint("NewApi")
    private void removeListener() {
        // removeOnGlobalLayoutListener exists only from Jelly Bean onward; older releases use the
        // earlier method name.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            fitsSystemWindows.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        }
        else {
            fitsSystemWindows.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        Hacks.getMenuIcons(featureId, menu);
        return super.onMenuOpened(featureId, menu);
    }
}
