package com.raldavia.main;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.raldavia.R;
import com.raldavia.base.App;
import com.raldavia.gcm.GCMRegistrationTask;

import javax.inject.Inject;

import pro.zenroto.toplib.view.AnimatableRelativeLayout;

/**
 * The launcher: shows the logo, remembers where it stood and hands over to MainActivity, which
 * carries the logo from there into its header.
 */
public class SplashScreenActivity extends Activity {

    private static final String LOGO_RECT_KEY = "splash_logo_rect";
    private static final long SPLASH_DURATION = 1000;
    private static final long LOGO_MOVE_DURATION = 400;

    @Inject
    SharedPreferences pref;
    @Inject
    Gson gson;

    private View logo;

    private final Runnable handOver = new Runnable() {
        @Override
        public void run() {
            pref.edit().putString(LOGO_RECT_KEY, gson.toJson(getScreenRect(logo))).apply();
            startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
            overridePendingTransition(0, 0);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.inject(this);
        setContentView(R.layout.window_logo);
        logo = findViewById(R.id.topLogo);

        // The app starts here, so the push registration is checked here too.
        new GCMRegistrationTask(this).run();
    }

    @Override
    protected void onResume() {
        super.onResume();
        logo.postDelayed(handOver, SPLASH_DURATION);
    }

    @Override
    protected void onPause() {
        logo.removeCallbacks(handOver);
        super.onPause();
    }

    private static Rect getScreenRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * Moves topLogo from where the splash left it into its place, then plays the builder's
     * in-animation. Without a splash before (a restart), only the in-animation plays.
     */
    public static void animate(SharedPreferences pref, Gson gson, View windowContent, ImageView bottomShadow,
                               final AnimatableRelativeLayout topLogo, final AnimationBuilder builder) {
        final Rect from = gson.fromJson(pref.getString(LOGO_RECT_KEY, null), Rect.class);
        pref.edit().remove(LOGO_RECT_KEY).apply();
        builder.onBeforeAnimation();

        topLogo.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                topLogo.getViewTreeObserver().removeOnPreDrawListener(this);
                AnimatorSet set = new AnimatorSet();
                Animator in = builder.buildInAnimation();
                if (from == null) {
                    set.play(in);
                } else {
                    Rect to = getScreenRect(topLogo);
                    AnimatorSet move = new AnimatorSet();
                    move.playTogether(
                            ObjectAnimator.ofFloat(topLogo, "translationX", from.left - to.left, 0),
                            ObjectAnimator.ofFloat(topLogo, "translationY", from.top - to.top, 0));
                    move.setDuration(LOGO_MOVE_DURATION);
                    set.playSequentially(move, in);
                }
                set.start();
                return true;
            }
        });
    }

    /**
     * What MainActivity shows around the logo: it is hidden before the logo moves and brought in
     * after.
     */
    public static abstract class AnimationBuilder {

        public abstract void onBeforeAnimation();

        public abstract Animator buildInAnimation();
    }
}
