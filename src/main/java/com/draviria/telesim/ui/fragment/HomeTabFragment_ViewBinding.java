/*
 * Connects HomeTabFragment's tab strip, pager, loading view and retry button to views in the
 * inflated layout, and routes retry taps to onRetryClick through a debouncing listener. unbind
 * nulls those fields and the listener, and it throws if it runs twice.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.draviria.telesim.R;

public class HomeTabFragment_ViewBinding implements Unbinder {
  public HomeTabFragment target;

  /**
   * Kept only so unbind can detach the retry listener.
   */
  public View retryView;

  @UiThread
  public HomeTabFragment_ViewBinding(HomeTabFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dDRu, "field 'feie3'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.dCOr, "", ViewPager.class);
    target.loadingView = Utils.findRequiredView(source, R.id.dAwk, "");
    View view;
    view = Utils.findRequiredView(source, R.id.dcfV, "field 'feaap' and method 'fe130'");
    // castView fails if the retry view is not a Button; the same object also gets the click
    // listener below.
    target.retryButton = Utils.castView(view, R.id.dcfV, "field 'feaap'", Button.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabFragment target = this.target;
    // Guards against a second unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.loadingView = null;
    target.retryButton = null;

    // The listener captures the fragment, so clearing it releases that reference along with the
    // view.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
