/*
 * Checks the profile screen against the user record kept by the `server` object. It covers the
 * fields shown, saving and reading back, rotation, password change and its errors, email and phone
 * confirmation, bonus activation and points exchange. openProfile keeps one main activity across
 * calls, so a test can finish a profile and open a fresh one from the same main screen. shown
 * waits until both the exchange and bonus sections are visible before the test reads any field.
 * clickForToast and clickForDialog reset the shadow's record before clicking, so each returns only
 * the message that its own click brought. Server data is edited before signedIn or before a click,
 * then read back afterwards to confirm what the screen sent.
 */
package com.raldavia.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.res.Configuration;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.raldavia.R;
import com.raldavia.ScreenTest;
import com.raldavia.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile screen, reached from the main screen as a signed-in user reaches it: from the mini
 * profile, or from the menu's profile entry.
 */
public class ProfileTest extends ScreenTest {

    /**
     * Null until the first openProfile call, or until a test starts the main screen itself.
     */
    private MainActivity main;

    /** Opens the profile from the main screen's mini profile and waits until all of it is shown. */
    private ProfileActivity openProfile() {
        // Only the first call starts the main screen and waits for the mini profile to show, which
        // means the signed-in user has loaded. Later calls click the same button on the same
        // activity again.
        if (main == null) {
            main = start(MainActivity.class, null);
            waitFor(() -> main.findViewById(R.id.profileMiniView).getVisibility() == View.VISIBLE);
        }
        main.findViewById(R.id.buttonOpenProfile).performClick();
        return shown(follow(main));
    }

