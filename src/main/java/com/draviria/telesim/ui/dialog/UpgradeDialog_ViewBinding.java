/*
 * Binds UpgradeDialog's message, title, confirm and cancel views and sends clicks on the two
 * buttons to onButtonClick through debounced listeners. The binding keeps its own references to
 * both buttons, so that unbind can detach their listeners after clearing the dialog's fields.
 * unbind throws if it is called a second time.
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

public class UpgradeDialog_ViewBinding implements Unbinder {
  public UpgradeDialog target;

  public View confirmButtonView;

  public View cancelButtonView;

  /**
   * Uses the window decor view as the root, which needs the dialog's content to be set first.
   */
  @UiThread
  public UpgradeDialog_ViewBinding(UpgradeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeDialog_ViewBinding(final UpgradeDialog target, View source) {
    this.target = target;

    View view;
    target.messageView = Utils.findRequiredViewAsType(source, R.id.ddsc, "field 'feopp'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dDVP, "", TextView.class);
    view = Utils.findRequiredView(source,  R.id.ddXr, "");
    target.confirmButton = Utils.castView(view, R.id.ddXr, "", TextView.class);
    confirmButtonView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has handled the
    // current one, which limits double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source,  R.id.dDEf, "field 'fcr6l' and method 'feciu'");
    target.cancelButton = Utils.castView(view, R.id.dDEf, "", TextView.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageView = null;
    target.titleView = null;
    target.confirmButton = null;
    target.cancelButton = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
