/*
 * Shows the update dialog on a bare activity with a callback that does nothing. It then sends a
 * touch marked ACTION_OUTSIDE straight to onTouchEvent and checks that the dialog is still
 * showing.
 */
package com.draviria.telesim.ui.dialog.prompts;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The blocking update prompt: once shown it stays until one of its own buttons is used. */
@RunWith(RobolectricTestRunner.class)
public class BlockingUpdateDialogTest {

    @Test
    public void aTapOutsideDoesNotCloseIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BlockingUpdateDialog update = new BlockingUpdateDialog(host, new BlockingUpdateDialog.UpdateCallback() {
            @Override
            public void onClick() {
            }

            @Override
            public void onClose() {
            }
        });
        update.show();
        // Down time and event time are 0, at position 0,0 with no meta state; only the
        // ACTION_OUTSIDE action matters here.
        update.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(update.isShowing());
    }
}
