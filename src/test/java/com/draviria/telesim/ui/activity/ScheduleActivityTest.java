/*
 * Opens ScheduleActivity through its starter and checks the tabs, the Football tab's matches and
 * the days the backend sends. A day picked in the time popup must show in the filter bar and reach
 * the tab's day field. A second test detaches and reattaches the first tab, and the rebuilt view
 * must bind the same matches again. Requests run on real threads, so idle both sleeps and moves
 * the main looper's clock.
 */
package com.draviria.telesim.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.fragment.ListTabFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.draviria.telesim.TestSteps;
import app.util.DateUtils;
import backend.Backend;

/** The schedule shows the server's tabs, the opened tab's matches (again when its view is rebuilt) and the server's days; a picked day goes to the tab shown. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSteps.backendUp();
        // The static debounce flag is forced on, so the day-picker clicks below are not swallowed
        // by a click from an earlier test.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void theScheduleShowsTheServersDaysAndTakesAPickedDay() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The starter's arguments go into the intent, and the built activity reads them from
        // there.
        ScheduleActivity.startMyActivity(host, 1, "s1");
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits up to 250 rounds of 20 ms for the days to arrive.
        for (int i = 0; i < 250 && schedule.filterDays.isEmpty(); i++) {
            idle(20);
        }
        // One more round lets the tab fragments attached with the days load their matches.
        idle(20);
        ListTabFragment football = (ListTabFragment) schedule.frags.get(0);
        assertEquals("Football", schedule.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Reds", football.dataList.get(0).team1);
        assertEquals("Greens", football.dataList.get(1).team1);
        assertEquals(2, schedule.filterDays.size());

        // R.id.dByl opens the day popup. Its RecyclerView is idled once so its view holders exist
        // before row 1 is clicked.
        schedule.findViewById(R.id.dByl).performClick();
        RecyclerView days = schedule.selectGameScheduleTimePop.recyclerView;
        idle(20);
        assertEquals(2, days.getAdapter().getItemCount());
        // filterDays holds seconds as text. A day "86400" becomes 86400000 ms for
        // DateUtils.formatDate, which is what the filter bar must show.
        String secondDay = schedule.filterDays.get(1);
        // The click goes to the R.id.ddsc view inside row 1, which picks the second day.
        days.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ddsc).performClick();
        idle(20);
        assertEquals(View.VISIBLE, schedule.filterDateLayout.getVisibility());
        assertEquals(DateUtils.formatDate(Long.parseLong(secondDay) * 1000), schedule.filterDateText.getText().toString());
        // The tab shown receives the same day string, unconverted.
        assertEquals(secondDay, football.day);
    }

    @Test
    public void aTabWhoseViewIsRebuiltShowsItsMatchesAgain() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ScheduleActivity.startMyActivity(host, 1, "s1");
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits until the first tab exists and holds data, since the fragments are created only
        // after the tab answer.
        for (int i = 0; i < 250 && (schedule.frags.isEmpty() || ((ListTabFragment) schedule.frags.get(0)).dataList.isEmpty()); i++) {
            idle(20);
        }
        ListTabFragment football = (ListTabFragment) schedule.frags.get(0);
        // commitNow runs each transaction at once. Detaching destroys the fragment's view and
        // attaching rebuilds it, while the instance and its dataList are kept.
        schedule.getSupportFragmentManager().beginTransaction().detach(football).commitNow();
        schedule.getSupportFragmentManager().beginTransaction().attach(football).commitNow();
        football.setUserVisibleHint(true); // as the pager does when it shows the page again
        assertEquals("Reds", football.dataList.get(0).team1);
        // Matching counts show that the rebuilt view's adapter is bound to the kept data.
        assertEquals(football.dataList.size(), football.mVerAdapter.getItemCount());
    }

    private static void idle(long millis) throws InterruptedException {
        // Real sleep gives background threads time, then the main looper's clock moves by the same
        // amount.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
