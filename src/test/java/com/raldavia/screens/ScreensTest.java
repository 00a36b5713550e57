/*
 * Opens the offers, tournament, information, news, cashier and support chat screens from the main
 * screen and checks each against the `server` object's data. fromMenu keeps one main activity and,
 * on each call, opens its menu dialog and follows the chosen entry, so a test can open a screen
 * twice from the same main screen. Tests that need a rotation instead build the screen through an
 * ActivityController from the started intent. standings builds a TournamentsResponse directly, so
 * publish can be fed rating types and results that the server data does not hold.
 */
package com.raldavia.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.raldavia.R;
import com.raldavia.ScreenTest;
import com.raldavia.actions.ActionsActivity;
import com.raldavia.cashier.CashierActivity;
import com.raldavia.chat.ChatActivity;
import com.raldavia.info.InfoActivity;
import com.raldavia.main.MainActivity;
import com.raldavia.network.ServerAPI;
import com.raldavia.news.NewsActivity;
import com.raldavia.news.NewsItemActivity;
import com.raldavia.tournament.TournamentActivity;

import java.text.DateFormat;
import java.time.Instant;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The offers, tournament, information, news, cashier and support chat screens, each reached from
 * the main screen as a user reaches it.
 */
public class ScreensTest extends ScreenTest {

    private MainActivity main;

