package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.AdBannerView;
import com.draviria.telesim.ui.widget.LoadMoreFooter;

import s.c.f;

public class ChannelFragment_ViewBinding implements Unbinder {
  public ChannelFragment target;

  public View view7f090647;

  public View view7f0905d3;

  public View view7f0906cc;

  public View view7f090382;

  @UiThread
  public ChannelFragment_ViewBinding(final ChannelFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = f.f(source, R.id.dAYv, "", SmartRefreshLayout.class);
    target.loadMoreFooter = f.f(source, R.id.dDXD, "field \'feewr\'", LoadMoreFooter.class);
    target.recyclerView = f.f(source, R.id.dBff, "", AdBannerView.class);
    target.loadingView = f.e(source, R.id.dAwk, "");
    view = f.e(source, R.id.dcfV, "field \'feaap\' and method \'fe2ah\'");
    target.retryButton = f.c(view, R.id.dcfV, "field \'feaap\'", Button.class);
    view7f090647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClick();
      }
    });
    target.resubscribeGuide = f.f(source, R.id.dCNO, "", RelativeLayout.class);
    target.titleText = f.f(source, R.id.dCwv, "", TextView.class);
    target.guideMessage = f.f(source, R.id.dESM, "", TextView.class);
    view = f.e(source, R.id.daZq, "field \'fckha\' and method \'fc3vr\'");
    target.subscribeButton = f.c(view, R.id.daZq, "", TextView.class);
    view7f0905d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGuideClick(v);
      }
    });
    view = f.e(source, R.id.dehl, "method \'fc3vr\'");
    view7f0906cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGuideClick(v);
      }
    });
    view = f.e(source, R.id.dceA, "method \'fc3vr\'");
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
