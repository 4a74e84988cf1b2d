/*
 * Finds the fragment's views by id in the inflated root, assigns them to its fields, and connects
 * the retry and login views to onRetryClick and onLoginClick through debouncing listeners. unbind
 * reverses this by setting every field to null and removing both listeners, and it may run only
 * once, since a second call throws. Because the fragment's callbacks check these fields, the order
 * matters: after unbind they must treat null views as gone.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.Button;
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

public class FavoriteListFragment_ViewBinding implements Unbinder {
  public FavoriteListFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  public View retryButtonView;

  public View loginTextView;

  @UiThread
  public FavoriteListFragment_ViewBinding(final FavoriteListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so layout changes fail at binding time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dAYv, "", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dBff, "", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.dAwk, "");
    view = Utils.findRequiredView(source, R.id.dcfV, "field 'feaap' and method 'fe2ah'");
    target.retryButton = Utils.castView(view, R.id.dcfV, "field 'feaap'", Button.class);
    retryButtonView = view;
    // The debouncing listener drops a further click that arrives before the current click has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.dEAY, "", RelativeLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.dcAp, "", ImageResourceView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dBEM, "", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dBer, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dCPA, "field 'fcafb' and method 'feflf'");
    target.loginText = Utils.castView(view, R.id.dCPA, "", TextView.class);
    loginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteListFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.retryButton = null;
    target.emptyLayout = null;
    target.emptyImage = null;
    target.titleText = null;
    target.subtitleText = null;
    target.loginText = null;

    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
    loginTextView.setOnClickListener(null);
    loginTextView = null;
  }
}
