/*
 * Connects PromoFragment's view fields to views in the inflated layout and forwards clicks to its
 * onPromoClick. The constructor looks up each required view by id, casts it, and stores it in the
 * fragment. Six clickable views get a DebouncingOnClickListener, and their View references are
 * kept here so unbind can detach those listeners. unbind sets every bound fragment field back to
 * null and may run only once per binding.
 */
package com.draviria.telesim.ui.iptv;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class PromoFragment_ViewBinding implements Unbinder {
    /**
     * The fragment stays referenced until unbind, which sets this to null.
     */
    public PromoFragment target;

    /**
     * These references exist only so unbind can remove the click listeners.
     */
    public View trialOptionView;
    public View weekOptionView;
    public View monthOptionView;
    public View actionView;
    public View retryView;
    public View buyView;

    @UiThread
    public PromoFragment_ViewBinding(final PromoFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from the layout, and the description
        // string is used only in that error message.
        View view = Utils.findRequiredView(source, R.id.dbfx, "field 'fb8y8' and method 'feciu'");
        target.trialOption = Utils.castView(view, R.id.dbfx, "field 'fb8y8'", RelativeLayout.class);
        trialOptionView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, then passes
        // the view to onPromoClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPromoClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dbkI, "field 'fbyh0' and method 'feciu'");
        // castView fails when the view is not a RelativeLayout, so the layout type must match the
        // field type.
        target.weekOption = Utils.castView(view, R.id.dbkI, "", RelativeLayout.class);
        weekOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPromoClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.devr, "field 'fcero' and method 'feciu'");
        target.monthOption = Utils.castView(view, R.id.devr, "field 'fcero'", RelativeLayout.class);
        monthOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPromoClick(v);
            }
        });
        target.trialLabelText = Utils.findRequiredViewAsType(source, R.id.dbOa, "field 'fefoj'", TextView.class);
        target.trialPriceText = Utils.findRequiredViewAsType(source, R.id.ddND, "", TextView.class);
        target.trialTitleText = Utils.findRequiredViewAsType(source, R.id.dBhD, "", TextView.class);
        target.trialDaysText = Utils.findRequiredViewAsType(source, R.id.dClD, "field 'feigl'", TextView.class);
        target.weekLabelText = Utils.findRequiredViewAsType(source, R.id.ddXd, "field 'fe22n'", TextView.class);
        target.weekPriceText = Utils.findRequiredViewAsType(source, R.id.dAWT, "", TextView.class);
        target.monthLabelText = Utils.findRequiredViewAsType(source, R.id.dcVg, "", TextView.class);
        target.monthPriceText = Utils.findRequiredViewAsType(source, R.id.dcXE, "field 'fefic'", TextView.class);
        target.selectedPriceText = Utils.findRequiredViewAsType(source, R.id.dcnD, "", TextView.class);
        target.trialExtraText = Utils.findRequiredViewAsType(source, R.id.deqq, "field 'feccb'", TextView.class);
        target.tipsText = Utils.findRequiredViewAsType(source, R.id.dEmu, "", TextView.class);
        target.gpText = Utils.findRequiredViewAsType(source, R.id.dECH, "", TextView.class);
        target.privacyText = Utils.findRequiredViewAsType(source, R.id.dEMt, "field 'fechv'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.damI, "", FrameLayout.class);
        target.noteText = Utils.findRequiredViewAsType(source, R.id.dEdW, "field 'fenb8'", TextView.class);
        target.cancelAnytimeText = Utils.findRequiredViewAsType(source, R.id.dEeR, "", TextView.class);
        target.contentScroll = Utils.findRequiredViewAsType(source, R.id.dbgc, "", HorizontalScrollView.class);
        // The dcPQ view is both the actionText field and a click source that re-requests price
        // data.
        view = Utils.findRequiredView(source, R.id.dcPQ, "");
        target.actionText = Utils.castView(view, R.id.dcPQ, "", TextView.class);
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPromoClick(v);
            }
        });
        // The retry and buy views get click listeners but no fragment field, since onPromoClick
        // only needs their ids.
        view = Utils.findRequiredView(source, R.id.dcfV, "");
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPromoClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dbYr, "");
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPromoClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PromoFragment target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its fragment reference before clearing the fields, so this object no
        // longer holds the fragment.
        this.target = null;

        target.trialOption = null;
        target.weekOption = null;
        target.monthOption = null;
        target.trialLabelText = null;
        target.trialPriceText = null;
        target.trialTitleText = null;
        target.trialDaysText = null;
        target.weekLabelText = null;
        target.weekPriceText = null;
        target.monthLabelText = null;
        target.monthPriceText = null;
        target.selectedPriceText = null;
        target.trialExtraText = null;
        target.tipsText = null;
        target.gpText = null;
        target.privacyText = null;
        target.loadingView = null;
        target.noteText = null;
        target.cancelAnytimeText = null;
        target.contentScroll = null;
        target.actionText = null;

        // The listeners are anonymous classes holding the fragment, and removing them stops the
        // views from keeping it reachable.
        trialOptionView.setOnClickListener(null);
        trialOptionView = null;
        weekOptionView.setOnClickListener(null);
        weekOptionView = null;
        monthOptionView.setOnClickListener(null);
        monthOptionView = null;
        actionView.setOnClickListener(null);
        actionView = null;
        retryView.setOnClickListener(null);
        retryView = null;
        buyView.setOnClickListener(null);
        buyView = null;
    }
}
