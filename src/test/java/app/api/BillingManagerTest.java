package app.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.SessionManager;
import t.c.a.c.BillingStandIn;
import t.c.a.c.r_2;

/** Access follows the subscriptions Play Billing reports: none on this host unless a test sets one. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    @Before
    public void setUp() {
        BillingStandIn.reset();
        // Nulling the singleton makes getInstance build a new manager, so nothing held by an
        // earlier test's manager carries over.
        BillingManager.instance = null;
    }

    @After
    public void tearDown() {
        BillingStandIn.reset();
        BillingManager.instance = null;
    }

    @Test
    public void withoutAPurchaseAccessStaysClosed() throws Exception {
        loadSubscriptions();
        assertFalse(SessionManager.getInstance().hasAccess());
    }

    @Test
    public void aSubscriptionTheStoreReportsOpensAccess() throws Exception {
        BillingStandIn.setPurchase("subs", new r_2(
                "{\"productId\":\"monthly\",\"purchaseToken\":\"t1\",\"purchaseState\":0,\"purchaseTime\":1}", "sig"));
        loadSubscriptions();
        assertTrue(SessionManager.getInstance().hasAccess());
    }

    private void loadSubscriptions() throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // Both callbacks fill the same slot: the helper only needs to know that the load has
        // finished, and the test then judges the result through hasAccess.
        BillingManager.getInstance().loadSubscriptions(new Listener() {
            @Override
            public void onResult(Object o) {
                result.set(o);
            }

            @Override
            public void onError(Object o) {
                result.set(o);
            }
        });
        // Up to 100 rounds of a 10 ms real sleep plus 10 ms of main-looper time, so that a reply
        // posted to the main thread is delivered; the assert below fails if neither callback came.
        for (int i = 0; i < 100 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertNotNull(result.get());
    }
}
