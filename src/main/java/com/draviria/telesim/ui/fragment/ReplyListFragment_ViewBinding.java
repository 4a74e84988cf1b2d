package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.draviria.telesim.R;

import s.c.f;

public class ReplyListFragment_ViewBinding implements Unbinder {
  public ReplyListFragment target;

  public View retryView;

  @UiThread
  public ReplyListFragment_ViewBinding(final ReplyListFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = f.f(source, R.id.dAYv, "", SmartRefreshLayout.class);
    target.recyclerView = f.f(source, R.id.dBff, "", RecyclerView.class);
    target.loadingView = f.e(source, R.id.dAwk, "");
    view = f.e(source, R.id.dcfV, "field 'feaap' and method 'fe2ah'");
    target.retryButton = f.c(view, R.id.dcfV, "field 'feaap'", Button.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onRetryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.retryButton = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
