/*
 * Tests MainActivity's update check against a server whose live data sets the offered version, and
 * follows each path the offer dialog can take. The helpers poll through the inherited waitFor
 * until a condition holds. offer() fetches the newest showing UpdateDialog, progress() and
 * status() read that dialog's views, and installer() finds the install intent among the activities
 * the app started. The tests cover the offer and its refusal, the download with its progress and
 * cancel, and a rotation at each stage, which must rebuild the dialog in the same state.
 */
package com.raldavia.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raldavia.R;
import com.raldavia.ScreenTest;
import com.raldavia.main.MainActivity;
import com.raldavia.main.UpdateDialog;

import java.io.File;
import java.io.InputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The update check: the stand-in's app_version against the app's version code 1, and the download
 * of the file it names.
 */
public class UpdateTest extends ScreenTest {

    /**
     * Returns ShadowDialog's most recently shown dialog once it is a showing UpdateDialog, so
     * after a recreate it yields the new instance.
     */
    private Dialog offer() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private int progress(Dialog dialog) {
        return ((ProgressBar) dialog.findViewById(R.id.progressBar)).getProgress();
    }

    private String status(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.statusText)).getText().toString();
    }

    /**
     * Pops started-activity intents in order and skips any whose action is not ACTION_VIEW. The
     * skipped intents are consumed, so a later call sees only newer ones. It returns null when the
     * queue runs dry, which cancelStopsTheDownload relies on.
     */
    private Intent installer() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && !Intent.ACTION_VIEW.equals(intent.getAction()))
            intent = shadowOf(app).getNextStartedActivity();
        return intent;
    }

    /**
     * Lets wall-clock time pass inside waitFor so background work can finish and post its result
     * before a negative assertion.
     */
    private void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void newerVersionIsOffered() {
        start(MainActivity.class, null);
        assertTrue(texts(offer().getWindow().getDecorView()).contains("A new version of the app is available. Update now?"));
    }

    @Test
    public void equalVersionIsNotOffered() {
        // Makes the server report the installed version, so no offer should follow. The change to
        // the live data applies to the next request.
        server.data().getAsJsonObject("app_version").addProperty("current", 1);
        start(MainActivity.class, null);
        // Waiting for the request proves the check actually ran, and the idle after it gives the
        // reply time to be handled, so the null assertion is not merely early.
        waitFor(() -> server.requests.contains("GET /api/v1/app_version/android"));
        idleFor(500);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void notNowClosesTheOffer() {
        start(MainActivity.class, null);
        Dialog dialog = offer();
        dialog.findViewById(R.id.buttonCancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateDownloadsWithProgressThenStartsInstaller() throws Exception {
        start(MainActivity.class, null);
        Dialog dialog = offer();
        dialog.findViewById(R.id.buttonUpdate).performClick();
        // Update turns the same dialog to its progress layout rather than opening another.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.progressLayout).getVisibility());
        // Progress must be seen strictly between 0 and 100, which shows the file arrives in parts
        // rather than at once.
        waitFor(() -> progress(dialog) > 0 && progress(dialog) < 100);
        assertTrue(status(dialog), status(dialog).startsWith("Downloading: "));

        waitFor(() -> progress(dialog) == 100);
        assertEquals("Download completed", status(dialog));
        Intent installer = installer();
        // The installer gets the APK MIME type and a read grant so it can open the file through a
        // content URI.
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // What the installer reads through the URI it is granted.
        try (InputStream in = app.getContentResolver().openInputStream(installer.getData())) {
            // 256 * 1024 = 262144 bytes is the full expected size, so a truncated file fails here.
            assertEquals(256 * 1024, in.readAllBytes().length);
        }
    }

    @Test
    public void cancelStopsTheDownload() {
        start(MainActivity.class, null);
        Dialog dialog = offer();
        dialog.findViewById(R.id.buttonUpdate).performClick();
        waitFor(() -> progress(dialog) > 0 && progress(dialog) < 100);
        dialog.findViewById(R.id.buttonCancelDownload).performClick();
        assertFalse(dialog.isShowing());

        // A second of idling gives an unstopped download time to finish. No install intent and no
        // updates/raldavia-2.apk afterwards show that it stopped and left no file.
        idleFor(1000);
        assertNull(installer());
        assertFalse(new File(app.getFilesDir(), "updates/raldavia-2.apk").exists());
    }

    @Test
    public void rotationKeepsOfferAndDownload() {
        // Builds its own controller rather than calling start() so that the test can recreate the
        // activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog offer = offer();
        // Landscape plus recreate must give a new dialog instance that is still at the question
        // stage.
        RuntimeEnvironment.setQualifiers("+land");
        controller.recreate();
        Dialog restored = offer();
        assertNotSame(offer, restored);
        assertEquals(View.VISIBLE, restored.findViewById(R.id.questionLayout).getVisibility());

        restored.findViewById(R.id.buttonUpdate).performClick();
        waitFor(() -> progress(restored) > 0 && progress(restored) < 100);
        // Recreating mid-download must bring back a dialog on the progress layout, and the
        // download must still reach 100 and launch the installer, so it outlives the activity
        // instance.
        RuntimeEnvironment.setQualifiers("+port");
        controller.recreate();
        Dialog downloading = offer();
        assertNotSame(restored, downloading);
        assertEquals(View.VISIBLE, downloading.findViewById(R.id.progressLayout).getVisibility());
        waitFor(() -> progress(downloading) == 100);
        assertEquals("application/vnd.android.package-archive", installer().getType());
    }
}
