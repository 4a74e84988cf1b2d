/*
 * Connects ReplayDetailActivity's annotated fields and click handler to its views. The constructor
 * looks up each view by id, stores it in the activity and sends clicks from the retry and back
 * views to onButtonClick. unbind reverses this and may run only once per binding.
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

public class ReplayDetailActivity_ViewBinding implements Unbinder {
  public ReplayDetailActivity target;

  /**
   * retryButtonView and backButtonView keep the views whose listeners unbind must remove. The back
   * view has no field in the activity at all.
   */
  public View retryButtonView;

  public View backButtonView;

  @UiThread
  public ReplayDetailActivity_ViewBinding(ReplayDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplayDetailActivity_ViewBinding(final ReplayDetailActivity activity, View source) {
    this.target = activity;

    View method;
    // findRequiredViewAsType throws when the id is missing or the view has another class, so a
    // layout change shows up here at bind time.
    activity.titleText = Utils.findRequiredViewAsType(source, R.id.dfXG, "", TextView.class);

    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.dcoc, "field 'feie3'", TabLayout.class);

    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.dCOr, "", ViewPager.class);

    activity.loadingView = Utils.findRequiredViewAsType(source, R.id.dAqC, "", FrameLayout.class);

    activity.contentLayout = Utils.findRequiredViewAsType(source, R.id.dAwk, "", LinearLayout.class);

    // The retry button is found once as a plain View and then cast for the activity field, so the
    // same object serves as field and listener holder.
    method = Utils.findRequiredView(source, R.id.dcfV, "field 'fe220' and method 'fc3vr'");
    activity.retryButton = Utils.castView(method, R.id.dcfV, "field 'fe220'", Button.class);
    retryButtonView = method;

    // DebouncingOnClickListener filters rapid repeated clicks before they reach onButtonClick.
    // Both views share that handler, which switches on the view id.
    retryButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        activity.onButtonClick(p_view);
      }
    });

    method = Utils.findRequiredView(source, R.id.dbGX, "method 'fc3vr'");
    backButtonView = method;

    backButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        activity.onButtonClick(p_view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because target is cleared here before anything else. The activity's
    // view fields are then nulled and both listeners removed.
    ReplayDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.loadingView = null;
    target.contentLayout = null;
    target.retryButton = null;

    retryButtonView.setOnClickListener(null);
    retryButtonView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;

  }
}
