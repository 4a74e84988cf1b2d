/*
 * Wires ConfirmDialog's views and clicks by resource id. The constructor looks up the title, the
 * message and both button views in the given root and stores them in the dialog's fields. It then
 * attaches debounced click listeners that call onCancelClick and onConfirmClick. The one-argument
 * constructor uses the dialog window's decor view as root, so the dialog's content must already be
 * set. unbind() reverses this once, clearing the dialog's fields and the listeners, and a second
 * call throws.
 */
package com.draviria.telesim.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
    public ConfirmDialog target;
    public View cancelView;
    public View confirmView;

    @UiThread
    public ConfirmDialog_ViewBinding(ConfirmDialog dialog) {
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmDialog_ViewBinding(ConfirmDialog dialog, View view) {
        this.target = dialog;
        // findRequiredViewAsType throws when the id is absent or the view has the wrong type, so a
        // layout without these ids fails here rather than later.
        dialog.titleView = Utils.findRequiredViewAsType(view, R.id.dDVP, "field 'fe1wz'", TextView.class);
        dialog.messageView = Utils.findRequiredViewAsType(view, R.id.ddJH, "field 'feiln'", TextView.class);
        View cancelClickView = Utils.findRequiredView(view, R.id.dBwP, "field 'feou8' and method 'fcjqn'");
        dialog.cancelButton = Utils.castView(cancelClickView, R.id.dBwP, "field 'feou8'", TextView.class);
        // The raw view is kept so that unbind() can detach its listener after the dialog's field
        // has been cleared.
        cancelView = cancelClickView;
        // DebouncingOnClickListener drops further taps until the main thread runs its queued
        // re-enable, so a rapid double tap calls onCancelClick once.
        cancelClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onCancelClick();
            }
        });
        View confirmClickView = Utils.findRequiredView(view, R.id.dBwL, "field 'feouo' and method 'fcv9j'");
        dialog.confirmButton = Utils.castView(confirmClickView, R.id.dBwL, "field 'feouo'", TextView.class);
        confirmView = confirmClickView;
        confirmClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onConfirmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmDialog dialog = this.target;
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first so that a repeat call reaches the exception above.
            this.target = null;
            dialog.titleView = null;
            dialog.messageView = null;
            dialog.cancelButton = null;
            dialog.confirmButton = null;
            cancelView.setOnClickListener(null);
            cancelView = null;
            confirmView.setOnClickListener(null);
            confirmView = null;
        }
    }
}
