/*
 * Builds IptvPlayerActivity from an intent carrying a channel id and waits until it has loaded
 * that channel's details (iptvDetailsBean) from the local Backend. The tests check playback state,
 * titles and the EPG list, and toggling a favourite through HistoryManager. They also check that
 * opening a second channel finishes the first, and that a used-up watch quota keeps the guide and
 * the no-free-sub dialog up even after a dismiss. The last test checks that a cast lookup answered
 * with only a status closes its progress dialog and starts an activity for result. Butter Knife's
 * click debounce is lifted in setUp so that each click reaches its listener.
 */
package com.draviria.telesim.ui.activity;

import static com.draviria.telesim.TestSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.draviria.telesim.R;
import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.draviria.telesim.TestSteps;
import app.api.BillingManager;
import app.history.HistoryManager;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.MembershipUtils;
import backend.Backend;
import t.c.a.c.BillingStandIn;

/** The live player as a channel pick opens it: it plays the channel with the server's EPG, favourites, switches and gates; a cast lookup answered without data still closes its progress. */
@RunWith(RobolectricTestRunner.class)
public class IptvPlayerActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSteps.backendUp();
        BillingStandIn.reset();
        BillingManager.instance = null;
        // Turns Butter Knife's static debounce flag back on so that back-to-back clicks within a
        // test are not swallowed.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void itPlaysTheChannelWithItsTitleAndTheServersEpg() throws Exception {
        IptvPlayerActivity player = open("101");
        // The player is created asynchronously, so it is checked for null before its ExoPlayer is
        // queried.
        waitFor(() -> player.player != null && player.player.getExoPlayer().isPlaying());
        assertEquals(Player.STATE_READY, player.player.getExoPlayer().getPlaybackState());
        assertEquals("Channel One", player.liveTagText.getText().toString());
        assertEquals("Midday Film", player.titleText.getText().toString());
        assertTrue(player.epgFragment.isVisible());
        // Three entries are expected from the EPG the local backend serves for channel 101.
        assertEquals(3, player.epgFragment.mAdapter.getItemCount());
    }

    @Test
    public void aChannelIsFavouritedAndUnfavourited() throws Exception {
        IptvPlayerActivity player = open("101");
        // The same view is clicked twice: the first click adds channel 101 to the favourites and
        // the second removes it. The looper is idled after each click so the change is applied
        // before the check.
        click(player, R.id.dEss);
        assertTrue(HistoryManager.getInstance().hasFavoriteChannel("101"));
        click(player, R.id.dEss);
        assertFalse(HistoryManager.getInstance().hasFavoriteChannel("101"));
    }

    @Test
    public void anotherChannelReplacesThePlayingOne() throws Exception {
        IptvPlayerActivity first = open("101");
        // Makes the backend answer detail requests with channel 102 before the second player
        // opens.
        Backend.setDetailChannel("102");
        IptvPlayerActivity second = open("102");
        // Opening another channel must finish the activity that was already playing.
        assertTrue(first.isFinishing());
        waitFor(() -> second.player != null && second.player.getExoPlayer().isPlaying());
        assertEquals("Channel Two", second.liveTagText.getText().toString());
        assertEquals("News Hour", second.titleText.getText().toString());
    }

    @Test
    public void aPaidChannelWithoutAccessStaysBehindTheUsedUpQuota() throws Exception {
        // Stores a watch time one second past the quota limit, so the free quota counts as used up
        // before the paid channel opens.
        DefaultPrefs.putLong3(app, EncodedStringTable.WATCH_TIME, MembershipUtils.quotaLimitSeconds + 1);
        Backend.setDetailChannel("301");
        IptvPlayerActivity player = open("301");
        waitFor(() -> player.noFreeSubDialog != null && player.noFreeSubDialog.isShowing());
        assertEquals(View.VISIBLE, player.guideLayout.getVisibility());
        player.noFreeSubDialog.dismiss();
        // After a dismiss, the dialog is expected to show again while the guide stays visible, so
        // the paid channel stays gated.
        waitFor(() -> player.noFreeSubDialog.isShowing());
        assertEquals(View.VISIBLE, player.guideLayout.getVisibility());
    }

    @Test
    public void aCastLookupAnsweredWithoutDataClosesItsProgressAndCastsThePlayingStream() throws Exception {
        IptvPlayerActivity player = open("101");
        shadowOf(player).clearNextStartedActivities();
        // Queues a status-only answer, with no data, for the next request whose path matches
        // "/389/".
        Backend.answerNext("/389/", "{\"status\":200}");
        click(player, R.id.dArr);
        waitFor(() -> !player.progressDialog.isShowing());
        // Even without data, the lookup must close its progress dialog and start an activity for
        // result with request code 400.
        assertEquals(400, shadowOf(player).getNextStartedActivityForResult().requestCode);
    }

    private void click(IptvPlayerActivity player, int id) {
        player.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private IptvPlayerActivity open(String channelId) throws Exception {
        // the starters put every extra under the same hidden key: the player reads the channel id there
        Intent intent = new Intent(app, IptvPlayerActivity.class).putExtra("", channelId);
        // setup() runs create, start and resume before the details wait begins.
        IptvPlayerActivity player = Robolectric.buildActivity(IptvPlayerActivity.class, intent).setup().get();
        waitFor(() -> player.iptvDetailsBean != null);
        return player;
    }
}
