/*
 * Starts MainActivity through TestSteps.mainFromSplash with the backend set to accept the device,
 * then drives it by clicking views by id and idling the main looper after each click. The tests
 * cover the pager page each bottom tab selects and the activity the search hint and invite button
 * start. They also cover the Me tab's log-in popup for a guest, a mail log-in through
 * BindAccountPopup followed by a log-out from PersonInfoActivity, and LibraryFragment's pager
 * regaining an adapter after detach and attach. The last test checks that the first back press
 * only shows a toast.
 */
package com.draviria.telesim.ui.activity;

import static com.draviria.telesim.TestSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.draviria.telesim.R;
import com.draviria.telesim.TestSteps;
import com.draviria.telesim.ui.activity.user.PersonInfoActivity;
import com.draviria.telesim.ui.dialog.prompt.BindAccountPopup;
import com.draviria.telesim.ui.fragment.LibraryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.WaitDialog;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.SyncUtils;
import backend.Backend;

/** The main screen as Splash opens it for an accepted device: its tabs, search, invite button, the Me tab's log-in and log-out and its tabs after a rebuilt view, and exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestSteps.backendUp();
        // The backend accepts the device so that Splash goes on to the main screen.
        Backend.setAccepted(true);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void opensOnHomeWithTheServersSections() throws Exception {
        MainActivity main = startFromSplash();
        assertEquals(0, main.viewPager.getCurrentItem());
        waitFor(() -> main.mHomefragment.tabList != null);
        assertTrue(main.mHomefragment.viewPager.getAdapter().getCount() > 0);
    }

    @Test
    public void eachTabSwitchesItsPage() throws Exception {
        MainActivity main = startFromSplash();
        // The four tab clicks select pages 1, 2, 3 and then 0, so every page is reached and the
        // last click returns to the first page.
        click(main, R.id.ddGb);
        assertEquals(1, main.viewPager.getCurrentItem());
        click(main, R.id.dCkd);
        assertEquals(2, main.viewPager.getCurrentItem());
        click(main, R.id.dfaP);
        assertEquals(3, main.viewPager.getCurrentItem());
        click(main, R.id.dCIu);
        assertEquals(0, main.viewPager.getCurrentItem());
    }

    @Test
    public void theSearchHintOpensSearch() throws Exception {
        MainActivity main = startFromSplash();
        // Clears earlier starts so the next started activity is the one the click caused.
        shadowOf(main).clearNextStartedActivities();
        click(main, R.id.dDwB);
        assertEquals(SearchActivity2.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theInviteButtonOpensPremiumOrTheInvitePageAsTheInviteCodeSays() throws Exception {
        MainActivity main = startFromSplash();
        shadowOf(main).clearNextStartedActivities();
        click(main, R.id.dcuX);
        // With no invite code stored, the button starts SearchActivity. After a code is stored and
        // onResume is called directly, the same button starts VipInviteActivity.
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        DefaultPrefs.putString3(app, EncodedStringTable.KEY_INVITE_CODE, "ABC123");
        main.onResume();
        click(main, R.id.dcuX);
        assertEquals(VipInviteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMeTabsCardOpensTheLogInChooserForAGuest() throws Exception {
        MainActivity main = startFromSplash();
        click(main, R.id.dCkd);
        click(main.myLibraryFragment.getView().findViewById(R.id.dBJu));
        assertTrue(main.loginGooglePop.isShowing());
    }

    @Test
    public void theMeTabFollowsAMailLogInAndALogOut() throws Exception {
        MainActivity main = startFromSplash();
        LibraryFragment me = main.myLibraryFragment;
        // The guest's displayed name is kept so the log-in can be detected as a change and the
        // log-out as a return to it.
        String guest = me.userNameText.getText().toString();
        click(main, R.id.dCkd);
        click(me.getView().findViewById(R.id.dBJu));
        // Picks an option in the log-in chooser by passing its view to onOptionClick, which leads
        // to loginMailPhonePop being set.
        main.loginGooglePop.onOptionClick(main.loginGooglePop.getContentView().findViewById(R.id.dbWD));
        BindAccountPopup login = main.loginMailPhonePop;
        login.phoneEdit.setText("viewer@example.com");
        login.passwordEdit.setText("secret123");
        login.onClick2(login.confirmButton);
        // Waits both for a stored user and for the name shown to change, since the fragment may
        // update after SyncUtils does.
        waitFor(() -> SyncUtils.hasLoggedInUser() && !guest.equals(me.userNameText.getText().toString()));
        assertEquals(SyncUtils.getCurrentUser().user_name, me.userNameText.getText().toString());

        shadowOf(main).clearNextStartedActivities();
        // Once logged in, the same card starts PersonInfoActivity, which is built from the started
        // intent.
        click(me.getView().findViewById(R.id.dBJu));
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        info.onProfileClick(info.findViewById(R.id.detu));
        // The newest dialog is expected to be the log-out confirmation; confirming it and idling
        // should restore the guest name.
        WaitDialog confirm = (WaitDialog) ShadowDialog.getLatestDialog();
        confirm.onClick(confirm.confirmView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(guest, me.userNameText.getText().toString());
    }

    @Test
    public void theMeTabGivesItsRebuiltViewItsTabsAgain() throws Exception {
        MainActivity main = startFromSplash();
        click(main, R.id.dCkd);
        LibraryFragment me = main.myLibraryFragment;
        assertNotNull(me.viewPager.getAdapter());
        // commitNow applies each transaction immediately, so detach tears down the fragment's view
        // and attach builds it again before the adapter is checked.
        main.getSupportFragmentManager().beginTransaction().detach(me).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(me).commitNow();
        assertNotNull(me.viewPager.getAdapter());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        MainActivity main = startFromSplash();
        // The first back press shows one toast and leaves the activity open.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
    }

    private void click(MainActivity main, int id) throws Exception {
        click(main.findViewById(id));
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checking viewPager here makes a failed start fail at this point rather than deep inside a
     * test.
     */
    private MainActivity startFromSplash() throws Exception {
        MainActivity main = TestSteps.mainFromSplash();
        assertNotNull(main.viewPager);
        return main;
    }
}
