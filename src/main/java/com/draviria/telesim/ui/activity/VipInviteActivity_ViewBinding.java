/*
 * Butter Knife binder for VipInviteActivity that assigns its view fields by id and sends clicks on
 * the retry button and on the back view to target.onViewClicked through DebouncingOnClickListener,
 * which ignores clicks that follow another too closely. retryView and backView are kept so unbind
 * can detach those listeners after nulling the fields; unbind may run only once.
 */
package com.draviria.telesim.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.draviria.telesim.R;

public class VipInviteActivity_ViewBinding implements Unbinder {
  public VipInviteActivity target;

  public View retryView;

  public View backView;

  @UiThread
  public VipInviteActivity_ViewBinding(VipInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipInviteActivity_ViewBinding(final VipInviteActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dDRu, "field 'feie3'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.dCOr, "", ViewPager.class);
    // The view is found once and cast separately because the same instance is needed both as the
    // retryButton field and as the click target.
    view = Utils.findRequiredView(source, R.id.dcfV, "field 'fe220' and method 'fc3vr'");
    target.retryButton = Utils.castView(view, R.id.dcfV, "field 'fe220'", Button.class);
    // Kept so unbind can remove this listener, which holds the activity.
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View subview) {
        target.onViewClicked(subview);
      }
    });
    target.loadingView = Utils.findRequiredView(source, R.id.dAwk, "");
    target.redPointLayout = Utils.findRequiredViewAsType(source, R.id.dBao, "field 'fewe8'", LinearLayout.class);
    // The back view has no field on the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.dbGX, "method 'fc3vr'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View subview) {
        target.onViewClicked(subview);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipInviteActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.retryButton = null;
    target.loadingView = null;
    target.redPointLayout = null;

    // Removing the listeners breaks the path from the views to the cleared target, so the views no
    // longer keep the activity reachable.
    retryView.setOnClickListener(null);
    retryView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
