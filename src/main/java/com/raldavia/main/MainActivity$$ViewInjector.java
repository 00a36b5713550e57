/*
 * Binds MainActivity's view fields and click handlers from a view hierarchy. inject first lets
 * BaseActivity's binder do its part, then looks up each required id in source through the finder,
 * casts the view to the field's type and stores it. For clickable ids it also attaches a listener
 * that calls the matching activity method. reset undoes only the field assignments, again
 * delegating to the base binder first. inject must run after the layout holding these ids has been
 * set, because every lookup is required.
 */
package com.raldavia.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldavia.R;
import com.raldavia.base.BaseActivity$$ViewInjector;
import com.raldavia.games.GamesView;
import com.raldavia.profile_mini.ProfileMiniView;

import pro.zenroto.toplib.view.AnimatableRelativeLayout;

public class MainActivity$$ViewInjector {
    /**
     * finder decides how source is searched. target is final so the anonymous listeners below can
     * capture it, which keeps the activity reachable for as long as the views hold their
     * listeners.
     */
    public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source) {
        BaseActivity$$ViewInjector.inject(finder, target, source);
        View view;
        // ButterKnife's required lookup fails with the quoted description if the id is absent. A
        // layout missing any of these ids therefore breaks injection here rather than leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.topLogo, "field 'topLogo'");
        target.topLogo = (AnimatableRelativeLayout)view;
        // One view feeds two fields: after injection bottomShadow and headerBottomShadow refer to
        // the same ImageView, so an alpha change made through either one affects both.
        view = finder.findRequiredView(source, R.id.bottomShadow, "field 'bottomShadow' and field 'headerBottomShadow'");
        target.bottomShadow = (ImageView)view;
        target.headerBottomShadow = (ImageView)view;
        view = finder.findRequiredView(source, R.id.windowContent, "field 'windowContent'");
        target.windowContent = view;
        view = finder.findRequiredView(source, R.id.authLayout, "field 'authLayout'");
        target.authLayout = view;
        view = finder.findRequiredView(source, R.id.profileMiniView, "field 'profileMiniView'");
        target.profileMiniView = (ProfileMiniView)view;
        // Field names differ from ids here: categories goes to cats and gameBarrel to gamesView,
        // and later buttonTournament goes to tournamentImage.
        view = finder.findRequiredView(source, R.id.categories, "field 'cats'");
        target.cats = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.gameBarrel, "field 'gamesView'");
        target.gamesView = (GamesView)view;
        view = finder.findRequiredView(source, R.id.promotedGameLayout, "field 'promotedGameLayout'");
        target.promotedGameLayout = view;
        // The promoted button is both stored and clickable, and its click calls onButtonGotd
        // rather than a method named after the id.
        view = finder.findRequiredView(source, R.id.buttonPromoted, "field 'buttonPromoted' and method 'onButtonGotd'");
        target.buttonPromoted = (ImageView)view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        target.onButtonGotd();
                    }
                });
        view = finder.findRequiredView(source, R.id.tournamentLayout, "field 'tournamentLayout'");
        target.tournamentLayout = view;
        view = finder.findRequiredView(source, R.id.buttonTournament, "field 'tournamentImage' and method 'onButtonTournament'");
        target.tournamentImage = (ImageView)view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        target.onButtonTournament();
                    }
                });
        view = finder.findRequiredView(source, R.id.offersLayout, "field 'offersLayout'");
        target.offersLayout = view;
        view = finder.findRequiredView(source, R.id.notificationLayout, "field 'notificationLayout'");
        target.notificationLayout = view;
        view = finder.findRequiredView(source, R.id.notificationIconLayout, "field 'notificationIconLayout'");
        target.notificationIconLayout = view;
        view = finder.findRequiredView(source, R.id.notificationIcon, "field 'notificationIcon'");
        target.notificationIcon = (ImageView)view;
        view = finder.findRequiredView(source, R.id.notificationText, "field 'notificationText'");
        target.notificationText = (TextView)view;
        // buttonGcmTest is kept as a plain View and is also wired to onButtonGcmTest.
        view = finder.findRequiredView(source, R.id.buttonGcmTest, "field 'buttonGcmTest' and method 'onButtonGcmTest'");
        target.buttonGcmTest = view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        target.onButtonGcmTest();
                    }
                });
        // From here on the ids are bound only for clicks: the view is not kept in a field, so
        // reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.buttonMenu, "method 'onButtonMenu'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        target.onButtonMenu();
                    }
                });
        view = finder.findRequiredView(source, R.id.buttonReport, "method 'onButtonReport'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        target.onButtonReport();
                    }
                });
        view = finder.findRequiredView(source, R.id.buttonLogin, "method 'onButtonLogin'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        target.onButtonLogin();
                    }
                });
        view = finder.findRequiredView(source, R.id.buttonRegistration, "method 'onButtonRegistration'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        target.onButtonRegistration();
                    }
                });
        view = finder.findRequiredView(source, R.id.buttonOffers, "method 'onButtonOffers'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        target.onButtonOffers();
                    }
                });
        view = finder.findRequiredView(source, R.id.buttonCloseNotification, "method 'onButtonCloseNotification'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        target.onButtonCloseNotification();
                    }
                });
    }

    /**
     * Clears each field set by inject so the activity no longer holds its views; the click
     * listeners stay attached to the views themselves.
     */
    public static void reset(MainActivity target) {
        BaseActivity$$ViewInjector.reset(target);
        target.topLogo = null;
        target.bottomShadow = null;
        target.headerBottomShadow = null;
        target.windowContent = null;
        target.authLayout = null;
        target.profileMiniView = null;
        target.cats = null;
        target.gamesView = null;
        target.promotedGameLayout = null;
        target.buttonPromoted = null;
        target.tournamentLayout = null;
        target.tournamentImage = null;
        target.offersLayout = null;
        target.notificationLayout = null;
        target.notificationIconLayout = null;
        target.notificationIcon = null;
        target.notificationText = null;
        target.buttonGcmTest = null;
    }
}
