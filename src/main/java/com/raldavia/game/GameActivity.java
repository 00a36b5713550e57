/*
 * Shows a game page in a WebView, with buttons for top-up, registration, favorites, game info and
 * switching between demo and real-money play. Its GamePresenter is built from the Game passed in
 * the intent, and button presses are forwarded to it. publish, publishFavorite, openGameInfo and
 * openDemoComplete update the screen. The WebView runs JavaScript, uses a user agent with "mobile"
 * removed, and appends console output to a log view. It turns every link navigation into an app
 * action instead of loading the link.
 */
package com.raldavia.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.raldavia.R;
import com.raldavia.base.BaseActivity;
import com.raldavia.cashier.CashierActivity;
import com.raldavia.network.ServerAPI;
import com.raldavia.registration.RegistrationActivity;

import nucleus.presenter.PresenterCreator;

import pro.zenroto.toplib.log.ulog;
import pro.zenroto.toplib.view.AnimatableRelativeLayout;
import pro.zenroto.toplib.view.CheckableTextView;
import pro.zenroto.toplib.view.ViewFn;

@SuppressLint("SetJavaScriptEnabled")
public class GameActivity extends BaseActivity<GamePresenter> {

    /**
     * One shared tag for both dialog types lets openDialog tell whether any game dialog is already
     * showing.
     */
    private static final String DIALOG_NAME = "game_activity_dialog";

    /**
     * The value must be a Serializable ServerAPI.Game; without it the presenter creator
     * dereferences null.
     */
    public static final String EXTRA_GAME_KEY = "game";

    @InjectView(R.id.gameWebView)
    WebView webView;
    @InjectView(R.id.log)
    TextView log;
    @InjectView(R.id.buttonTopUp)
    View buttonTopUp;
    @InjectView(R.id.buttonPlayDemo)
    @Optional
    View buttonPlayDemo;
    @InjectView(R.id.buttonPlayForMoney)
    @Optional
    View buttonPlayForMoney;
    @InjectView(R.id.buttonFavorite)
    View buttonFavorite;
    @InjectView(R.id.buttonRegistration)
    View buttonRegistration;
    @InjectView(R.id.animationLayout)
    AnimatableRelativeLayout animationLayout;

    /**
     * Null means favorites are unavailable, which hides the button; otherwise it holds the current
     * state.
     */
    private Boolean favorite;
    /**
     * When true, publish leaves the two play-mode buttons untouched.
     */
    private boolean phoneSize;
    /**
     * Set by publish and read when intercepting navigations.
     */
    private boolean demo;

