/*
 * Follows the e-mail password reset from the Me page to the reset page against the fake backend.
 * The menu and its option open the mail/phone popup, and the popup's hint text opens a
 * PhoneInputDialog. That dialog's submit makes LoginActivity start PasswordResetActivity. The
 * reset page is built from that started intent, filled in and confirmed. The offline test starts
 * the page directly and removes the active network instead, so the request cannot go out.
 */
package com.draviria.telesim.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.draviria.telesim.TestSteps;
import com.draviria.telesim.R;
import com.draviria.telesim.ui.activity.loogr.LoginActivity;
import com.draviria.telesim.ui.dialog.prompt.BindAccountPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.PhoneInputDialog;
import app.util.AppConfig;
import backend.Backend;

/** Resetting a password by e-mail, from the log-in form's "forgot password" through the address check to the new password; offline, the page is freed and says why. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetActivityTest {

    @Before
    public void setUp() {
        TestSteps.backendUp();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aPasswordIsResetByMail() throws Exception {
        LoginActivity me = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The same menu click and option click that open the mail log-in popup in
        // LoginActivityTest.
        me.onMenuClick(me.findViewById(R.id.ddtv));
        me.loginGooglePop.onOptionClick(me.loginGooglePop.getContentView().findViewById(R.id.dbWD));
        BindAccountPopup login = me.loginMailPhonePop;
        login.phoneEdit.setText("viewer@example.com");
        login.onClick2(login.hintText);
        PhoneInputDialog ask = (PhoneInputDialog) ShadowDialog.getLatestDialog();
        // The submit asks the backend and only then starts the reset page, so the test polls for
        // the started intent.
        ask.onClick(ask.submitView);
        TestSteps.waitUntil(() -> shadowOf(me).peekNextStartedActivity() != null);

        PasswordResetActivity reset = Robolectric.buildActivity(PasswordResetActivity.class,
                shadowOf(me).getNextStartedActivity()).setup().get();
        confirmNewPassword(reset);
        // The page finishes once the backend answers the reset, so the test polls before checking
        // the toast.
        TestSteps.waitUntil(reset::isFinishing);
        // On success the toast shows the config string at index 965, the same one the phone reset
        // test expects.
        assertEquals(AppConfig.getInstance().getValueByIndex(965), ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
    }

    @Test
    public void offlineTheResetClosesTheProgressAndSaysWhy() {
        // Setting the active network info to null makes the device look offline to code that
        // checks connectivity.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        PasswordResetActivity reset = Robolectric.buildActivity(PasswordResetActivity.class,
                TestSteps.startedBy(host -> PasswordResetActivity.startActivity(host, "viewer@example.com"))).setup().get();
        confirmNewPassword(reset);
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper runs, the progress dialog opened by the confirm must be dismissed and a
        // toast must show the config string at index 334.
        assertFalse(reset.progressDialog.isShowing());
        assertEquals(AppConfig.getInstance().getValueByIndex(334), ShadowToast.getTextOfLatestToast());
    }

    /** Enters the code and a new password twice, and confirms. */
    private static void confirmNewPassword(PasswordResetActivity reset) {
        // The same code is typed into both password fields so that the two entries match.
        reset.codeInput.setText("123456");
        reset.newPasswordInput.setText("newpass1");
        reset.confirmPasswordInput.setText("newpass1");
        reset.onClick(reset.submitButton);
    }
}
