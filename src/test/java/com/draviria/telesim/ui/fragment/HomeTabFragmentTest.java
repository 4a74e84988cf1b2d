/*
 * Covers the Home tab's pieces in two ways. The whole MainActivity is reached from the splash
 * screen, where a click must start IptvPlayerActivity. Single fragments are added to a bare
 * FragmentActivity, where answers queued per path with Backend.answerNext force empty, broken or
 * late replies. Most checks poll with waitFor, because requests finish off the main thread. Before
 * asking for a row, row gives each list a fixed 320 by 4000 layout. startFromSplash clears the
 * intents that the splash flow started, so assertPlayerStarted sees only the click's intent.
 */
package com.draviria.telesim.ui.fragment;

import static com.draviria.telesim.TestSteps.mainFromSplash;
import static com.draviria.telesim.TestSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.telesim.ui.activity.IptvPlayerActivity;
import com.draviria.telesim.ui.activity.MainActivity;
import com.draviria.telesim.ui.adapter.FilterAdapter;
import com.draviria.telesim.ui.adapter.HomeFeedAdapter;
import com.draviria.telesim.ui.widget.MarqueeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.draviria.telesim.TestSteps;
import backend.Backend;

/** The main screen's Home tab: a channel picked from the home channel cards or from the live tab's channel list opens the player; an answer without data offers retry (home, home feed, radio list and live TV), a failed page or one answered without data is asked for again (content tab and channel list), a list answer coming after its tab closed is dropped; a tab of an unknown type leaves titles and pages lined up; a popup filter starts the channel list again at page 1; a restarted notice marquee with one notice stays still. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabFragmentTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestSteps.backendUp();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aHomeChannelCardOpensThePlayer() throws Exception {
        MainActivity main = startFromSplash();
        // instantiateItem returns the page the pager holds at position 0, so the test works on the
        // fragment that is actually loading.
        ChannelFragment home = (ChannelFragment) main.mHomefragment.viewPager.getAdapter().instantiateItem(main.mHomefragment.viewPager, 0);
        waitFor(() -> home.recyclerView.getAdapter().getItemCount() > 0);
        int section = 0;
        // Finds the first section of view type 4, whose holder is the channel cards'
        // PremiumChannelsHolder. The loop has no bound, so the feed must have such a section.
        while (home.recyclerView.getAdapter().getItemViewType(section) != 4) {
            section++;
        }
        RecyclerView cards = ((HomeFeedAdapter.PremiumChannelsHolder) row(home.recyclerView, section)).recyclerView;
        // The inner card list binds after its outer row, so the test waits for its first card.
        waitFor(() -> row(cards, 0) != null);
        row(cards, 0).itemView.performClick();
        assertPlayerStarted(main);
    }

    @Test
    public void aChannelFromTheChannelListOpensThePlayer() throws Exception {
        MainActivity main = startFromSplash();
        // The live tab is the last entry of tabList; with six tabs, for example, that is index 5.
        int live = main.mHomefragment.tabList.size() - 1;
        main.mHomefragment.viewPager.setCurrentItem(live);
        IptvFragment iptv = (IptvFragment) main.mHomefragment.viewPager.getAdapter().instantiateItem(main.mHomefragment.viewPager, live);
        waitFor(() -> iptv.viewPager != null && iptv.viewPager.getAdapter() != null);
        iptv.viewPager.setCurrentItem(1);
        // Page 1 of the live tab's own pager is the channel list.
        ChannelListFragment list = (ChannelListFragment) iptv.viewPager.getAdapter().instantiateItem(iptv.viewPager, 1);
        // Waits until row 1 of the channel list has been laid out and bound, since that is the row
        // clicked next.
        waitFor(() -> row(list.contentList, 1) != null);
        row(list.contentList, 1).itemView.performClick();
        assertPlayerStarted(main);
    }

    @Test
    public void aHomeAnswerWithoutDataOffersRetryAndOneForAClosedTabIsDropped() throws Exception {
        // A status of 200 with no data field for the home request.
        Backend.answerNext("/393/", "{\"status\":200}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeTabFragment home = HomeTabFragment.newInstance(true, 1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        waitFor(() -> home.retryButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.loadingView.getVisibility());

        home.onRetryClick(home.retryButton);
        // Removes the tab right after retry while its request is pending; the 50 idles of 20 ms
        // give the answer about a second to arrive.
        host.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(home.getView());
    }

    @Test
    public void aContentTabAsksAgainForAPageThatFailed() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabContentFragment tab = TabContentFragment.newInstance(true, 0, "t1", "Movies");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Treats the loading view going GONE as the end of the first page's load.
        waitFor(() -> tab.loadingView.getVisibility() == View.GONE);
        Backend.answerNext("/395/", "not json");
        tab.onLoadMore(tab.refreshLayout);
        waitFor(() -> tab.reloadButton.getVisibility() == View.VISIBLE);
        // The failed page leaves the page counter at 1.
        assertEquals(1, tab.page);

        // Hides the reload button by hand so the next wait can only pass when the second failure
        // shows it again.
        tab.reloadButton.setVisibility(View.GONE);
        Backend.answerNext("/395/", "{\"status\":200}");
        tab.onLoadMore(tab.refreshLayout);
        waitFor(() -> tab.reloadButton.getVisibility() == View.VISIBLE);
        // An answer with status 200 but no data also counts as a failed page, so the page counter
        // still stays at 1.
        assertEquals(1, tab.page);
    }

    @Test
    public void aHomeFeedAnswerWithoutDataOffersRetry() throws Exception {
        Backend.answerNext("/431/", "{\"status\":200}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFeedFragment feed = HomeFeedFragment.newInstance(true, 0, "t3", "Replays", "3");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        waitFor(() -> feed.retryButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, feed.loadingView.getVisibility());
    }

    @Test
    public void aRadioListAnswerWithoutDataOffersRetry() throws Exception {
        // HomeFeedFragment and RadioListFragment ask the same path, so the same empty answer tests
        // each one's reload button.
        Backend.answerNext("/431/", "{\"status\":200}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RadioListFragment radio = RadioListFragment.newInstance(true, 0, "t5", "5", "Radio");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, radio).commitNow();
        waitFor(() -> radio.reloadButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, radio.loadingView.getVisibility());
    }

    @Test
    public void aLiveTvAnswerWithoutDataOffersRetry() throws Exception {
        // LiveTvFragment hides progressLayout rather than a loading view when it shows retry.
        Backend.answerNext("/376/", "{\"status\":200}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveTvFragment live = LiveTvFragment.newInstance(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, live).commitNow();
        waitFor(() -> live.retryButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, live.progressLayout.getVisibility());
    }

    @Test
    public void listAnswersComingAfterTheirTabsClosedAreDropped() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Fragment> tabs = Arrays.asList(HomeFeedFragment.newInstance(true, 0, "t3", "Replays", "3"),
                TabContentFragment.newInstance(true, 0, "t1", "Movies"),
                RadioListFragment.newInstance(true, 0, "t5", "5", "Radio"));
        // Both transactions are built before either is committed, so each tab's request is already
        // in flight when close removes it.
        FragmentTransaction open = host.getSupportFragmentManager().beginTransaction();
        FragmentTransaction close = host.getSupportFragmentManager().beginTransaction();
        for (Fragment tab : tabs) {
            open.add(android.R.id.content, tab);
            close.remove(tab);
        }
        open.commitNow();
        close.commitNow();
        // About a second of 20 ms rounds lets all three answers come back after removal.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (Fragment tab : tabs) {
            assertNull(tab.getView());
        }
    }

    @Test
    public void aChannelListPageThatFailedIsAskedForAgain() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChannelListFragment list = ChannelListFragment.newInstance(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        waitFor(() -> list.dataList.size() > 0);
        // Only the next-page request gets the broken body, so the first page already loaded stays
        // in place.
        Backend.answerNext("/382/", "not json");
        list.onLoadMore(list.refreshLayout);
        waitFor(() -> list.retryButton.getVisibility() == View.VISIBLE);
        assertEquals(1, list.page);

        list.retryButton.setVisibility(View.GONE);
        Backend.answerNext("/382/", "{\"status\":200}");
        list.onLoadMore(list.refreshLayout);
        waitFor(() -> list.retryButton.getVisibility() == View.VISIBLE);
        assertEquals(1, list.page);
        // After the empty answer the loading view is GONE as well as the retry shown.
        assertEquals(View.GONE, list.loadingView.getVisibility());
    }

    @Test
    public void aTabOfAnUnknownTypeLeavesTheNextPageItsOwnTitle() throws Exception {
        // The tabs come with types 3, 9 and 4. The expected titles are Replays at 0 and Sports at
        // 1, so the type 9 tab Soon takes no page and no title.
        Backend.answerNext("/393/", "{\"status\":200,\"data\":[{\"type\":1}],\"tab\":["
                + "{\"type\":3,\"title\":\"Replays\",\"id\":\"t3\"},{\"type\":9,\"title\":\"Soon\",\"id\":\"t9\"},"
                + "{\"type\":4,\"title\":\"Sports\",\"id\":\"t4\"}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeTabFragment home = HomeTabFragment.newInstance(true, 1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        waitFor(() -> home.viewPager.getAdapter() != null);
        assertEquals("Sports", home.viewPager.getAdapter().getPageTitle(1));
    }

    @Test
    public void aFilterPickedInAPopupStartsAgainAtPageOne() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChannelListFragment list = ChannelListFragment.newInstance(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        waitFor(() -> list.dataList.size() > 0);
        // onePage is the size of the first page. With 20 rows, for example, the loop waits for 40
        // and then 60.
        int onePage = list.dataList.size();
        for (int pages = 2; pages <= 3; pages++) {
            // Keeps a fresh local for each pass, because the lambda below can only capture an
            // effectively final value.
            int loaded = pages * onePage;
            list.onLoadMore(list.refreshLayout);
            waitFor(() -> list.dataList.size() == loaded);
        }
        list.iv_alltv.performClick();
        ((FilterAdapter.FilterViewHolder) row(list.rvFilterT, 1)).nameView.performClick();
        waitFor(() -> list.loadingView.getVisibility() == View.GONE);
        // After the filter the list holds one page again, for example 20 rows instead of 60, and
        // the page counter is back at 1.
        assertEquals(onePage, list.dataList.size());
        assertEquals(1, list.page);
    }

    @Test
    public void aMarqueeRestartedWithOneNoticeStopsFlipping() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MarqueeView marquee = new MarqueeView(host);
        host.setContentView(marquee);
        marquee.startWithNotices(Arrays.asList("First notice", "Second notice"));
        // With two notices the marquee starts flipping, and the test waits for that before
        // restarting it.
        waitFor(marquee::isFlipping);
        marquee.startWithNotices(Collections.singletonList("Only notice"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(marquee.isFlipping());
        // Restarting with one notice stops the flipping and leaves a single child view.
        assertEquals(1, marquee.getChildCount());
    }

    private void assertPlayerStarted(MainActivity main) {
        // Runs the work the click posted to the main looper before reading the started intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(IptvPlayerActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The host's window gives these lists no height: lay one out on a tall page to reach its rows. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 4000);
        // Returns null while the row is not yet bound, which is the condition the callers' waitFor
        // checks for.
        return list.findViewHolderForAdapterPosition(position);
    }

    private MainActivity startFromSplash() throws Exception {
        MainActivity main = mainFromSplash();
        // Drops the intents the splash flow started, so the next started intent is the one the
        // click starts.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }
}
