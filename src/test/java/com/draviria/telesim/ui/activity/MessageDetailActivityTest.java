/*
 * Checks that a message given to MessageDetailActivity's starter arrives on the detail screen. The
 * starter's intent is caught from a plain host activity, the detail activity is built from that
 * intent, and its title and content views are read back.
 */
package com.draviria.telesim.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.draviria.telesim.data.bean.HomeResponse2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A home-feed message opens with its title and content. */
@RunWith(RobolectricTestRunner.class)
public class MessageDetailActivityTest {

    @Test
    public void aMessageOpensWithItsTitleAndContent() {
        HomeResponse2.HomeDTO.MessageDTO message = new HomeResponse2.HomeDTO.MessageDTO();
        message.title = "Schedule change";
        message.content = "The match moves to Sunday.";
        // A bare Activity is enough as host, because only the intent recorded by its Robolectric
        // shadow is needed.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MessageDetailActivity.startMyActivity(host, message);
        Intent started = shadowOf(host).getNextStartedActivity();

        // The detail screen sees only what the starter put into the intent, so both texts must
        // survive that trip.
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, started).setup().get();
        assertEquals("Schedule change", detail.titleText.getText().toString());
        assertEquals("The match moves to Sunday.", detail.contentText.getText().toString());
    }
}
