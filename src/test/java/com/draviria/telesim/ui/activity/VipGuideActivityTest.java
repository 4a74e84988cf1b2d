package com.draviria.telesim.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.draviria.telesim.data.bean.HomeResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The VIP guide opens on its reminder page, as the main screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class VipGuideActivityTest {

    @Test
    public void theGuideShowsItsReminderPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // every extra shares the hidden key "", so the last one (the cover) is read under each name: a cover
        // text read as the event fails its cast, so the guide is started without a cover (nor an event)
        VipGuideActivity.startActivity(host, 1, true, new HomeResponse.Data2DTO(), 1, null);
        VipGuideActivity guide = Robolectric.buildActivity(VipGuideActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertNotNull(guide.searchFragment1);
        assertEquals(View.VISIBLE, guide.searchFragment1.getView().getVisibility());
        assertEquals(View.VISIBLE, guide.searchFragment1.addReminderText.getVisibility());
    }
}
