/*
 * Exercises the Me page (LoginActivity) against the fake backend and the local history database.
 * Sessions are created either through the mail log-in popup or by saving a user directly with
 * SyncUtils.saveUser. Favourites and recent channels are seeded through HistoryManager, and the Me
 * page's second pager page then shows them in its favourites and recently played fragments. The
 * database helper's static handle is cleared before each test so stored history does not carry
 * over. Several tests poll with waitUntil or waitFor, because lists and log-in answers arrive
 * after the looper and the backend have run.
 */
package com.draviria.telesim.ui.activity.loogr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.draviria.telesim.TestSteps;
import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.AppInfoResponse;
import com.draviria.telesim.data.bean.CachedChannel;
import com.draviria.telesim.data.bean.ChannelListResponse2;
import com.draviria.telesim.data.bean.PlayHistory;
import com.draviria.telesim.data.bean.UserInfo;
import com.draviria.telesim.ui.dialog.prompt.BindAccountPopup;
import com.draviria.telesim.ui.fragment.FavoriteListFragment;
import com.draviria.telesim.ui.fragment.WatchHistoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.database.DatabaseHelper;
import app.history.HistoryManager;
import app.util.AppConfig;
import app.util.SyncUtils;
import backend.Backend;

/** The Me page: e-mail log-in from it, the refusal of an empty password or of a code log-in without a region, what it shows of a signed-in user and its favourites (all of them, however many share a second), and history or favourite answers that come after their list closed. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        TestSteps.backendUp();
        // The ORM handle is static, so it is dropped here to keep this test from starting on the
        // previous test's database.
        DatabaseHelper.liteOrm = null;
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aMailLogInMakesTheServersAccountTheSessionUser() throws Exception {
        LoginActivity me = Robolectric.buildActivity(LoginActivity.class).setup().get();
        BindAccountPopup login = openMailLogIn(me);
        login.phoneEdit.setText("viewer@example.com");
        login.passwordEdit.setText("secret123");
        login.onClick2(login.confirmButton);
        // The popup closes only after the backend accepts the log-in, so the test waits for that
        // before reading the session.
        TestSteps.waitUntil(() -> !login.isShowing());
        // The fake backend hands out uids of the form "u" followed by digits, and the saved
        // session must carry one.
        assertTrue(SyncUtils.getCurrentUser().uid.matches("u\\d+"));
        assertEquals(SyncUtils.getCurrentUser().user_name, me.userNameText.getText().toString());
    }

    @Test
    public void anEmptyPasswordIsRefused() {
        LoginActivity me = Robolectric.buildActivity(LoginActivity.class).setup().get();
        BindAccountPopup login = openMailLogIn(me);
        login.phoneEdit.setText("viewer@example.com");
        // Confirming with the password left empty must show the config string at index 524 in the
        // abP colour, and must not sign anyone in.
        login.onClick2(login.confirmButton);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppConfig.getInstance().getValueByIndex(524), login.passwordError.getText().toString());
        assertEquals(me.getColor(R.color.abP), login.passwordError.getCurrentTextColor());
        assertFalse(SyncUtils.hasLoggedInUser());
    }

    @Test
    public void theMePageShowsTheUserHistoryAndFavourites() throws Exception {
        Backend.addFavourite("101");
        // The session is saved locally with the user name "Viewer", after the backend was given
        // favourite 101.
        signIn();
        // Pulling the remote lists copies favourite 101 into local favourites, and the test waits
        // for it before opening the page.
        SyncUtils.refreshRemoteLists();
        TestSteps.waitUntil(() -> !HistoryManager.getInstance().getFavoriteChannels().isEmpty());
        ChannelListResponse2.ChannelItem watched = new ChannelListResponse2.ChannelItem();
        watched.setId("102");
        // A recent channel, 102, is saved only locally, so the history list must come from the
        // local store.
        HistoryManager.getInstance().saveRecentChannel(watched, false, false);

        LoginActivity me = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The favourites and recently played fragments live on pager page 1, so it is selected
        // before their adapters are read.
        me.contentPager.setCurrentItem(1);
        TestSteps.waitUntil(() -> me.mFavoritesFragment.mRecAdapter.getItemCount() > 0
                && me.mRecentlyPlayedFragment.mRecAdapter.getItemCount() > 0);
        assertEquals("Viewer", me.userNameText.getText().toString());
        assertEquals("102", me.mRecentlyPlayedFragment.libDatas.get(0).id);
        assertEquals("101", me.mFavoritesFragment.libDatas.get(0).id);
    }

    @Test
    public void anOpenMePageShowsTheServersFavouritesOnceTheyAreSynced() throws Exception {
        Backend.addFavourite("101");
        signIn();
        LoginActivity me = Robolectric.buildActivity(LoginActivity.class).setup().get();
        me.contentPager.setCurrentItem(1);
        // The refresh runs after the page is already open, so the open favourites list must pick
        // up the synced entry on its own.
        SyncUtils.refreshRemoteLists(); // as a log-in does
        TestSteps.waitUntil(() -> me.mFavoritesFragment.mRecAdapter.getItemCount() > 0);
        assertEquals("101", me.mFavoritesFragment.libDatas.get(0).id);
    }

    @Test
    public void historyAndFavouriteAnswersComingAfterTheirListsAreClosedAreDropped() throws Exception {
        PlayHistory liked = new PlayHistory();
        liked.setId_type("r1");
        HistoryManager.getInstance().insertFavoriteItem(liked);
        ChannelListResponse2.ChannelItem watched = new ChannelListResponse2.ChannelItem();
        watched.setId("102");
        HistoryManager.getInstance().saveRecentChannel(watched, false, false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WatchHistoryFragment history = WatchHistoryFragment.newInstance(true, 24);
        FavoriteListFragment favourites = FavoriteListFragment.newInstance(false, 33);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, history).add(android.R.id.content, favourites).commitNow();
        // both lists have asked the server; they close before the looper runs its answers
        host.getSupportFragmentManager().beginTransaction().remove(history).remove(favourites).commitNow();

        LoginActivity me = Robolectric.buildActivity(LoginActivity.class).setup().get();
        me.contentPager.setCurrentItem(1);
        TestSteps.waitFor(() -> me.mFavoritesFragment.mRecAdapter.getItemCount() > 0
                && me.mRecentlyPlayedFragment.mRecAdapter.getItemCount() > 0);
    }

    @Test
    public void favouritesOfTheSameSecondAreListedAndANewOneBeyondTheLimitIsKept() {
        HistoryManager history = HistoryManager.getInstance();
        // 200 favourites are saved with insert times alternating between 1000 and 1001 (i % 2), so
        // many entries share the same second.
        for (int i = 0; i < 200; i++) {
            PlayHistory saved = new PlayHistory();
            saved.setId_type("r" + i);
            saved.setInsertTime(1000 + i % 2);
            history.insertFavoriteItem(saved);
        }
        PlayHistory added = new PlayHistory();
        added.setId_type("new");
        // Toggling a new item must add it, and the count stays 200: 200 saved plus 1 added, with
        // one older entry dropped and the new one kept.
        assertTrue(history.toggleFavoriteItem(added));
        assertTrue(history.hasFavoriteItem("new"));
        assertEquals(200, history.getFavoriteItems().size());
        for (int i = 0; i < 200; i++) {
            history.insertFavoriteChannel(favouriteChannel("c" + i, 1000 + i % 2));
        }
        // The new channel is given insert time 0, lower than every saved one, yet it must be kept
        // while the total stays at 200.
        assertTrue(history.toggleFavoriteChannel(favouriteChannel("newChannel", 0)));
        assertTrue(history.hasFavoriteChannel("newChannel"));
        assertEquals(200, history.getFavoriteChannels().size());
    }

    @Test
    public void manyFavouritesOfTheSameSecondAreAllListed() throws Exception {
        HistoryManager history = HistoryManager.getInstance();
        // The times are 100 - i / 2, giving 100, 100, 99, 99, 98, 98, so the 6 channels come in
        // pairs that share a second.
        for (int i = 0; i < 6; i++) {
            history.insertFavoriteChannel(favouriteChannel("c" + i, 100 - i / 2));
        }
        // The times are 100 - i / 9: items 0 to 8 get 100, items 9 to 17 get 99 and items 18 to 25
        // get 98, so 26 items fall into three shared seconds.
        for (int i = 0; i < 26; i++) {
            PlayHistory liked = new PlayHistory();
            liked.setId_type("r" + i);
            liked.setInsertTime(100 - i / 9);
            history.insertFavoriteItem(liked);
        }
        LoginActivity me = Robolectric.buildActivity(LoginActivity.class).setup().get();
        me.contentPager.setCurrentItem(1);
        // 6 channels plus 26 items make 32, so none of those sharing a second may be skipped.
        TestSteps.waitFor(() -> me.mFavoritesFragment.mRecAdapter.getItemCount() == 32);
    }

    @Test
    public void aCodeLogInWithoutARegionIsNotSent() {
        LoginActivity me = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The popup is built directly with these constructor arguments, which leave no region
        // selected.
        BindAccountPopup login = new BindAccountPopup(me, 0, 2, "", "", 0);
        shadowOf(Looper.getMainLooper()).idle();
        login.verifyCodeEdit.setText("5550100");
        login.passwordEdit.setText("secret123");
        login.onClick2(login.confirmButton);
        // No loading dialog was created, so the log-in request was never started.
        assertNull(login.loadingDialog);
    }

    /**
     * Saves a session with uid u1 and user name "Viewer" without asking the backend.
     */
    private static void signIn() {
        UserInfo user = new UserInfo();
        user.user_name = "Viewer";
        AppInfoResponse session = new AppInfoResponse();
        session.data = new AppInfoResponse.DataBean();
        session.data.uid = "u1";
        SyncUtils.saveUser(session, user);
    }

    /**
     * Builds a cached channel with an id and an insert time, for seeding favourite channels.
     */
    private static CachedChannel favouriteChannel(String id, long insertTime) {
        CachedChannel channel = new CachedChannel();
        channel.setId(id);
        channel.setInsertTime(insertTime);
        return channel;
    }

    /**
     * Opens the menu, picks the option that brings up the mail/phone popup, and returns that
     * popup.
     */
    private static BindAccountPopup openMailLogIn(LoginActivity me) {
        me.onMenuClick(me.findViewById(R.id.ddtv));
        me.loginGooglePop.onOptionClick(me.loginGooglePop.getContentView().findViewById(R.id.dbWD));
        return me.loginMailPhonePop;
    }
}
