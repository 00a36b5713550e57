/*
 * Starts the main screen with a saved sign-in, waits for the mini profile to appear, and checks
 * that each of its two buttons starts the expected activity.
 */
package com.raldavia.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.raldavia.R;
import com.raldavia.ScreenTest;
import com.raldavia.cashier.CashierActivity;
import com.raldavia.main.MainActivity;
import com.raldavia.profile.ProfileActivity;

import org.junit.Test;

/**
 * The signed-in main screen: the mini profile's buttons. Sign out from the menu is in MainScreenTest.
 */
public class MiniProfileTest extends ScreenTest {

    @Test
    public void miniProfileOpensProfileAndCashier() throws Exception {
        // The login response is written before the activity starts, so the main screen comes up
        // signed in.
        signedIn();
        MainActivity main = start(MainActivity.class, null);
        View mini = main.findViewById(R.id.profileMiniView);
        waitFor(() -> mini.getVisibility() == View.VISIBLE);
        mini.findViewById(R.id.buttonOpenProfile).performClick();
        // getNextStartedActivity takes the intent off the queue, so the next assertion sees only
        // the top-up button's start.
        assertEquals(ProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        mini.findViewById(R.id.buttonTopUp).performClick();
        assertEquals(CashierActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
