/*
 * Connects TimeRewardDialog's view fields to views found by id under a source view and sends
 * clicks on the confirm and close views to the dialog's onButtonClick. The constructor does all
 * the binding at once. unbind reverses it by clearing the dialog's fields and detaching both click
 * listeners, and it may run only once.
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

public class TimeRewardDialog_ViewBinding implements Unbinder {
  public TimeRewardDialog target;

  public View closeView;
  public View confirmView;

  @UiThread
  public TimeRewardDialog_ViewBinding(TimeRewardDialog target) {
    // Searches under the dialog window's decor view, so the dialog's content layout must already
    // be set for the required lookups to find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeRewardDialog_ViewBinding(final TimeRewardDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, so the
    // layout and these ids must stay in step.
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.dAPa, "", ImageResourceView.class);
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.ddrN, "", ImageResourceView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dBjd, "", TextView.class);
    target.minutesLeftText = Utils.findRequiredViewAsType(source, R.id.dCGe, "", TextView.class);
    target.minutesRightText = Utils.findRequiredViewAsType(source, R.id.dfEs, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.ddyI, "");
    target.confirmButton = Utils.castView(view, R.id.ddyI, "", TextView.class);
    // The view is also kept here so unbind can detach its listener.
    confirmView = view;
    // Debouncing drops repeat clicks that arrive in quick succession, so one burst of taps can't
    // confirm and report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    // The close view has no field in the dialog; only this binder holds it, and onButtonClick
    // tells it apart by id.
    view = Utils.findRequiredView(source, R.id.dEjL, "");
    closeView = view;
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
    TimeRewardDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("");
    this.target = null;

    target.rightIcon = null;
    target.leftIcon = null;
    target.titleText = null;
    target.minutesLeftText = null;
    target.minutesRightText = null;
    target.confirmButton = null;

    // Listeners are removed so the views no longer reference the dialog through the click
    // handlers.
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
