package com.draviria.telesim.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

import s.c.f;

public class SliderDialog_ViewBinding implements Unbinder {
    public SliderDialog target;
    public View laterView;
    public View closeLinkView;
    public View closeImageView;

    @UiThread
    public SliderDialog_ViewBinding(SliderDialog offerDialog) {
        this(offerDialog, offerDialog.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        SliderDialog offerDialog = this.target;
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
        offerDialog.heroImage = f.f(view, R.id.dEkg, "", ImageResourceView.class);
        offerDialog.titleView = f.f(view, R.id.ddqI, "", TextView.class);
        offerDialog.sideImage = f.f(view, R.id.dAWu, "", ImageResourceView.class);
        offerDialog.descriptionView = f.f(view, R.id.ddEf, "", TextView.class);
        offerDialog.priceView = f.f(view, R.id.ddeH, "", TextView.class);
        View e = f.e(view, R.id.daWa, "field 'fc4zx' and method 'feciu'");
        offerDialog.laterButton = f.c(e, R.id.daWa, "", TextView.class);
        this.laterView = e;
        e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                offerDialog.onSliderClick(view2);
            }
        });
        View e2 = f.e(view, R.id.dftS, "field 'fc5be' and method 'feciu'");
        offerDialog.closeLink = f.c(e2, R.id.dftS, "", TextView.class);
        this.closeLinkView = e2;
        e2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                offerDialog.onSliderClick(view2);
            }
        });
        View e3 = f.e(view, R.id.dBne, "field 'fc4f0' and method 'feciu'");
        offerDialog.closeImage = f.c(e3, R.id.dBne, "field 'fc4f0'", ImageResourceView.class);
        this.closeImageView = e3;
        e3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                offerDialog.onSliderClick(view2);
            }
        });
        offerDialog.thumbImage = f.f(view, R.id.dEUs, "field 'fccka'", ImageResourceView.class);
    }
}
