package com.draviria.telesim.ui.activity;

import static org.junit.Assert.assertEquals;

import com.draviria.telesim.TestSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.AppConfig;
import backend.Backend;

/** Feedback: advice and e-mail are sent and the sending is confirmed. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Before
    public void setUp() {
        TestSteps.backendUp();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void feedbackIsSent() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                TestSteps.startedBy(host -> FeedbackActivity.startMyActivity(host, "", 0))).setup().get();
        feedback.adviceInput.setText("The guide skips a day");
        feedback.emailInput.setText("viewer@example.com");
        feedback.onSubmitClick();
        TestSteps.waitUntil(() -> feedback.lastSubmitAdvice != null);
        assertEquals("The guide skips a day", feedback.lastSubmitAdvice);
        assertEquals(AppConfig.getInstance().getValueByIndex(1467), ShadowToast.getTextOfLatestToast());
    }
}
