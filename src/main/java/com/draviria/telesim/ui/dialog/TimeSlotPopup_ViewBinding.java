/*
 * Fills TimeSlotPopup's four view fields from views found by id under the given root, failing if
 * any view is missing or has the wrong type. unbind nulls the fields and throws if it has already
 * run.
 */
package com.draviria.telesim.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class TimeSlotPopup_ViewBinding implements Unbinder {
    public TimeSlotPopup target;

    @UiThread
    public TimeSlotPopup_ViewBinding(TimeSlotPopup target, View source) {
        this.target = target;

        // The description strings appear only in the error message for a missing view, so an empty
        // one leaves that message without a field name.
        target.bgLayout = Utils.findRequiredViewAsType(source, R.id.dAbB, "", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dBKb, "field 'fciog'", RecyclerView.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.dehl, "", ImageResourceView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.dabi, "", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeSlotPopup target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a second unbind throw.
        this.target = null;

        target.bgLayout = null;        target.recyclerView = null;        target.closeButton = null;        target.titleView = null;    }
}
