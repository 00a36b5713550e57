/*
 * Registers through the main screen's registration button. The register helper fills email and
 * password, ticks the rules box and keeps the main activity in a field. After registration, the
 * test follows the activity that main screen starts next. One test opens the rules link, picks the
 * second of three bonuses, and checks that the server stored it and the new main screen shows the
 * user. The other reuses a taken email and expects the server's error on the email field, with the
 * screen left open.
 */
package com.raldavia.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.raldavia.R;
import com.raldavia.ScreenTest;
import com.raldavia.info.InfoActivity;
import com.raldavia.main.MainActivity;
import com.raldavia.registration.RegistrationActivity;

import org.junit.Test;

/**
 * Registration from the main screen, with a bonus chosen in the bonus strip.
 */
public class RegistrationTest extends ScreenTest {

    /**
     * Kept because the signed-in main screen is read from this activity's next started intent once
     * registration finishes.
     */
    private MainActivity main;

    private RegistrationActivity register(String email, String password) {
        main = start(MainActivity.class, null);
        main.findViewById(R.id.buttonRegistration).performClick();
        RegistrationActivity registration = follow(main);
        ((EditText) registration.findViewById(R.id.email)).setText(email);
        ((EditText) registration.findViewById(R.id.password)).setText(password);
        ((CheckBox) registration.findViewById(R.id.checkboxRulesConfirmed)).setChecked(true);
        return registration;
    }

    @Test
    public void registrationWithBonusSignsIn() {
        RegistrationActivity registration = register("sailor@example.com", "seaside7");
        registration.findViewById(R.id.buttonRulesLink).performClick();
        // getBooleanExtra defaults to false, so an intent without the rules flag fails the next
        // assertion.
        Intent rules = shadowOf(registration).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), rules.getComponent().getClassName());
        assertTrue(rules.getBooleanExtra(InfoActivity.RULES_EXTRA_KEY, false));

        ViewGroup bonuses = registration.findViewById(R.id.bonuses);
        // Bonuses arrive from the server; the test waits for all three, and index 1 is the middle
        // one.
        waitFor(() -> bonuses.getChildCount() == 3);
        bonuses.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, registration.findViewById(R.id.bonusSelection).getVisibility());
        registration.findViewById(R.id.buttonRegister).performClick();
        waitFor(registration::isFinishing);
        // The server's stored user record is read back to confirm the chosen bonus reached the
        // request.
        assertEquals("freespins", server.user("sailor@example.com").get("bonus").getAsString());

        MainActivity signedIn = follow(main);
        View mini = signedIn.findViewById(R.id.profileMiniView);
        TextView userName = mini.findViewById(R.id.userName);
        // userName fills only after the profile arrives, so visibility alone is not enough.
        waitFor(() -> mini.getVisibility() == View.VISIBLE && userName.length() > 0);
        // The expected text depends on the id the server gives the new user.
        assertEquals("id 1002", userName.getText().toString());
    }

    @Test
    public void takenEmailShowsOnEmailField() {
        RegistrationActivity registration = register("captain@example.com", "seaside7");
        EditText email = registration.findViewById(R.id.email);
        registration.findViewById(R.id.buttonRegister).performClick();
        waitFor(() -> "This email is already registered".equals(String.valueOf(email.getError())));
        // A refused registration leaves the screen open.
        assertFalse(registration.isFinishing());
    }
}
