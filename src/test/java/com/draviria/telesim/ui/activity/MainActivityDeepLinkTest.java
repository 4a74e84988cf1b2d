package com.draviria.telesim.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.draviria.telesim.TestSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import backend.Backend;

/** A deep link the app is started with, as Splash hands it to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityDeepLinkTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestSteps.backendUp();
        Backend.setAccepted(true);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aDeepLinkIsKeptWithTheValueItCarriesButNamesNoScreen() throws Exception {
        // the parameter names are hidden (empty here): every parameter reads the link's one empty-named value,
        // so the link type ("101") matches none of the hidden types and no player opens
        Uri link = Uri.parse("telesim://play?=101");
        MainActivity main = mainFromSplash(new Intent(Intent.ACTION_VIEW, link)).get();
        assertEquals(link.toString(), DefaultPrefs.getString3(app, EncodedStringTable.KEY_DEEP_LINK, ""));
        assertEquals("101", DefaultPrefs.getString3(app, EncodedStringTable.KEY_LINK_ID, ""));
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
    }

    @Test
    public void aLinkSentToTheOpenMainScreenIsKept() throws Exception {
        ActivityController<MainActivity> main = mainFromSplash(new Intent());
        // the link's extras are named by hidden keys, so each reads the one empty-named value
        main.newIntent(new Intent(app, MainActivity.class).putExtra("", "202"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("202", DefaultPrefs.getString3(app, EncodedStringTable.KEY_LINK_ID, ""));
    }

    /** Splash started with the launch intent, then the main screen it hands over to. */
    private static ActivityController<MainActivity> mainFromSplash(Intent launch) throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent[] next = new Intent[1];
        TestSteps.waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
