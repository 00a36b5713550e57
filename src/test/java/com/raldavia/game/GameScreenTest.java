/*
 * Tests the game screen by navigating as a user does: start the main screen, click a category
 * button, click a game item, then follow the started GameActivity. Helpers read the WebView's last
 * loaded URL, button visibility and the dialog fragment tagged game_activity_dialog. demoEnds
 * makes the page navigate to the registration address. Signed-out runs load the demo address, and
 * runs after signedIn load the play address with the session token. The tests cover mode
 * switching, the demo-end and info dialogs, favourites, and the top-up and registration buttons.
 */
package com.raldavia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavia.R;
import com.raldavia.ScreenTest;
import com.raldavia.cashier.CashierActivity;
import com.raldavia.games.GameItemView;
import com.raldavia.main.MainActivity;
import com.raldavia.registration.RegistrationActivity;

import java.util.Collections;

import org.junit.Test;

/**
 * The game screen, reached as a user does: the main screen's games, a tap on one.
 */
public class GameScreenTest extends ScreenTest {

    /**
     * Expected prefix of every address the WebView loads; the tests append the game's path.
     */
    private static final String GAMES = "https://casino.example/games/";

    /**
     * The main activity stays referenced so favourite counts on its category buttons can be read
     * while the game runs.
     */
    private MainActivity main;
    private GameActivity game;

    /** Starts the main screen, selects the category and taps the game with this title. */
    private void open(String category, String title) {
        main = start(MainActivity.class, null);
        // Categories come from the server asynchronously. The lookup is repeated after the wait
        // because the lambda's result is not kept.
        waitFor(() -> find(main.findViewById(R.id.categories), category) != null);
        find(main.findViewById(R.id.categories), category).performClick();
        // Clicking a category fills gameBarrel, also asynchronously.
        waitFor(() -> find(main.findViewById(R.id.gameBarrel), title) != null);
        find(main.findViewById(R.id.gameBarrel), title).performClick();
        game = follow(main);
    }

