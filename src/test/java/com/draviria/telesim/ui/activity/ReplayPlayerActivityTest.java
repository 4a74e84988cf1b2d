/*
 * Opens ReplayPlayerActivity through its own starter from a bare host and waits until its player
 * object exists. Each test then exercises one feature: the episode stream URL, switching episodes
 * from the list fragment, the favourite toggle and the play record in HistoryManager, the speed
 * dialog, and where cast and more-options lead with and without a subscription. Static state is
 * shared between tests (the list fragment's keys, ButterKnife's click flag, BillingManager's
 * singleton and BillingStandIn's purchase), so setUp sets it and tearDown puts it back.
 */
package com.draviria.telesim.ui.activity;

import static com.draviria.telesim.TestSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.dialog.PlaybackSpeedDialog;
import com.draviria.telesim.data.bean.PlayRecord;
import com.draviria.telesim.ui.activity.cast.CastPlayerActivity;
import com.draviria.telesim.ui.fragment.ReplayListFragment;

import java.util.concurrent.atomic.AtomicReference;

import media.player.PlayerFacade;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.draviria.telesim.TestSteps;
import app.api.BillingManager;
import app.api.Listener;
import app.history.HistoryManager;
import app.util.ClickUtil;
import backend.Backend;
import t.c.a.c.BillingStandIn;
import t.c.a.c.r_2;

