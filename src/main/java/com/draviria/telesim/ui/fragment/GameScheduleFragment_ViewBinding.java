/*
 * Binds GameScheduleFragment's views from its inflated layout, routes clicks on the filter, clear
 * and retry views to onButtonClick, and undoes all of it in unbind. findRequiredView fails when an
 * id is missing from the layout, and DebouncingOnClickListener drops a click that arrives right
 * after another.
 */
package com.draviria.telesim.ui.fragment;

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
import com.draviria.telesim.ui.widget.ImageResourceView;

public class GameScheduleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a second unbind sees null and throws.
   */
  public GameScheduleFragment target;

  /**
   * These three views are kept so unbind can remove their click listeners after the target's
   * fields are nulled.
   */
  public View viewFilter;

  public View viewClearFilter;

  public View viewRetry;

  @UiThread
  public GameScheduleFragment_ViewBinding(final GameScheduleFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.dfXG, "", TextView.class);
    // Each clickable view is found once as a plain View, then cast for the target field, kept for
    // unbinding and given the listener, so all three steps share one lookup.
    View view = Utils.findRequiredView(source, R.id.dByl, "field 'feenc' and method 'fc3vr'");
    target.filterView = Utils.castView(view, R.id.dByl, "field 'feenc'", ImageResourceView.class);
    this.viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbZs, "field 'fc3rf' and method 'fc3vr'");
    target.clearFilterButton = Utils.castView(view, R.id.dbZs, "", ImageResourceView.class);
    this.viewClearFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    target.filterDateLayout = Utils.findRequiredViewAsType(source, R.id.dEtW, "field 'fenwh'", LinearLayout.class);
    target.filterDateText = Utils.findRequiredViewAsType(source, R.id.daGL, "field 'fc83a'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dcoc, "field 'fccra'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.dCOr, "", ViewPager.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.dAqC, "", FrameLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.dAwk, "", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dcfV, "field 'fe220' and method 'fc3vr'");
    target.retryButton = Utils.castView(view, R.id.dcfV, "field 'fe220'", Button.class);
    this.viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  /**
   * Can run only once: it nulls the target's view fields and removes the three click listeners so
   * the views no longer reference the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.filterView = null;
    target.clearFilterButton = null;
    target.filterDateLayout = null;
    target.filterDateText = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.retryLayout = null;
    target.loadingView = null;
    target.retryButton = null;

    this.viewFilter.setOnClickListener(null);
    this.viewFilter = null;
    this.viewClearFilter.setOnClickListener(null);
    this.viewClearFilter = null;
    this.viewRetry.setOnClickListener(null);
    this.viewRetry = null;
  }
}
