/*
 * Tests the profile screen with a signed-in user that setUp writes into SyncUtils before each
 * test, against a backend that setUp starts and tearDown stops. Each edit goes through
 * onProfileClick with the row's view, then through the dialog that click shows, which is fetched
 * as ShadowDialog's latest. Results are read back from the activity's fields, and after leaving
 * the screen, from the session user rebuilt from the server's answer. The log-out test reaches the
 * profile from LoginActivity's menu so it can also check that page's recent list.
 */
package com.draviria.telesim.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.draviria.telesim.TestSteps;
import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.AppInfoResponse;
import com.draviria.telesim.data.bean.ChannelListResponse2;
import com.draviria.telesim.data.bean.UserInfo;
import com.draviria.telesim.ui.activity.loogr.LoginActivity;
import com.draviria.telesim.ui.dialog.prompt.ImagePickDialog;
import com.draviria.telesim.ui.dialog.prompt.InputDialog2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.history.HistoryManager;
import app.ui.dialog.WaitDialog;
import app.util.SyncUtils;
import backend.Backend;

/** The profile of the signed-in user, opened from the Me page: editing name, gender and birthday, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest {

    @Before
    public void setUp() {
        TestSteps.backendUp();
        UserInfo user = new UserInfo();
        user.user_name = "Viewer";
        AppInfoResponse session = new AppInfoResponse();
        session.data = new AppInfoResponse.DataBean();
        session.data.uid = "u1";
        // The session starts with uid u1 and the name Viewer. The first test waits for that name
        // to change as its sign that the upload's answer has been stored.
        SyncUtils.saveUser(session, user);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void editedNameGenderAndBirthdayAreShownAndSentOnLeaving() throws Exception {
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        // Opens the name row; the dialog it shows becomes the latest dialog, which the next line
        // casts to InputDialog2.
        info.onProfileClick(info.findViewById(R.id.dCrI));
        InputDialog2 name = (InputDialog2) ShadowDialog.getLatestDialog();
        name.inputView.setText("Ada");
        // Calls onConfirmClick directly in place of a tap on the confirm button, so the new name
        // is handed back to the activity.
        name.onConfirmClick();
        info.onProfileClick(info.findViewById(R.id.dAaD));
        ((ImagePickDialog) ShadowDialog.getLatestDialog()).onConfirmClick();
        info.onProfileClick(info.findViewById(R.id.daMs));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so month 4 is May and the date shows as
        // 1990-05-07.
        date.updateDate(1990, 4, 7);
        // Passing BUTTON_POSITIVE to onClick fires the date-set listener the way the OK button
        // would.
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Ada", info.nameText.getText().toString());
        assertEquals("1", info.gender);
        assertEquals("1990-05-07", info.birthdayText.getText().toString());

        // Leaving with back is the step that sends the edits, so the wait below starts only after
        // it.
        info.onBackPressed();
        // the server takes the upload and the session user is read back from it (the stand-in keeps its own name)
        TestSteps.waitUntil(() -> !"Viewer".equals(SyncUtils.getCurrentUser().user_name));
        // The uid stays u1 while the name becomes the server's, of the form user plus digits such
        // as user3, and not the edited Ada.
        assertEquals("u1", SyncUtils.getCurrentUser().uid);
        assertTrue(SyncUtils.getCurrentUser().user_name.matches("user\\d+"));
    }

    @Test
    public void withMediaPermissionTheAvatarOpensTheGallery() {
        // Grants READ_MEDIA_VIDEO before the activity is built, so the permission check on the
        // avatar click finds it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO");
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        info.onProfileClick(info.findViewById(R.id.danh));
        // ACTION_PICK is the action of the gallery picker intent that the avatar row starts.
        assertEquals(Intent.ACTION_PICK, shadowOf(info).getNextStartedActivity().getAction());
    }

    @Test
    public void logOutEndsTheSessionAndEmptiesTheMePagesHistory() throws Exception {
        ChannelListResponse2.ChannelItem watched = new ChannelListResponse2.ChannelItem();
        watched.setId("102");
        // Stores channel 102 as recently played, so the Me page's list has a row that the log-out
        // can be seen to remove.
        HistoryManager.getInstance().saveRecentChannel(watched, false, false);
        LoginActivity me = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The recent list fills asynchronously, so the test waits for an item before going on.
        TestSteps.waitUntil(() -> me.mRecentlyPlayedFragment.mRecAdapter.getItemCount() > 0);
        me.onMenuClick(me.findViewById(R.id.ddtv));
        // Builds the profile from the intent started by the R.id.ddtv menu click, so both
        // activities run against the same session.
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class,
                shadowOf(me).getNextStartedActivity()).setup().get();

        info.onProfileClick(info.findViewById(R.id.detu));
        WaitDialog confirm = (WaitDialog) ShadowDialog.getLatestDialog();
        // The R.id.detu row shows a WaitDialog; passing its confirmView to onClick confirms the
        // log-out.
        confirm.onClick(confirm.confirmView);
        // Runs the work that the confirm posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SyncUtils.hasLoggedInUser());
        assertTrue(info.isFinishing());
        // LoginActivity is not recreated, so the log-out has to empty the adapter of the fragment
        // that is already running.
        assertEquals(0, me.mRecentlyPlayedFragment.mRecAdapter.getItemCount());
    }
}
