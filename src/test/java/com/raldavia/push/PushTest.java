/*
 * Sends the C2DM REGISTRATION and RECEIVE broadcasts to the app's package and checks what follows.
 * The registration id is kept and posted to the backend. Messages become a notification plus a
 * banner on the main screen, and closing the banner moves on to the next queued message. A hidden
 * test dialog shows the id and logs messages. registration and message idle after each broadcast
 * so the receiver and the UI have handled it before any assertion. message adds the icon extra
 * only when an icon is given.
 */
package com.raldavia.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.raldavia.R;
import com.raldavia.ScreenTest;
import com.raldavia.main.MainActivity;
import com.raldavia.main.SplashScreenActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Push messages: the test sends the broadcasts that the push service, which does not run here,
 * would deliver to the app's receiver.
 */
public class PushTest extends ScreenTest {

    /**
     * The action, category and package together address the broadcast to the app's receiver.
     * registration_id carries the id under test.
     */
    private void registration(String id) {
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.REGISTRATION").addCategory("com.raldavia")
                .setPackage("com.raldavia").putExtra("registration_id", id));
        idle(10);
    }

    private void message(String text, String icon) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory("com.raldavia")
                .setPackage("com.raldavia").putExtra("message", text);
        // A null icon leaves the extra out entirely, which is the case where the banner hides its
        // icon slot.
        app.sendBroadcast(icon == null ? intent : intent.putExtra("icon", icon));
        idle(500);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void registrationIsKeptAndReachesBackend() throws Exception {
        signedIn();
        start(SplashScreenActivity.class, null);
        // On a first start with no stored id, the splash screen starts a REGISTER service call
        // addressed to the Google services package.
        Intent register = shadowOf(app).getNextStartedService();
        assertEquals("com.google.android.c2dm.intent.REGISTER", register.getAction());
        assertEquals("com.google.android.gsf", register.getPackage());

        registration("reg-42");
        waitFor(() -> server.pushRegistrations.size() == 1);
        JsonObject body = server.pushRegistrations.get(0);
        assertEquals("reg-42", body.get("registration_id").getAsString());
        // The backend body carries the id, the platform as ref_id, and the signed-in user's id,
        // 1001.
        assertEquals("android", body.get("ref_id").getAsString());
        assertEquals(1001, body.get("user_id").getAsInt());

        // The next start has the id: it asks the push service nothing and sends the id again.
        start(SplashScreenActivity.class, null);
        // A null result means no REGISTER service call was started on this second start.
        assertNull(shadowOf(app).getNextStartedService());
        waitFor(() -> server.pushRegistrations.size() == 2);
        assertEquals("reg-42", server.pushRegistrations.get(1).get("registration_id").getAsString());
    }

    @Test
    public void messageShowsNotificationAndBanner() {
        MainActivity main = start(MainActivity.class, null);
        // Markup in the message is stripped: "<b>Free spins</b> today" shows as plain text in both
        // the notification and the banner.
        message("<b>Free spins</b> today", "/img/push/1.png");

        List<Notification> shown = notifications().getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Free spins today", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.notificationLayout).getVisibility());
        assertEquals("Free spins today", ((TextView) main.findViewById(R.id.notificationText)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.notificationIconLayout).getVisibility());
    }

    @Test
    public void closeShowsNextMessageWithoutIconSlot() {
        MainActivity main = start(MainActivity.class, null);
        message("First", "/img/push/1.png");
        // The second message queues behind the first. The banner keeps showing the first one until
        // it is closed.
        message("Second", null);
        assertEquals("First", ((TextView) main.findViewById(R.id.notificationText)).getText().toString());

        // Closing the first message removes its notification and shows the next one, whose lack of
        // an icon hides the icon slot.
        main.findViewById(R.id.buttonCloseNotification).performClick();
        idle(500);
        assertEquals(1, notifications().size());
        assertEquals("Second", notifications().getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Second", ((TextView) main.findViewById(R.id.notificationText)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.notificationIconLayout).getVisibility());

        // Closing the last message leaves no notifications and hides the banner.
        main.findViewById(R.id.buttonCloseNotification).performClick();
        idle(500);
        assertEquals(0, notifications().size());
        assertEquals(View.GONE, main.findViewById(R.id.notificationLayout).getVisibility());
    }

    @Test
    public void testDialogShowsIdAndLogsMessages() {
        MainActivity main = start(MainActivity.class, null);
        registration("reg-7");
        // The test button is GONE, yet performClick still runs its listener, so the dialog can be
        // opened from here.
        assertEquals(View.GONE, main.findViewById(R.id.buttonGcmTest).getVisibility());
        main.findViewById(R.id.buttonGcmTest).performClick();
        // The dialog is shown by a fragment transaction. Running pending transactions now puts it
        // among the shown dialogs.
        main.getFragmentManager().executePendingTransactions();
        Dialog dialog = null;
        // Several dialogs may have been shown, so the one holding a registrationId view is picked,
        // and the last match wins.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.findViewById(R.id.registrationId) != null)
                dialog = shown;
        }
        assertEquals("reg-7", ((TextView) dialog.findViewById(R.id.registrationId)).getText().toString());

        // While the dialog is open, it appends each received message and icon to its log and
        // updates the id when a new registration arrives.
        message("Hello", "/img/push/2.png");
        String log = ((TextView) dialog.findViewById(R.id.textView)).getText().toString();
        assertTrue(log, log.contains("message = Hello") && log.contains("icon = /img/push/2.png"));
        registration("reg-8");
        assertEquals("reg-8", ((TextView) dialog.findViewById(R.id.registrationId)).getText().toString());
    }
}
