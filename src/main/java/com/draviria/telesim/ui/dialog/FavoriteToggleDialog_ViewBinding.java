/*
 * Connects FavoriteToggleDialog's title and toggle fields to views in its layout and routes clicks
 * on the toggle and detd views to onButtonClick, which tells them apart by id. unbind drops the
 * references and click listeners, and a second unbind throws IllegalStateException.
 */
package com.draviria.telesim.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class FavoriteToggleDialog_ViewBinding implements Unbinder {
  public FavoriteToggleDialog target;

  /**
   * Holds the dCzi toggle view so that unbind can clear its click listener.
   */
  public View view2131362458;

  /**
   * Holds the detd view, which has no field in the dialog and is kept only so its listener can be
   * cleared.
   */
  public View view2131363183;

  @UiThread
  public FavoriteToggleDialog_ViewBinding(FavoriteToggleDialog target) {
    // Searches from the dialog window's decor view, so the window must already hold the inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoriteToggleDialog_ViewBinding(final FavoriteToggleDialog target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dfkz, "field 'fchin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dCzi, "field 'fcxs4' and method 'feciu'");
    target.toggleButton = Utils.castView(view, R.id.dCzi, "", TextView.class);
    view2131362458 = view;
    // DebouncingOnClickListener ignores further debounced clicks until a reset posted to the main
    // thread runs, so a quick double tap reaches onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detd, "");
    view2131363183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteToggleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.toggleButton = null;

    view2131362458.setOnClickListener(null);
    view2131362458 = null;
    view2131363183.setOnClickListener(null);
    view2131363183 = null;
  }
}
