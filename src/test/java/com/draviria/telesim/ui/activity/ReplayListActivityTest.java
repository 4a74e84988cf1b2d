package com.draviria.telesim.ui.activity;

import static com.draviria.telesim.TestSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.draviria.telesim.data.bean.HomeTabState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.draviria.telesim.TestSteps;
import backend.Backend;

/** A show's replay list: loads the show's replays, and a pull down loads them again or, answered without data, ends and offers retry. */
@RunWith(RobolectricTestRunner.class)
public class ReplayListActivityTest {

    @Before
    public void setUp() {
        TestSteps.backendUp();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aShowsReplayListShowsItsReplays() throws Exception {
        ReplayListActivity list = open();
        assertEquals("Cup Highlights", list.dataList.get(0).mRePlayData.get(0).title);
        assertEquals(2, list.dataList.get(0).mRePlayData.size());
        assertEquals(2, list.radioAdapter.getItemCount());
    }

    @Test
    public void pullingDownReloadsTheList() throws Exception {
        ReplayListActivity list = open();
        HomeTabState before = list.dataList.get(0);
        assertTrue(list.refreshLayout.autoRefresh());
        waitFor(() -> list.dataList.get(0) != before);
        assertEquals(2, list.dataList.size());
        assertEquals(2, list.dataList.get(0).mRePlayData.size());
    }

    @Test
    public void aPullAnsweredWithoutDataEndsAndOffersRetry() throws Exception {
        ReplayListActivity list = open();
        Backend.answerNext("/406/", "{\"status\":200}");
        assertTrue(list.refreshLayout.autoRefresh());
        waitFor(() -> list.retryButton.getVisibility() == View.VISIBLE);
        assertTrue(list.refreshLayout.autoRefresh()); // the first pull has ended: a new one starts
    }

    /**
     * Its starter puts the show's name, id and tab under hidden keys (all "") and then the source, so
     * only the number would arrive: the intent carries the show id under "", where the screen reads it.
     */
    private ReplayListActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplayListActivity.class).putExtra("", "r1");
        ReplayListActivity list = Robolectric.buildActivity(ReplayListActivity.class, intent).setup().get();
        waitFor(() -> !list.dataList.isEmpty());
        return list;
    }
}
