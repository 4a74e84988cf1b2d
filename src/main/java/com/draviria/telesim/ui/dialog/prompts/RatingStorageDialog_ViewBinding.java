/*
 * Binds RatingStorageDialog's annotated fields to views under the dialog's decor view and wires
 * its single click handler, in ButterKnife's Unbinder form. Required lookups throw if an id is
 * missing or has the wrong view type, so the layout must contain every bound id. unbind nulls the
 * fields, detaches the listener and throws on a second call.
 */
package com.draviria.telesim.ui.dialog.prompts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class RatingStorageDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null state to reject a repeat call.
     */
    public RatingStorageDialog target;

    /**
     * The only clickable view, kept so unbind can clear its listener.
     */
    public View view2131362961;

    @UiThread
    public RatingStorageDialog_ViewBinding(RatingStorageDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RatingStorageDialog_ViewBinding(final RatingStorageDialog target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dCjS, "", TextView.class);
        target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dEdW, "field 'fenb8'", TextView.class);
        target.bodyText = Utils.findRequiredViewAsType(source, R.id.dEeR, "", TextView.class);
        target.noteText = Utils.findRequiredViewAsType(source, R.id.dEeI, "", TextView.class);
        // Found once and then cast, because this one view fills laterButton and also receives the
        // click listener.
        view = Utils.findRequiredView(source, R.id.dctE, "field 'fc5qs' and method 'fcsbv'");
        target.laterButton = Utils.castView(view, R.id.dctE, "", TextView.class);
        view2131362961 = view;
        // The debounced listener ignores repeat clicks until its main-thread re-enable runs, so a
        // double tap invokes onConfirmClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onConfirmClicked();
            }
        });
        target.footerText = Utils.findRequiredViewAsType(source, R.id.dffp, "", TextView.class);
        target.imageTop = Utils.findRequiredViewAsType(source, R.id.dDTf, "", ImageResourceView.class);
        target.imageCenter = Utils.findRequiredViewAsType(source, R.id.dDTm, "field 'fcori'", ImageResourceView.class);
        target.imageBottom = Utils.findRequiredViewAsType(source, R.id.dDTJ, "", ImageResourceView.class);
        target.imageRight = Utils.findRequiredViewAsType(source, R.id.dfIi, "", ImageResourceView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RatingStorageDialog target = this.target;
        // Throws rather than touching the already-cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.subtitleText = null;
        target.bodyText = null;
        target.noteText = null;
        target.laterButton = null;
        target.footerText = null;
        target.imageTop = null;
        target.imageCenter = null;
        target.imageBottom = null;
        target.imageRight = null;

        // Detaching the listener releases the view's hold on the anonymous class and, through it,
        // on the dialog.
        view2131362961.setOnClickListener(null);
        view2131362961 = null;
    }
}
