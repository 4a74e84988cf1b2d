/*
 * Fills PurchaseDialog3's view fields from its window's view tree and connects the cancel and
 * purchase labels to onCloseClick() and onPurchaseClick(). Unlike the other binders, each label
 * calls its own handler, so no id switch is involved. The one-argument constructor needs the
 * dialog's content to be set already. primaryView holds the cancel label and secondaryView holds
 * the purchase label, so unbind() can detach them after nulling all eight fields.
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
import com.draviria.telesim.ui.widget.ImageResourceView;

public class PurchaseDialog3_ViewBinding implements Unbinder {
  public PurchaseDialog3 target;

  public View secondaryView;

  public View primaryView;

  @UiThread
  public PurchaseDialog3_ViewBinding(PurchaseDialog3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseDialog3_ViewBinding(final PurchaseDialog3 target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is absent, so the layout must
    // contain every id bound here.
    view = Utils.findRequiredView(source, R.id.dDEf, "field 'fcr6l' and method 'fcrx3'");
    target.cancelButton = Utils.castView(view, R.id.dDEf, "", TextView.class);
    primaryView = view;
    // The debouncing listener ignores a rapid second tap, so one double tap reports the close only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dDVP, "", TextView.class);
    target.headlineText = Utils.findRequiredViewAsType(source, R.id.dDnB, "", TextView.class);
    target.strikePriceText = Utils.findRequiredViewAsType(source, R.id.dAUO, "field 'feepi'", TextView.class);
    target.periodText = Utils.findRequiredViewAsType(source, R.id.dDnV, "", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.dDmp, "field 'feecy'", TextView.class);
    // The purchase label is both a field and the click target kept for unbind().
    view = Utils.findRequiredView(source, R.id.dBAo, "field 'fcjx0' and method 'fcygh'");
    target.purchaseButton = Utils.castView(view, R.id.dBAo, "", TextView.class);
    secondaryView = view;
    // Debouncing matters here because each purchase tap can start a billing flow or a price
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPurchaseClick();
      }
    });
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.dflE, "", ImageResourceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseDialog3 target = this.target;
    // The first call clears target, so calling unbind() again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelButton = null;
    target.titleText = null;
    target.headlineText = null;
    target.strikePriceText = null;
    target.periodText = null;
    target.priceText = null;
    target.purchaseButton = null;
    target.logoImage = null;

    // Detaching the listeners drops the views' references to the dialog.
    primaryView.setOnClickListener(null);
    primaryView = null;
    secondaryView.setOnClickListener(null);
    secondaryView = null;
  }
}
