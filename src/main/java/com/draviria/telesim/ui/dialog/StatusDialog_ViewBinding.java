/*
 * Connects StatusDialog's six view fields to views found by id under the given root and routes
 * clicks on the action button and close area to onButtonClick. The one-argument constructor uses
 * the dialog window's decor view as that root, so the dialog's content must already be set. unbind
 * clears the fields and listeners and may run only once; a second call throws.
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

public class StatusDialog_ViewBinding implements Unbinder {
    public StatusDialog target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    public View btnGoView;
    public View closeView;

    @UiThread
    public StatusDialog_ViewBinding(StatusDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StatusDialog_ViewBinding(final StatusDialog target, View source) {
        this.target = target;

        target.iv_r = Utils.findRequiredViewAsType(source, R.id.dfBU, "field 'iv_r'", ImageResourceView.class);
        target.tv_des1 = Utils.findRequiredViewAsType(source, R.id.ddcl, "field 'tv_des1'", TextView.class);
        target.tv_des2 = Utils.findRequiredViewAsType(source, R.id.ddBZ, "field 'tv_des2'", TextView.class);

        View view;
        // The description string appears only in the error raised when the view is missing or has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.dATL, "field 'btn_go' and method 'feciu'");
        target.btn_go = Utils.castView(view, R.id.dATL, "field 'btn_go'", TextView.class);
        btnGoView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap runs
        // onButtonClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                target.onButtonClick(doClick);
            }
        });

        view = Utils.findRequiredView(source, R.id.detd, "field 'rl_close' and method 'feciu'");
        target.rl_close = Utils.castView(view, R.id.detd, "field 'rl_close'", RelativeLayout.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                target.onButtonClick(doClick);
            }
        });

        target.tv_p_contact_us = Utils.findRequiredViewAsType(source, R.id.dCEm, "field 'tv_p_contact_us'", TextView.class);    }

    @Override
    @CallSuper
    public void unbind() {
        StatusDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a second unbind throw.
        this.target = null;

        target.iv_r = null;        target.tv_des1 = null;        target.tv_des2 = null;        target.btn_go = null;        target.rl_close = null;        target.tv_p_contact_us = null;

        btnGoView.setOnClickListener(null);        btnGoView = null;        closeView.setOnClickListener(null);        closeView = null;    }
}
