package com.draviria.telesim.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

import binding.internal.ViewFinder;

public class PurchaseDialog_ViewBinding implements Unbinder {
  public PurchaseDialog target;

  public View view2131362466;

  public View view2131362242;

  @UiThread
  public PurchaseDialog_ViewBinding(PurchaseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseDialog_ViewBinding(final PurchaseDialog target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findView(source, R.id.dDEf, "field 'fcr6l' and method 'fcrx3'");
    target.closeButton = ViewFinder.castView(view, R.id.dDEf, "", TextView.class);
    view2131362466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    target.titleView = ViewFinder.findViewAsType(source, R.id.daHh, "field 'fchup'", TextView.class);
    target.descriptionText = ViewFinder.findViewAsType(source, R.id.dfHT, "", TextView.class);
    view = ViewFinder.findView(source, R.id.dBAo, "field 'fcjx0' and method 'fcygh'");
    target.confirmButton = ViewFinder.castView(view, R.id.dBAo, "", TextView.class);
    view2131362242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    target.leftIcon = ViewFinder.findViewAsType(source, R.id.damL, "", ImageResourceView.class);
    target.rightIcon = ViewFinder.findViewAsType(source, R.id.dDVb, "", ImageResourceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.titleView = null;
    target.descriptionText = null;
    target.confirmButton = null;
    target.leftIcon = null;
    target.rightIcon = null;

    view2131362466.setOnClickListener(null);
    view2131362466 = null;
    view2131362242.setOnClickListener(null);
    view2131362242 = null;
  }
}
