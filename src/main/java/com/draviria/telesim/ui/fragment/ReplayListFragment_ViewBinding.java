/*
 * Binds ReplayListFragment's title and list views and sends debounced clicks on the back view to
 * onBackClick; unbind clears those fields and the listener, and throws if called a second time.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class ReplayListFragment_ViewBinding implements Unbinder {
  public ReplayListFragment target;

  /**
   * Held only so unbind can remove its click listener.
   */
  public View viewBack;

  @UiThread
  public ReplayListFragment_ViewBinding(final ReplayListFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.dDVP, "", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dBff, "", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.dehl, "method 'fc3vr'");
    this.viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplayListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;

    this.viewBack.setOnClickListener(null);
    this.viewBack = null;
  }
}
