/*
 * Builds the binding on the dialog's decor view unless a root view is given. It keeps the three
 * clicked views so that unbind can remove their listeners, and unbind clears the dialog's title
 * field. Clicks pass through ButterKnife's debouncing listener, which ignores a repeat click that
 * arrives before the pending one has run.
 */
package com.draviria.telesim.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

/**
 * Binds EpgDialog's title and routes its three option clicks to the dialog.
 */
public class EpgDialog_ViewBinding implements Unbinder {
    public EpgDialog target;

    public View calendarView;
    public View editView;
    public View deleteView;

    @UiThread
    public EpgDialog_ViewBinding(EpgDialog target) {
        // The dialog's content must already be set, because the required lookups below search this
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EpgDialog_ViewBinding(final EpgDialog target, View source) {
        this.target = target;

        // A required lookup throws, naming the quoted field or method, if the id is absent or the
        // view is of another type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.epg_dialog_title, "field 'titleView'", TextView.class);
        calendarView = Utils.findRequiredView(source, R.id.epg_dialog_calendar, "method 'onCalendarClick'");
        calendarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCalendarClick();
            }
        });
        editView = Utils.findRequiredView(source, R.id.epg_dialog_edit, "method 'onEditClick'");
        editView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditClick();
            }
        });
        deleteView = Utils.findRequiredView(source, R.id.epg_dialog_delete, "method 'onDeleteClick'");
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EpgDialog target = this.target;
        // A second unbind throws, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        // Removing each listener drops that view's reference to the dialog held through the
        // anonymous listener.
        calendarView.setOnClickListener(null);
        calendarView = null;
        editView.setOnClickListener(null);
        editView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
