/*
 * Binds ReferableDialog's annotated fields and wires its two buttons to their handlers through
 * debounced listeners, in ButterKnife's Unbinder form. Lookups default to the dialog window's
 * decor view, and each required lookup throws if its id is missing or mistyped. unbind clears the
 * fields and both listeners and allows one call only.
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

public class ReferableDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * cleared.
     */
    public ReferableDialog target;

    /**
     * Cancel and confirm button views respectively, kept so unbind can detach their listeners.
     */
    public View view2131362466;
    public View view2131362463;

    @UiThread
    public ReferableDialog_ViewBinding(ReferableDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReferableDialog_ViewBinding(final ReferableDialog target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dfHA, "", TextView.class);
        // Cancel is bound before confirm; if both ids were missing, the cancel lookup would be the
        // one to throw.
        view = Utils.findRequiredView(source, R.id.dDEf, "field 'fcr6l' and method 'fei7z'");
        target.cancelButton = Utils.castView(view, R.id.dDEf, "", TextView.class);
        view2131362466 = view;
        // Debounced so a rapid repeat tap calls onCancelClicked only once before the re-enable
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.dDCg, "field 'fc8ge' and method 'fcpb4'");
        target.confirmButton = Utils.castView(view, R.id.dDCg, "", TextView.class);
        view2131362463 = view;
        // Same debouncing for confirm, routed to onConfirmClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onConfirmClicked();
            }
        });
        target.messageText = Utils.findRequiredViewAsType(source, R.id.dDVP, "", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReferableDialog target = this.target;
        // A repeat unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.cancelButton = null;
        target.confirmButton = null;
        target.messageText = null;

        // Both listeners are detached so the views no longer reach the dialog through them.
        view2131362466.setOnClickListener(null);
        view2131362466 = null;
        view2131362463.setOnClickListener(null);
        view2131362463 = null;
    }
}
