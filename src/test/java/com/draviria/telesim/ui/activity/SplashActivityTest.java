/*
 * Starts SplashActivity against the test backend and checks where it hands over. An accepted
 * config leads to MainActivity with the launch intent's data. An unaccepted device leads to
 * HomeActivity2, either when the 15 s timer ends or earlier when an install link is stored. An
 * install link attributed later does not replace a stored one, and destroying the splash leaves
 * its countdown timer not running. Background requests run on real threads, so every wait mixes
 * Thread.sleep with moving the main looper's clock. Tests that set the tracker's install
 * attribution restore the default in finally, because the tracker is reached through a shared
 * instance.
 */
package com.draviria.telesim.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.draviria.telesim.base.App;
import com.draviria.telesim.TestSteps;
import com.draviria.telesim.ui.home.HomeActivity2;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import app.counters.ApiRequests;
import app.json.JsonMap;
import app.json.JsonMapImpl;
import app.sdk.tracker.attribution.InstallAttribution;
import app.sdk.tracker.state.internal.TrackerControllerImpl;
import app.tracker.TrackerImpl;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.RxBus;
import backend.Backend;

/** The start: App, then Splash reading the server's config and handing over to the screen the flags choose; leaving it stops its timer. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private App app;

    @Before
    public void setUp() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        TestSteps.backendUp();
        TestSteps.hostChecksActivities();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void acceptedConfigOpensTheMainScreenWithTheLaunchExtras() throws Exception {
        Backend.setAccepted(true);
        // A VIEW intent with a data URI lets the test check that the URI is passed on to the main
        // screen.
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("telesim://open?x=1"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // App.getInstance() must return the application Robolectric created.
        assertSame(app, App.getInstance());
        assertTrue(splash.findViewById(com.draviria.telesim.R.id.dEMG) instanceof android.widget.ProgressBar);

        Intent next = runUntilNextActivity(splash, 5000);
        assertNotNull("hands over", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(launch.getData(), next.getData());
        assertTrue(ApiRequests.isAccepted());
        // The splash finishes itself once it has handed over.
        assertTrue(splash.isFinishing());
        // the language strings Splash downloaded are what the screens read
        assertEquals("str_105", EncodedStringTable.getInstance().getValueByIndex(105));
    }

    @Test
    public void unacceptedDeviceWaitsForTheTimerThenLandsOnTheLinkHome() throws Exception {
        Backend.setAccepted(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // 3000 ms of looper time is 150 rounds of 20 ms with nothing started, so an unaccepted
        // device does not move on early.
        assertNull(runUntilNextActivity(splash, 3000));
        assertFalse(ApiRequests.isAccepted());
        // 12 s more brings the total to 15 s, when the splash's timer ends and HomeActivity2
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity2.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aStoredInstallLinkLetsAnUnacceptedDeviceGoOnBeforeTheTimer() throws Exception {
        Backend.setAccepted(false);
        // A link stored in prefs before the splash starts lets it leave well before 15 s.
        DefaultPrefs.putString3(app, EncodedStringTable.encodedUpperF, "telesim://install?src=1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = runUntilNextActivity(splash, 5000);
        assertNotNull(next);
        assertEquals(HomeActivity2.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anAcceptedDeviceWhoseInstallAttributionHoldsALinkStillOpensTheMainScreen() throws Exception {
        Backend.setAccepted(true);
        DefaultPrefs.putBoolean3(app, EncodedStringTable.encodedK0, true); // accepted on an earlier start
        TrackerControllerImpl tracker = attributeInstallTo("telesim://install?src=1");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = runUntilNextActivity(splash, 5000);
            assertNotNull("hands over", next);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // Going to the main screen does not drop the link the attribution holds: the stored
            // preference now reads that link.
            assertEquals("telesim://install?src=1", DefaultPrefs.getString3(app, EncodedStringTable.encodedUpperF, ""));
        } finally {
            tracker.installAttribution = InstallAttribution.buildDefault();
        }
    }

    @Test
    public void anInstallLinkComingWhenOneIsStoredDoesNotHoldTheSplash() throws Exception {
        // Ten rounds of 20 ms before any link is stored.
        for (int i = 0; i < 10; i++) { // the app starts polling for its install link while none is stored
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        DefaultPrefs.putString3(app, EncodedStringTable.encodedUpperF, "telesim://install?src=1"); // one stored meanwhile
        TrackerControllerImpl tracker = attributeInstallTo("telesim://install?src=2");
        // Port 0 takes a free port on loopback with a backlog of 50. Connections are queued but
        // never read, so every request hangs unanswered, and the try block closes the socket.
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress())) {
            pointAt(silent);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // the app's poll hands the link over within seconds; the splash's own timer ends at 15 s
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertNotNull("hands over", next);
            assertEquals(HomeActivity2.class.getName(), next.getComponent().getClassName());
            // The stored "src=1" is kept and the attributed "src=2" does not replace it.
            assertEquals("telesim://install?src=1", DefaultPrefs.getString3(app, EncodedStringTable.encodedUpperF, ""));
        } finally {
            tracker.installAttribution = InstallAttribution.buildDefault();
        }
    }

    @Test
    public void leavingTheSplashBeforeAnAnswerStopsItsTimer() throws Exception {
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress())) {
            pointAt(silent);
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            // Runs the lifecycle down in order before any answer comes, since the server never
            // replies.
            splash.pause().stop().destroy();
            // The shadow must report the timer as not started after destroy.
            assertFalse(shadowOf(splash.get().countDownTimer).hasStarted());
        }
    }

    /** Drops earlier tests' Splash still listening, and has the tracker's install attribution hold the link. */
    private static TrackerControllerImpl attributeInstallTo(String link) throws ReflectiveOperationException {
        java.lang.reflect.Field bus = RxBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
        JsonMap data = JsonMapImpl.create();
        data.putString("", link);
        TrackerControllerImpl tracker = (TrackerControllerImpl) ((TrackerImpl) TrackerImpl.getInstance()).getSdk();
        // The field is replaced directly, and callers restore InstallAttribution.buildDefault()
        // afterwards.
        tracker.installAttribution = new InstallAttribution(data);
        return tracker;
    }

    /** Points the app at a server that takes connections and never answers. */
    private void pointAt(java.net.ServerSocket silent) {
        String base = "http://127.0.0.1:" + silent.getLocalPort() + "/";
        DefaultPrefs.putString3(app, EncodedStringTable.CHANNEL_ID, base);
        DefaultPrefs.putString3(app, EncodedStringTable.APP_KEY, base + "config/");
    }

    private Intent runUntilNextActivity(SplashActivity splash, long simulatedMs) throws InterruptedException {
        // background requests run on real threads: give them real time while the clock moves on
        for (long waited = 0; waited < simulatedMs; waited += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // getNextStartedActivity removes the intent from the queue, so the first one found is
            // returned and cannot be read again from the shadow.
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        // null means nothing started within simulatedMs of looper time.
        return null;
    }
}
