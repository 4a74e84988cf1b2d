/*
 * Binds a DownloadDialog to its layout with Butter Knife, filling the title and body fields and
 * hooking the cancel and download buttons to the dialog's click methods. The views holding click
 * listeners are kept in fields so that unbind can detach them. unbind must run at most once per
 * binding and leaves the dialog's view fields null.
 */
package com.draviria.telesim.ui.dialog.prompt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class DownloadDialog_ViewBinding implements Unbinder {

    public DownloadDialog target;

    @UiThread
    public DownloadDialog_ViewBinding(DownloadDialog dialog) {
        // The decor view is the root of the dialog's whole window, so every id from the dialog's
        // layout is reachable from it.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public DownloadDialog_ViewBinding(final DownloadDialog dialog, View view) {
        this.target = dialog;

        // Each required lookup throws if the id is absent or the view is not a TextView, so a
        // layout change surfaces here rather than as a null later.
        dialog.bodyView = Utils.findRequiredViewAsType(view, R.id.deqp, "", TextView.class);
        dialog.titleView = Utils.findRequiredViewAsType(view, R.id.ddBm, "", TextView.class);

        View view3 = Utils.findRequiredView(view, R.id.deAF, "method 'fcrx3'");
        cancelView = view3;
        // Butter Knife's debouncing listener ignores a repeat click until it re-enables on the
        // main thread, so one double tap cancels only once.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                dialog.onCancelClick();
            }
        });

        View view4 = Utils.findRequiredView(view, R.id.deDQ, "method 'fc4is'");
        downloadView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view5) {
                dialog.onDownloadClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DownloadDialog target = this.target;
        // A second unbind ends here, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.bodyView = null;
        target.titleView = null;

        // Detaching the listeners releases the anonymous handlers that hold the final dialog
        // reference.
        cancelView.setOnClickListener(null);
        cancelView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
    }

    public View cancelView;
    public View downloadView;
}
