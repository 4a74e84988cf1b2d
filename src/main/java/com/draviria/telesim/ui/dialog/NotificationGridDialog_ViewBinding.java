/*
 * Wires NotificationGridDialog's title, message, grid and permission button from the dialog's
 * window. A second, close view is bound only for clicks. Both clickable views send their taps to
 * the same onButtonClick, which tells them apart by view id. unbind() nulls the dialog's fields
 * and detaches both listeners, and it throws if it is called again.
 */
package com.draviria.telesim.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class NotificationGridDialog_ViewBinding implements Unbinder {
    public NotificationGridDialog target;

    public View permissionView;
    public View closeView;

    @UiThread
    public NotificationGridDialog_ViewBinding(NotificationGridDialog target) {
        // Looking views up from the decor view requires the dialog's content to be set before this
        // binding is made.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationGridDialog_ViewBinding(final NotificationGridDialog dialog, View source) {
        this.target = dialog;

        View view;
        dialog.titleView = Utils.findRequiredViewAsType(source, R.id.dfkz, "field 'fchin'", TextView.class);
        dialog.messageView = Utils.findRequiredViewAsType(source, R.id.dfkd, "", TextView.class);
        dialog.gridList = Utils.findRequiredViewAsType(source, R.id.deTI, "field 'fc1e4'", RecyclerView.class);
        // The permission button is stored both on the dialog and in permissionView, so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.deyD, "");
        dialog.permissionButton = Utils.castView(view, R.id.deyD, "", TextView.class);
        permissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through so the dialog's switch on view id can pick
                // the permission branch.
                dialog.onButtonClick(clickedView);
            }
        });
        // The close view has no field on the dialog. closeView is the only reference kept, and
        // unbind uses it to detach the listener.
        view = Utils.findRequiredView(source, R.id.detd, "");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                dialog.onButtonClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        NotificationGridDialog target = this.target;
        // Nulling target before the fields makes a repeated unbind fail fast with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.messageView = null;
        target.gridList = null;
        target.permissionButton = null;

        permissionView.setOnClickListener(null);
        permissionView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
