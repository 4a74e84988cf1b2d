/*
 * Connects a BindAccountPopup to the views inside an inflated layout and routes their clicks back
 * to it. The constructor looks up each view by id in source and casts it into a field of target.
 * For eight of them it also keeps the view locally and installs a debouncing listener that calls
 * target.onClick2. unbind reverses this: it clears target's view fields, removes the eight
 * listeners and drops the local references. Construction runs on the UI thread after the layout
 * exists, and unbind may run only once per instance.
 */
package com.draviria.telesim.ui.dialog.prompt;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class BindAccountPopup_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null value marks the bindings as
     * already released.
     */
    public BindAccountPopup target;

    /**
     * The eight View fields below hold the clickable views so unbind can detach their listeners.
     * Each is the same object as the matching target field, except dismissView, which has no field
     * on target.
     */
    public View closeView;

    public View nextView;

    public View inputLabelView;

    public View actionView;

    public View hintView;

    public View errorView;

    public View option3View;

    public View dismissView;

    @UiThread
    public BindAccountPopup_ViewBinding(final BindAccountPopup target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when source has no view with the id
        // or the view is of another type, so a layout missing any bound id fails here rather than
        // later with a null field.
        target.footerText = Utils.findRequiredViewAsType(source, R.id.dDVP, "", TextView.class);
        View view;
        // For clickable views the lookup and the cast are split so the uncast View can be kept for
        // listener removal in unbind.
        view = Utils.findRequiredView(source, R.id.dehl, "field 'fcywi' and method 'fcx3y'");
        target.backButton = Utils.castView(view, R.id.dehl, "", ImageResourceView.class);
        closeView = view;
        // DebouncingOnClickListener ignores a fast repeated click until the main thread's next
        // cycle. Every listener here forwards the tapped view, and onClick2 tells them apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view8) {
                target.onClick2(view8);
            }
        });
        view = Utils.findRequiredView(source, R.id.dbGX, "field 'fcevc' and method 'fcx3y'");
        target.closeButton = Utils.castView(view, R.id.dbGX, "", ImageResourceView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view8) {
                target.onClick2(view8);
            }
        });
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.dCBL, "field 'feebi'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dfpQ, "field 'febyr' and method 'fcx3y'");
        target.regionText = Utils.castView(view, R.id.dfpQ, "field 'febyr'", TextView.class);
        inputLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view8) {
                target.onClick2(view8);
            }
        });
        target.verifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.dABl, "", EditText.class);
        target.altInputLayout = Utils.findRequiredViewAsType(source, R.id.daCw, "", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.dfhV, "field 'fcq7o' and method 'fcx3y'");
        target.passwordToggle = Utils.castView(view, R.id.dfhV, "", ImageResourceView.class);
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view8) {
                target.onClick2(view8);
            }
        });
        target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.dAqY, "", EditText.class);
        view = Utils.findRequiredView(source, R.id.dAHL, "field 'fc56r' and method 'fcx3y'");
        target.confirmButton = Utils.castView(view, R.id.dAHL, "field 'fc56r'", TextView.class);
        hintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view8) {
                target.onClick2(view8);
            }
        });
        view = Utils.findRequiredView(source, R.id.dCQP, "field 'fe1c0' and method 'fcx3y'");
        target.hintText = Utils.castView(view, R.id.dCQP, "field 'fe1c0'", TextView.class);
        errorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view8) {
                target.onClick2(view8);
            }
        });
        target.agreementText = Utils.findRequiredViewAsType(source, R.id.dElB, "", TextView.class);
        view = Utils.findRequiredView(source, R.id.dafn, "field 'fcb0k' and method 'fcx3y'");
        target.titleText = Utils.castView(view, R.id.dafn, "", TextView.class);
        option3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view8) {
                target.onClick2(view8);
            }
        });
        target.phoneError = Utils.findRequiredViewAsType(source, R.id.ddld, "", TextView.class);
        target.altError = Utils.findRequiredViewAsType(source, R.id.dAcX, "", TextView.class);
        target.passwordError = Utils.findRequiredViewAsType(source, R.id.dcKz, "", TextView.class);
        // This view is bound only for its click; no target field receives it.
        view = Utils.findRequiredView(source, R.id.daWN, "method 'fcx3y'");
        dismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view8) {
                target.onClick2(view8);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and clearing target before anything else makes a second unbind throw instead of
        // touching the views twice.
        BindAccountPopup target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these assignments the popup holds no references to the bound views.
        target.footerText = null;
        target.backButton = null;
        target.closeButton = null;
        target.phoneEdit = null;
        target.regionText = null;
        target.verifyCodeEdit = null;
        target.altInputLayout = null;
        target.passwordToggle = null;
        target.passwordEdit = null;
        target.confirmButton = null;
        target.hintText = null;
        target.agreementText = null;
        target.titleText = null;
        target.phoneError = null;
        target.altError = null;
        target.passwordError = null;

        // Removing each listener breaks the link from the view back to target, which every
        // anonymous listener captured.
        closeView.setOnClickListener(null);
        closeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        inputLabelView.setOnClickListener(null);
        inputLabelView = null;
        actionView.setOnClickListener(null);
        actionView = null;
        hintView.setOnClickListener(null);
        hintView = null;
        errorView.setOnClickListener(null);
        errorView = null;
        option3View.setOnClickListener(null);
        option3View = null;
        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
