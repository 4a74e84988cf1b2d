/*
 * Connects a SliderDialog to its layout. The constructor fills nine view fields from ids under a
 * root view and sends taps on three of them to onSliderClick with the tapped view, so the dialog
 * tells them apart by view. unbind drops the field references and those three listeners, and may
 * run only once.
 */
package com.draviria.telesim.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class SliderDialog_ViewBinding implements Unbinder {
    /**
     * The bound dialog, null after unbind. The three view fields keep the clickable views so that
     * unbind can detach their listeners.
     */
    public SliderDialog target;
    public View laterView;
    public View closeLinkView;
    public View closeImageView;

    @UiThread
    public SliderDialog_ViewBinding(SliderDialog offerDialog) {
        // Searches the window's decor view, so the dialog needs its content view before this runs.
        this(offerDialog, offerDialog.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        SliderDialog offerDialog = this.target;
        // A second unbind finds target null and throws.
        if (offerDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        offerDialog.heroImage = null;
        offerDialog.titleView = null;
        offerDialog.sideImage = null;
        offerDialog.descriptionView = null;
        offerDialog.priceView = null;
        offerDialog.laterButton = null;
        offerDialog.closeLink = null;
        offerDialog.closeImage = null;
        offerDialog.thumbImage = null;
        // Detaching each listener stops the views from keeping the dialog reachable through the
        // anonymous listeners.
        this.laterView.setOnClickListener(null);
        this.laterView = null;
        this.closeLinkView.setOnClickListener(null);
        this.closeLinkView = null;
        this.closeImageView.setOnClickListener(null);
        this.closeImageView = null;
    }

    @UiThread
    public SliderDialog_ViewBinding(SliderDialog offerDialog, View view) {
        this.target = offerDialog;
        offerDialog.heroImage = Utils.findRequiredViewAsType(view, R.id.dEkg, "", ImageResourceView.class);
        offerDialog.titleView = Utils.findRequiredViewAsType(view, R.id.ddqI, "", TextView.class);
        offerDialog.sideImage = Utils.findRequiredViewAsType(view, R.id.dAWu, "", ImageResourceView.class);
        offerDialog.descriptionView = Utils.findRequiredViewAsType(view, R.id.ddEf, "", TextView.class);
        offerDialog.priceView = Utils.findRequiredViewAsType(view, R.id.ddeH, "", TextView.class);
        // Each clickable view is first found as a plain View, so the same object can hold the
        // listener and also be cast into the typed dialog field; castView throws if the view is
        // not of the requested type.
        View e = Utils.findRequiredView(view, R.id.daWa, "field 'fc4zx' and method 'feciu'");
        offerDialog.laterButton = Utils.castView(e, R.id.daWa, "", TextView.class);
        this.laterView = e;
        // Debouncing drops further taps until the main thread re-enables clicks, so one tap gives
        // one onSliderClick call.
        e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                offerDialog.onSliderClick(view2);
            }
        });
        View e2 = Utils.findRequiredView(view, R.id.dftS, "field 'fc5be' and method 'feciu'");
        offerDialog.closeLink = Utils.castView(e2, R.id.dftS, "", TextView.class);
        this.closeLinkView = e2;
        e2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                offerDialog.onSliderClick(view2);
            }
        });
        View e3 = Utils.findRequiredView(view, R.id.dBne, "field 'fc4f0' and method 'feciu'");
        offerDialog.closeImage = Utils.castView(e3, R.id.dBne, "field 'fc4f0'", ImageResourceView.class);
        this.closeImageView = e3;
        e3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                offerDialog.onSliderClick(view2);
            }
        });
        offerDialog.thumbImage = Utils.findRequiredViewAsType(view, R.id.dEUs, "field 'fccka'", ImageResourceView.class);
    }
}
