/*
 * Drives the main screen under Robolectric and checks it against the data held by the `server`
 * object: the category strip and its remembered choice, the game strip, the banners, the menu
 * dialog for signed-in and signed-out users, the report button and the mini profile's pulse. The
 * helpers startMain, category, games and started all read the shared main field, so startMain or
 * start must run before any of them. Each later start replaces main with a new activity. Clicks
 * are checked through the next started intent taken from main's shadow, and taking it removes it
 * from the queue, so each assertion sees only what the click just before it started.
 */
package com.raldavia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.raldavia.R;
import com.raldavia.ScreenTest;
import com.raldavia.actions.ActionsActivity;
import com.raldavia.auth.LoginActivity;
import com.raldavia.cashier.CashierActivity;
import com.raldavia.game.GameActivity;
import com.raldavia.games.GameItemView;
import com.raldavia.info.InfoActivity;
import com.raldavia.network.ServerAPI;
import com.raldavia.news.NewsActivity;
import com.raldavia.profile.ProfileActivity;
import com.raldavia.profile_mini.ProfileMiniView;
import com.raldavia.registration.RegistrationActivity;
import com.raldavia.tournament.TournamentActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import pro.zenroto.toplib.view.CheckableTextView;

public class MainScreenTest extends ScreenTest {

    /**
     * The activity under test. It is set by startMain or start and read by every helper, so it
     * always refers to the latest activity started.
     */
    private MainActivity main;

    private MainActivity startMain() {
        main = start(MainActivity.class, null);
        // Returns only after the game strip holds at least one item, so a caller can read games at
        // once. With no games this condition never holds, which is why
        // withNoGamesTheMainScreenShowsNone starts the activity itself.
        waitFor(() -> games().size() > 0);
        return main;
    }

    /**
     * Matches a category by its full label, count included, for example "Slots (4)". A label that
     * isn't found fails the test with an AssertionError instead of returning null.
     */
    private CheckableTextView category(String label) {
        ViewGroup categories = main.findViewById(R.id.categories);
        for (int i = 0; i < categories.getChildCount(); i++) {
            // The cast relies on every child of categories being a CheckableTextView.
            CheckableTextView item = (CheckableTextView) categories.getChildAt(i);
            if (item.getText().toString().equals(label))
                return item;
        }
        throw new AssertionError("no category " + label);
    }

