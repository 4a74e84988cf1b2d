/*
 * Runs a subscription push end to end under Robolectric. The test marks the device accepted,
 * stores a "subs" purchase and waits a bounded time for a listener on ConfigManager to receive any
 * answer. It then starts PushMessageService with the push intent and polls the shadow
 * NotificationManager until one notification is posted. Finally it follows that notification's
 * content intent into MainActivity and checks that MainActivity goes on to start SearchActivity.
 * Billing state is cleared before and after the test so purchases do not carry over between tests.
 */
package com.draviria.telesim.ser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.draviria.telesim.ui.activity.MainActivity;
import com.draviria.telesim.ui.activity.SearchActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.draviria.telesim.TestSteps;
import app.api.BillingManager;
import app.api.ConfigManager;
import app.api.Listener;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import backend.Backend;
import t.c.a.c.BillingStandIn;
import t.c.a.c.r_2;

/** A subscription push reaches the service, shows a notification, and its tap opens the subscription page. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageServiceTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The application context is used both for preferences and for looking up the notification
        // system service.
        app = RuntimeEnvironment.getApplication();
        TestSteps.backendUp();
        BillingStandIn.reset();
        BillingManager.instance = null;
        BillingManager.purchases.clear();
    }

    @After
    public void tearDown() {
        // Stops the local backend that TestSteps.backendUp started in setUp, so the next test
        // starts a fresh one.
        Backend.stop();
        BillingStandIn.reset();
        BillingManager.instance = null;
        BillingManager.purchases.clear();
    }

    @Test
    public void aSubscriptionPushOpensTheSubscriptionPage() throws Exception {
        // the device is accepted (the flag the config answer sets) and holds a subscription
        DefaultPrefs.putBoolean3(app, EncodedStringTable.encodedK0, true);
        // Registers one purchase under the "subs" type with a product id and token before the
        // service runs, so the push is handled for a device that holds a subscription.
        BillingStandIn.setPurchase("subs", new r_2(
                "{\"productId\":\"monthly\",\"purchaseToken\":\"t1\",\"purchaseState\":0,\"purchaseTime\":1700000000000}", "sig"));
        // A one-element array is used because the anonymous listener can only capture effectively
        // final locals. Both callbacks fill it, so the wait below ends on success or on error
        // alike.
        Object[] verified = new Object[1];
        ConfigManager.getInstance().removeListener(new Listener() {
            @Override
            public void onResult(Object o) {
                verified[0] = o;
            }

            @Override
            public void onError(Object o) {
                verified[0] = o;
            }
        });
        // Waits at most 100 rounds of idle(), each roughly 10 ms of real sleep plus 10 ms of
        // looper time. The test continues even if no answer ever arrived.
        for (int i = 0; i < 100 && verified[0] == null; i++) {
            idle();
        }

        Intent push = new Intent(app, PushMessageService.class);
        // the push type travels under a hidden key (empty at run time); the GT push type is the first one the service checks
        push.putExtra("", "");
        // Runs onCreate, then onStartCommand with no flags and start id 1, the way a first start
        // is delivered.
        Robolectric.buildService(PushMessageService.class, push).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // The notification may be posted only after background work, so the list is read again
        // after each idle, again for at most 100 rounds.
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            idle();
            shown = shadowOf(manager).getAllNotifications();
        }
        assertEquals(1, shown.size());

        // getSavedIntent returns the intent the PendingIntent was built from, so the tap target
        // can be checked without sending it.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        Intent next = null;
        // Drains every activity MainActivity started and keeps the last SearchActivity start
        // found, so other starts before or after it do not fail the test.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && SearchActivity.class.getName().equals(started.getComponent().getClassName())) {
                next = started;
            }
        }
        assertNotNull(next);
    }

    /**
     * The real sleep lets background threads make progress, and idleFor advances the main looper's
     * clock by 10 ms, running any tasks that fall due.
     */
    private void idle() throws InterruptedException {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
}
