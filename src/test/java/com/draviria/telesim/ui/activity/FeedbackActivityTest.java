package com.draviria.telesim.ui.activity;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.draviria.telesim.TestSteps;
import com.draviria.telesim.ui.fragment.FeedbackFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.AppConfig;
import backend.Backend;

/** Feedback: advice and e-mail are sent and the sending is confirmed; advice edited while the first is on its way is not taken as sent. */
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

    @Test
    public void adviceEditedWhileTheFirstIsOnItsWayIsNotTakenAsSent() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeedbackFragment form = new FeedbackFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
        form.contentInput.setText("The guide skips a day");
        form.emailInput.setText("viewer@example.com");
        form.submitFeedback();
        form.contentInput.setText("The guide skips a day in May");
        TestSteps.waitFor(() -> form.lastSubmitAdvice != null);
        // what is remembered as sent (and refused if sent again) is the first text, so the edited one can still be sent
        assertEquals("The guide skips a day", form.lastSubmitAdvice);
    }
}
