/*
 * Opens CancelFeedbackActivity through its startActivity helper and drives the survey by picking
 * the first reason and pressing submit. Whether the page finishes depends on the purchases
 * BillingManager has loaded. With a "subs" purchase loaded first, submitting finishes the page;
 * with none, a Not_subscribed toast is shown and the page stays open. The third test places a
 * playing PlayerFacade in SessionManager.requestHelper and waits for the page to pause it, then
 * waits for it to play again once the page is closed and destroyed.
 */
package com.draviria.telesim.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.android.playersdk.common.PlayerType;
import com.draviria.telesim.TestSteps;
import com.draviria.telesim.R;
import com.google.android.exoplayer2.DefaultRenderersFactory;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.api.BillingManager;
import app.api.Listener;
import app.config.SessionManager;
import backend.Backend;
import media.player.PlayerFacade;
import t.c.a.c.BillingStandIn;
import t.c.a.c.r_2;

/** The cancel survey: a subscriber's chosen reason is submitted and the page closes; a non-subscriber is refused; the background player it pauses plays again when it is closed. */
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
        // requestHelper lives on the SessionManager singleton, so the player a test placed there
        // is released and cleared to keep it out of later tests.
        if (SessionManager.getInstance().requestHelper != null) {
            SessionManager.getInstance().requestHelper.release();
            SessionManager.getInstance().requestHelper = null;
        }
        BillingStandIn.reset();
        BillingManager.instance = null;
    }

    @Test
    public void theSurveySubmits() throws Exception {
        BillingStandIn.setPurchase("subs", new r_2(
                "{\"productId\":\"monthly\",\"purchaseToken\":\"t1\",\"purchaseState\":0,\"purchaseTime\":1}", "sig"));
        AtomicBoolean loaded = new AtomicBoolean();
        // Subscriptions are loaded before the page opens so it can see the purchase. Either
        // callback sets the flag, so the wait also ends on failure, and the finishing assert then
        // decides the outcome.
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
        // Runs the main looper's pending tasks so the refusal toast has been shown before its text
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(survey.getString(R.string.Not_subscribed), ShadowToast.getTextOfLatestToast());
        assertFalse(survey.isFinishing());
    }

    @Test
    public void theBackgroundPlayerPlaysAgainWhenThePageIsClosed() throws Exception {
        PlayerFacade background = new PlayerFacade(RuntimeEnvironment.getApplication(), PlayerType.EXO_PLAYER, null,
                null, "test", new DefaultRenderersFactory(RuntimeEnvironment.getApplication()), true);
        // The stream is served by the local Backend at its base URL, so playback needs no outside
        // network.
        background.setDataSource(RuntimeEnvironment.getApplication(), Uri.parse(Backend.baseUrl() + "vod/e11.m3u8"));
        background.prepare();
        background.start();
        TestSteps.waitFor(background::isPlaying);
        // The player is handed over only once it is playing, so the page starts with a player it
        // has to pause.
        SessionManager.getInstance().requestHelper = background;
        ActivityController<CancelFeedbackActivity> survey = Robolectric.buildActivity(CancelFeedbackActivity.class,
                TestSteps.startedBy(host -> CancelFeedbackActivity.startActivity(host, 1))).setup();
        // The page is expected to pause the background player while it is open.
        TestSteps.waitFor(() -> !background.isPlaying());
        survey.get().closeButton.performClick();
        // Robolectric does not run the rest of the lifecycle after the close click on its own, so
        // pause, stop and destroy are driven by hand before waiting for playback to resume.
        survey.pause().stop().destroy();
        TestSteps.waitFor(background::isPlaying);
    }

    /**
     * Shared by the first two tests. onClick is called directly with the first reason view to
     * select it, and then the submit button is pressed.
     */
    private static CancelFeedbackActivity openAndSubmit() {
        CancelFeedbackActivity survey = Robolectric.buildActivity(CancelFeedbackActivity.class,
                TestSteps.startedBy(host -> CancelFeedbackActivity.startActivity(host, 1))).setup().get();
        survey.onClick(survey.reasonOneView);
        survey.submitButton.performClick();
        return survey;
    }
}