    private ProfileActivity shown(ProfileActivity profile) {
        // Both sections must be visible, because the exchange and bonus tests read them straight
        // after this returns.
        waitFor(() -> profile.pointsExchangeLayout.getVisibility() == View.VISIBLE
                && profile.bonusLayout.getVisibility() == View.VISIBLE);
        return profile;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Clicks and waits for the toast that the server's answer brings. */
    private String clickForToast(View button) {
        // Without the reset, a toast from an earlier click would satisfy the wait at once and be
        // returned instead of the new one.
        ShadowToast.reset();
        button.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks and waits for the dialog that the server's answer opens; returns its text. */
    private String clickForDialog(View button) {
        // The same reset guards against an older dialog. The message is read from the new dialog's
        // view with id text.
        ShadowDialog.reset();
        button.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return text(ShadowDialog.getLatestDialog().findViewById(R.id.text));
    }

    @Test
    public void showsProfileFromMenu() throws Exception {
        // Phone and its confirmed flag are set before signing in, so the profile's first fetch
        // already carries them.
        server.user("captain").addProperty("phone", "+79001234567");
        server.user("captain").addProperty("phone_confirmed", true);
        signedIn();
        main = start(MainActivity.class, null);
        main.findViewById(R.id.buttonMenu).performClick();
        idle(100);
        // The menu's profile entry is the second way into the screen. follow turns the intent that
        // the click started into the profile activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonProfile).performClick();
        ProfileActivity profile = shown(follow(main));

        assertEquals("captain", text(profile.login));
        assertEquals("1001", text(profile.textId));
        assertEquals("Mar 1, 2014", text(profile.textRegistrationDate));
        assertEquals("Captain", text(profile.nickname));
        assertTrue(profile.male.isChecked());
        assertFalse(profile.female.isChecked());
        assertEquals("Jun 15, 1985", text(profile.birthday));
        // The unconfirmed email is editable, the confirmed phone is only shown.
        assertEquals(View.VISIBLE, profile.emailLayout.getVisibility());
        assertEquals(View.GONE, profile.confirmedEmailLayout.getVisibility());
        assertEquals("captain@example.com", text(profile.email));
        assertEquals(View.GONE, profile.phoneLayout.getVisibility());
        assertEquals(View.VISIBLE, profile.confirmedPhoneLayout.getVisibility());
        assertEquals("+79001234567", text(profile.confirmedPhone));
    }

    @Test
    public void statusZeroShowsTheFirstRank() throws Exception {
        // A status of zero must still map to the first rank: the name Cabin boy on the main screen
        // and the ic_status_1 drawable on the profile avatar.
        server.user("captain").addProperty("status_id", 0);
        signedIn();
        ProfileActivity profile = openProfile();
        assertEquals("Cabin boy", text(main.findViewById(R.id.userRank)));
        assertEquals(R.drawable.ic_status_1, shadowOf(profile.avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void savedProfileReadsBack() throws Exception {
        signedIn();
        ProfileActivity profile = openProfile();
        profile.nickname.setText("Bosun");
        profile.female.performClick();
        // receiveEmails starts checked (the rotation test sees it so), so this click turns it off,
        // and the reopened profile confirms that.
        profile.receiveEmails.performClick();
        profile.findViewById(R.id.buttonChangeDate).performClick();
        idle(100);
        Dialog picker = ShadowDialog.getLatestDialog();
        DatePicker datePicker = picker.findViewById(R.id.datePicker);
        // The picker opens at the birthday shown.
        assertEquals(1985, datePicker.getYear());
        // DatePicker months count from zero: 5 is June, matching Jun 15, 1985. updateDate(1990, 2,
        // 20) below therefore picks March 20.
        assertEquals(5, datePicker.getMonth());
        assertEquals(15, datePicker.getDayOfMonth());
        datePicker.updateDate(1990, 2, 20);
        picker.findViewById(R.id.buttonAccept).performClick();
        assertEquals("Mar 20, 1990", text(profile.birthday));

        assertEquals("Your profile is saved", clickForToast(profile.buttonPostProfile));
        JsonObject user = server.user("captain");
        assertEquals("Bosun", user.get("nickname").getAsString());
        // The server stores the birthday as year-month-day, so the March pick reads back as
        // 1990-03-20.
        assertEquals("1990-03-20", user.get("birthdate").getAsString());

        // After finishing, openProfile clicks the mini profile again and a new activity loads the
        // saved values from the server.
        profile.finish();
        profile = openProfile();
        assertEquals("Bosun", text(profile.nickname));
        assertTrue(profile.female.isChecked());
        assertFalse(profile.male.isChecked());
        assertFalse(profile.receiveEmails.isChecked());
        assertEquals("Mar 20, 1990", text(profile.birthday));
    }

    @Test
    public void aRotationKeepsWhatIsShownAndSaveKeepsTheUsersChoices() throws Exception {
        server.user("captain").addProperty("phone", "+79001234567");
        server.user("captain").addProperty("phone_confirmed", true);
        signedIn();
        main = start(MainActivity.class, null);
        waitFor(() -> main.findViewById(R.id.profileMiniView).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.buttonOpenProfile).performClick();
        // The profile is built by a controller from the started intent instead of follow, so that
        // configurationChange can later recreate it.
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        shown(controller.get());

        // Setting the +land qualifier and then calling configurationChange rebuilds the activity
        // in landscape. The following checks show that the loaded values and the checkbox states
        // survive.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        ProfileActivity profile = shown(controller.get());
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, profile.getResources().getConfiguration().orientation);
        assertEquals("captain", text(profile.login));
        assertEquals("1001", text(profile.textId));
        assertEquals("Mar 1, 2014", text(profile.textRegistrationDate));
        assertEquals("Jun 15, 1985", text(profile.birthday));
        assertTrue(profile.male.isChecked());
        assertTrue(profile.receiveEmails.isChecked());
        assertEquals(View.VISIBLE, profile.confirmedPhoneLayout.getVisibility());
        assertEquals("+79001234567", text(profile.confirmedPhone));

        // Only the nickname changes after the rotation. male and receive_emails still being true
        // on the server shows that the restored checkboxes were sent as they stood.
        profile.nickname.setText("Bosun");
        assertEquals("Your profile is saved", clickForToast(profile.buttonPostProfile));
        JsonObject user = server.user("captain");
        assertEquals("Bosun", user.get("nickname").getAsString());
        assertTrue(user.get("male").getAsBoolean());
        assertTrue(user.get("receive_emails").getAsBoolean());
    }

    @Test
    public void changesPassword() throws Exception {
        signedIn();
        ProfileActivity profile = openProfile();
        profile.oldPassword.setText("secret1");
        profile.newPassword.setText("secret2");
        profile.newPassword2.setText("secret2");
        assertEquals("Your password is changed", clickForToast(profile.buttonChangePassword));
        assertEquals("secret2", server.user("captain").get("password").getAsString());
    }

    @Test
    public void passwordErrorsShowOnTheirFields() throws Exception {
        signedIn();
        ProfileActivity profile = openProfile();
        profile.oldPassword.setText("secret1");
        // With the new password empty, the error goes on that field and no request is sent, as the
        // server's request list confirms.
        profile.buttonChangePassword.performClick();
        assertEquals("Enter a new password", profile.newPassword.getError().toString());
        assertFalse(server.requests.contains("POST /api/v1/change_password"));

        // A wrong current password passes the local checks and reaches the server. Its refusal is
        // shown on the oldPassword field, and the stored password stays secret1.
        profile.oldPassword.setText("wrong");
        profile.newPassword.setText("secret2");
        profile.newPassword2.setText("secret2");
        profile.buttonChangePassword.performClick();
        final ProfileActivity shown = profile;
        waitFor(() -> shown.oldPassword.getError() != null);
        assertEquals("The current password is wrong", profile.oldPassword.getError().toString());
        assertEquals("secret1", server.user("captain").get("password").getAsString());
    }

    @Test
    public void noNetworkSaysSo() throws Exception {
        signedIn();
        ProfileActivity profile = openProfile();
        // Stopping the server makes the save request fail without a connection.
        server.stop();
        assertEquals("No connection to the server", clickForToast(profile.buttonPostProfile));
        // The extra idle gives a second report time to appear, and the count then confirms the
        // failure produced only one toast.
        idle(500);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void confirmsEmailAndPhone() throws Exception {
        signedIn();
        ProfileActivity profile = openProfile();
        assertEquals("A confirmation letter is sent to your email", clickForToast(profile.buttonConfirmEmail));
        assertTrue(server.user("captain").get("email_confirmation_requested").getAsBoolean());

        // The request button stays disabled while the phone field is empty and becomes enabled
        // once a number is typed.
        assertFalse(profile.buttonRequestPhoneConfirmation.isEnabled());
        profile.phone.setText("+79001234567");
        assertTrue(profile.buttonRequestPhoneConfirmation.isEnabled());
        assertEquals("A code is sent to your phone", clickForToast(profile.buttonRequestPhoneConfirmation));
        // Requesting the code reveals the layout where the code is entered.
        assertEquals(View.VISIBLE, profile.phoneConfirmationLayout.getVisibility());

        profile.phoneConfirmationCode.setText("4321");
        assertEquals("Your phone is confirmed", clickForToast(profile.buttonPostConfirmationCode));
        assertTrue(server.user("captain").get("phone_confirmed").getAsBoolean());
        assertEquals("+79001234567", server.user("captain").get("phone").getAsString());
    }

    @Test
    public void activatesBonus() throws Exception {
        signedIn();
        ProfileActivity profile = openProfile();
        assertEquals(View.VISIBLE, profile.bonusLayout.getVisibility());
        // Before email and phone are confirmed, the server refuses the bonus. Its message appears
        // both as a toast and in bonusResponse.
        assertEquals("Confirm your email to get the bonus", clickForToast(profile.findViewById(R.id.buttonActivateBonus)));
        assertEquals("Confirm your email to get the bonus", text(profile.bonusResponse));

        // Confirming both on the server lets the same button activate the bonus. The multi-line
        // answer is shown in both places.
        server.user("captain").addProperty("email_confirmed", true);
        server.user("captain").addProperty("phone_confirmed", true);
        assertEquals("Your bonus is active\n100% on the first deposit", clickForToast(profile.findViewById(R.id.buttonActivateBonus)));
        assertEquals("Your bonus is active\n100% on the first deposit", text(profile.bonusResponse));
    }

    @Test
    public void exchangesPoints() throws Exception {
        signedIn();
        ProfileActivity profile = openProfile();
        // 1200 points at 40 per rouble gives 1200 / 40 = 30.00. The points field starts at the
        // maximum available.
        assertEquals("1 RUB = 40 points", text(profile.exchangeRate));
        assertEquals("No more than 1200 points", text(profile.balance));
        assertEquals("1200", text(profile.exchangePointsNumber));
        assertEquals("30.00", text(profile.exchangeRubelsNumber));

        profile.exchangePointsNumber.setText("400");
        // The rouble amount is recomputed as the points field changes: 400 / 40 = 10.00.
        assertEquals("10.00", text(profile.exchangeRubelsNumber));
        assertEquals("400 points exchanged, 10.00 RUB added to your balance",
                clickForDialog(profile.findViewById(R.id.buttonExchangePoints)));
        assertEquals(800, server.user("captain").get("points").getAsInt());
        // The balance is kept in hundredths: 150000 plus 10.00 RUB, which is 1000 hundredths,
        // gives 151000. Points fall from 1200 to 800.
        assertEquals(151000, server.user("captain").get("balance").getAsInt());
        final ProfileActivity shown = profile;
        // The available-points label is refreshed after the exchange, so the test waits until it
        // reads 800.
        waitFor(() -> "No more than 800 points".equals(text(shown.balance)));

        // At the rate of 2.5, an odd number of points gives a fractional amount.
        profile.exchangePointsNumber.setText("3");
        // 3 / 40 = 0.075 RUB, shown rounded to 0.08, while the stored balance gains exactly 7.5
        // hundredths.
        assertEquals("3 points exchanged, 0.08 RUB added to your balance",
                clickForDialog(profile.findViewById(R.id.buttonExchangePoints)));
        assertEquals(151007.5, server.user("captain").get("balance").getAsDouble(), 0);
    }

    @Test
    public void pointsAboveTheMaximumAreClamped() throws Exception {
        signedIn();
        ProfileActivity profile = openProfile();
        // 5000 is above the 1200 available, so the field is clamped back to 1200 and the amount
        // back to 30.00.
        profile.exchangePointsNumber.setText("5000");
        assertEquals("1200", text(profile.exchangePointsNumber));
        assertEquals("30.00", text(profile.exchangeRubelsNumber));
    }

    @Test
    public void refusedExchangeSaysSo() throws Exception {
        signedIn();
        ProfileActivity profile = openProfile();
        // An exchange of zero points is refused by the server with a dialog message.
        profile.exchangePointsNumber.setText("0");
        assertEquals("Not enough points for this exchange", clickForDialog(profile.findViewById(R.id.buttonExchangePoints)));

        // The user spent points elsewhere since the screen showed them.
        server.user("captain").addProperty("points", 100);
        // The screen still shows 1200 available, so only the server's own check can refuse here.
        // The balance stays at its starting 150000.
        profile.exchangePointsNumber.setText("1200");
        assertEquals("Not enough points for this exchange", clickForDialog(profile.findViewById(R.id.buttonExchangePoints)));
        assertEquals(150000, server.user("captain").get("balance").getAsInt());
    }
}
