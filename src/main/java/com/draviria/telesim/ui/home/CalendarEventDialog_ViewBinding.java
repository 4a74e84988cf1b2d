/*
 * Wires CalendarEventDialog to its layout: five view fields are found by id in the source view and
 * assigned on the target. The two time views and the submit view get debounced click listeners
 * that call onStartTimeClick, onEndTimeClick and onSubmitClick. The three clicked views are kept
 * so unbind can detach their listeners after clearing the target's fields. unbind may run only
 * once.
 */
package com.draviria.telesim.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class CalendarEventDialog_ViewBinding implements Unbinder {
    public CalendarEventDialog target;

    public View startTimeClickView;

    public View endTimeClickView;

    public View div;

    @UiThread
    public CalendarEventDialog_ViewBinding(CalendarEventDialog target) {
        // Uses the dialog window's decor view as the search root, so the dialog's content must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CalendarEventDialog_ViewBinding(final CalendarEventDialog target, View source) {
        this.target = target;

        View view;
        // Butter Knife throws if the id is missing or the view has another type; the quoted text
        // only names the binding in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.dDVP, "field 'fe1wz'", TextView.class);
        target.linkIdInput = Utils.findRequiredViewAsType(source, R.id.dDxg, "field 'fehla'", EditText.class);
        target.titleInput = Utils.findRequiredViewAsType(source, R.id.dDWr, "field 'feexe'", EditText.class);
        // The start-time view is both a field and a click target, so it is found once, cast, and
        // remembered for unbind.
        view = Utils.findRequiredView(source, R.id.dAOZ, "field 'fe4on' and method 'fc2bh'");
        target.startTimeView = Utils.castView(view, R.id.dAOZ, "field 'fe4on'", TextView.class);
        startTimeClickView = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap does not run the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onStartTimeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.dbix, "field 'fc3zc' and method 'fb8p4'");
        target.endTimeView = Utils.castView(view, R.id.dbix, "field 'fc3zc'", TextView.class);
        endTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onEndTimeClick();
            }
        });
        // The submit view has no field on the dialog; div holds it only so its listener can be
        // cleared.
        view = Utils.findRequiredView(source, R.id.dBhX, "method 'fby4g'");
        div = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarEventDialog target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.linkIdInput = null;
        target.titleInput = null;
        target.startTimeView = null;
        target.endTimeView = null;

        // Removing the listeners drops the anonymous listeners' hold on the dialog.
        startTimeClickView.setOnClickListener(null);
        startTimeClickView = null;
        endTimeClickView.setOnClickListener(null);
        endTimeClickView = null;
        div.setOnClickListener(null);
        div = null;
    }
}
