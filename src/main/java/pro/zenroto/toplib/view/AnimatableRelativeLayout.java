/*
 * A RelativeLayout whose top edge an animator can drive through the topAnimated getter and setter.
 * It can also suppress any frame in which a layout pass has moved the view away from the animated
 * position. setAllowOnlyAnimationDraws registers the view itself as a pre-draw listener for the
 * life of one animator. The listener is removed when that animator ends or is cancelled.
 */
package pro.zenroto.toplib.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public class AnimatableRelativeLayout extends RelativeLayout implements ViewTreeObserver.OnPreDrawListener {

    /**
     * Holds the last value given to setTopAnimated; onPreDraw compares it with the current top.
     */
    int topAnimated;

    public AnimatableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AnimatableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatableRelativeLayout(Context context) {
        super(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public void setTopAnimated(int y) {
        topAnimated = y;
        setTop(y);
    }

    public int getTopAnimated() {
        return topAnimated;
    }

    // only draw frames where the layout position matches the animated value
    @Override
    public boolean onPreDraw() {
        return topAnimated == getTop();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setAllowOnlyAnimationDraws(Animator animator) {
        getViewTreeObserver().addOnPreDrawListener(this);

        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                getViewTreeObserver().removeOnPreDrawListener(AnimatableRelativeLayout.this);
                // Redraws once after the filter is gone, because frames may have been skipped
                // while it was active.
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                onAnimationEnd(animation);
            }
        });
    }
}
