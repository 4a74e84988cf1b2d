/*
 * Runs e-mail sign-up end to end under Robolectric against the backend that setUp starts and
 * tearDown stops. openMailSignUp opens the register screen in mail mode, and the form is filled in
 * and submitted through the R.id.dAHL view. The test then runs the main looper until the activity
 * has started an intent, because the request completes off the main thread. That intent builds
 * VerifySignUpActivity, whose submitted code should leave a session in SyncUtils and an
 * InputDialog2 holding the account's name.
 */
package com.draviria.telesim.ui.activity.loogr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.draviria.telesim.TestSteps;
import com.draviria.telesim.R;
import com.draviria.telesim.ui.activity.login.VerifySignUpActivity;
import com.draviria.telesim.ui.dialog.prompt.InputDialog2;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.SyncUtils;
import backend.Backend;

/** E-mail sign-up: a well-formed address and password go on to the code page, whose code signs the new account in and offers its name to change (empty for an account without one); a malformed address is refused. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Before
    public void setUp() {
        // Starts the backend that the sign-up and code requests go to; any answers queued with
        // Backend.answerNext apply only to the next matching requests of this test.
        TestSteps.backendUp();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aValidAddressAndPasswordGoOnToTheCodePageWhoseCodeSignsTheAccountIn() throws Exception {
        RegisterActivity register = openMailSignUp();
        register.mailEdit.setText("viewer@example.com");
        register.passwordEdit.setText("secret123");
        // Calls the click handler directly with the R.id.dAHL view instead of performing a click
        // on it.
        register.onViewClicked(register.findViewById(R.id.dAHL));
        Intent next = null;
        // Polls at most 200 times, with 20 ms of real sleep and 20 ms of looper time each round,
        // which comes to about 4 seconds. The answer comes back from another thread, and the loop
        // stops as soon as the activity has started something.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            next = shadowOf(register).getNextStartedActivity();
        }
        assertEquals(VerifySignUpActivity.class.getName(), next.getComponent().getClassName());

        // Builds the verify page from the intent RegisterActivity started, so the extras handed
        // from one screen to the other are the ones under test.
        VerifySignUpActivity verify = Robolectric.buildActivity(VerifySignUpActivity.class, next).setup().get();
        verify.codeInput.setText("123456");
        verify.onClick(verify.submitButton);
        // The uid is checked only for its shape, a u followed by one or more digits such as u12,
        // so the test does not rely on the number the backend assigns.
        TestSteps.waitUntil(SyncUtils::hasLoggedInUser);
        assertTrue(SyncUtils.getCurrentUser().uid.matches("u\\d+"));
        // the new account is offered its name to change
        assertEquals(SyncUtils.getCurrentUser().user_name, ((InputDialog2) ShadowDialog.getLatestDialog()).inputView.getText().toString());
    }

    @Test
    public void anAccountWithoutANameIsOfferedAnEmptyNameField() throws Exception {
        // the sign-up and the account read back both answer an account without a name
        Backend.answerNext("/", "{\"status\":200,\"data\":{\"uid\":\"u7\"}}");
        // Each queued answer serves one request to that path, so both requests, the sign-up and
        // the read-back, see an account with no name.
        Backend.answerNext("/", "{\"status\":200,\"data\":{\"uid\":\"u7\"}}");
        // TestSteps.startedBy captures the intent that VerifySignUpActivity's own static helper
        // builds, so the page gets the extras of a real start without going through
        // RegisterActivity.
        VerifySignUpActivity verify = Robolectric.buildActivity(VerifySignUpActivity.class, TestSteps.startedBy(
                host -> VerifySignUpActivity.startActivity(host, "viewer@example.com", "secret123", "", 1))).setup().get();
        verify.codeInput.setText("123456");
        verify.onClick(verify.submitButton);
        // Checks both the type and isShowing, because an earlier or already dismissed dialog could
        // still be the latest one.
        TestSteps.waitFor(() -> ShadowDialog.getLatestDialog() instanceof InputDialog2 && ShadowDialog.getLatestDialog().isShowing());
        // An account with no user_name fills the field with an empty string.
        assertEquals("", ((InputDialog2) ShadowDialog.getLatestDialog()).inputView.getText().toString());
    }

    @Test
    public void aMalformedAddressIsRefused() throws Exception {
        RegisterActivity register = openMailSignUp();
        register.mailEdit.setText("not-an-address");
        register.passwordEdit.setText("secret123");
        register.onViewClicked(register.findViewById(R.id.dAHL));
        // Runs a fixed 25 rounds of 20 ms, about half a second, rather than polling, because the
        // expected outcome is that nothing starts at all.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    private RegisterActivity openMailSignUp() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Sets type to 1 after setup so the value is in place before the submit reaches the
        // handler; these tests use 1 for the mail form.
        register.type = 1;
        return register;
    }
}
