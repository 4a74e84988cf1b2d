/*
 * Saves a user and session through SyncUtils, then opens AccountInfoActivity with the intent its
 * own startActivity helper builds and reads the activity's views directly. The first test checks
 * the name, the e-mail and an expiry line built with TextFormatter from a config string and
 * DateUtils. The second clicks the bind-account row and reads the e-mail from the newest
 * EmailNoticeDialog. The backend runs for each test, and BillingManager's shared instance is
 * dropped so no earlier billing state is seen.
 */
package com.draviria.telesim.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.draviria.telesim.TestSteps;
import com.draviria.telesim.data.bean.AppInfoResponse;
import com.draviria.telesim.data.bean.UserInfo;
import com.draviria.telesim.ui.dialog.EmailNoticeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.api.BillingManager;
import app.util.AppConfig;
import app.util.DateUtils;
import app.util.SyncUtils;
import app.util.TextFormatter;
import backend.Backend;
import t.c.a.c.BillingStandIn;

/** Account info of a signed-in user whose plan the server reports: the user and the plan's expiry are shown. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoActivityTest {

    @Before
    public void setUp() {
        TestSteps.backendUp();
        BillingStandIn.reset();
        // Drops the shared BillingManager instance so no state from an earlier test is used.
        BillingManager.instance = null;
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void thePlanAndItsExpiryAreShown() {
        UserInfo user = new UserInfo();
        user.user_name = "Viewer";
        user.email = "viewer@example.com";
        user.sub = "0";
        user.expires_date_ms = "1767225600000";
        AppInfoResponse session = new AppInfoResponse();
        session.data = new AppInfoResponse.DataBean();
        session.data.uid = "u1";
        // The session and user are stored before the activity is built, because setup() creates
        // the activity right away.
        SyncUtils.saveUser(session, user);

        // TestSteps.startedBy captures the intent that AccountInfoActivity.startActivity builds,
        // so the page opens with the same extras a real caller would pass.
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class,
                TestSteps.startedBy(host -> AccountInfoActivity.startActivity(host, 1, 0))).setup().get();
        assertEquals("Viewer", info.userNameText.getText().toString());
        assertEquals("viewer@example.com", info.emailText.getText().toString());
        assertEquals(View.VISIBLE, info.expiryLayout.getVisibility());
        // The expected text is built through the same TextFormatter, config entry and DateUtils
        // call, so the check does not hinge on the config string's wording or the date pattern.
        assertEquals(TextFormatter.format(AppConfig.getInstance().getValueByIndex(877),
                DateUtils.formatMillis(1767225600000L)), info.expiryDateText.getText().toString());
    }

    @Test
    public void theBindAccountRowOpensTheBindDialogWithTheUsersEmail() {
        UserInfo user = new UserInfo();
        user.email = "viewer@example.com";
        AppInfoResponse session = new AppInfoResponse();
        session.data = new AppInfoResponse.DataBean();
        session.data.uid = "u1";
        SyncUtils.saveUser(session, user);

        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class,
                TestSteps.startedBy(host -> AccountInfoActivity.startActivity(host, 1, 1))).setup().get();
        assertEquals(View.VISIBLE, info.bindAccountLayout.getVisibility());
        info.bindAccountLayout.performClick();
        // getLatestDialog returns the most recently created dialog, so the click must open the
        // EmailNoticeDialog synchronously; otherwise the cast fails.
        EmailNoticeDialog dialog = (EmailNoticeDialog) ShadowDialog.getLatestDialog();
        assertEquals("viewer@example.com", dialog.emailView.getText().toString());
    }
}
