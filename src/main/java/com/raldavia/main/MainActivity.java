/*
 * Main screen activity. After dependency and view injection it plays the splash transition and
 * shows either the login and registration block or the mini profile, depending on authentication.
 * It then displays what its MainPresenter publishes: game categories, a tournament banner, a
 * promoted game, offers and a push notification. Button clicks open other activities or dialogs,
 * or forward to the presenter. An optional update dialog survives recreation: its state is saved
 * into updateDialogState, which Icepick persists, and the dialog is rebuilt when the window is
 * attached again.
 */
package com.raldavia.main;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raldavia.R;
import com.raldavia.actions.ActionsActivity;
import com.raldavia.auth.LoginActivity;
import com.raldavia.base.App;
import com.raldavia.base.AppEvents;
import com.raldavia.base.BaseActivity;
import com.raldavia.game.GameActivity;
import com.raldavia.games.GamesLoader;
import com.raldavia.games.GamesView;
import com.raldavia.gcm.GCMReceiver;
import com.raldavia.gcm.GCMTestDialog;
import com.raldavia.network.AuthenticationManager;
import com.raldavia.network.ServerAPI;
import com.raldavia.network.images.PicassoWeakDelegate;
import com.raldavia.network.images.RoundedTransformation;
import com.raldavia.profile_mini.ProfileMiniView;
import com.raldavia.registration.RegistrationActivity;
import com.raldavia.tournament.TournamentActivity;
import com.raldavia.utils.HtmlFormatter;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import icepick.Icepick;
import icepick.Icicle;

import java.util.ArrayList;

import javax.inject.Inject;

import nucleus.presenter.PresenterCreator;

import pro.zenroto.toplib.log.ulog;
import pro.zenroto.toplib.view.AnimatableRelativeLayout;
import pro.zenroto.toplib.view.BitmapDrawableReporter;
import pro.zenroto.toplib.view.CheckableTextView;
import pro.zenroto.toplib.view.ViewFn;

public class MainActivity extends BaseActivity<MainPresenter> {
    @Inject AuthenticationManager auth;
    @Inject Picasso picasso;
    @Inject SharedPreferences pref;
    @Inject Gson gson;

    @InjectView(R.id.topLogo)
    AnimatableRelativeLayout topLogo;
    @InjectView(R.id.bottomShadow)
    ImageView bottomShadow;

    @InjectView(R.id.bottomShadow)
    ImageView headerBottomShadow;

    @InjectView(R.id.windowContent)
    View windowContent;

    @InjectView(R.id.authLayout)
    View authLayout;

    @InjectView(R.id.profileMiniView)
    ProfileMiniView profileMiniView;

    @InjectView(R.id.categories)
    LinearLayout cats;
    @InjectView(R.id.gameBarrel)
    GamesView gamesView;

    @InjectView(R.id.promotedGameLayout)
    View promotedGameLayout;
    @InjectView(R.id.buttonPromoted)
    ImageView buttonPromoted;

    @InjectView(R.id.tournamentLayout)
    View tournamentLayout;
    @InjectView(R.id.buttonTournament)
    ImageView tournamentImage;

    @InjectView(R.id.offersLayout)
    View offersLayout;

    @InjectView(R.id.notificationLayout)
    View notificationLayout;
    @InjectView(R.id.notificationIconLayout)
    View notificationIconLayout;
    @InjectView(R.id.notificationIcon)
    ImageView notificationIcon;
    @InjectView(R.id.notificationText)
    TextView notificationText;

    @InjectView(R.id.buttonGcmTest)
    View buttonGcmTest;

    /**
     * Filled by Icepick on restore and consumed, then cleared, in onAttachedToWindow; refreshed
     * from the live dialog in onSaveInstanceState.
     */
    @Icicle
    Bundle updateDialogState;
    /**
     * Live dialog, or null when none was shown or after removeUpdateDialog.
     */
    UpdateDialog updateDialog;

    /**
     * Game shown in the promoted slot, passed to GameActivity when that button is clicked; null
     * until a game is published.
     */
    ServerAPI.Game gotdGame;
    /**
     * Picasso callback for the tournament icon: the layout fades in only after the image loads,
     * and on failure the error is just logged and the layout keeps its current visibility.
     */
    Callback tournamentCallback = new Callback() {
        @Override
        public void onSuccess() {
            ViewFn.fadeIn(tournamentLayout);
        }

        @Override
        public void onError() {
            if(ulog.error())
                ulog.println(MainActivity.class, "tournamentCallback.onError");
        }
    };

