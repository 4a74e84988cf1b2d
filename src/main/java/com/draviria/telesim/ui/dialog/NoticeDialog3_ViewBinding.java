/*
 * Binds NoticeDialog3's views by resource id from the given root, which by default is the window's
 * decor view. It binds the header, message, title and action texts, the root layout and the toggle
 * icon. Only the title view is made clickable here, and a debounced tap on it calls the dialog's
 * onConfirmClick. unbind() clears every bound field and the title's listener once, and throws if
 * called again.
 */
package com.draviria.telesim.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class NoticeDialog3_ViewBinding implements Unbinder {
    public NoticeDialog3 target;
    /**
     * This holds the clickable title view, not the dialog's own actionView field, so that unbind()
     * can remove its listener.
     */
    public View actionView;

    @UiThread
    public NoticeDialog3_ViewBinding(NoticeDialog3 dialog) {
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public NoticeDialog3_ViewBinding(NoticeDialog3 dialog, View view) {
        this.target = dialog;
        dialog.headerView = Utils.findRequiredViewAsType(view, R.id.dDVP, "field 'fe1wz'", TextView.class);
        dialog.messageView = Utils.findRequiredViewAsType(view, R.id.ddnj, "field 'fe1pe'", TextView.class);
        // findRequiredView throws if the id is missing, so the layout must contain every id looked
        // up here.
        View titleClickView = Utils.findRequiredView(view, R.id.dAQP, "field 'fe1h8' and method 'fejl8'");
        dialog.titleView = Utils.castView(titleClickView, R.id.dAQP, "field 'fe1h8'", TextView.class);
        actionView = titleClickView;
        titleClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onConfirmClick();
            }
        });
        // This view is looked up only as a field, and no click listener is attached to it here.
        dialog.actionView = Utils.findRequiredViewAsType(view, R.id.dBFH, "field 'febns'", TextView.class);
        dialog.rootLayout = Utils.findRequiredViewAsType(view, R.id.ddOY, "field 'fcu0l'", RelativeLayout.class);
        dialog.toggleIcon = Utils.findRequiredViewAsType(view, R.id.dbjH, "field 'fcpqk'", ImageResourceView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeDialog3 dialog = this.target;
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target goes null first so that a second unbind() throws.
            this.target = null;
            dialog.headerView = null;
            dialog.messageView = null;
            dialog.titleView = null;
            dialog.actionView = null;
            dialog.rootLayout = null;
            dialog.toggleIcon = null;
            actionView.setOnClickListener(null);
            actionView = null;
        }
    }
}
