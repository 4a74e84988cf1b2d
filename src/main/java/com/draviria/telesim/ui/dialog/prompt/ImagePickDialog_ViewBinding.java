/*
 * Binds an ImagePickDialog to its layout with Butter Knife: it fills the two ImageResourceView
 * fields and the two text fields, and sends the two button clicks to onCancelClick and
 * onConfirmClick. Binding must be complete before the dialog's onCreate reaches updateImage, since
 * that method uses the image fields. unbind detaches both click listeners, nulls all four view
 * fields, and throws if called again.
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
import com.draviria.telesim.ui.widget.ImageResourceView;

public class ImagePickDialog_ViewBinding implements Unbinder {

    public ImagePickDialog target;

    @UiThread
    public ImagePickDialog_ViewBinding(ImagePickDialog target) {
        // The decor view is the root of the dialog's whole window, so every id in the layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImagePickDialog_ViewBinding(final ImagePickDialog dialog, View view) {
        this.target = dialog;

        // Each lookup throws IllegalStateException if its id is missing or the view is of another
        // type, so none of these fields is left null.
        dialog.secondImage = Utils.findRequiredViewAsType(view, R.id.dfcz, "", ImageResourceView.class);
        dialog.firstImage = Utils.findRequiredViewAsType(view, R.id.dCrz, "field 'fcn43'", ImageResourceView.class);
        dialog.bodyView = Utils.findRequiredViewAsType(view, R.id.dasq, "", TextView.class);
        dialog.titleView = Utils.findRequiredViewAsType(view, R.id.dEvF, "", TextView.class);

        View view3 = Utils.findRequiredView(view, R.id.dAQZ, "method 'fcrx3'");
        cancelView = view3;
        // The debouncing listener drops a repeat click that arrives before it re-enables on the
        // main thread, so one double tap cancels once.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                dialog.onCancelClick();
            }
        });

        View view4 = Utils.findRequiredView(view, R.id.deyw, "method 'fc4is'");
        confirmView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view5) {
                dialog.onConfirmClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ImagePickDialog target = this.target;
        // target is null only after a previous unbind, so this guard makes unbind single-use.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.secondImage = null;
        target.firstImage = null;
        target.bodyView = null;
        target.titleView = null;

        // Removing the click listeners releases the anonymous handlers, each of which captures the
        // dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }

    public View cancelView;
    public View confirmView;
}
