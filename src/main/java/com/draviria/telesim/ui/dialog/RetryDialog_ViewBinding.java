/*
 * Fills RetryDialog's title, body and retry fields from its window's view tree and sends clicks on
 * the retry button and the close control to onButtonClick(), which tells them apart by id. The
 * one-argument constructor needs the dialog's content to be set already. primaryView holds the
 * retry button and secondaryView holds the close control, so unbind() can detach both listeners
 * after nulling the three fields.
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

public class RetryDialog_ViewBinding implements Unbinder {
  public RetryDialog target;

  public View secondaryView;

  public View primaryView;

  @UiThread
  public RetryDialog_ViewBinding(RetryDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetryDialog_ViewBinding(final RetryDialog target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dDVP, "", TextView.class);
    target.bodyText = Utils.findRequiredViewAsType(source, R.id.dBjL, "", TextView.class);
    // A required lookup throws IllegalStateException when the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.dDHO, "");
    target.retryButton = Utils.castView(view, R.id.dDHO, "", TextView.class);
    primaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    // The close control is not stored in any field. secondaryView is kept only so unbind() can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.detd, "");
    secondaryView = view;
    // The debouncing listener stops a double tap from calling the listener and reporting twice.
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
    RetryDialog target = this.target;
    // Because the first call clears target, a second call throws.
    if (target == null) throw new IllegalStateException("");
    this.target = null;

    target.titleText = null;
    target.bodyText = null;
    target.retryButton = null;

    // Removing the listeners keeps the views from holding on to the dialog.
    primaryView.setOnClickListener(null);
    primaryView = null;
    secondaryView.setOnClickListener(null);
    secondaryView = null;
  }
}
