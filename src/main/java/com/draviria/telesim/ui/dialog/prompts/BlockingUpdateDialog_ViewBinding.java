/*
 * Binds BlockingUpdateDialog's annotated fields to views in its window and wires its two click
 * handlers, following ButterKnife's Unbinder pattern. Lookups run under the view passed in, which
 * defaults to the dialog window's decor view, so the content view must already be set. A required
 * lookup throws if an id is missing or the view has the wrong type. unbind undoes the work: it
 * nulls the fields and detaches the click listeners, and it may be called only once.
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

public class BlockingUpdateDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being bound. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    public BlockingUpdateDialog target;

    /**
     * Views that carry click listeners, kept so unbind can detach them.
     */
    public View view2131362961;
    public View view2131362199;

    @UiThread
    public BlockingUpdateDialog_ViewBinding(BlockingUpdateDialog target) {
        // Searches the whole window hierarchy, so the bound views may sit anywhere in the dialog's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlockingUpdateDialog_ViewBinding(final BlockingUpdateDialog target, View source) {
        this.target = target;

        View view;
        // The string argument is used only in the failure message of a missing or mistyped view;
        // an empty string gives a less specific error.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dCjS, "", TextView.class);
        target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dEdW, "field 'fenb8'", TextView.class);
        target.bodyText = Utils.findRequiredViewAsType(source, R.id.dEeR, "", TextView.class);
        target.noteText = Utils.findRequiredViewAsType(source, R.id.dEeI, "", TextView.class);
        target.hintText = Utils.findRequiredViewAsType(source, R.id.daZB, "", TextView.class);
        // Lookup and cast are split here because the same view both fills laterButton and receives
        // the click listener.
        view = Utils.findRequiredView(source, R.id.dctE, "field 'fc5qs' and method 'fcsbv'");
        target.laterButton = Utils.castView(view, R.id.dctE, "", TextView.class);
        view2131362961 = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until its re-enable,
        // posted to the main thread, has run, so a fast double tap calls onUpdateClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onUpdateClicked();
            }
        });
        // closeText gets the same split lookup and debounced listener, routed to onCloseClicked.
        view = Utils.findRequiredView(source, R.id.dAel, "field 'feaie' and method 'fcc9x'");
        target.closeText = Utils.castView(view, R.id.dAel, "field 'feaie'", TextView.class);
        view2131362199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onCloseClicked();
            }
        });
        target.imageTop = Utils.findRequiredViewAsType(source, R.id.dDTf, "", ImageResourceView.class);
        target.imageCenter = Utils.findRequiredViewAsType(source, R.id.dDTm, "field 'fcori'", ImageResourceView.class);
        target.imageBottom = Utils.findRequiredViewAsType(source, R.id.dDTJ, "", ImageResourceView.class);
        target.imageLeft = Utils.findRequiredViewAsType(source, R.id.dDuj, "field 'fconf'", ImageResourceView.class);
        target.imageRight = Utils.findRequiredViewAsType(source, R.id.dfIi, "", ImageResourceView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlockingUpdateDialog target = this.target;
        // A second call throws here instead of failing on the view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.subtitleText = null;
        target.bodyText = null;
        target.noteText = null;
        target.hintText = null;
        target.laterButton = null;
        target.closeText = null;
        target.imageTop = null;
        target.imageCenter = null;
        target.imageBottom = null;
        target.imageLeft = null;
        target.imageRight = null;

        // Clearing the listeners drops the views' references to the anonymous classes, and through
        // them to the dialog.
        view2131362961.setOnClickListener(null);
        view2131362961 = null;
        view2131362199.setOnClickListener(null);
        view2131362199 = null;
    }
}
