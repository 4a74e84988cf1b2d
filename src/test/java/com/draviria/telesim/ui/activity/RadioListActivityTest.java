package com.draviria.telesim.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.draviria.telesim.TestSteps;
import backend.Backend;

/** A "more" list loads its next page when pulled up, no more after its last page, starts again from page 1 when pulled down, and offers a retry when an answer brings no data. */
@RunWith(RobolectricTestRunner.class)
public class RadioListActivityTest {

    @Before
    public void setUp() {
        TestSteps.backendUp();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void theListPagesAndRefreshes() throws Exception {
        RadioListActivity list = open();
        waitForRows(list, 3);
        list.refreshLayout.autoLoadMore();
        waitForRows(list, 6);
        assertEquals(2, list.page);
        list.refreshLayout.autoRefresh();
        waitForRows(list, 3);
        assertEquals(1, list.page);
    }

    @Test
    public void pullingUpOnTheLastPageLoadsNoMore() throws Exception {
        RadioListActivity list = open();
        waitForRows(list, 3);
        list.refreshLayout.autoLoadMore();
        waitForRows(list, 6);
        list.refreshLayout.autoLoadMore();
        waitForRows(list, 6);
        assertEquals(2, list.page);
        assertFalse(list.refreshLayout.autoLoadMore());
    }

    @Test
    public void anAnswerWithoutDataOffersARetry() throws Exception {
        Backend.answerNext("/420/", "{\"status\":200}");
        RadioListActivity list = open();
        TestSteps.waitFor(() -> list.retryButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.loadingView.getVisibility());
    }

    private static RadioListActivity open() {
        // the starter's extras share the hidden key "": the list reads its name and section id from one text
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RadioListActivity.class).putExtra("", "s1");
        return Robolectric.buildActivity(RadioListActivity.class, intent).setup().get();
    }

    private static void waitForRows(RadioListActivity list, int rows) throws InterruptedException {
        for (int i = 0; i < 250 && list.radioAdapter.getItemCount() != rows; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(rows, list.radioAdapter.getItemCount());
    }
}
