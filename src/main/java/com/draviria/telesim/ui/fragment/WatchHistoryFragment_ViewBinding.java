/*
 * Binds WatchHistoryFragment's public view fields to layout views by id and sends taps on the
 * reload button, login prompt and banner to the fragment's handlers through debouncing click
 * listeners. The constructor requires every view to be present in the given root. The three
 * clickable views are kept so that unbind can remove their listeners after clearing the fragment's
 * fields.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class WatchHistoryFragment_ViewBinding implements Unbinder {
  public WatchHistoryFragment target;

  /**
   * Kept only so unbind can detach the click listener from the reload button.
   */
  public View reloadButtonView;

  public View loginPromptView;

  public View bannerLayoutView;

  @UiThread
  public WatchHistoryFragment_ViewBinding(final WatchHistoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view with this id is missing or has another type, so the
    // layout must contain every bound id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dAYv, "", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dBff, "", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.dAwk, "");
    view = Utils.findRequiredView(source, R.id.dcfV, "field 'feaap' and method 'fe2ah'");
    target.reloadButton = Utils.castView(view, R.id.dcfV, "field 'feaap'", Button.class);
    reloadButtonView = view;
    // The debouncing listener drops further taps that arrive in the same frame as the first, so
    // one tap triggers a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onReloadClick();
      }
    });
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.dEAY, "", RelativeLayout.class);
    target.titleImage = Utils.findRequiredViewAsType(source, R.id.dcAp, "", ImageResourceView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dBEM, "", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dBer, "", TextView.class);
    // The login prompt and the banner both route to onViewClick, which tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.dCPA, "field 'fcafb' and method 'fc3vr'");
    target.loginPrompt = Utils.castView(view, R.id.dCPA, "", TextView.class);
    loginPromptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.defI, "field 'fcxa3' and method 'fc3vr'");
    target.bannerLayout = Utils.castView(view, R.id.defI, "", FrameLayout.class);
    bannerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tipImage = Utils.findRequiredViewAsType(source, R.id.dfZE, "", ImageResourceView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.dCwA, "", TextView.class);
  }

  /**
   * Can run once. A second call throws IllegalStateException because target is cleared first.
   * Nulling the fragment's fields and listeners releases the views so they can be garbage
   * collected.
   */
  @Override
  @CallSuper
  public void unbind() {
    WatchHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.reloadButton = null;
    target.noDataLayout = null;
    target.titleImage = null;
    target.titleText = null;
    target.subtitleText = null;
    target.loginPrompt = null;
    target.bannerLayout = null;
    target.tipImage = null;
    target.tipText = null;

    reloadButtonView.setOnClickListener(null);
    reloadButtonView = null;
    loginPromptView.setOnClickListener(null);
    loginPromptView = null;
    bannerLayoutView.setOnClickListener(null);
    bannerLayoutView = null;
  }
}
