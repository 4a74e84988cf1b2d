package com.draviria.telesim.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.draviria.telesim.ui.fragment.ReplyListFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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

/** A replay category: its name, one tab per filter, and the first filter's replays. */
@RunWith(RobolectricTestRunner.class)
public class ReplayDetailActivityTest {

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
    public void aReplayCategoryOpensWithItsFiltersAndReplays() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReplayDetailActivity.startMyActivity(host, 1, "r1");
        ReplayDetailActivity detail = Robolectric.buildActivity(ReplayDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> detail.tabLayout.getTabCount() > 0);
        assertEquals("Replays", detail.titleText.getText().toString());
        assertEquals("Football", detail.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Basketball", detail.tabLayout.getTabAt(1).getText().toString());
        ReplyListFragment first = (ReplyListFragment) detail.frags.get(0);
        waitFor(() -> first.radioAdapter != null && first.radioAdapter.getItemCount() == 2);
        assertEquals("Cup Highlights", first.datas.get(0).title);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }
}