    @Override
    protected PresenterCreator<GamePresenter> getPresenterCreator() {
        return new PresenterCreator<GamePresenter>() {
            @Override
            public GamePresenter createPresenter() {
                ServerAPI.Game game = getIntentGame();
                return new GamePresenter(game.id, game.canAddToFavorites());
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game);
        // Must follow setContentView, because the views are looked up in that layout.
        ButterKnife.inject(this);

        phoneSize = getResources().getBoolean(R.bool.phone_size);
        webView.getSettings().setJavaScriptEnabled(true);
        String ua = webView.getSettings().getUserAgentString();
        if (ulog.verbose())
            ulog.println(getClass(), "User agent: %s", ua);
        // The match ignores case and removes every occurrence, so "Mobile Safari" becomes "
        // Safari".
        ua = ua.replaceAll("(?i)mobile", "");
        if (ulog.verbose())
            ulog.println(getClass(), "Fixed user agent: %s", ua);
        webView.getSettings().setUserAgentString(ua);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage message) {
                if (ulog.verbose())
                    ulog.println(GameActivity.class, "WebView-onConsoleMessage, sourceId: %s,\nline: %d,\nmessage: %s", message.sourceId(), message.lineNumber(), message.message());
                // Messages are appended with no separator between them; returning true marks the
                // message as handled.
                log.append(message.message());
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (ulog.verbose())
                    ulog.println(GameActivity.class, "shouldOverrideUrlLoading, url: %s", url);
                // Returning true for every URL stops the WebView from ever following a link. In
                // demo mode one particular URL opens the demo-complete dialog; any URL containing
                // "cashier" opens the cashier, and anything else closes the activity.
                if (demo && url.contains("casino.example/log_up"))
                    getPresenter().requestDemoCompleteDialog();
                else if (url.contains("cashier"))
                    onButtonTopUp();
                else
                    finish();
                return true;
            }
        });
    }

    @OnClick(R.id.buttonGameInfo)
    void onButtonGameInfo() {
        getPresenter().requestInfo();
    }

    @OnClick(R.id.buttonTopUp)
    void onButtonTopUp() {
        startActivity(new Intent(this, CashierActivity.class));
    }

    @OnClick({R.id.buttonPlayDemo, R.id.buttonPlayForMoney})
    @Optional
    void onButtonToggle() {
        getPresenter().toggle();
    }

    @OnClick(R.id.buttonRegistration)
    @Optional
    void onButtonRegistration() {
        finish();
        startActivity(new Intent(this, RegistrationActivity.class));
    }

    @OnClick(R.id.buttonFavorite)
    @SuppressLint("NewApi")
    void onButtonFavorite() {
        // The fly-to-button animation runs only when adding, that is when the state is known and
        // false. The toggle is sent to the presenter either way.
        if (favorite != null && !favorite)
            animateFavoriteAdd();
        getPresenter().toggleFavorite();
    }

    private ServerAPI.Game getIntentGame() {
        return (ServerAPI.Game) getIntent().getSerializableExtra(EXTRA_GAME_KEY);
    }

    @SuppressLint("NewApi")
    private void animateFavoriteAdd() {
        // Shows a snapshot of the web page and moves its bounds from the WebView's on-screen
        // rectangle to the favorite button's, fading it from opaque to transparent over 1000 ms.
        // At the end the layout is hidden again and its bitmap dropped.
        animationLayout.setVisibility(View.VISIBLE);

        webView.buildDrawingCache();
        animationLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), Bitmap.createBitmap(webView.getDrawingCache())));
        webView.destroyDrawingCache();

        Rect from = new Rect();
        // Both rectangles are in global screen coordinates, so start and end positions are
        // measured the same way.
        webView.getGlobalVisibleRect(from);
        Rect to = new Rect();
        buttonFavorite.getGlobalVisibleRect(to);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofInt(animationLayout, "topAnimated", from.top, to.top),
                ObjectAnimator.ofInt(animationLayout, "right", from.right, to.right),
                ObjectAnimator.ofInt(animationLayout, "bottom", from.bottom, to.bottom),
                ObjectAnimator.ofInt(animationLayout, "left", from.left, to.left),
                ObjectAnimator.ofFloat(animationLayout, "alpha", 1, 0));
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animationLayout.setVisibility(View.GONE);
                animationLayout.setBackgroundDrawable(null);
            }
        });
        animatorSet.setDuration(1000);
        animationLayout.setAllowOnlyAnimationDraws(animatorSet);

        animatorSet.start();
    }

    /**
     * A hidden button becomes INVISIBLE and keeps its layout space; a shown one is brought to
     * front so it draws above overlapping views.
     */
    private void setTopVisibility(View button, boolean v) {
        ViewFn.animateViewVisibility(button, v, v ? View.VISIBLE : View.INVISIBLE);
        if (v)
            button.bringToFront();
    }

    /**
     * A null url hides the top-up, registration and, off phones, both play buttons, and leaves the
     * page as it is. For example, a url with an authenticated user and demo true shows top-up and
     * play-for-money and hides registration and play-demo.
     */
    public void publish(String url, boolean demo) {
        this.demo = demo;
        boolean auth = this.auth.isAuthenticated();
        setTopVisibility(buttonTopUp, url != null && auth);
        setTopVisibility(buttonRegistration, url != null && !auth);
        if (!phoneSize) {
            setTopVisibility(buttonPlayDemo, url != null && auth && !demo);
            setTopVisibility(buttonPlayForMoney, url != null && auth && demo);
        }
        if (url != null)
            webView.loadUrl(url);
    }

    public void publishFavorite(Boolean favorite) {
        this.favorite = favorite;
        // The checked state is updated only when animateViewVisibility returns true; unboxing
        // favorite there needs it to be non-null. true picks the remove label or checked icon,
        // false picks the add label or normal icon.
        if (ViewFn.animateViewVisibility(buttonFavorite, favorite != null)) {
            if (buttonFavorite instanceof CheckableTextView) {
                ((CheckableTextView) buttonFavorite).setChecked(favorite);
                ((CheckableTextView) buttonFavorite).setText(favorite ? R.string.remove_favorites : R.string.add_favorites);
            } else if (buttonFavorite instanceof ImageView)
                ((ImageView) buttonFavorite).setImageResource(favorite ? R.drawable.checkbox_small_favorite_checked : R.drawable.checkbox_small_favorite_normal);
        }
    }

    public void openGameInfo(ServerAPI.Game game) {
        openDialog(new GameInfoDialog(), game);
    }

    public void openDemoComplete(ServerAPI.Game game) {
        openDialog(new DemoCompleteDialog(), game);
    }

    /**
     * When a dialog with the shared tag already exists, the new dialog is dropped, so at most one
     * game dialog is shown. The game goes under the "game" key that GameInfoDialog reads.
     */
    private void openDialog(DialogFragment dialog, ServerAPI.Game game) {
        FragmentManager fragmentManager = getFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(DIALOG_NAME);
        if (fragment == null) {
            Bundle args = new Bundle();
            args.putSerializable("game", game);
            dialog.setArguments(args);
            dialog.show(fragmentManager, DIALOG_NAME);
        }
    }
}
