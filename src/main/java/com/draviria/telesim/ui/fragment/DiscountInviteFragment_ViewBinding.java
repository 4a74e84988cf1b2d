/*
 * Binds the fragment's view fields to the views in the inflated layout and routes clicks on the
 * redeem and retry views to onActionClick. unbind undoes all of this: it sets every field back to
 * null and detaches both click listeners.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class DiscountInviteFragment_ViewBinding implements Unbinder {
  public DiscountInviteFragment target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners.
   */
  public View redeemView;

  public View retryView;

  /**
   * Each findRequired call throws IllegalStateException when its id is absent from the layout, so
   * a missing view fails at bind time rather than on first use.
   */
  @UiThread
  public DiscountInviteFragment_ViewBinding(final DiscountInviteFragment target, View source) {
    this.target = target;

    target.iconImage = Utils.findRequiredViewAsType(source, R.id.ddLR, "", ImageResourceView.class);
    target.extraText = Utils.findRequiredViewAsType(source, R.id.deNa, "field 'fbhag'", TextView.class);
    target.labelOneText = Utils.findRequiredViewAsType(source, R.id.daPu, "", TextView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.dboD, "", TextView.class);
    target.labelTwoText = Utils.findRequiredViewAsType(source, R.id.dcdg, "", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.deJy, "", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dfzb, "", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dfAv, "field 'fazec' and method 'fc3vr'");
    target.redeemView = Utils.castView(view, R.id.dfAv, "field 'fazec'", TextView.class);
    redeemView = view;
    // The debouncing listener ignores a second click that arrives before its reset is posted, so a
    // fast double tap produces a single onActionClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionClick(clicked);
      }
    });
    target.totalCountText = Utils.findRequiredViewAsType(source, R.id.ddxb, "", TextView.class);
    target.extraLayout = Utils.findRequiredViewAsType(source, R.id.dblY, "", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dcfV, "field 'fe220' and method 'fc3vr'");
    target.retryButton = Utils.castView(view, R.id.dcfV, "field 'fe220'", Button.class);
    retryView = view;
    // Wired to the same handler as redeem; onActionClick tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionClick(clicked);
      }
    });
    target.loadingView = Utils.findRequiredView(source, R.id.dAwk, "");
    target.redPointDot = Utils.findRequiredView(source, R.id.ddWQ, "");
    target.secondaryRedDot = Utils.findRequiredView(source, R.id.dCXl, "field 'fexsy'");
    target.exchangeLayout = Utils.findRequiredViewAsType(source, R.id.dDeN, "", RelativeLayout.class);
    target.noExchangeLayout = Utils.findRequiredViewAsType(source, R.id.dEre, "field 'fexir'", RelativeLayout.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.dbnG, "", TextView.class);
    target.ruleText = Utils.findRequiredViewAsType(source, R.id.dalr, "", TextView.class);
  }

  /**
   * Can be called only once: a second call throws because target is already null. Setting the
   * fields to null means the fragment no longer holds on to the destroyed views.
   */
  @Override
  @CallSuper
  public void unbind() {
    DiscountInviteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImage = null;
    target.extraText = null;
    target.labelOneText = null;
    target.countText = null;
    target.labelTwoText = null;
    target.priceText = null;
    target.titleText = null;
    target.redeemView = null;
    target.totalCountText = null;
    target.extraLayout = null;
    target.retryButton = null;
    target.loadingView = null;
    target.redPointDot = null;
    target.secondaryRedDot = null;
    target.exchangeLayout = null;
    target.noExchangeLayout = null;
    target.hintText = null;
    target.ruleText = null;

    redeemView.setOnClickListener(null);
    redeemView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
