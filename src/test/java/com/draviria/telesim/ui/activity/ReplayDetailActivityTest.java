/*
 * Drives the main screen up from the splash, moves it to its second pager page and clicks the
 * first home-feed row. It then builds ReplayDetailActivity from the intent that click started, and
 * checks the category id the screen read, its title, one tab per filter and the first filter
 * fragment's replays. The backend started in setUp answers each request on other threads, so every
 * check that follows a request polls with waitFor instead of reading at once.
 */
package com.draviria.telesim.ui.activity;

import static com.draviria.telesim.TestSteps.mainFromSplash;
import static com.draviria.telesim.TestSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.draviria.telesim.ui.adapter.HomeFeedAdapter;
import com.draviria.telesim.ui.fragment.HomeFeedFragment;
import com.draviria.telesim.ui.fragment.ReplyListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.draviria.telesim.TestSteps;
import backend.Backend;

/** A replay category opened from its section header on the main screen's Replays tab (its id rides the intent under the shared key ""): its name, one tab per filter, and the first filter's replays. */
@RunWith(RobolectricTestRunner.class)
public class ReplayDetailActivityTest {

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
    public void aReplayCategoryHeaderOnTheReplaysTabOpensTheCategory() throws Exception {
        MainActivity main = mainFromSplash();
        // Page index 1 is the Replays tab. The same index is handed to the pager adapter's
        // instantiateItem to fetch that page's fragment.
        main.mHomefragment.viewPager.setCurrentItem(1);
        HomeFeedFragment home = (HomeFeedFragment) main.mHomefragment.viewPager.getAdapter().instantiateItem(main.mHomefragment.viewPager, 1);
        // More than one row is needed: row 0 is the section header that gets clicked, and at least
        // one item must follow it.
        waitFor(() -> home.dataList != null && home.dataList.size() > 1);
        // The header's open_mode is checked before the click, so a failure here points at the feed
        // data rather than at the click handling.
        assertEquals(9, home.dataList.get(0).open_mode);
        RecyclerView list = home.recyclerView;
        // Clears intents started while the main screen was opening, so the next one read is the
        // intent the header click started.
        shadowOf(main).clearNextStartedActivities();
        ((HomeFeedAdapter.SearchTitleHolder) list.findViewHolderForAdapterPosition(0)).rootLayout.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        ReplayDetailActivity detail = Robolectric.buildActivity(ReplayDetailActivity.class, started).setup().get();
        assertEquals("r1", detail.replayMId);
        // Tabs appear only after the filter answer arrives, so the title and tab texts are read
        // after this wait.
        waitFor(() -> detail.tabLayout.getTabCount() > 0);
        assertEquals("Replays", detail.titleText.getText().toString());
        assertEquals("Football", detail.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Basketball", detail.tabLayout.getTabAt(1).getText().toString());
        ReplyListFragment first = (ReplyListFragment) detail.frags.get(0);
        // The adapter is created once the first filter's answer arrives, so the wait checks it for
        // null before it counts the two replays.
        waitFor(() -> first.radioAdapter != null && first.radioAdapter.getItemCount() == 2);
        assertEquals("Cup Highlights", first.datas.get(0).title);
    }
}
