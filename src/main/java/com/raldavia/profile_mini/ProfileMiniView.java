/*
 * Shows a compact profile card with avatar, name, rank, points, balance, currency and an optional
 * top-up section. Construction reads the showTopUpLayout attribute, inflates the layout and
 * injects currency. Attaching to a window binds the child views and starts a repeating pulse on
 * the top-up button, and detaching stops that pulse. ProfileMiniPresenter delivers the loaded
 * profile through publish, which fills the views only if the card was visible when it was
 * attached.
 */
package com.raldavia.profile_mini;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raldavia.R;
import com.raldavia.base.App;
import com.raldavia.base.BaseActivity;
import com.raldavia.cashier.CashierActivity;
import com.raldavia.loader.SimpleLoaderTarget;
import com.raldavia.network.ServerAPI;
import com.raldavia.profile.ProfileActivity;
import com.raldavia.utils.Currency;

import java.util.HashMap;

import javax.inject.Inject;

import nucleus.presenter.PresenterCreator;
import nucleus.view.NucleusLayout;

import pro.zenroto.toplib.view.ViewFn;

public class ProfileMiniView extends NucleusLayout<ProfileMiniPresenter>
        implements SimpleLoaderTarget<ServerAPI.ProfileResponse> {

    /**
     * Maps a profile status id to its avatar drawable; only ids 1 to 5 have entries, so get
     * returns null for any other id.
     */
    @SuppressLint("UseSparseArrays")
    public static HashMap<Integer, Integer> statusMap = new HashMap<Integer, Integer>() {
        {
            put(1, R.drawable.ic_status_1);
            put(2, R.drawable.ic_status_2);
            put(3, R.drawable.ic_status_3);
            put(4, R.drawable.ic_status_4);
            put(5, R.drawable.ic_status_5);
        }
    };


    /**
     * These view fields are set by ProfileMiniView$$ViewInjector during onAttachedToWindow, so
     * they are null before attach and in edit mode.
     */
    @InjectView(R.id.avatar)
    ImageView avatar;

    @InjectView(R.id.userName)
    TextView userName;

    @InjectView(R.id.userRank)
    TextView userRank;

    @InjectView(R.id.admiralCount)
    TextView admiralCount;

    @InjectView(R.id.moneyCount)
    TextView moneyCount;

    @InjectView(R.id.topUpLayout)
    View topUpLayout;

    @InjectView(R.id.buttonTopUp)
    View buttonTopUp;

    @InjectView(R.id.tv_profile_miny_currency)
    TextView currency_TV;

    /**
     * Filled by App.inject in init; publish reads its text.
     */
    @Inject
    Currency currency;

    /**
     * Read once in init; it decides whether the top-up section is shown and whether the pulse
     * runs.
     */
    private boolean showTopUpLayout;
    /**
     * Set from the visibility at attach; while true, publish leaves the views untouched. Because
     * it starts true, a publish that arrives before attach is ignored.
     */
    private boolean gone = true;

    public ProfileMiniView(Context context) {
        super(context);
        // Each constructor ends in init, passing null attrs and style 0 when they are not given.
        init(context, null, 0);
    }

    public ProfileMiniView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ProfileMiniView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    @Override
    protected PresenterCreator<ProfileMiniPresenter> getPresenterCreator() {
        // Each call creates a new presenter, which injects itself in onCreate.
        return new PresenterCreator<ProfileMiniPresenter>() {
            @Override public ProfileMiniPresenter createPresenter() {
                return new ProfileMiniPresenter();
            }
        };
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // defStyle goes in as the default style attribute and 0 as the default style resource.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ProfileMiniView, defStyle, 0);

        // If the attribute is absent, the top-up section is shown.
        showTopUpLayout = typedArray.getBoolean(R.styleable.ProfileMiniView_showTopUpLayout, true);
        // Recycled straight after the single read, as TypedArray requires.
        typedArray.recycle();

        // Inflating into this view now means the children exist when ButterKnife looks them up on
        // attach.
        inflate(getContext(), R.layout.view_profile_mini, this);

        App.inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        // In the layout editor, injection, the visibility setup and the pulse are all skipped.
        if (!isInEditMode()) {
            ButterKnife.inject(this);
            // Visibility is sampled only here, so later visibility changes do not update gone.
            gone = getVisibility() != VISIBLE;
            topUpLayout.setVisibility(showTopUpLayout ? VISIBLE : GONE);
        }
        super.onAttachedToWindow();
        // The first pulse comes one WAVING_PERIOD after attaching.
        if (!isInEditMode() && showTopUpLayout)
            postDelayed(animator, WAVING_PERIOD);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the pulse, which onAttachedToWindow starts again.
        removeCallbacks(animator);
        super.onDetachedFromWindow();
    }

    /**
     * Delay between pulses, in milliseconds.
     */
    private static final long WAVING_PERIOD = 5000;

    // Pulses the top-up button while the activity is resumed, then reschedules itself.
    private Runnable animator = new Runnable() {
        @Override public void run() {
            // The cast requires the context to be a BaseActivity; while that activity is not
            // resumed the pulse is skipped but still rescheduled.
            if (((BaseActivity)getContext()).isActivityResumed()) {
                AnimatorSet as1 = new AnimatorSet();
                as1.playTogether(
                        ObjectAnimator.ofFloat(buttonTopUp, "scaleX", 1.f, 1.1f).setDuration(300),
                        ObjectAnimator.ofFloat(buttonTopUp, "scaleY", 1.f, 1.1f).setDuration(300)
                );

                AnimatorSet as2 = new AnimatorSet();
                as2.playTogether(
                        ObjectAnimator.ofFloat(buttonTopUp, "scaleX", 1.1f, 1.f).setDuration(300),
                        ObjectAnimator.ofFloat(buttonTopUp, "scaleY", 1.1f, 1.f).setDuration(300)
                );

                AnimatorSet aSet = new AnimatorSet();
                // The button grows to 110% and shrinks back, 300 ms each, so one pulse takes about
                // 600 ms.
                aSet.playSequentially(as1, as2);
                aSet.setInterpolator(new AccelerateDecelerateInterpolator());
                aSet.start();
            }
            // Reschedules unconditionally, so it keeps running every 5 s until the view is detached.
            ProfileMiniView.this.postDelayed(animator, WAVING_PERIOD);
        }
    };

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clearing and setting the same flag leaves anti-aliasing on for everything the children
        // draw, including the scaled button.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG,
                Paint.ANTI_ALIAS_FLAG));
        super.dispatchDraw(canvas);
    }

    @OnClick(R.id.buttonOpenProfile)
    void onButtonProfile() {
        getContext().startActivity(new Intent(getContext(), ProfileActivity.class));
    }

    /**
     * Also reached through the listener attached in ProfileMiniView$$ViewInjector.
     */
    @OnClick(R.id.buttonTopUp)
    void onButtonTopUp() {
        getContext().startActivity(new Intent(getContext(), CashierActivity.class));
    }

    @Override
    public void publish(ServerAPI.ProfileResponse profile) {
        // animateViewVisibility is told whether a profile exists, and the views are filled only
        // when it returns true and gone is false.
        if (!gone && ViewFn.animateViewVisibility(this, profile != null)) {
            String[] ranks = getResources().getStringArray(R.array.ranks);
            // An id of 0 or below takes the first avatar, as it takes the first rank below.
            avatar.setImageResource(statusMap.get(Math.max(1, profile.status_id)));
            // A missing or empty nickname falls back to the id, so id 42 shows as "id 42".
            String name = profile.nickname != null && !profile.nickname.isEmpty() ?
                    profile.nickname : "id "+profile.id;
            userName.setText(name);
            // The rank index is status_id minus 1, so status 3 picks ranks[2], and 0 or below
            // picks ranks[0]; the rank is underlined through HTML.
            userRank.setText(Html.fromHtml(
                    "<u>"+ranks[Math.max(0, profile.status_id -1)]+"</u>"));
            admiralCount.setText(String.format(getResources().getString(R.string.points_format),
                    profile.points));
            // balance is divided by 100 before formatting, so 12345 reaches money_format as
            // 123.45f.
            moneyCount.setText(String.format(getResources().getString(R.string.money_format),
                    profile.balance / 100.f));
            // The injected Currency is read when publish runs, so the label shows its value at
            // that moment.
            currency_TV.setText(currency.get());
        }
    }
}
