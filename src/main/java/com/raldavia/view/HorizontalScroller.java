/*
 * Scrolls a HorizontalScrollView at constant speed while one of two buttons is held. A press
 * animates scrollX toward the right end or toward 0, and a release or cancel stops it. The running
 * animation lives in one field, so each new press first cancels the old one.
 */
package com.raldavia.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

public class HorizontalScroller implements OnTouchListener {
	/**
	 * Speed in dp per millisecond, converted to pixels with the screen density.
	 */
	private static final float SCROLL_SPEED_DP = 0.5f;

	View buttonLeft, buttonRight;
	HorizontalScrollView scrollView;
	AnimatorSet set;

	public HorizontalScroller(HorizontalScrollView scrollView, View buttonLeft, View buttonRight) {
		this.scrollView = scrollView;
		this.buttonLeft = buttonLeft;
		this.buttonRight = buttonRight;
		buttonLeft.setOnTouchListener(this);
		buttonRight.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			scrollView.onTouchEvent(event);
			onScrollButtonDown(v == buttonRight, scrollView);
			v.setPressed(true);
			v.performClick();
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
			onScrollCancel();
			v.setPressed(false);
			return true;
		}
		return false;
	}

	private void onScrollButtonDown(boolean right, HorizontalScrollView scrollView) {
		onScrollCancel();
		float speed = SCROLL_SPEED_DP * scrollView.getResources().getDisplayMetrics().density;
		View container = scrollView.getChildAt(0);
		FrameLayout.LayoutParams containerLP = (FrameLayout.LayoutParams) container.getLayoutParams();
		// Total content width, counting the child's margins and the scroll view's padding; the
		// right end is this minus the view's own width.
		int contentWidth = container.getWidth() + containerLP.leftMargin + containerLP.rightMargin + scrollView.getPaddingLeft() + scrollView.getPaddingRight();
		int x = scrollView.getScrollX();
		int maxX = right ? contentWidth - scrollView.getWidth() : 0;
		// Linear speed means time equals distance over speed: at density 2 (1 px per ms),
		// scrolling from 100 to 700 takes 600 ms.
		int duration = (int) (Math.abs(maxX - x) * 1f / speed);
		Animator move = ObjectAnimator.ofInt(scrollView, "scrollX", x, maxX);
		move.setDuration(duration);
		move.setInterpolator(new LinearInterpolator());
		set = new AnimatorSet();
		set.playSequentially(move);
		set.start();
	}

	protected void onScrollCancel() {
		if (set != null) {
			set.cancel();
			set = null;
		}
	}
}
