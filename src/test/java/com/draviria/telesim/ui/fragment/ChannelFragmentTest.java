/*
 * Tests the Home tab's ChannelFragment in two settings. The first is inside MainActivity reached
 * from the splash screen, where a replay card has to start ReplayPlayerActivity. The second is
 * alone in a bare FragmentActivity, where answers queued with Backend.answerNext shape what it
 * loads. That test walks one fragment through an empty answer, a retry, a broken next page and a
 * retry after removal, checking the retry button, the loading view, the page counter and the view.
 */
package com.draviria.telesim.ui.fragment;

import static com.draviria.telesim.TestSteps.mainFromSplash;
import static com.draviria.telesim.TestSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import com.draviria.telesim.ui.activity.MainActivity;
import com.draviria.telesim.ui.activity.ReplayPlayerActivity;
import com.draviria.telesim.ui.adapter.HomeFeedAdapter;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.draviria.telesim.TestSteps;
import app.util.ClickUtil;
import backend.Backend;

/** The Home tab's replay section: a replay card opens the replay player; a feed without data or a failed page offers retry. */
@RunWith(RobolectricTestRunner.class)
public class ChannelFragmentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        TestSteps.backendUp();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aReplayCardInTheHomeReplaySectionOpensThePlayer() throws Exception {
        MainActivity main = mainFromSplash();
        ChannelFragment home = (ChannelFragment) ((FragmentPagerAdapter) main.mHomefragment.viewPager.getAdapter()).getItem(0);
        // The feed loads off the main thread, so the test waits for dataList to be filled before
        // scanning it.
        waitFor(() -> home.dataList != null && !home.dataList.isEmpty());
        int section = 0;
        // Finds the first section of type 6, the one the replay holder is cast from below. The
        // loop has no bound, so the feed must contain such a section.
        while (home.dataList.get(section).type != 6) {
            section++;
        }
        home.recyclerView.scrollToPosition(section);
        // Scrolling only takes effect on the next layout, so idling the looper for 100 ms lets
        // that row be laid out and bound before findViewHolderForAdapterPosition asks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        HomeFeedAdapter.RePlayHorizontalHolder replays = (HomeFeedAdapter.RePlayHorizontalHolder) home.recyclerView.findViewHolderForAdapterPosition(section);
        // Sets lastClickTime to 0 so an earlier click in the same run does not count against this
        // one.
        ClickUtil.lastClickTime = 0;
        replays.recyclerView.getChildAt(0).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ReplayPlayerActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aHomeFeedWithoutDataOrAFailedPageOffersRetryAndALateAnswerIsDropped() throws Exception {
        // The first home request gets status 200 with no data field, which the fragment treats as
        // an empty answer.
        Backend.answerNext("/393/", "{\"status\":200}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChannelFragment home = ChannelFragment.newInstance(false, 0, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        waitFor(() -> home.retryButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.loadingView.getVisibility());

        home.onRetryClick();
        // Retry asks again, and this time the backend's usual answer fills the list.
        waitFor(() -> !home.dataList.isEmpty());
        // A body that is not JSON makes the next page fail.
        Backend.answerNext("/393/", "not json");
        home.onLoadMore(home.refreshLayout);
        waitFor(() -> home.retryButton.getVisibility() == View.VISIBLE);
        // The page counter stays at 1, so the failed page does not count as loaded.
        assertEquals(1, home.page);

        home.onRetryClick();
        // Removes the fragment while the retry's request is still pending; the 50 rounds of 20 ms
        // below give the answer about a second to come back.
        host.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The fragment still has no view after the late answer was handled.
        assertNull(home.getView());
    }
}
