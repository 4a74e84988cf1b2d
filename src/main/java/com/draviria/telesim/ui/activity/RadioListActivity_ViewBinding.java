/*
 * ButterKnife binder for RadioListActivity. The constructor finds each required view in the source
 * view, assigns it to the activity's fields and attaches debounced click listeners that call
 * onRetryClick and onBackClick. unbind undoes this by nulling the fields and removing the
 * listeners, and it works only once. The retry and back views are kept here so their listeners can
 * be removed later.
 */
package com.draviria.telesim.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.draviria.telesim.R;

public class RadioListActivity_ViewBinding implements Unbinder {
  public RadioListActivity target;

  public View backView;

  public View retryView;

  @UiThread
  public RadioListActivity_ViewBinding(RadioListActivity target) {
    // Uses the window's decor view, so the views are searched in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadioListActivity_ViewBinding(final RadioListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view is not of the requested
    // class.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dfXG, "", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dAYv, "", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dBff, "", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.dAwk, "");
    // The retry view is looked up once; the same object becomes the Button field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.dcfV, "field 'feaap' and method 'fe2ah'");
    target.retryButton = Utils.castView(view, R.id.dcfV, "field 'feaap'", Button.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.detd, "");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the check above instead of
    // nulling the fields again.
    this.target = null;

    target.titleView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.retryButton = null;

    retryView.setOnClickListener(null);
    retryView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
