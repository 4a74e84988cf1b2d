/*
 * Binds PurchaseDialog's six view fields from its layout and wires the dDEf view to onCloseClick
 * and the dBAo view to onConfirmClick through debouncing listeners. unbind sets the fields to null
 * and clears both listeners; calling it twice throws IllegalStateException.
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

public class PurchaseDialog_ViewBinding implements Unbinder {
  public PurchaseDialog target;

  /**
   * The dDEf close view, kept so that unbind can remove its click listener.
   */
  public View view2131362466;

  /**
   * The dBAo confirm view, kept for the same reason.
   */
  public View view2131362242;

  @UiThread
  public PurchaseDialog_ViewBinding(PurchaseDialog target) {
    // Searches from the dialog window's decor view, so the window must already hold the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseDialog_ViewBinding(final PurchaseDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dDEf, "field 'fcr6l' and method 'fcrx3'");
    target.closeButton = Utils.castView(view, R.id.dDEf, "", TextView.class);
    view2131362466 = view;
    // Further debounced clicks are ignored until a reset posted to the main thread runs, so a
    // quick double tap calls onCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.daHh, "field 'fchup'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.dfHT, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dBAo, "field 'fcjx0' and method 'fcygh'");
    target.confirmButton = Utils.castView(view, R.id.dBAo, "", TextView.class);
    view2131362242 = view;
    // Confirm taps are debounced the same way, which matters because each accepted tap can start a
    // billing submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.damL, "", ImageResourceView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.dDVb, "", ImageResourceView.class);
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
