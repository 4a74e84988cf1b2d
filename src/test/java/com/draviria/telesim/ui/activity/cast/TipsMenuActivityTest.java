/*
 * Walks from the cast page's tips button into the tips menu, then checks that each of the four
 * topic buttons starts TipsActivity with the matching source index and title. A second test drives
 * the invite-code dialog opened from a tip. Because Butter Knife's debouncing listener disables
 * clicks after each click until the main looper runs its re-enabling runnable, the static enabled
 * flag is forced back to true before every click.
 */
package com.draviria.telesim.ui.activity.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.dialog.prompts.InviteCodeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.player.core.util.cast.CastController;

/** The casting tips menu, opened from the cast page, opens each of its four topics; a tip's invite-code dialog takes a code and
 * refuses an empty one. */
@RunWith(RobolectricTestRunner.class)
public class TipsMenuActivityTest {

    @Test
    public void eachTopicOpensItsTip() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The cast controller singleton is released so state left by another test does not affect
        // the cast page built here.
        CastController.getInstance().release();
        CastPlayerActivity cast = Robolectric.buildActivity(CastPlayerActivity.class).setup().get();
        cast.findViewById(R.id.dfIN).performClick();
        TipsMenuActivity menu = Robolectric.buildActivity(TipsMenuActivity.class, shadowOf(cast).getNextStartedActivity()).setup().get();
        // The ids are in the order of the tip indices: the button at position i must open the tip
        // whose mSource is i and whose title is mTitle[i].
        int[] topics = {R.id.dbjy, R.id.ddqM, R.id.dbLt, R.id.dEGk};
        for (int i = 0; i < topics.length; i++) {
            // The previous click disabled clicks and nothing idled the looper, so the flag is
            // reset before each topic.
            enabled.setBoolean(null, true);
            menu.findViewById(topics[i]).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            TipsActivity tip = Robolectric.buildActivity(TipsActivity.class, next).setup().get();
            assertEquals(i, tip.mSource);
            // The title shown must be the entry of mTitle at the tip's own source index.
            assertEquals(tip.mTitle[i], tip.tipTitle.getText().toString());
        }
    }

    @Test
    public void anInviteCodeIsTakenAndAnEmptyOneRefused() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        TipsActivity tip = Robolectric.buildActivity(TipsActivity.class).setup().get();
        // The flag is set after the activity is built and before the first click that opens the
        // dialog.
        enabled.setBoolean(null, true);
        tip.findViewById(R.id.dbON).performClick();
        InviteCodeDialog dialog = (InviteCodeDialog) ShadowDialog.getLatestDialog();
        enabled.setBoolean(null, true);
        // Submitting with an empty code must keep the dialog open and show exactly one toast.
        dialog.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals(1, ShadowToast.shownToastCount());
        dialog.codeInput.setText("ABC123");
        enabled.setBoolean(null, true);
        // With a code entered, the submit dismisses the dialog and a second toast appears, making
        // two in total.
        dialog.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
