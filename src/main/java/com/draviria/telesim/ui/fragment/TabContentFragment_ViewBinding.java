/*
 * Connects TabContentFragment's fields to the views in its inflated layout and sends reload button
 * clicks to the fragment's reload. The constructor looks up each view, failing if one is missing,
 * and unbind sets those fields back to null and removes the click listener; unbind may run only
 * once.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.AdBannerView;

public class TabContentFragment_ViewBinding implements Unbinder {
  public TabContentFragment target;

  public View reloadView;

  @UiThread
  public TabContentFragment_ViewBinding(final TabContentFragment fragment, View source) {
    this.target = fragment;

    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "", SmartRefreshLayout.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "", AdBannerView.class);
    fragment.loadingView = Utils.findRequiredView(source, R.id.loading_view, "");
    View view;
    view = Utils.findRequiredView(source, R.id.reload_button, "field 'feaap' and method 'fe2ah'");
    fragment.reloadButton = Utils.castView(view, R.id.reload_button, "field 'feaap'", Button.class);
    reloadView = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession before
    // reload is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.reload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabContentFragment fragment = this.target;
    // target is cleared first, so a second unbind throws instead of clearing again.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    fragment.refreshLayout = null;
    fragment.recyclerView = null;
    fragment.loadingView = null;
    fragment.reloadButton = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
