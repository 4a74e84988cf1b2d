/*
 * Binds ScheduleActivity's fields to views found under a root view, and sends clicks on the
 * filter, clear-filter, retry and back views to onViewClicked through debounced listeners. Every
 * lookup is required, so a missing id or a view of the wrong type fails at bind time. unbind nulls
 * the activity's fields, detaches and drops the four click targets, and may run only once.
 */
package com.draviria.telesim.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageToggleView;

public class ScheduleActivity_ViewBinding implements Unbinder {
    public ScheduleActivity target;

    /**
     * These four views are kept here only so unbind can remove their click listeners; the back
     * view has no field in the activity.
     */
    public View filterButtonView;

    public View clearFilterButtonView;

    public View retryButtonView;

    public View backButtonView;

    @UiThread
    public ScheduleActivity_ViewBinding(ScheduleActivity target) {
        // Searches the window's decor view, so the layout must already be set on the activity
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
        this.target = target;

        View view;
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.dfXG, "", TextView.class);
        // Finding the view first and casting it second lets one view serve as both the typed field
        // and the click target.
        view = Utils.findRequiredView(source, R.id.dByl, "field 'feenc' and method 'fc3vr'");
        target.filterButton = Utils.castView(view, R.id.dByl, "field 'feenc'", ImageToggleView.class);
        filterButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, and onViewClicked chooses its branch by that
                // view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dbZs, "field 'fc3rf' and method 'fc3vr'");
        target.clearFilterButton = Utils.castView(view, R.id.dbZs, "", ImageToggleView.class);
        clearFilterButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.filterDateLayout = Utils.findRequiredViewAsType(source, R.id.dEtW, "field 'fenwh'", LinearLayout.class);
        target.filterDateText = Utils.findRequiredViewAsType(source, R.id.daGL, "field 'fc83a'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dcoc, "field 'fccra'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.dCOr, "", ViewPager.class);
        target.errorContainer = Utils.findRequiredViewAsType(source, R.id.dAqC, "", FrameLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.dAwk, "", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.dcfV, "field 'fe220' and method 'fc3vr'");
        target.retryButton = Utils.castView(view, R.id.dcfV, "field 'fe220'", Button.class);
        retryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Back is bound for clicks only and gets no field in the activity.
        view = Utils.findRequiredView(source, R.id.dbGX, "method 'fc3vr'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerTitle = null;
        target.filterButton = null;
        target.clearFilterButton = null;
        target.filterDateLayout = null;
        target.filterDateText = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.errorContainer = null;
        target.loadingView = null;
        target.retryButton = null;

        // Removing the listeners stops later clicks from reaching an activity whose view fields
        // are now null.
        filterButtonView.setOnClickListener(null);
        filterButtonView = null;
        clearFilterButtonView.setOnClickListener(null);
        clearFilterButtonView = null;
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
