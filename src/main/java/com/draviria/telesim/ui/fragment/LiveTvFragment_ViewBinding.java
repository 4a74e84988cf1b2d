/*
 * Connects LiveTvFragment's view fields to its inflated layout by id, casting each view to its
 * field's type. The sort view and the retry button are also given debounced click listeners that
 * both call onViewClicked with the clicked view. The target must tell them apart itself, for
 * example by id. unbind clears every field and both listeners, and throws if it is called a second
 * time.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class LiveTvFragment_ViewBinding implements Unbinder {
  public LiveTvFragment target;

  /**
   * Both views are kept only so unbind can remove their listeners.
   */
  public View view7f09010c;

  public View view7f090647;

  @UiThread
  public LiveTvFragment_ViewBinding(final LiveTvFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dcoc, "", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.dCUD, "field \'feoba\' and method \'fc3vr\'");
    // One lookup both fills sortView and receives the click listener.
    target.sortView = Utils.castView(view, R.id.dCUD, "field \'feoba\'", ImageResourceView.class);
    view7f09010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ddkL, "", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.dAJv, "", FrameLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dAqC, "", FrameLayout.class);
    // The id dAwk is bound as a LinearLayout here, but only as a View in ChannelFragment, so each
    // layout decides its own type.
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.dAwk, "", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dcfV, "field \'fe220\' and method \'fc3vr\'");
    // Clicks on retry reach the same onViewClicked as the sort view.
    target.retryButton = Utils.castView(view, R.id.dcfV, "field \'fe220\'", Button.class);
    view7f090647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dAYv, "", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTvFragment target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.sortView = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.loadingLayout = null;
    target.progressLayout = null;
    target.retryButton = null;
    target.refreshLayout = null;

    // Listeners are removed after the fields, so these views no longer call into the fragment.
    view7f09010c.setOnClickListener(null);
    view7f09010c = null;
    view7f090647.setOnClickListener(null);
    view7f090647 = null;
  }
}
