/*
 * Binds PurchaseDialog2's image confirm control as a field, and gives it and the close view
 * debounced click listeners. Both listeners call onButtonClick, which dispatches on the view's id.
 * The one-argument constructor looks the views up in the window's decor view. unbind() clears the
 * field and both listeners once and throws if called again.
 */
package com.draviria.telesim.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class PurchaseDialog2_ViewBinding implements Unbinder {
    public PurchaseDialog2 target;
    public View confirmView;
    public View closeView;

    @UiThread
    public PurchaseDialog2_ViewBinding(PurchaseDialog2 dialog) {
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public PurchaseDialog2_ViewBinding(PurchaseDialog2 dialog, View view) {
        this.target = dialog;
        View confirmClickView = Utils.findRequiredView(view, R.id.dClY, "field 'fcgkn' and method 'feciu'");
        // castView throws if the view at this id is not an ImageResourceView.
        dialog.confirmButton = Utils.castView(confirmClickView, R.id.dClY, "field 'fcgkn'", ImageResourceView.class);
        confirmView = confirmClickView;
        confirmClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onButtonClick(v);
            }
        });
        // The close view has no dialog field, so the binding keeps it only to detach its listener.
        View closeClickView = Utils.findRequiredView(view, R.id.dehl, "method 'feciu'");
        closeView = closeClickView;
        closeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onButtonClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseDialog2 dialog = this.target;
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is nulled first so that a repeated unbind() throws.
            this.target = null;
            dialog.confirmButton = null;
            confirmView.setOnClickListener(null);
            confirmView = null;
            closeView.setOnClickListener(null);
            closeView = null;
        }
    }
}
