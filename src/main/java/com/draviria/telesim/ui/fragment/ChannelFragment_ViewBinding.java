/*
 * Connects ChannelFragment's annotated view fields and click handlers to views in its inflated
 * layout. The constructor finds each required view by id, casts it to the field's type and assigns
 * it to the target. It also attaches debounced click listeners: the retry view goes to
 * onRetryClick and three other ids go to onGuideClick. unbind reverses all of this and may run
 * only once.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.AdBannerView;
import com.draviria.telesim.ui.widget.LoadMoreFooter;

public class ChannelFragment_ViewBinding implements Unbinder {
  public ChannelFragment target;

  /**
   * These four keep the clickable views so unbind can remove their listeners after the target
   * fields are cleared.
   */
  public View view7f090647;

  public View view7f0905d3;

  public View view7f0906cc;

  public View view7f090382;

  @UiThread
  public ChannelFragment_ViewBinding(final ChannelFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the layout lacks the id or the view is of another type,
    // so the layout and these fields must change together.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dAYv, "", SmartRefreshLayout.class);
    target.loadMoreFooter = Utils.findRequiredViewAsType(source, R.id.dDXD, "field \'feewr\'", LoadMoreFooter.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dBff, "", AdBannerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.dAwk, "");
    view = Utils.findRequiredView(source, R.id.dcfV, "field \'feaap\' and method \'fe2ah\'");
    target.retryButton = Utils.castView(view, R.id.dcfV, "field \'feaap\'", Button.class);
    view7f090647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClick();
      }
    });
    target.resubscribeGuide = Utils.findRequiredViewAsType(source, R.id.dCNO, "", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dCwv, "", TextView.class);
    target.guideMessage = Utils.findRequiredViewAsType(source, R.id.dESM, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.daZq, "field \'fckha\' and method \'fc3vr\'");
    // The same view fills subscribeButton and also receives the guide click listener.
    target.subscribeButton = Utils.castView(view, R.id.daZq, "", TextView.class);
    view7f0905d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGuideClick(v);
      }
    });
    // dehl and dceA only receive click listeners; no field keeps them.
    view = Utils.findRequiredView(source, R.id.dehl, "method \'fc3vr\'");
    view7f0906cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGuideClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dceA, "method \'fc3vr\'");
    view7f090382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGuideClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelFragment target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.loadMoreFooter = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.retryButton = null;
    target.resubscribeGuide = null;
    target.titleText = null;
    target.guideMessage = null;
    target.subscribeButton = null;

    // Removing each listener stops these views from keeping a reference to the fragment through
    // the listener.
    view7f090647.setOnClickListener(null);
    view7f090647 = null;
    view7f0905d3.setOnClickListener(null);
    view7f0905d3 = null;
    view7f0906cc.setOnClickListener(null);
    view7f0906cc = null;
    view7f090382.setOnClickListener(null);
    view7f090382 = null;
  }
}
