package com.draviria.telesim.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import backend.Backend;

/** A "more" list loads its next page when pulled up and starts again from page 1 when pulled down. */
@RunWith(RobolectricTestRunner.class)
public class RadioListActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        DefaultPrefs.putString3(RuntimeEnvironment.getApplication(), EncodedStringTable.CHANNEL_ID, Backend.baseUrl());
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void theListPagesAndRefreshes() throws Exception {
        // the starter's extras share the hidden key "": the list reads its name and section id from one text
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RadioListActivity.class).putExtra("", "s1");
        RadioListActivity list = Robolectric.buildActivity(RadioListActivity.class, intent).setup().get();
        waitForRows(list, 3);
        list.refreshLayout.autoLoadMore();
        waitForRows(list, 6);
        assertEquals(2, list.page);
        list.refreshLayout.autoRefresh();
        waitForRows(list, 3);
        assertEquals(1, list.page);
    }

    private static void waitForRows(RadioListActivity list, int rows) throws InterruptedException {
        for (int i = 0; i < 250 && list.radioAdapter.getItemCount() != rows; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(rows, list.radioAdapter.getItemCount());
    }
}