    /** The game item or the category button whose title starts with this text. */
    private static View find(View view, String title) {
        // A game item matches only its game's exact title, and any other TextView matches on a
        // prefix, so "Slots" finds a button labelled "Slots (4)". The search is depth first and
        // returns the first match.
        if (view instanceof GameItemView && ((GameItemView) view).getGame().title.equals(title)
                || view instanceof TextView && ((TextView) view).getText().toString().startsWith(title))
            return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), title);
                if (found != null)
                    return found;
            }
        }
        // Null when nothing in the subtree matches, which waitFor treats as not ready yet.
        return null;
    }

    private String url() {
        // Null until the WebView has been asked to load an address.
        return shadowOf((WebView) game.findViewById(R.id.gameWebView)).getLastLoadedUrl();
    }

    private boolean shown(int id) {
        return game.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void click(int id) {
        // performClick does not check visibility, so the assertion keeps a click on a hidden
        // button from passing.
        assertTrue(shown(id));
        game.findViewById(id).performClick();
    }

    /** The page of the demo navigates to the registration address, as it does at the demo's end. */
    private void demoEnds() {
        WebView webView = game.findViewById(R.id.gameWebView);
        // Calls the screen's own WebViewClient with the registration address, which the screen
        // treats as the demo's end.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://casino.example/log_up");
    }

    private Dialog dialog() {
        // Dialogs are shown through a DialogFragment under this tag; null means none is showing.
        DialogFragment fragment = (DialogFragment) game.getFragmentManager().findFragmentByTag("game_activity_dialog");
        return fragment == null ? null : fragment.getDialog();
    }

    private int demoRequests() {
        // Each start of the demo adds one request, so restarting it shows as a count of 2.
        return Collections.frequency(server.requests, "GET /api/v1/games/101/demo");
    }

    @Test
    public void signedOutGameOpensInDemo() {
        open("Slots", "Sea Treasure");
        waitFor(() -> url() != null);
        assertEquals(GAMES + "101/demo", url());
        // Signed out, only the registration button shows among the account buttons.
        assertTrue(shown(R.id.buttonRegistration));
        assertFalse(shown(R.id.buttonTopUp));
        assertFalse(shown(R.id.buttonFavorite));
        assertFalse(shown(R.id.buttonPlayForMoney));
    }

    @Test
    public void signedInGameOpensForMoneyAndSwitchesToDemoAndBack() throws Exception {
        String token = signedIn().token;
        open("Slots", "Sea Treasure");
        waitFor(() -> url() != null);
        // The play address carries the token from the saved login response.
        assertEquals(GAMES + "101/play?session=" + token, url());
        assertTrue(shown(R.id.buttonTopUp));
        assertFalse(shown(R.id.buttonRegistration));

        click(R.id.buttonPlayDemo);
        waitFor(() -> url().equals(GAMES + "101/demo"));
        click(R.id.buttonPlayForMoney);
        waitFor(() -> url().equals(GAMES + "101/play?session=" + token));
        // Back in real-money mode, the play-for-money button hides again.
        assertFalse(shown(R.id.buttonPlayForMoney));
    }

    @Test
    public void infoShowsTheGameAndCloses() {
        open("Slots", "Sea Treasure");
        // The button does nothing until the game's info has come.
        waitFor(() -> {
            // The click is repeated on each pass until the fragment exists.
            if (dialog() == null)
                game.findViewById(R.id.buttonGameInfo).performClick();
            return dialog() != null;
        });
        Dialog info = dialog();
        assertEquals("Sea Treasure", ((TextView) info.findViewById(R.id.title)).getText().toString());
        assertEquals("Five reels, twenty lines.\n\nMinimal bet 1.", ((TextView) info.findViewById(R.id.description)).getText().toString());
        assertTrue(info.findViewById(R.id.imageView) instanceof ImageView);

        info.findViewById(R.id.buttonClose).performClick();
        // The looper runs briefly so the dismissal finishes and the fragment is removed before the
        // checks.
        idle(100);
        assertFalse(info.isShowing());
        assertEquals(null, dialog());
    }

    @Test
    public void demoEndOffersPlayForMoneyOrTheDemoAgain() throws Exception {
        String token = signedIn().token;
        open("Slots", "Sea Treasure");
        waitFor(() -> url() != null);
        click(R.id.buttonPlayDemo);
        waitFor(() -> url().equals(GAMES + "101/demo"));

        demoEnds();
        waitFor(() -> dialog() != null);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("The demo has ended. Play on for real money?"));
        dialog().findViewById(R.id.buttonPlayDemo).performClick();
        // Choosing the demo again asks for the demo address a second time; the wait needs both
        // that request and the dialog's removal.
        waitFor(() -> demoRequests() == 2 && dialog() == null);
        assertEquals(GAMES + "101/demo", url());

        demoEnds();
        waitFor(() -> dialog() != null);
        dialog().findViewById(R.id.buttonPlayForMoney).performClick();
        // With a session, play for money loads the token address and closes the dialog.
        waitFor(() -> url().equals(GAMES + "101/play?session=" + token) && dialog() == null);
    }

    @Test
    public void signedOutPlayForMoneyAtTheDemoEndStaysADemo() {
        open("Slots", "Sea Treasure");
        waitFor(() -> url() != null);
        demoEnds();
        waitFor(() -> dialog() != null);
        dialog().findViewById(R.id.buttonPlayForMoney).performClick();
        // Signed out, play for money restarts the demo instead, seen as a second demo request.
        waitFor(() -> demoRequests() == 2 && dialog() == null);
        assertEquals(GAMES + "101/demo", url());

        // Still a demo: its end offers the dialog again instead of closing the game.
        demoEnds();
        waitFor(() -> dialog() != null);
        assertFalse(game.isFinishing());
    }

    @Test
    public void favoriteAddsAndRemovesTheGameAndTheMainScreenFollows() throws Exception {
        signedIn();
        open("Slots", "Storm Bay");
        final TextView favorite = game.findViewById(R.id.buttonFavorite);
        // The count of 1 is another game already in favourites; this game is not one, so the
        // button offers to add it.
        waitFor(() -> shown(R.id.buttonFavorite) && texts(main.findViewById(R.id.categories)).contains("Favourites (1)"));
        assertEquals("Add to favourites", favorite.getText().toString());

        // Robolectric's WebView does not size itself; on a device the page fills its frame, and
        // adding a favourite flies a picture of it to the button.
        View page = game.findViewById(R.id.gameWebView);
        // setRight and setBottom set the bounds directly, without a layout pass.
        page.setRight(((View) page.getParent()).getWidth());
        page.setBottom(((View) page.getParent()).getHeight());
        click(R.id.buttonFavorite);
        // Read right after the click with no looper run, so the animation layer shows before the
        // button's text changes.
        assertTrue(shown(R.id.animationLayout));
        waitFor(() -> favorite.getText().toString().equals("Remove from favourites"));
        assertTrue(((Checkable) favorite).isChecked());
        // The main screen's count follows the change while the game screen is still open.
        waitFor(() -> texts(main.findViewById(R.id.categories)).contains("Favourites (2)"));

        click(R.id.buttonFavorite);
        waitFor(() -> favorite.getText().toString().equals("Add to favourites"));
        assertFalse(((Checkable) favorite).isChecked());
        waitFor(() -> texts(main.findViewById(R.id.categories)).contains("Favourites (1)"));
    }

    @Test
    public void favoriteIsHiddenForAGameThatCannotBeOne() throws Exception {
        signedIn();
        open("Roulette", "European Roulette");
        // The favourites came before the main screen showed its categories.
        waitFor(() -> url() != null && shown(R.id.buttonTopUp));
        // The wait above lets the top-up button show first, so a hidden favourite button here is
        // final rather than not yet shown.
        assertFalse(shown(R.id.buttonFavorite));
    }

    @Test
    public void topUpOpensTheCashier() throws Exception {
        signedIn();
        open("Slots", "Sea Treasure");
        waitFor(() -> shown(R.id.buttonTopUp));
        click(R.id.buttonTopUp);
        // Top up starts the cashier.
        assertEquals(CashierActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registrationOpensRegistration() {
        open("Slots", "Sea Treasure");
        waitFor(() -> shown(R.id.buttonRegistration));
        click(R.id.buttonRegistration);
        assertEquals(RegistrationActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        // The registration button also finishes the game screen after starting registration.
        assertTrue(game.isFinishing());
    }
}
