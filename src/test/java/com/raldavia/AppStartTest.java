/*
 * Drives a cold start under Robolectric on an 800x480 dp screen. The splash activity runs, and the
 * test follows the activity it launched. It then waits until the main screen has category buttons
 * and the barrel's first child holds views. It checks two visible texts from the server's data,
 * then renders the decor view into a bitmap and saves it as a PNG.
 */
package com.raldavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;

import com.raldavia.main.MainActivity;
import com.raldavia.main.SplashScreenActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the launcher hands over to the main screen, which shows the stand-in's categories and
 * the games of the selected one. Prints the main screen's texts and writes target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-mdpi")
public class AppStartTest extends ScreenTest {

    @Test
    public void launcherShowsMainScreen() throws Exception {
        // The splash gets no intent; 1.5 s of looper time lets its delayed handover run before
        // follow reads the started activity.
        SplashScreenActivity splash = start(SplashScreenActivity.class, null);
        idle(1500);
        final MainActivity main = follow(splash);
        final LinearLayout categories = main.findViewById(R.id.categories);
        // Both lists fill from server responses asynchronously, so the wait needs categories and a
        // filled first barrel child.
        waitFor(() -> categories.getChildCount() > 0 && ((android.view.ViewGroup) main.findViewById(R.id.barrelView)).getChildCount() > 0 && ((android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(R.id.barrelView)).getChildAt(0)).getChildCount() > 0);
        // More looper time lets layout and animations settle before the picture is taken.
        idle(1000);

        View root = main.getWindow().getDecorView();
        List<String> texts = texts(root);
        System.out.println("Main screen shows: " + texts);
        assertTrue(texts.contains("Slots (4)"));
        assertTrue(texts.contains("Sea Treasure"));

        // The bitmap takes the decor view's laid-out size; NATIVE graphics mode makes draw produce
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality argument is ignored for lossless PNG; the relative path resolves against
            // the test's working directory.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen drawn to " + png.getAbsolutePath());
    }
}
