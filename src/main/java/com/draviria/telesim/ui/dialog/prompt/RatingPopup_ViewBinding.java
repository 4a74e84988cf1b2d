/*
 * Connects a RatingPopup to the views of its inflated layout and sends their clicks to
 * onOptionClick. The constructor finds each required view by id and casts eleven of them into
 * target's fields. For the six click ids, kept locally, it attaches a debouncing listener that
 * forwards the tapped view. These six ids match the @OnClick list on onOptionClick, whose switch
 * decides by id what each tap does. unbind clears the fields and detaches the listeners, and may
 * be called only once.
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

public class RatingPopup_ViewBinding implements Unbinder {
    /**
     * Cleared first by unbind; null means the bindings were already released.
     */
    public RatingPopup target;

    /**
     * Local copies of the six clickable views, so unbind can remove their listeners; dismissView
     * has no matching field on target.
     */
    public View closeView;

    public View submitView;

    public View option1View;

    public View option2View;

    public View option3View;

    public View dismissView;

    @UiThread
    public RatingPopup_ViewBinding(final RatingPopup target, View source) {
        this.target = target;

        // A missing id or a view of another type makes these calls throw IllegalStateException.
        // Every layout init may inflate must therefore contain all eleven bound ids plus daWN.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dDVP, "", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.dehl, "field 'fcywi' and method 'fcx3y'");
        target.closeIcon = Utils.castView(view, R.id.dehl, "", ImageResourceView.class);
        closeView = view;
        // The debouncing listener ignores a fast repeated click until the main thread's next
        // cycle, so a quick double tap reaches onOptionClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view6) {
                target.onOptionClick(view6);
            }
        });
        target.headerIcon = Utils.findRequiredViewAsType(source, R.id.dBsW, "", ImageResourceView.class);
        target.firstIcon = Utils.findRequiredViewAsType(source, R.id.dedZ, "field 'fc193'", ImageResourceView.class);
        target.secondIcon = Utils.findRequiredViewAsType(source, R.id.dcaV, "", ImageResourceView.class);
        view = Utils.findRequiredView(source, R.id.dCaV, "field 'fejfp' and method 'fcx3y'");
        target.submitButton = Utils.castView(view, R.id.dCaV, "", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view6) {
                target.onOptionClick(view6);
            }
        });
        view = Utils.findRequiredView(source, R.id.dbWD, "field 'fcave' and method 'fcx3y'");
        target.option1Button = Utils.castView(view, R.id.dbWD, "field 'fcave'", TextView.class);
        option1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view6) {
                target.onOptionClick(view6);
            }
        });
        view = Utils.findRequiredView(source, R.id.dDQQ, "field 'fcnlk' and method 'fcx3y'");
        target.option2Button = Utils.castView(view, R.id.dDQQ, "", TextView.class);
        option2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view6) {
                target.onOptionClick(view6);
            }
        });
        target.disclaimerText = Utils.findRequiredViewAsType(source, R.id.dElB, "", TextView.class);
        target.termsText = Utils.findRequiredViewAsType(source, R.id.dCEm, "", TextView.class);
        view = Utils.findRequiredView(source, R.id.dafn, "field 'fcb0k' and method 'fcx3y'");
        target.option3Button = Utils.castView(view, R.id.dafn, "", TextView.class);
        option3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view6) {
                target.onOptionClick(view6);
            }
        });
        // Bound only for its click, which onOptionClick handles the same way as the close icon:
        // dismiss, then code 5.
        view = Utils.findRequiredView(source, R.id.daWN, "method 'fcx3y'");
        dismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view6) {
                target.onOptionClick(view6);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw.
        RatingPopup target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleText = null;
        target.closeIcon = null;
        target.headerIcon = null;
        target.firstIcon = null;
        target.secondIcon = null;
        target.submitButton = null;
        target.option1Button = null;
        target.option2Button = null;
        target.disclaimerText = null;
        target.termsText = null;
        target.option3Button = null;

        // Removing the listeners drops the reference to target that each anonymous listener
        // captured.
        closeView.setOnClickListener(null);
        closeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        option1View.setOnClickListener(null);
        option1View = null;
        option2View.setOnClickListener(null);
        option2View = null;
        option3View.setOnClickListener(null);
        option3View = null;
        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