    private List<String> games() {
        List<String> titles = new ArrayList<>();
        // The barrelView's first child is the strip that holds one GameItemView per game. Titles
        // are collected in strip order, so comparing the lists also checks the order.
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.barrelView)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++)
            titles.add(((GameItemView) strip.getChildAt(i)).getGame().title);
        return titles;
    }

    /**
     * Each call takes the next queued intent from the shadow. A second call after a single click
     * therefore returns null instead of the same intent again.
     */
    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void categoriesWithCountsAndTheChosenOneIsRemembered() {
        startMain();
        // On a fresh start Slots is the checked category, and its four games appear in this order.
        assertTrue(category("Slots (4)").isChecked());
        assertFalse(category("Roulette (2)").isChecked());
        assertEquals(List.of("Sea Treasure", "Golden Anchor", "Storm Bay", "Pirate Gold"), games());

        category("Roulette (2)").performClick();
        assertTrue(category("Roulette (2)").isChecked());
        assertFalse(category("Slots (4)").isChecked());
        assertEquals(List.of("European Roulette", "Lightning Roulette"), games());

        // A second start creates a new activity, and it still has Roulette checked, so the choice
        // outlives the first activity.
        startMain();
        assertTrue(category("Roulette (2)").isChecked());
        assertEquals(List.of("European Roulette", "Lightning Roulette"), games());
    }

    @Test
    public void withNoGamesTheMainScreenShowsNone() {
        // The empty games array is set before the start, so the very first games request already
        // returns nothing.
        server.data().add("games", new JsonArray());
        main = start(MainActivity.class, null);
        // A non-empty strip can't be awaited here, so the test waits for the request instead and
        // then idles so any late update has time to reach the strip.
        waitFor(() -> server.requests.contains("GET /api/v1/games"));
        idle(1000);
        assertEquals(List.of(), games());
    }

    @Test
    public void signedInTheFavouritesCategoryListsTheFavourites() throws Exception {
        signedIn();
        startMain();
        // A fourth category appears once the signed-in user's favourites arrive. Its label count,
        // "(1)", matches the single game listed below.
        waitFor(() -> ((ViewGroup) main.findViewById(R.id.categories)).getChildCount() == 4);
        category("Favourites (1)").performClick();
        assertEquals(List.of("Sea Treasure"), games());
    }

    @Test
    public void aGameAndThePromotedGameOpenTheGameScreen() {
        startMain();
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.barrelView)).getChildAt(0);
        // The strip's third item carries the game with id 103, and the promoted button opens a
        // different game, id 102.
        strip.getChildAt(2).performClick();
        Intent game = started();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(103, ((ServerAPI.Game) game.getSerializableExtra("game")).id);

        // The promoted layout becomes visible only after its data arrives, so the test waits for
        // it before clicking the button.
        waitFor(() -> main.findViewById(R.id.promotedGameLayout).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.buttonPromoted).performClick();
        assertEquals(102, ((ServerAPI.Game) started().getSerializableExtra("game")).id);
    }

    @Test
    public void bannersLoginAndRegistrationOpenTheirScreens() {
        startMain();
        // The tournament banner shows once its image has come from the stand-in.
        waitFor(() -> main.findViewById(R.id.tournamentLayout).getVisibility() == View.VISIBLE);
        assertTrue(server.requests.contains("GET /img/tourney/7.png"));
        main.findViewById(R.id.buttonTournament).performClick();
        assertEquals(TournamentActivity.class.getName(), started().getComponent().getClassName());
        // Like the tournament banner, the offers banner is awaited until visible before its button
        // is clicked.
        waitFor(() -> main.findViewById(R.id.offersLayout).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.buttonOffers).performClick();
        assertEquals(ActionsActivity.class.getName(), started().getComponent().getClassName());
        main.findViewById(R.id.buttonLogin).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        main.findViewById(R.id.buttonRegistration).performClick();
        assertEquals(RegistrationActivity.class.getName(), started().getComponent().getClassName());
    }

    /**
     * The idle lets the menu dialog show before ShadowDialog is asked for the latest dialog.
     * assertNotNull fails the test if no dialog appeared.
     */
    private Dialog openMenu() {
        main.findViewById(R.id.buttonMenu).performClick();
        idle(100);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertNotNull(menu);
        return menu;
    }

    @Test
    public void signedOutTheMenuHidesTheUsersEntries() {
        startMain();
        Dialog menu = openMenu();
        // Signed out, both blocks of entries meant for signed-in users are GONE.
        assertEquals(View.GONE, menu.findViewById(R.id.authorizedOnly).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.authorizedOnly2).getVisibility());
        menu.findViewById(R.id.buttonInfo).performClick();
        // Choosing an entry dismisses the menu before its screen is started.
        assertFalse(menu.isShowing());
        assertEquals(InfoActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void signedInTheMenuOpensEachScreenAndExitSignsOut() throws Exception {
        signedIn();
        startMain();
        // buttons and screens are parallel arrays: entry i must open screens[i], so both arrays
        // must keep the same order and length.
        int[] buttons = {R.id.buttonActions, R.id.buttonTournament, R.id.buttonInfo, R.id.buttonProfile, R.id.buttonMoney, R.id.buttonNews};
        Class<?>[] screens = {ActionsActivity.class, TournamentActivity.class, InfoActivity.class, ProfileActivity.class, CashierActivity.class, NewsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // The menu is reopened on each pass because choosing an entry closes it.
            Dialog menu = openMenu();
            assertEquals(View.VISIBLE, menu.findViewById(R.id.authorizedOnly).getVisibility());
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }

        // Exit finishes the main screen. follow then yields the activity that exit started, which
        // must show the signed-out auth layout and hide the mini profile.
        openMenu().findViewById(R.id.buttonExit).performClick();
        idle(100);
        assertTrue(main.isFinishing());
        MainActivity restarted = follow(main);
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.authLayout).getVisibility());
        assertEquals(View.GONE, restarted.findViewById(R.id.profileMiniView).getVisibility());
    }

    @Test
    public void theReportButtonLogsTheBitmapReportWithItsTotal() throws Exception {
        startMain();
        // Waiting for the tournament banner means its image has loaded before the report runs.
        waitFor(() -> main.findViewById(R.id.tournamentLayout).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.buttonReport).performClick();
        // The log file is read right after the click with no wait, from log.txt in the app's files
        // directory.
        String log = new String(Files.readAllBytes(new File(app.getFilesDir(), "log.txt").toPath()));
        assertTrue(log, log.contains("BitmapDrawableReporter: report, total: "));
        // The trailing newline makes this check match a total of exactly zero, not merely a total
        // that begins with 0.
        assertFalse(log, log.contains("BitmapDrawableReporter: report, total: 0\n"));
    }

    @Test
    public void closingTheMainScreenStopsTheTopUpPulse() throws Exception {
        signedIn();
        // A controller is built directly instead of calling start, so the test can drive pause,
        // stop and destroy itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ProfileMiniView mini = controller.get().findViewById(R.id.profileMiniView);
        Handler handler = mini.getHandler();
        // The pulse runnable sits in a private field and is read by reflection. Renaming animator
        // in ProfileMiniView makes this line throw NoSuchFieldException.
        Field animator = ProfileMiniView.class.getDeclaredField("animator");
        animator.setAccessible(true);
        Runnable pulse = (Runnable) animator.get(mini);
        // While the activity runs, the pulse is queued on the view's handler. After destroy it
        // must no longer be queued.
        assertTrue(handler.hasCallbacks(pulse));
        controller.pause().stop().destroy();
        assertFalse(handler.hasCallbacks(pulse));
    }
}
