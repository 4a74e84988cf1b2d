/*
 * Binds InfoDialog's three TextViews from a root view and routes taps on the confirm button to
 * onConfirmClick; unbind undoes both. The fields must be bound before initViews writes text into
 * them.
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

public class InfoDialog_ViewBinding implements Unbinder {
    public InfoDialog target;
    public View confirmView;

    @UiThread
    public InfoDialog_ViewBinding(InfoDialog infoDialog) {
        // Searches the dialog window's decor view for the bound ids.
        this(infoDialog, infoDialog.getWindow().getDecorView());
    }

    @UiThread
    public InfoDialog_ViewBinding(final InfoDialog infoDialog, View view) {
        this.target = infoDialog;
        infoDialog.titleView = Utils.findRequiredViewAsType(view, R.id.dDVP, "", TextView.class);
        View e = Utils.findRequiredView(view, R.id.dcVj, "field 'fcfoh' and method 'fcych'");
        infoDialog.confirmButton = Utils.castView(e, R.id.dcVj, "", TextView.class);
        this.confirmView = e;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a quick double tap calls onConfirmClick once.
        e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                infoDialog.onConfirmClick();
            }
        });
        infoDialog.messageView = Utils.findRequiredViewAsType(view, R.id.dEzt, "field 'fejo3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoDialog infoDialog = this.target;
        if (infoDialog == null) {
            // A second unbind fails here because the first already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        infoDialog.titleView = null;
        infoDialog.confirmButton = null;
        infoDialog.messageView = null;
        // Removing the click listener drops the view's reference back to the dialog.
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
