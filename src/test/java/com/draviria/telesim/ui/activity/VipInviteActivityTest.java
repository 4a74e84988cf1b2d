/*
 * Checks what the back key does on the invite page in two states. A guest gets a loading dialog
 * and stays, and after a session user is saved the same back press closes the page. The fake
 * backend is started before each test and stopped after it, and the page is opened from the intent
 * that startMyActivity builds.
 */
package com.draviria.telesim.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draviria.telesim.TestSteps;
import com.draviria.telesim.data.bean.AppInfoResponse;
import com.draviria.telesim.data.bean.UserInfo;
import com.draviria.telesim.ui.dialog.LoadingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.SyncUtils;
import backend.Backend;

/** The invite page's back: a guest is asked to stay and share, the signed-in account leaves. */
@RunWith(RobolectricTestRunner.class)
public class VipInviteActivityTest {

    @Before
    public void setUp() {
        TestSteps.backendUp();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void backAsksAGuestToStayAndLetsTheSignedInAccountLeave() throws Exception {
        VipInviteActivity page = Robolectric.buildActivity(VipInviteActivity.class,
                TestSteps.startedBy(host -> VipInviteActivity.startMyActivity(host, 1))).setup().get();
        // The share fragment appears only once the page has finished loading, so the test polls
        // for it before pressing back.
        TestSteps.waitFor(() -> page.mVipInviteShareFragment != null);
        page.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());
        // With no saved user, the back press shows the loading dialog and the page stays open.
        assertFalse(page.isFinishing());

        // Saving a session with a uid turns the guest into a signed-in account, so the second back
        // press finishes the page.
        AppInfoResponse session = new AppInfoResponse();
        session.data = new AppInfoResponse.DataBean();
        session.data.uid = "u1";
        SyncUtils.saveUser(session, new UserInfo());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
