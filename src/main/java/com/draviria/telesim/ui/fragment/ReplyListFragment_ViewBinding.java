/*
 * Connects ReplyListFragment's fields to the refresh layout, recycler view, loading view and retry
 * button found in its layout by id, and routes retry clicks to onRetryClick through a
 * DebouncingOnClickListener. unbind nulls those fields and removes the listener; a second call
 * throws because target is already cleared.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.draviria.telesim.R;

public class ReplyListFragment_ViewBinding implements Unbinder {
  public ReplyListFragment target;

  /**
   * Kept only so unbind can remove the retry click listener.
   */
  public View retryView;

  @UiThread
  public ReplyListFragment_ViewBinding(final ReplyListFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dAYv, "", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dBff, "", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.dAwk, "");
    // The retry view is stored as the fragment's retryButton and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.dcfV, "field 'feaap' and method 'fe2ah'");
    target.retryButton = Utils.castView(view, R.id.dcfV, "field 'feaap'", Button.class);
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
    // target is cleared before the fields, so calling unbind again throws instead of running
    // twice.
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
