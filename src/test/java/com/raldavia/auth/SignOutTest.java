package com.raldavia.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.raldavia.R;
import com.raldavia.ScreenTest;
import com.raldavia.cashier.CashierActivity;
import com.raldavia.main.MainActivity;
import com.raldavia.profile.ProfileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The signed-in main screen: the mini profile's buttons and sign out from the menu.
 */
public class SignOutTest extends ScreenTest {

    @Test
    public void signOutFromMenu() throws Exception {
        signedIn();
        MainActivity main = start(MainActivity.class, null);
        assertEquals(View.GONE, main.findViewById(R.id.authLayout).getVisibility());
        main.findViewById(R.id.buttonMenu).performClick();
        idle(100);
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.buttonExit).performClick();

        MainActivity signedOut = follow(main);
        assertEquals(View.VISIBLE, signedOut.findViewById(R.id.authLayout).getVisibility());
        assertEquals(View.GONE, signedOut.findViewById(R.id.profileMiniView).getVisibility());
    }

    @Test
    public void miniProfileOpensProfileAndCashier() throws Exception {
        signedIn();
        MainActivity main = start(MainActivity.class, null);
        View mini = main.findViewById(R.id.profileMiniView);
        waitFor(() -> mini.getVisibility() == View.VISIBLE);
        mini.findViewById(R.id.buttonOpenProfile).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        mini.findViewById(R.id.buttonTopUp).performClick();
        assertEquals(CashierActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
