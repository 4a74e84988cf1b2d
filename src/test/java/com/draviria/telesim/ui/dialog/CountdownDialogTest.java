package com.draviria.telesim.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.draviria.telesim.data.bean.MatchDetailResponse;

/** The pay-per-view countdown in front of an event: bought after the event has begun, it closes and starts playback once. */
@RunWith(RobolectricTestRunner.class)
public class CountdownDialogTest {

    @Test
    public void anEventBoughtAfterItBeganTimesOutOnce() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MatchDetailResponse.DataDTO.PraceDTO event = new MatchDetailResponse.DataDTO.PraceDTO();
        event.name = "Final";
        event.start = String.valueOf(System.currentTimeMillis() / 1000 - 60);
        event.k2 = "0";
        AtomicInteger timeouts = new AtomicInteger();
        CountdownDialog countdown = new CountdownDialog(host, "Final", "", "", "", "", event, new CountdownDialog.CountdownListener() {
            @Override
            public void onPrimaryAction() {
            }

            @Override
            public void onSecondaryAction() {
            }

            @Override
            public void onTimeout() {
                timeouts.incrementAndGet();
            }

            @Override
            public void onCancel() {
            }
        });
        countdown.show();
        assertEquals(View.VISIBLE, countdown.loginLayout.getVisibility()); // not bought: no countdown yet
        countdown.setVipStatus("1"); // as the one-time purchase's answer does
        for (int i = 0; i < 100; i++) { // the timer ticks each second on a real thread
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertFalse(countdown.isShowing());
        assertEquals(1, timeouts.get());
    }
}
