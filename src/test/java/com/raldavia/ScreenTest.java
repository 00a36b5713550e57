package com.raldavia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import com.raldavia.base.App;
import com.raldavia.base.AppModule;
import com.raldavia.network.DateDeserializer;
import com.raldavia.network.ServerAPI;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pro.zenroto.toplib.ObjectStream;

import standin.StandInServer;

/**
 * Runs the app under Robolectric against a fresh stand-in server, with the endpoint setting
 * pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    protected StandInServer server;
    protected App app;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        app = (App) RuntimeEnvironment.getApplication();
        app.getSharedPreferences(AppModule.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString(AppModule.SERVER_ENDPOINT_KEY, server.endpoint()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Signs in as the stand-in's user the way a user who signed in on an earlier run is: the login
     * response is in the app's file. Call it before the first screen starts.
     */
    protected ServerAPI.LoginResponse signedIn(String login, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.endpoint() + "/login").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(new Gson().toJson(new ServerAPI.LoginParams(login, password, null)).getBytes(StandardCharsets.UTF_8));
        }
        ServerAPI.LoginResponse response;
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            response = new GsonBuilder().registerTypeAdapter(ServerAPI.DateContainer.class, new DateDeserializer()).create()
                    .fromJson(in, ServerAPI.LoginResponse.class);
        }
        new ObjectStream(app, "authentication").writeObject(response);
        return response;
    }

    protected ServerAPI.LoginResponse signedIn() throws Exception {
        return signedIn("captain", "secret1");
    }

    /** Runs the main looper, for time as well, until the condition holds or 10 s have passed. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean())
                return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper run for the given time, so delayed work and animations finish. */
    protected void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected <T extends Activity> T start(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent);
        return controller.setup().get();
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity was started", next != null);
        try {
            return start((Class<T>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the shown TextViews (buttons among them), in tree order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