/** The replay player: plays an episode's stream, switches episodes, takes a picked speed, keeps favourites and history, gates non-subscribers. */
@RunWith(RobolectricTestRunner.class)
public class ReplayPlayerActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSteps.backendUp();
        // the episode list's three argument keys are hidden (all ""): distinct opaque keys let its bundle hold each value
        ReplayListFragment.REPLAYDATA_KEY = "REPLAYDATA_KEY";
        ReplayListFragment.CURPLALY_ID_KEY = "CURPLALY_ID_KEY";
        ReplayListFragment.CURPLALY_TITLE_KEY = "CURPLALY_TITLE_KEY";
        // ButterKnife's DebouncingOnClickListener keeps a static enabled flag that each click
        // clears until a posted runnable restores it. Forcing it true lets the clicks in these
        // tests fire.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        // Undoes setUp's distinct keys, so other test classes find the fragment's keys as they
        // were.
        ReplayListFragment.REPLAYDATA_KEY = ReplayListFragment.CURPLALY_ID_KEY = ReplayListFragment.CURPLALY_TITLE_KEY = "";
        Backend.stop();
        // Clears the purchase and drops BillingManager's singleton, so a subscription set by one
        // test does not open access in the next.
        BillingStandIn.reset();
        BillingManager.instance = null;
    }

    @Test
    public void anEpisodePlaysItsStreamOnThePlayer() throws Exception {
        ReplayPlayerActivity player = open();
        // The URL is built from the backend's base, so the assertion holds whatever port the
        // backend took.
        assertEquals(Backend.baseUrl() + "vod/e11.m3u8", player.nowPlayingUrl);
        // 3 is ExoPlayer's STATE_READY: the stream has loaded far enough to play.
        waitFor(() -> player.player.getExoPlayer().getPlaybackState() == 3);
    }

    @Test
    public void choosingAnotherEpisodeSwitchesToIt() throws Exception {
        ReplayPlayerActivity player = open();
        PlayerFacade first = player.player;
        // lastClickTime is static and outlives earlier tests, so it is zeroed before the episode
        // click.
        ClickUtil.lastClickTime = 0;
        androidx.recyclerview.widget.RecyclerView episodes = player.replayDVideoListFragment.recyclerView;
        // Position 1 is the second episode. The click goes to the R.id.ddxR view inside the row,
        // not to the row itself.
        episodes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ddxR).performClick();
        // curPlayerId changes at once on the click, but the player is rebuilt later, so the test
        // waits for a new PlayerFacade instance.
        assertEquals("e12", player.curPlayerId);
        waitFor(() -> player.player != null && player.player != first);
        assertEquals("e12", player.replayDVideoListFragment.dVideoListAdapter.curPlayId);
    }

    @Test
    public void theFavouriteButtonKeepsAndDropsTheReplay() throws Exception {
        ReplayPlayerActivity player = open();
        // The same button toggles: the first click adds the current id to the favourites and the
        // second removes it.
        click(player, R.id.dEss);
        assertTrue(HistoryManager.getInstance().hasFavoriteItem(player.curPlayerId));
        click(player, R.id.dEss);
        assertFalse(HistoryManager.getInstance().hasFavoriteItem(player.curPlayerId));
    }

    @Test
    public void aSpeedPickedInTheSpeedDialogIsTakenByThePlayer() throws Exception {
        ReplayPlayerActivity player = open();
        // click idles the main looper, so the dialog is shown before ShadowDialog is asked for the
        // latest one.
        click(player, R.id.dezc);
        PlaybackSpeedDialog dialog = (PlaybackSpeedDialog) ShadowDialog.getLatestDialog();
        dialog.speed15xLayout.performClick();
        // The speed must reach both ExoPlayer's playback parameters and the activity's mPlaySpeed.
        // A delta of 0 works because 1.5 is exact in float.
        assertEquals(1.5f, player.player.getExoPlayer().getPlaybackParameters().speed, 0f);
        assertEquals(1.5f, player.mPlaySpeed, 0f);
    }

    @Test
    public void theWatchIsRecordedInHistory() throws Exception {
        ReplayPlayerActivity player = open();
        // The record is written after open returns, so the test waits for the history list to fill
        // before it reads entry 0.
        waitFor(() -> !HistoryManager.getInstance().getPlayHistories().isEmpty());
        PlayRecord record = HistoryManager.getInstance().getPlayHistories().get(0);
        assertEquals(player.curPlayerId, record.getCurPlayId());
        assertEquals(player.mTopicName, record.getTitle());
    }

    @Test
    public void withoutASubscriptionCastAndMoreOpenTheSubscriptionPage() throws Exception {
        ReplayPlayerActivity player = open();
        // Drops intents started while the player was opening, so only the button clicks are
        // checked.
        shadowOf(player).clearNextStartedActivities();
        assertEquals(View.VISIBLE, player.btnMoreOptions.getVisibility());
        // With no purchase held, both R.id.dArr and R.id.dCbq start SearchActivity, the page that
        // holds the subscription fragment.
        click(player, R.id.dArr);
        assertEquals(SearchActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        click(player, R.id.dCbq);
        assertEquals(SearchActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withASubscriptionCastGoesToTheCastPage() throws Exception {
        BillingStandIn.setPurchase("subs", new r_2(
                "{\"productId\":\"monthly\",\"purchaseToken\":\"t1\",\"purchaseState\":0,\"purchaseTime\":1}", "sig"));
        AtomicReference<Object> loaded = new AtomicReference<>();
        // Both callbacks store their argument, so the wait ends on success or error alike. The
        // player opens only after BillingManager has loaded the subscription.
        BillingManager.getInstance().loadSubscriptions(new Listener() {
            @Override
            public void onResult(Object o) {
                loaded.set(o);
            }

            @Override
            public void onError(Object o) {
                loaded.set(o);
            }
        });
        waitFor(() -> loaded.get() != null);
        ReplayPlayerActivity player = open();
        shadowOf(player).clearNextStartedActivities();
        click(player, R.id.dArr);
        Intent[] next = new Intent[1];
        // The cast page starts after an asynchronous step, so the test peeks until an intent shows
        // up. Peeking leaves it in the queue.
        waitFor(() -> (next[0] = shadowOf(player).peekNextStartedActivity()) != null);
        assertEquals(CastPlayerActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** Opens the player as a home replay card does (its starter), and waits for the episode to load. */
    private ReplayPlayerActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // "r1" and "Cup Highlights" are the replay id and title the backend answers for, and the
        // episode list's first item becomes e11.
        ReplayPlayerActivity.startActivity(host, 1, "r1", "Cup Highlights", 0, "s1", false, "1", "", "7", "Replays");
        Intent intent = shadowOf(host).getNextStartedActivity();
        ReplayPlayerActivity player = Robolectric.buildActivity(ReplayPlayerActivity.class, intent).setup().get();
        // player is set only once the episode has loaded, so the tests find it ready to use.
        waitFor(() -> player.player != null);
        return player;
    }

    private static void click(Activity activity, int id) {
        // performClick often only posts work. Idling runs what it posted, such as showing a dialog
        // or starting an activity, before the caller checks.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
