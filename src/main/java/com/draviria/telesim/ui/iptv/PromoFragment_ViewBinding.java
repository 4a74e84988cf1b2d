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

import com.draviria.telesim.R;

import s.c.f;

public class PromoFragment_ViewBinding implements Unbinder {
    public PromoFragment target;

    public View trialOptionView;
    public View weekOptionView;
    public View monthOptionView;
    public View actionView;
    public View retryView;
    public View buyView;

    @UiThread
    public PromoFragment_ViewBinding(final PromoFragment target, View source) {
        this.target = target;

        View view = f.e(source, R.id.dbfx, "field 'fb8y8' and method 'feciu'");
        target.trialOption = f.c(view, R.id.dbfx, "field 'fb8y8'", RelativeLayout.class);
        trialOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPromoClick(v);
            }
        });
        view = f.e(source, R.id.dbkI, "field 'fbyh0' and method 'feciu'");
        target.weekOption = f.c(view, R.id.dbkI, "", RelativeLayout.class);
        weekOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPromoClick(v);
            }
        });
        view = f.e(source, R.id.devr, "field 'fcero' and method 'feciu'");
        target.monthOption = f.c(view, R.id.devr, "field 'fcero'", RelativeLayout.class);
        monthOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPromoClick(v);
            }
        });
        target.trialLabelText = f.f(source, R.id.dbOa, "field 'fefoj'", TextView.class);
        target.trialPriceText = f.f(source, R.id.ddND, "", TextView.class);
        target.trialTitleText = f.f(source, R.id.dBhD, "", TextView.class);
        target.trialDaysText = f.f(source, R.id.dClD, "field 'feigl'", TextView.class);
        target.weekLabelText = f.f(source, R.id.ddXd, "field 'fe22n'", TextView.class);
        target.weekPriceText = f.f(source, R.id.dAWT, "", TextView.class);
        target.monthLabelText = f.f(source, R.id.dcVg, "", TextView.class);
        target.monthPriceText = f.f(source, R.id.dcXE, "field 'fefic'", TextView.class);
        target.selectedPriceText = f.f(source, R.id.dcnD, "", TextView.class);
        target.trialExtraText = f.f(source, R.id.deqq, "field 'feccb'", TextView.class);
        target.tipsText = f.f(source, R.id.dEmu, "", TextView.class);
        target.gpText = f.f(source, R.id.dECH, "", TextView.class);
        target.privacyText = f.f(source, R.id.dEMt, "field 'fechv'", TextView.class);
        target.loadingView = f.f(source, R.id.damI, "", FrameLayout.class);
        target.noteText = f.f(source, R.id.dEdW, "field 'fenb8'", TextView.class);
        target.cancelAnytimeText = f.f(source, R.id.dEeR, "", TextView.class);
        target.contentScroll = f.f(source, R.id.dbgc, "", HorizontalScrollView.class);
        view = f.e(source, R.id.dcPQ, "");
        target.actionText = f.c(view, R.id.dcPQ, "", TextView.class);
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPromoClick(v);
            }
        });
        view = f.e(source, R.id.dcfV, "");
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPromoClick(v);
            }
        });
        view = f.e(source, R.id.dbYr, "");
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
