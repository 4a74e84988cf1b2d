package com.draviria.telesim;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import com.draviria.telesim.ui.activity.MainActivity;
import com.draviria.telesim.ui.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import backend.Backend;

/** Shared test steps: the backend stand-in up and the app pointed at it; waiting for its answers; the start up to the main screen. */
public final class TestSteps {

    private TestSteps() {
    }

    public static void backendUp() {
        Backend.start();
        Backend.reset();
        DefaultPrefs.putString3(RuntimeEnvironment.getApplication(), EncodedStringTable.CHANNEL_ID, Backend.baseUrl());
    }

    /** Runs the main looper until the condition holds or about 5 s have passed. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The intent a screen's own starter builds, called from a plain host activity. */
    public static Intent startedBy(Consumer<Activity> starter) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        return shadowOf(host).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds or about 5 s have passed, and asserts that it holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitUntil(condition);
        assertTrue(condition.getAsBoolean());
    }

    /** Starts the app as the launcher does: Splash, then the main screen it hands over to, with its tabs loaded. */
    public static MainActivity mainFromSplash() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).peekNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        waitFor(() -> main.mHomefragment.tabList != null);
        return main;
    }
}
