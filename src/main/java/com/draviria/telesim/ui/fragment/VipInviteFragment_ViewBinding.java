/*
 * Binds VipInviteFragment's cover image and back control and routes clicks on both to
 * onViewClicked. Both views are kept in fields so unbind can remove their listeners.
 * findRequiredView fails at once if either id is missing from the layout.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class VipInviteFragment_ViewBinding implements Unbinder {
  public VipInviteFragment target;

  public View coverView;

  public View backView;

  @UiThread
  public VipInviteFragment_ViewBinding(final VipInviteFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dEHX, "field 'feker' and method 'fc3vr'");
    target.coverImage = Utils.castView(view, R.id.dEHX, "field 'feker'", ImageResourceView.class);
    coverView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap cannot start
    // VipInviteActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back control gets only a click listener and no field on the fragment, which is why this
    // binding keeps its own reference.
    view = Utils.findRequiredView(source, R.id.dehl, "method 'fc3vr'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipInviteFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImage = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbind.
    coverView.setOnClickListener(null);
    coverView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
