package com.draviria.telesim.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.draviria.telesim.TestSteps;
import com.draviria.telesim.R;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.api.BillingManager;
import app.api.Listener;
import backend.Backend;
import t.c.a.c.BillingStandIn;
import t.c.a.c.r_2;

/** The cancel survey: a subscriber's chosen reason is submitted and the page closes; a non-subscriber is refused. */
@RunWith(RobolectricTestRunner.class)
public class CancelFeedbackActivityTest {

    @Before
    public void setUp() {
        TestSteps.backendUp();
        BillingStandIn.reset();
        BillingManager.instance = null;
    }

    @After
    public void tearDown() {
        Backend.stop();
        BillingStandIn.reset();
        BillingManager.instance = null;
    }

    @Test
    public void theSurveySubmits() throws Exception {
        BillingStandIn.setPurchase("subs", new r_2(
                "{\"productId\":\"monthly\",\"purchaseToken\":\"t1\",\"purchaseState\":0,\"purchaseTime\":1}", "sig"));
        AtomicBoolean loaded = new AtomicBoolean();
        BillingManager.getInstance().loadSubscriptions(new Listener() {
            @Override
            public void onResult(Object o) {
                loaded.set(true);
            }

            @Override
            public void onError(Object o) {
                loaded.set(true);
            }
        });
        TestSteps.waitUntil(loaded::get);
        CancelFeedbackActivity survey = openAndSubmit();
        assertTrue(survey.isFinishing());
    }

    @Test
    public void aNonSubscriberIsRefused() {
        CancelFeedbackActivity survey = openAndSubmit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(survey.getString(R.string.Not_subscribed), ShadowToast.getTextOfLatestToast());
        assertFalse(survey.isFinishing());
    }

    private static CancelFeedbackActivity openAndSubmit() {
        CancelFeedbackActivity survey = Robolectric.buildActivity(CancelFeedbackActivity.class,
                TestSteps.startedBy(host -> CancelFeedbackActivity.startActivity(host, 1))).setup().get();
        survey.onClick(survey.reasonOneView);
        survey.submitButton.performClick();
        return survey;
    }
}
