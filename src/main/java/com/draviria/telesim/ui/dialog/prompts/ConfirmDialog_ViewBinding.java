/*
 * Connects ConfirmDialog's title and two button fields to views found by id and sends clicks on
 * the buttons to onPrimaryClick and onSecondaryClick. The constructor binds everything. unbind
 * clears the fields and detaches both listeners, and a second call throws.
 */
package com.draviria.telesim.ui.dialog.prompts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  public ConfirmDialog target;

  public View primaryView;
  public View secondaryView;

  @UiThread
  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    // Uses the decor view of the dialog window, so the content must already be in place for the
    // required lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the type differs, which ties this binder to
    // the layout.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dfkz, "field 'fchin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.daGk, "field 'fc8gv' and method 'fcsbv'");
    target.primaryButton = Utils.castView(view, R.id.daGk, "", TextView.class);
    // The view is kept so unbind can detach its listener.
    primaryView = view;
    // The debouncing listener ignores repeat taps in quick succession, so one burst reports and
    // calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrimaryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dcqW, "field 'fc8ro' and method 'feevr'");
    target.secondaryButton = Utils.castView(view, R.id.dcqW, "", TextView.class);
    secondaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondaryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog target = this.target;
    // The null target marks an earlier unbind, so calling again fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.primaryButton = null;
    target.secondaryButton = null;

    // Removing the listeners drops the references from the views back to the dialog.
    primaryView.setOnClickListener(null);
    primaryView = null;
    secondaryView.setOnClickListener(null);
    secondaryView = null;
  }
}
