/*
 * Checks the phone-number password reset page against the fake backend. The page is always opened
 * through startActivity for one number, with the host's started intent captured by
 * TestSteps.startedBy. confirmedReset fills in the code and two matching passwords and presses
 * confirm, and each test then checks the result: the page finishing with a success toast, the
 * clear button emptying the code, or, with no active network, the progress dialog closed and an
 * error toast shown.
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.AppConfig;
import backend.Backend;

/** Resetting a password by phone: the code and a new password are sent and the page closes; offline, the page is freed and says why. */
@RunWith(RobolectricTestRunner.class)
public class PwdResetActivityTest {

    @Before
    public void setUp() {
        TestSteps.backendUp();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aPasswordIsResetByPhone() throws Exception {
        PwdResetActivity reset = confirmedReset();
        TestSteps.waitUntil(reset::isFinishing);
        // The success toast is the config string at index 965, shared with the e-mail reset test.
        assertEquals(AppConfig.getInstance().getValueByIndex(965), ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
    }

    @Test
    public void theClearButtonEmptiesTheCode() {
        PwdResetActivity reset = open();
        reset.etCode.setText("123456");
        // The clear button must leave the code field as an empty string, not just hide it.
        reset.btnClearCode.performClick();
        assertEquals("", reset.etCode.getText().toString());
    }

    @Test
    public void offlineTheResetClosesTheProgressAndSaysWhy() {
        // Removing the active network makes the confirm fail before any answer arrives.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        PwdResetActivity reset = confirmedReset();
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the progress dialog opened by the confirm is closed and the toast shows
        // the config string at index 334.
        assertFalse(reset.progressDialog.isShowing());
        assertEquals(AppConfig.getInstance().getValueByIndex(334), ShadowToast.getTextOfLatestToast());
    }

    private static PwdResetActivity open() {
        // startedBy runs startActivity against a host and returns the intent it started, so the
        // page gets the same extras a real caller gives it.
        return Robolectric.buildActivity(PwdResetActivity.class,
                TestSteps.startedBy(host -> PwdResetActivity.startActivity(host, "+15550001234"))).setup().get();
    }

    /** The page opened for a number, with the code and a new password entered twice and confirmed. */
    private static PwdResetActivity confirmedReset() {
        PwdResetActivity reset = open();
        reset.etCode.setText("123456");
        reset.etNewPwd.setText("newpass1");
        reset.etConfirmPwd.setText("newpass1");
        reset.onClick(reset.btnConfirm);
        return reset;
    }
}
