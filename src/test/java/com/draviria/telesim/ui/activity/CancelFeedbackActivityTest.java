package com.draviria.telesim.ui.activity;

import static org.junit.Assert.assertTrue;

import com.draviria.telesim.AccountSteps;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.BillingManager;
import app.api.Listener;
import backend.Backend;
import t.c.a.c.BillingStandIn;
import t.c.a.c.r_2;

/** The cancel survey of a subscriber: a chosen reason is submitted and the page closes. */
@RunWith(RobolectricTestRunner.class)
public class CancelFeedbackActivityTest {

    @Before
    public void setUp() {
        AccountSteps.backendUp();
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
        AccountSteps.waitUntil(loaded::get);
        CancelFeedbackActivity survey = Robolectric.buildActivity(CancelFeedbackActivity.class,
                AccountSteps.startedBy(host -> CancelFeedbackActivity.startActivity(host, 1))).setup().get();
        survey.onClick(survey.reasonOneView);
        survey.submitButton.performClick();
        assertTrue(survey.isFinishing());
    }
}