    /**
     * Same pattern for the promoted game's icon and its layout.
     */
    Callback promotedCallback = new Callback() {
        @Override
        public void onSuccess() {
            ViewFn.fadeIn(promotedGameLayout);
        }

        @Override
        public void onError() {
            if(ulog.error())
                ulog.println(MainActivity.class, "promotedCallback.onError");
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must precede any use of auth, pref or gson below. The content view must exist
        // before ButterKnife searches it for views. The Icepick restore fills updateDialogState
        // for onAttachedToWindow.
        App.inject(this);
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);
        Icepick.restoreInstanceState(this, savedInstanceState);

        gamesView.setShowFavorites(true);

        // Hands the header views to the splash animation. Before it runs, the content and the
        // header shadow are made transparent; then both fade together from alpha 0 to 1 over 300
        // ms. headerBottomShadow is the same view as bottomShadow.
        SplashScreenActivity.animate(pref, gson, windowContent, bottomShadow, topLogo, new SplashScreenActivity.AnimationBuilder() {
            @Override
            public void onBeforeAnimation() {
                windowContent.setAlpha(0);
                headerBottomShadow.setAlpha(0);
            }

            @Override
            public Animator buildInAnimation() {
                AnimatorSet set = new AnimatorSet();
                set.playTogether(
                        ObjectAnimator.ofFloat(windowContent, "alpha", 0, 1),
                        ObjectAnimator.ofFloat(headerBottomShadow, "alpha", 0, 1)
                );
                set.setDuration(300);
                return set;
            }
        });

        // Exactly one of the two is shown: signed-out users see the login block and signed-in
        // users see the mini profile.
        authLayout.setVisibility(auth.isAuthenticated() ? View.GONE : View.VISIBLE);
        profileMiniView.setVisibility(auth.isAuthenticated() ? View.VISIBLE : View.GONE);

        // The GCM test button is hidden unconditionally, although its click binding stays in
        // place.
        buttonGcmTest.setVisibility(View.GONE);
    }

