/*
 * Opens ScListActivity from its starter's intent and checks the backend's two followed items, both
 * switched off. It turns the first item's switch on by clicking its row, then opens the list again
 * from the same intent, where that switch is still on and the item now comes second.
 * DatabaseHelper.liteOrm is nulled in setUp, so the helper keeps no handle from an earlier test.
 */
package com.draviria.telesim.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.draviria.telesim.data.bean.CachedRecord;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.draviria.telesim.TestSteps;
import app.database.DatabaseHelper;
import backend.Backend;

/** The followed schedules list the server's items; a switch turned on stays on when the list opens again. */
@RunWith(RobolectricTestRunner.class)
public class ScListActivityTest {

    @Before
    public void setUp() {
        TestSteps.backendUp();
        Backend.answerFollowedList(true);
        DatabaseHelper.liteOrm = null;
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aSwitchTurnedOnSurvivesReopening() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ScListActivity.startMyActivity(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ScListActivity list = open(intent);
        assertEquals("Cup Final", list.mScAdapter.datas.get(0).getScName());
        assertEquals(0, list.mScAdapter.datas.get(0).getScSwitch());
        // Clicking the row sets its switch from 0 to 1. The result is read only after the list is
        // opened again.
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        // A second activity built from the same intent loads the list again, so the kept switch
        // must come from storage, not from the first screen.
        ScListActivity reopened = open(intent);
        // switched-on items follow the others
        CachedRecord last = reopened.mScAdapter.datas.get(1);
        assertEquals("Cup Final", last.getScName());
        assertEquals(1, last.getScSwitch());
        // The item now first is the one still switched off, so the order holds switched-off items
        // before switched-on ones.
        assertEquals(0, reopened.mScAdapter.datas.get(0).getScSwitch());
    }

    private static ScListActivity open(Intent intent) throws InterruptedException {
        ScListActivity list = Robolectric.buildActivity(ScListActivity.class, intent).setup().get();
        // Up to 250 rounds of 20 ms (about 5 s), giving the request both real time and looper time
        // until two rows are laid out. The request runs on real threads, so sleeping alone or
        // idling alone would not be enough.
        for (int i = 0; i < 250 && list.recyclerView.getChildCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Asserting the count after the loop turns a timeout into a clear failure instead of an
        // index error later.
        assertEquals(2, list.mScAdapter.getItemCount());
        return list;
    }
}
