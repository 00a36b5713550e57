/*
 * Robolectric unit tests for the toplib helpers, each built on the test Application and checked by
 * its visible effect. The effects checked are a log file's text, a chosen word form, string
 * contents, receiver counts, view visibilities, data read back, deleted files, a measured width
 * and a menu flag. ulog keeps static providers and level, so each test that logs first resets it
 * and adds a fresh FileLogProvider, then reads what was written through log(). The menu test
 * reaches an internal framework class and its field by reflection.
 */
package pro.zenroto.toplib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pro.zenroto.toplib.log.FileLogProvider;
import pro.zenroto.toplib.log.ulog;
import pro.zenroto.toplib.view.BitmapDrawableReporter;
import pro.zenroto.toplib.view.PaddingActivity;
import pro.zenroto.toplib.view.ViewFn;
import pro.zenroto.toplib.view.WidthLimitingLayout;

@RunWith(RobolectricTestRunner.class)
public class ToplibTest {

    /**
     * All objects and files here use this Application. log() and the DeleteOnEnter test read its
     * files dir.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns everything written to log.txt so far as one string.
     */
    private String log() throws Exception {
        return new String(Files.readAllBytes(new File(app.getFilesDir(), "log.txt").toPath()));
    }

    @Test
    public void ulogWritesTheEnabledLevelsThroughFileLogProvider() throws Exception {
        // Resetting drops providers and level left by earlier tests, so only this test's file
        // provider writes.
        ulog.reset();
        ulog.addProvider(new FileLogProvider(app));
        ulog.setLevel(Log.INFO);
        // At INFO, info() is on and debug() is off, so only the first line is written. The
        // expected text shows its form: simple class name, ": ", the formatted message, then a
        // newline.
        if (ulog.info()) ulog.println(ToplibTest.class, "shown %d", 1);
        if (ulog.debug()) ulog.println(ToplibTest.class, "hidden");
        assertEquals("ToplibTest: shown 1\n", log());
    }

    @Test
    public void numeralsPickTheFormForTheNumber() {
        String[] forms = {"one", "few", "many"};
        // The expected forms follow the last-digits rule. 1 and 21 give "one", 2 and 22 give
        // "few", 5 gives "many", and 11 is a teen, so it gives "many" although it ends in 1.
        int[] numbers = {1, 2, 5, 11, 21, 22};
        String[] expected = {"one", "few", "many", "many", "one", "few"};
        for (int i = 0; i < numbers.length; i++)
            assertEquals("" + numbers[i], expected[i], NumeralsFn.selectNumeral(numbers[i], forms));
    }

    @Test
    public void generatedStringsHaveTheLengthAndEveryKindOfCharacter() {
        // The string is random, so 50 rounds make it unlikely that one lucky draw passes the check
        // for digits, lower and upper case letters.
        for (int i = 0; i < 50; i++) {
            String s = StringFn.generate(8);
            assertEquals(8, s.length());
            assertTrue(s, s.matches(".*[0-9].*") && s.matches(".*[a-z].*") && s.matches(".*[A-Z].*"));
        }
    }

    @Test
    public void onceReceiversRunOnceAndReceiversEachTime() {
        Queue queue = new Queue();
        AtomicInteger every = new AtomicInteger(), once = new AtomicInteger();
        queue.add(every::incrementAndGet);
        queue.addOnce(once::incrementAndGet);
        queue.send();
        queue.send();
        assertEquals(2, every.get());
        assertEquals(1, once.get());
        // The send count is 2 whatever the once-receiver did, since both sends are counted.
        assertEquals(2, queue.getSendsCount());
    }

    @Test
    public void treeVisibilityRoundTrips() {
        FrameLayout root = new FrameLayout(app);
        TextView a = new TextView(app), b = new TextView(app);
        a.setId(1);
        b.setId(2);
        root.addView(a);
        root.addView(b);
        b.setVisibility(View.GONE);
        Bundle state = new Bundle();
        ViewFn.saveTreeVisibility(root, state);
        // The visibilities are changed after saving, so the assertions pass only if the restore
        // writes back the saved VISIBLE and GONE.
        a.setVisibility(View.INVISIBLE);
        b.setVisibility(View.VISIBLE);
        ViewFn.restoreTreeVisibility(root, state);
        assertEquals(View.VISIBLE, a.getVisibility());
        assertEquals(View.GONE, b.getVisibility());
    }

    @Test
    public void objectStreamWritesAndReadsBack() {
        ObjectStream stream = new ObjectStream(app, "object");
        assertFalse(stream.exists());
        // Under a name with no file yet, reading gives null rather than throwing.
        assertNull(stream.readObject());
        stream.writeObject(new int[]{4, 2});
        // A second instance with the same name reads the array, so the value does not come from
        // the first instance's state.
        assertArrayEquals(new int[]{4, 2}, (int[]) new ObjectStream(app, "object").readObject());
    }

    @Test
    public void deleteOnEnterDeletesTheQueuedFiles() throws Exception {
        File first = new File(app.getFilesDir(), "first"), second = new File(app.getFilesDir(), "second");
        assertTrue(first.createNewFile() && second.createNewFile());
        DeleteOnEnter.deleteOnEnter(app, first.getPath());
        DeleteOnEnter.deleteOnEnter(app, second.getPath());
        // Both paths are queued first, and a single onEnter call must remove both.
        DeleteOnEnter.onEnter(app);
        assertFalse(first.exists() || second.exists());
    }

    @Test
    public void widthLimitingLayoutMeasuresAtTheLimitedWidthPastItsLimit() {
        WidthLimitingLayout layout = new WidthLimitingLayout(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.layout_limit, "600px")
                .addAttribute(R.attr.layout_limited_width, "500px").build());
        // With a limit of 600px and a limited width of 500px, an exact 800 (past 600) measures as
        // 500, while 550 (under 600) keeps its full 550.
        layout.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        assertEquals(500, layout.getMeasuredWidth());
        layout.measure(View.MeasureSpec.makeMeasureSpec(550, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        assertEquals(550, layout.getMeasuredWidth());
    }

    @Test
    public void paddingActivityShowsTheMenusIcons() throws Exception {
        PaddingActivity activity = Robolectric.buildActivity(PaddingActivity.class).setup().get();
        // MenuBuilder is internal, so both it and its mOptionalIconsVisible field are reached by
        // reflection, and the field is expected set after onMenuOpened.
        Class<?> builder = Class.forName("com.android.internal.view.menu.MenuBuilder");
        Menu menu = (Menu) builder.getConstructor(android.content.Context.class).newInstance(activity);
        activity.onMenuOpened(Window.FEATURE_ACTION_BAR, menu);
        Field visible = builder.getDeclaredField("mOptionalIconsVisible");
        visible.setAccessible(true);
        assertTrue(visible.getBoolean(menu));
    }

    @Test
    public void theReporterCountsAStateListsBitmapOnce() throws Exception {
        ulog.reset();
        ulog.addProvider(new FileLogProvider(app));
        // The level is DEBUG here, unlike INFO above, because the report line is expected in the
        // log.
        ulog.setLevel(Log.DEBUG);
        StateListDrawable states = new StateListDrawable();
        // A 10 × 10 ARGB_8888 bitmap uses 4 bytes per pixel, so 10 × 10 × 4 = 400. The state list
        // wraps it, and a total of exactly 400 shows the bitmap was counted once.
        states.addState(new int[0], new BitmapDrawable(app.getResources(), Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        View view = new View(app);
        view.setBackground(states);
        new BitmapDrawableReporter(app.getResources()).report(view);
        assertTrue(log(), log().contains("report, total: 400\n"));
    }
}
