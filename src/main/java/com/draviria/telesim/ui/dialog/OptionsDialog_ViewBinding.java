/*
 * Binds OptionsDialog's description, title, link, share and bottom views from the given root,
 * which by default is the window's decor view. Taps on the link, share, bottom and close views all
 * go to the single onButtonClick method, which tells them apart by id. Only the binding holds the
 * close view, since the dialog keeps no field for it. Each click goes through a debounced
 * listener. unbind() clears the dialog's fields and detaches all four listeners, and throws if
 * called a second time.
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

public class OptionsDialog_ViewBinding implements Unbinder {
    public OptionsDialog target;
    /**
     * The four views kept here are the click sources, and unbind() needs them to remove the
     * listeners after the dialog's fields are nulled.
     */
    public View linkClickView;
    public View shareClickView;
    public View bottomClickView;
    public View closeView;

    @UiThread
    public OptionsDialog_ViewBinding(OptionsDialog dialog) {
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public OptionsDialog_ViewBinding(OptionsDialog dialog, View view) {
        this.target = dialog;
        dialog.descView = Utils.findRequiredViewAsType(view, R.id.dDwu, "field 'fejlg'", TextView.class);
        dialog.titleView = Utils.findRequiredViewAsType(view, R.id.dDft, "field 'fcwrz'", TextView.class);
        // findRequiredView throws when the id is missing, so the layout must define all of these
        // ids.
        View linkFound = Utils.findRequiredView(view, R.id.daRy, "field 'fcbrw' and method 'feciu'");
        dialog.linkView = Utils.castView(linkFound, R.id.daRy, "field 'fcbrw'", TextView.class);
        linkClickView = linkFound;
        // The tapped view is passed through so that onButtonClick can switch on its id, since all
        // four listeners share that one method.
        linkFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onButtonClick(v);
            }
        });
        View shareFound = Utils.findRequiredView(view, R.id.daAj, "field 'fe4rg' and method 'feciu'");
        dialog.shareView = Utils.castView(shareFound, R.id.daAj, "field 'fe4rg'", TextView.class);
        shareClickView = shareFound;
        shareFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onButtonClick(v);
            }
        });
        View bottomFound = Utils.findRequiredView(view, R.id.dcGb, "field 'feilx' and method 'feciu'");
        dialog.bottomView = Utils.castView(bottomFound, R.id.dcGb, "field 'feilx'", TextView.class);
        bottomClickView = bottomFound;
        bottomFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onButtonClick(v);
            }
        });
        // This view is looked up only for its click, which onButtonClick handles as the close
        // case.
        View closeFound = Utils.findRequiredView(view, R.id.dehl, "method 'feciu'");
        closeView = closeFound;
        closeFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onButtonClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OptionsDialog dialog = this.target;
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is nulled first so that a repeated unbind() throws.
            this.target = null;
            dialog.descView = null;
            dialog.titleView = null;
            dialog.linkView = null;
            dialog.shareView = null;
            dialog.bottomView = null;
            linkClickView.setOnClickListener(null);
            linkClickView = null;
            shareClickView.setOnClickListener(null);
            shareClickView = null;
            bottomClickView.setOnClickListener(null);
            bottomClickView = null;
            closeView.setOnClickListener(null);
            closeView = null;
        }
    }
}