    @Override
    protected PresenterCreator<MainPresenter> getPresenterCreator() {
        // Supplies a new MainPresenter whenever the base class asks for one.
        return new PresenterCreator<MainPresenter>() {
            @Override
            public MainPresenter createPresenter() {
                return new MainPresenter();
            }
        };
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds the update dialog from the restored state, then clears the field so a later
        // attach does not build a second dialog.
        if(updateDialogState != null) {
            updateDialog = new UpdateDialog(this);
            updateDialog.onRestoreInstanceState(updateDialogState);
            updateDialogState = null;
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Captures the live dialog's state before Icepick writes the field. With no dialog, null
        // is saved and nothing is rebuilt next time.
        updateDialogState = updateDialog == null ? null : updateDialog.onSaveInstanceState();
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so it does not outlive this activity's window.
        if(updateDialog != null)
            updateDialog.dismiss();
    }

    @OnClick(R.id.buttonMenu)
    void onButtonMenu() {
        new MenuDialog().show(getFragmentManager(), null);
    }

    @OnClick(R.id.buttonGcmTest)
    void onButtonGcmTest() {
        new GCMTestDialog().show(getFragmentManager(), null);
    }

    @OnClick(R.id.buttonReport)
    void onButtonReport() {
        // Posts a debug-report event, reports the bitmaps drawn across the whole window, then
        // forces a fresh layout of the first game view.
        bus.post(new AppEvents.DebugReport());
        new BitmapDrawableReporter(getResources()).report(getWindow().getDecorView());
        // Before the games have loaded, gamesView has no child to lay out.
        if (gamesView.getChildCount() > 0)
            gamesView.getChildAt(0).requestLayout();
    }

    @OnClick(R.id.buttonLogin)
    void onButtonLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @OnClick(R.id.buttonRegistration)
    void onButtonRegistration() {
        startActivity(new Intent(this, RegistrationActivity.class));
    }

    @OnClick(R.id.buttonTournament)
    void onButtonTournament() {
        startActivity(new Intent(this, TournamentActivity.class));
    }

    @OnClick(R.id.buttonPromoted)
    void onButtonGotd() {
        // Opens the game most recently published to the promoted slot.
        startActivity(new Intent(this, GameActivity.class).putExtra(GameActivity.EXTRA_GAME_KEY, gotdGame));
    }

    @OnClick(R.id.buttonOffers)
    void onButtonOffers() {
        startActivity(new Intent(this, ActionsActivity.class));
    }

    /**
     * Rebuilds the category bar from scratch with one checkable item per category, labelled "name
     * (count)": a nameId resolving to Arcade with count 12 gives "Arcade (12)". Id -2 uses the
     * favorites layout. The item whose id equals selected starts checked, and if none match, none
     * are checked. Null items leaves the bar empty.
     */
    public void publishCategories(ArrayList<GamesLoader.CategoryItem> items, int selected) {
        cats.removeAllViews();
        if(items != null) {
            LayoutInflater inflater = getLayoutInflater();

            for(GamesLoader.CategoryItem cat : items) {
                View item = inflater.inflate(cat.id == -2 ? R.layout.item_game_category_favorites : R.layout.item_game_category, cats, false);
                CheckableTextView text = (CheckableTextView) item;
                // The tag carries the category so the click handler can read its id.
                text.setTag(cat);
                text.setText(String.format("%s (%d)", getString(cat.nameId), cat.count));
                text.setChecked(cat.id == selected);
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Radio-like behaviour: the clicked item is checked and all others
                        // unchecked, then the tagged category id is reported to the presenter.
                        for(int c = 0; c < cats.getChildCount(); c++) {
                            CheckableTextView text = (CheckableTextView) cats.getChildAt(c);
                            text.setChecked(text == v);
                        }

                        getPresenter().onCategorySelected(((GamesLoader.CategoryItem)v.getTag()).id);
                    }
                });

                cats.addView(item);
            }
        }
    }

    /**
     * A null tournament hides the banner but keeps its space (INVISIBLE). Otherwise the icon path
     * is appended to the server base address, rounded and loaded, and the banner becomes visible
     * only through tournamentCallback once the image arrives.
     */
    public void publishTournament(ServerAPI.Tournament tournament) {
        if(tournament == null)
            tournamentLayout.setVisibility(View.INVISIBLE);
        else {
            String url = "https://app.example" + tournament.icon;
            if(ulog.verbose())
                ulog.println(getClass(), "publishTournament, url: %s", url);
            picasso
                    .load(url)
                    .transform(new RoundedTransformation(6, 0))
                    .into(tournamentImage, new PicassoWeakDelegate(tournamentCallback));
        }
    }

    public void publishPromotedGame(ServerAPI.Game game) {
        // The body runs only when animateViewVisibility returns true, and it dereferences game, so
        // it relies on that result being false for a null game. The game is remembered for the
        // click handler before its icon is loaded.
        if(ViewFn.animateViewVisibility(promotedGameLayout, game != null)) {
            gotdGame = game;
            String url = "https://app.example" + game.api_icon;
            if(ulog.verbose())
                ulog.println(getClass(), "publishPromotedGame, id: %d, name: %s, url: %s", game.id, game.title, url);
            picasso
                    .load(url)
                    .transform(new RoundedTransformation(6, 0))
                    .into(buttonPromoted, new PicassoWeakDelegate(promotedCallback));
        }
    }

    public void publishOffers(ServerAPI.ActionsResponse.Action data) {
        // Only null versus non-null matters here, deciding whether the offers layout is animated
        // in or out.
        ViewFn.animateViewVisibility(offersLayout, data != null);
    }

    @OnClick(R.id.buttonCloseNotification)
    void onButtonCloseNotification() {
        // Forwards to the presenter; this view does not hide the notification itself.
        getPresenter().onCloseNotification();
    }

    public void publishNotification(GCMReceiver.Message message) {
        // Uses the same visibility gate as publishPromotedGame. The icon row is hidden when the
        // message has no icon; otherwise the icon is loaded without a callback. The body text goes
        // through HtmlFormatter.
        if(ViewFn.animateViewVisibility(notificationLayout, message != null)) {
            if(message.icon == null)
                notificationIconLayout.setVisibility(View.GONE);
            else {
                notificationIconLayout.setVisibility(View.VISIBLE);
                picasso
                    .load("https://app.example" + message.icon)
                    .into(notificationIcon);
            }

            notificationText.setText(HtmlFormatter.format(getResources(), message.message));
        }
    }

    public void restart() {
        // Finishes this instance and starts it again with its own intent, after adding
        // FLAG_ACTIVITY_CLEAR_TOP to that intent.
        finish();
        startActivity(getIntent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public void showUpdateDialog(String updateUrl) {
        // Replaces any previous reference with a new dialog; onSaveInstanceState and onDestroy act
        // only on whichever dialog is referenced.
        updateDialog = new UpdateDialog(this);
        updateDialog.setUpdateUrl(updateUrl);
        updateDialog.show();
    }

    public void removeUpdateDialog() {
        // Only drops the reference: the dialog is not dismissed here, and its state is no longer
        // saved on recreation.
        updateDialog = null;
    }
}