    /** Opens the main screen's menu and follows its entry with the given id. */
    private <T extends Activity> T fromMenu(int entry) {
        if (main == null)
            main = start(MainActivity.class, null);
        main.findViewById(R.id.buttonMenu).performClick();
        // The first idle lets the menu dialog show, and the second lets the chosen entry start its
        // activity before follow reads it.
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        idle(100);
        return follow(main);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void offersShowTheChosenOneAfterARotation() {
        main = start(MainActivity.class, null);
        waitFor(() -> main.findViewById(R.id.offersLayout).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.buttonOffers).performClick();
        // A controller, not follow, is used so that recreate can rebuild the offers screen later.
        ActivityController<ActionsActivity> controller = Robolectric.buildActivity(ActionsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ActionsActivity offers = controller.get();
        waitFor(() -> text(offers, R.id.actionTitle).length() > 0);
        assertEquals(Arrays.asList("Welcome pack", "Up to 100% on the first deposit", "Double your first deposit."),
                Arrays.asList(text(offers, R.id.actionTitle), text(offers, R.id.actionTagline), text(offers, R.id.actionText)));
        // The actionBarrel's first child is the strip with one view per offer, three in the server
        // data.
        ViewGroup strip = (ViewGroup) ((ViewGroup) offers.findViewById(R.id.actionBarrel)).getChildAt(0);
        assertEquals(3, strip.getChildCount());

        strip.getChildAt(2).performClick();
        assertEquals("Cashback", text(offers, R.id.actionTitle));
        // recreate rebuilds the activity as a rotation would. The chosen offer, Cashback, must
        // come back instead of the first one.
        controller.recreate();
        ActionsActivity rotated = controller.get();
        waitFor(() -> text(rotated, R.id.actionTitle).length() > 0);
        assertEquals("Cashback", text(rotated, R.id.actionTitle));
        assertEquals("10% back every week", text(rotated, R.id.actionTagline));
    }

    @Test
    public void tournamentShowsTheTourneyItsLeadersAndGames() throws Exception {
        signedIn();
        TournamentActivity tournament = fromMenu(R.id.buttonTournament);
        LinearLayout table = tournament.findViewById(R.id.table);
        // The test waits both for leader rows past the header and for the games count, which may
        // arrive separately.
        waitFor(() -> table.getChildCount() > 1 && text(tournament, R.id.gamesAmount).equals("3"));

        // The expected date range uses the same long date format on the two instants, so it
        // follows the default locale and time zone.
        DateFormat format = DateFormat.getDateInstance(DateFormat.LONG);
        assertEquals(format.format(Date.from(Instant.parse("2026-12-01T00:00:00Z"))) + " - " + format.format(Date.from(Instant.parse("2026-12-31T23:59:59Z"))),
                text(tournament, R.id.tournamentDates));
        assertEquals("Winter Regatta", text(tournament, R.id.title));
        assertEquals("Win the most on the tourney's slots.", text(tournament, R.id.description));
        // The stand-in's user is third of the leaders.
        assertEquals("3", text(tournament, R.id.playerPosition));
        assertEquals(R.drawable.ic_medal_3, shadowOf(((ImageView) tournament.findViewById(R.id.playerPositionIcon)).getDrawable()).getCreatedFromResId());
        // The header and ten of the twelve leaders; wins_sum is money, in hundredths.
        assertEquals(11, table.getChildCount());
        // A wins_sum of 985000 hundredths displays as 9850.00 RUB.
        assertEquals(Arrays.asList("1", "Marlin", "2001", "Sea Treasure", "9850.00 RUB", "5000.00"), texts(table.getChildAt(1)));
        assertEquals(Arrays.asList("4", "Gull", "2004", "Sea Treasure", "6500.00 RUB", "5000"), texts(table.getChildAt(4)));
        assertEquals(Arrays.asList("Sea Treasure", "Golden Anchor", "Storm Bay"), texts(tournament.findViewById(R.id.gameBarrel)));
    }

    @Test
    public void reopenedTournamentFetchesFreshStandings() {
        TournamentActivity first = fromMenu(R.id.buttonTournament);
        waitFor(() -> ((ViewGroup) first.findViewById(R.id.table)).getChildCount() > 1);
        first.findViewById(R.id.buttonBack).performClick();
        assertTrue(first.isFinishing());

        // Renaming the first leader on the server shows whether the second opening asks again
        // instead of reusing the first one's standings.
        server.data().getAsJsonObject("tourney").getAsJsonArray("leaders").get(0).getAsJsonObject().addProperty("nickname", "Kraken");
        TournamentActivity second = fromMenu(R.id.buttonTournament);
        LinearLayout table = second.findViewById(R.id.table);
        waitFor(() -> table.getChildCount() > 1 && texts(table.getChildAt(1)).contains("Kraken"));
        assertEquals(11, table.getChildCount());
    }

    /** A tourney of the given rating type whose leaders have these results. */
    private static ServerAPI.TournamentsResponse standings(String ratingType, float... results) {
        // Both dates are set to now, and only the rating type and the leader results are filled
        // in. Every other leader field keeps its default.
        ServerAPI.Tournament t = new ServerAPI.Tournament();
        t.time_from = t.time_till = new ServerAPI.DateContainer(new Date());
        t.rating_type = ratingType;
        t.status_info = new ServerAPI.Tournament.StatusInfo();
        t.status_info.leaders = new ServerAPI.Tournament.StatusInfo.Leader[results.length];
        for (int i = 0; i < results.length; i++) {
            t.status_info.leaders[i] = new ServerAPI.Tournament.StatusInfo.Leader();
            t.status_info.leaders[i].result = results[i];
        }
        ServerAPI.TournamentsResponse response = new ServerAPI.TournamentsResponse();
        response.tourney = t;
        return response;
    }

    @Test
    public void leaderResultsFollowTheRatingType() {
        TournamentActivity tournament = fromMenu(R.id.buttonTournament);
        LinearLayout table = tournament.findViewById(R.id.table);
        waitFor(() -> table.getChildCount() > 1);

        // win_ratio shows three decimals, so 0.4567 becomes 0.457. The table has a header plus one
        // row per leader, so two leaders give 3 children.
        tournament.publish(standings("win_ratio", 0.4567f, 0.25f));
        assertEquals(3, table.getChildCount());
        assertEquals("0.457", ((TextView) table.getChildAt(1).findViewById(R.id.result)).getText().toString());
        // spins drops the fraction, so 12.9 becomes 12, and with no prize set the prise column
        // shows a dash. Publishing again replaces the rows instead of appending, leaving 2
        // children.
        tournament.publish(standings("spins", 12.9f));
        assertEquals(2, table.getChildCount());
        assertEquals("12", ((TextView) table.getChildAt(1).findViewById(R.id.result)).getText().toString());
        assertEquals("-", ((TextView) table.getChildAt(1).findViewById(R.id.prise)).getText().toString());
    }

    @Test
    public void informationTogglesBetweenAboutAndAgreement() {
        InfoActivity info = fromMenu(R.id.buttonInfo);
        waitFor(() -> text(info, R.id.title).length() > 0);
        assertEquals(Arrays.asList("About us", "A club for lovers of the sea and its games.", "Rules"),
                Arrays.asList(text(info, R.id.title), text(info, R.id.text), text(info, R.id.buttonToggle)));

        // Each toggle swaps the page, and the button's label names the page it will switch to.
        info.findViewById(R.id.buttonToggle).performClick();
        assertEquals(Arrays.asList("User agreement", "Players must be 18 or older.", "Information"),
                Arrays.asList(text(info, R.id.title), text(info, R.id.text), text(info, R.id.buttonToggle)));
        info.findViewById(R.id.buttonToggle).performClick();
        assertEquals("About us", text(info, R.id.title));
    }

    @Test
    public void newsComeByPagesUntilAShortOneAndOpenWhole() {
        NewsActivity news = fromMenu(R.id.buttonNews);
        ListView list = news.findViewById(R.id.listView);
        // The first page holds ten news items.
        waitFor(() -> list.getCount() == 10 && list.getChildCount() > 0);
        assertTrue(texts(list.getChildAt(0)).get(1).startsWith("News 1\n"));

        // Each scroll to the last row asks for the next page: 10 + 10 = 20, then 20 + 3 = 23. The
        // third pass stays at 23, since a page shorter than ten ends the list.
        for (int count : new int[]{20, 23, 23}) {
            list.setSelection(list.getCount() - 1);
            waitFor(() -> list.getCount() == count);
        }
        // Waiting a full second of clock time gives a fourth request time to happen, so the count
        // below would catch it.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        // The third page held three items: nothing more is asked for.
        assertEquals(3, Collections.frequency(server.requests, "GET /api/v1/news"));

        // The test scrolls back to the top so the first item's readMore view is laid out and can
        // be clicked.
        list.setSelection(0);
        idle(1000);
        View readMore = list.getChildAt(0).findViewById(R.id.readMore);
        assertEquals(View.VISIBLE, readMore.getVisibility());
        readMore.performClick();
        NewsItemActivity item = follow(news);
        assertEquals("News 1", text(item, R.id.title));
        assertTrue(text(item, R.id.description).endsWith("The end of news 1."));
    }

    @Test
    public void aFailedNewsPageIsAskedForAgain() {
        NewsActivity news = fromMenu(R.id.buttonNews);
        ListView list = news.findViewById(R.id.listView);
        waitFor(() -> list.getCount() == 10 && list.getChildCount() > 0);
        // The server fails the second page once.
        JsonObject data = server.data();
        // Removing news_count makes the second page request fail. Setting it back to 23 below lets
        // the retry succeed.
        data.remove("news_count");
        list.setSelection(list.getCount() - 1);
        waitFor(() -> Collections.frequency(server.requests, "GET /api/v1/news") == 2);
        idle(1000);
        data.addProperty("news_count", 23);
        list.setSelection(0);
        idle(100);
        // Scrolling away and back to the end asks for the page again. The list then holds 20 items
        // with News 11 at index 10, so the failed page is neither skipped nor duplicated.
        list.setSelection(list.getCount() - 1);
        waitFor(() -> list.getCount() > 10);
        assertEquals(20, list.getCount());
        assertEquals("News 11", ((ServerAPI.NewsResponse.News) list.getItemAtPosition(10)).title);
    }

    @Test
    public void cashierOpensTheCashierPage() throws Exception {
        signedIn();
        CashierActivity cashier = fromMenu(R.id.buttonMoney);
        WebView webView = cashier.findViewById(R.id.webView);
        // The test waits until the WebView has loaded a URL, which must be the cashier page.
        waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        assertEquals("https://casino.example/cashier", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void helpButtonOpensTheSupportChat() {
        InfoActivity info = fromMenu(R.id.buttonInfo);
        info.findViewById(R.id.buttonHelp).performClick();
        ChatActivity chat = follow(info);
        WebView webView = chat.findViewById(R.id.webView);
        waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        // The chat page is loaded as data with a base URL, and that data must equal the
        // support_chat value from the server.
        assertEquals(server.data().get("support_chat").getAsString(), shadowOf(webView).getLastLoadDataWithBaseURL().data);
    }
}
