/*
 * Opens SearchActivity, the page that holds SubscriptionFragment2, through its starter, and acts
 * on that fragment. setUp seeds four store products with prices in BillingStandIn. It also clears
 * BillingManager's and SessionManager's singletons, the purchase list and RxBus, so no state or
 * listener from an earlier test leaks in. The tests cover the listed prices, a purchase that
 * fails, a subscription held before opening, one bought while the page is open and found on
 * refresh, and the cancel link refused when nothing is held. Purchases are set directly in
 * BillingStandIn before the page reads them.
 */
package com.draviria.telesim.ui.activity;

import static com.draviria.telesim.TestSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.dialog.RefreshDialog;
import com.draviria.telesim.ui.fragment.SubscriptionFragment2;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.draviria.telesim.TestSteps;
import app.api.BillingManager;
import app.config.PreferenceKeys;
import app.config.SessionManager;
import app.util.DefaultPrefs;
import app.util.RxBus;
import app.util.EncodedStringTable;
import backend.Backend;
import t.c.a.c.BillingStandIn;
import t.c.a.c.p;
import t.c.a.c.r_2;

/** The subscription page lists the store's plans, a purchase flow the store cancels shows the failed result and keeps access closed, a
 * held one opens it; cancelling without one is refused. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSteps.backendUp();
        BillingStandIn.reset();
        BillingManager.instance = null;
        BillingManager.purchases.clear();
        // Nulled, so hasAccess is worked out from this test's purchases only.
        SessionManager.instance = null;
        java.lang.reflect.Field bus = RxBus.class.getDeclaredField("instance"); // drops earlier tests' screens still listening
        bus.setAccessible(true);
        bus.set(null, null);
        plan(PreferenceKeys.weekProductId, "$1.99");
        // The month plan's id comes from getPreferredKey(), and the page shows its price "$6.99"
        // in monthPriceText.
        plan(PreferenceKeys.getPreferredKey(), "$6.99");
        plan(PreferenceKeys.quarterProductId, "$15.99");
        plan(PreferenceKeys.yearProductId, "$49.99");
    }

    @After
    public void tearDown() {
        Backend.stop();
        BillingStandIn.reset();
        BillingManager.instance = null;
        BillingManager.purchases.clear();
    }

    @Test
    public void thePageListsThePlansWithTheirPrices() throws Exception {
        SubscriptionFragment2 page = openPage();
        // Waits on one price view before it reads all four.
        waitFor(() -> page.yearPriceText.getText().length() > 0);
        assertEquals("$1.99", page.weekPriceText.getText().toString());
        assertEquals("$6.99", page.monthPriceText.getText().toString());
        assertEquals("$15.99", page.quarterPriceText.getText().toString());
        assertEquals("$49.99", page.yearPriceText.getText().toString());
    }

    @Test
    public void aPurchaseTheStoreCancelsShowsTheFailedResultAndKeepsAccessClosed() throws Exception {
        DefaultPrefs.putBoolean3(app, EncodedStringTable.encodedK0, true); // the device is accepted
        SubscriptionFragment2 page = openPage();
        waitFor(() -> page.monthPriceText.getText().length() > 0);
        // No purchase is set in BillingStandIn, so the flow started by R.id.dcJN ends without one
        // and RefreshDialog reports isSuccess false.
        click(page.getView().findViewById(R.id.dcJN));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RefreshDialog);
        assertFalse(((RefreshDialog) ShadowDialog.getLatestDialog()).isSuccess);
        // The failed flow leaves SessionManager neither running nor granting access.
        assertFalse(SessionManager.getInstance().running);
        assertFalse(SessionManager.getInstance().hasAccess());
        // statusCard shows only when a subscription is held, so it stays GONE here.
        assertEquals(View.GONE, page.statusCard.getVisibility());
    }

    @Test
    public void aHeldSubscriptionOpensAccessAndShowsItsStatus() throws Exception {
        // The purchase is set before the page opens, so the page's first load finds it and shows
        // statusCard.
        BillingStandIn.setPurchase("subs", new r_2(
                "{\"productId\":\"monthly\",\"purchaseToken\":\"t1\",\"purchaseState\":0,\"purchaseTime\":1}", "sig"));
        SubscriptionFragment2 page = openPage();
        waitFor(() -> page.statusCard.getVisibility() == View.VISIBLE);
        assertTrue(SessionManager.getInstance().hasAccess());
    }

    @Test
    public void aSubscriptionBoughtWhileThePageIsOpenShowsItsStatusOnRefresh() throws Exception {
        SubscriptionFragment2 page = openPage();
        // The card is GONE at first, so the later VISIBLE comes from the refresh.
        assertEquals(View.GONE, page.statusCard.getVisibility());
        BillingStandIn.setPurchase("subs", new r_2(
                "{\"productId\":\"monthly\",\"purchaseToken\":\"t1\",\"purchaseState\":0,\"purchaseTime\":1}", "sig"));
        // Together with the purchase, the backend's account check is set to answer true, and the
        // pull-to-refresh makes the page read both again.
        Backend.answerAccountCheck(true);
        page.refreshLayout.autoRefresh();
        waitFor(() -> page.statusCard.getVisibility() == View.VISIBLE);
    }

    @Test
    public void cancellingWithoutASubscriptionIsRefused() throws Exception {
        SubscriptionFragment2 page = openPage();
        click(page.expireText);
        // Idling runs what the click posted, so exactly one toast is counted and no activity is
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(page.getActivity()).getNextStartedActivity());
    }

    private static void plan(String id, String price) {
        // Builds one product for the id with a single "base" entry, token id + "-token", and one
        // "P1M" price entry marked INFINITE_RECURRING. For id "x" the token is "x-token".
        BillingStandIn.addProduct(new p(id, Collections.singletonList(new p.e("base", null, id + "-token",
                Collections.singletonList(new p.b("P1M", price, p.b.INFINITE_RECURRING))))));
    }

    private SubscriptionFragment2 openPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity.startActivity(host, 1);
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Tests read searchFragment2 directly, the fragment the page shows.
        return page.searchFragment2;
    }

    private static void click(View view) throws Exception {
        // Re-enabled before every click, since each debounced click clears the static flag until a
        // posted runnable restores it.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
    }
}
