/*
 * Opens the login screen from the main screen and keeps that main activity. A successful sign-in
 * finishes the login screen, and the test then follows the activity the main screen starts next.
 * The first test checks that the new main screen hides the auth layout and lists the mini
 * profile's texts in order. The second checks local validation of empty fields, then the server's
 * wrong-password message.
 */
package com.raldavia.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raldavia.R;
import com.raldavia.ScreenTest;
import com.raldavia.main.MainActivity;

import java.util.Arrays;

import org.junit.Test;

/**
 * Sign in from the main screen's login button: the main screen restarts with the mini profile.
 */
public class SignInTest extends ScreenTest {

    private MainActivity main;

    private LoginActivity openLogin() {
        main = start(MainActivity.class, null);
        main.findViewById(R.id.buttonLogin).performClick();
        return follow(main);
    }

    @Test
    public void signInShowsMiniProfile() {
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.login)).setText("captain");
        ((EditText) login.findViewById(R.id.password)).setText("secret1");
        login.findViewById(R.id.buttonLogin).performClick();
        waitFor(login::isFinishing);

        MainActivity signedIn = follow(main);
        View mini = signedIn.findViewById(R.id.profileMiniView);
        TextView userName = mini.findViewById(R.id.userName);
        // userName is filled after the profile request returns, so visibility alone is not enough.
        waitFor(() -> mini.getVisibility() == View.VISIBLE && userName.length() > 0);
        assertEquals(View.GONE, signedIn.findViewById(R.id.authLayout).getVisibility());
        // texts keeps tree order, so this also pins the order of the mini profile's views.
        assertEquals(Arrays.asList("Captain", "Boatswain", "1200", "1500.00", "RUB", "Top up"), texts(mini));
    }

    @Test
    public void emptyFieldsAreRefusedAndWrongPasswordShowsOnItsField() {
        LoginActivity login = openLogin();
        EditText loginField = login.findViewById(R.id.login);
        EditText password = login.findViewById(R.id.password);
        View button = login.findViewById(R.id.buttonLogin);

        button.performClick();
        // Each click reports one missing field: first the login, then, once it is filled, the
        // password.
        assertEquals(login.getString(R.string.validation_enter_login), String.valueOf(loginField.getError()));
        loginField.setText("captain");
        button.performClick();
        assertEquals(login.getString(R.string.validation_enter_password), String.valueOf(password.getError()));
        // Half a second of looper time would let any request that had been sent show in the
        // server's log.
        idle(500);
        assertFalse(server.requests.contains("POST /api/v1/login"));

        password.setText("wrong12");
        button.performClick();
        waitFor(() -> "Wrong password".equals(String.valueOf(password.getError())));
        // A failed sign-in leaves the login screen open.
        assertFalse(login.isFinishing());
    }
}
