package com.draviria.telesim.ui.activity.cast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.draviria.telesim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.player.core.util.cast.CastController;

/** The casting tips menu, opened from the cast page, opens each of its four topics. */
@RunWith(RobolectricTestRunner.class)
public class TipsMenuActivityTest {

    @Test
    public void eachTopicOpensItsTip() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        CastController.getInstance().release();
        CastPlayerActivity cast = Robolectric.buildActivity(CastPlayerActivity.class).setup().get();
        cast.findViewById(R.id.dfIN).performClick();
        TipsMenuActivity menu = Robolectric.buildActivity(TipsMenuActivity.class, shadowOf(cast).getNextStartedActivity()).setup().get();
        int[] topics = {R.id.dbjy, R.id.ddqM, R.id.dbLt, R.id.dEGk};
        for (int i = 0; i < topics.length; i++) {
            enabled.setBoolean(null, true);
            menu.findViewById(topics[i]).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            TipsActivity tip = Robolectric.buildActivity(TipsActivity.class, next).setup().get();
            assertEquals(i, tip.mSource);
            assertEquals(tip.mTitle[i], tip.tipTitle.getText().toString());
        }
    }
}
