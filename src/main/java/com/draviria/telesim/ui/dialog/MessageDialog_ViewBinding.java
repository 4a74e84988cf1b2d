/*
 * Binds MessageDialog's title and message views, and routes its cancel and confirm views to
 * onCancelClick and onConfirmClick through debounced listeners. The two buttons are looked up only
 * for their clicks, so the dialog keeps no field for them. The binding holds them so that unbind()
 * can detach their listeners. unbind() may run once and throws on a second call.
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

public class MessageDialog_ViewBinding implements Unbinder {
    public MessageDialog target;
    public View cancelView;
    public View confirmView;

    @UiThread
    public MessageDialog_ViewBinding(MessageDialog dialog) {
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public MessageDialog_ViewBinding(MessageDialog dialog, View view) {
        this.target = dialog;
        // findRequiredViewAsType throws if the layout lacks the id or the view isn't a TextView,
        // so a broken layout fails at bind time.
        dialog.messageView = Utils.findRequiredViewAsType(view, R.id.dDVP, "field 'fcv7k'", TextView.class);
        dialog.titleView = Utils.findRequiredViewAsType(view, R.id.dBXn, "field 'fcsjo'", TextView.class);
        // The view is fetched only to receive a click listener, so no dialog field is assigned.
        View cancelClickView = Utils.findRequiredView(view, R.id.dCJP, "method 'fcrx3'");
        cancelView = cancelClickView;
        cancelClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onCancelClick();
            }
        });
        View confirmClickView = Utils.findRequiredView(view, R.id.dbmD, "method 'fcv9j'");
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
        MessageDialog dialog = this.target;
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes a repeated unbind() throw instead of touching views that
            // are already null.
            this.target = null;
            dialog.messageView = null;
            dialog.titleView = null;
            cancelView.setOnClickListener(null);
            cancelView = null;
            confirmView.setOnClickListener(null);
            confirmView = null;
        }
    }
}
