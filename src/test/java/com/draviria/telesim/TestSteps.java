package com.draviria.telesim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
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
        DefaultPrefs.putString3(RuntimeEnvironment.getApplication(), EncodedStringTable.APP_KEY, Backend.configUrl());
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

    /**
     * The host's part as a device does it: an activity a screen starts must resolve (the manifest's, or the system's
     * own permission request screen), else startActivity throws ActivityNotFoundException.
     */
    public static void hostChecksActivities() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            Intent ask = (Intent) PackageManager.class.getMethod("buildRequestPermissionsIntent", String[].class)
                    .invoke(app.getPackageManager(), (Object) new String[]{"android.permission.INTERNET"});
            ComponentName system = new ComponentName(ask.getPackage(), "GrantPermissionsActivity");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(system);
            IntentFilter filter = new IntentFilter(ask.getAction());
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(system, filter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(app).checkActivities(true);
    }

    /** Starts the app as the launcher does: Splash, then the main screen it hands over to, with its tabs loaded; a screen the manifest does not hold fails the start. */
    public static MainActivity mainFromSplash() throws InterruptedException {
        hostChecksActivities();
        // ButterKnife's click debouncing is a static flag re-enabled by a posted runnable: a new test's looper starts empty
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).peekNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        waitFor(() -> main.mHomefragment.tabList != null);
        return main;
    }
}
