/*
 * Walks from the main screen through the login screen to recovery, then checks the recover
 * button's outcomes. A known email is recorded by the server, closes the screen and shows a toast.
 * An empty email is refused locally, and an unknown one gets the server's message on the field.
 */
package com.raldavia.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.raldavia.R;
import com.raldavia.ScreenTest;
import com.raldavia.main.MainActivity;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Password recovery, reached from the login screen.
 */
public class RecoveryTest extends ScreenTest {

    /**
     * Each follow starts the activity the previous one launched, with the intent it used.
     */
    private RecoveryActivity openRecovery() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.buttonLogin).performClick();
        LoginActivity login = follow(main);
        login.findViewById(R.id.buttonRecovery).performClick();
        return follow(login);
    }

    @Test
    public void recoveryForKnownEmail() {
        RecoveryActivity recovery = openRecovery();
        ((EditText) recovery.findViewById(R.id.email)).setText("captain@example.com");
        recovery.findViewById(R.id.buttonRecover).performClick();
        // The request is asynchronous; finishing shows the success response was handled.
        waitFor(recovery::isFinishing);
        assertEquals(Collections.singletonList("captain@example.com"), server.recoveryEmails);
        assertEquals(recovery.getString(R.string.password_recover_query), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyEmailIsRefusedAndUnknownEmailShowsOnItsField() {
        RecoveryActivity recovery = openRecovery();
        EditText email = recovery.findViewById(R.id.email);
        recovery.findViewById(R.id.buttonRecover).performClick();
        // Read right after the click with no looper run, so this error comes from local
        // validation, not from a request.
        assertEquals(recovery.getString(R.string.empty_email), String.valueOf(email.getError()));

        email.setText("nobody@example.com");
        recovery.findViewById(R.id.buttonRecover).performClick();
        waitFor(() -> "No user with this email".equals(String.valueOf(email.getError())));
        // The server's recorded list must stay empty for the refused address.
        assertTrue(server.recoveryEmails.isEmpty());
    }
}
