/*
 * Binds MoreInfoDialog's five text views by id and attaches debounced listeners to three clickable
 * views, each calling onButtonClick. The constructor needs every id present in the source tree;
 * unbind reverses it once, nulling the dialog's fields and detaching the listeners.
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

public class MoreInfoDialog_ViewBinding implements Unbinder {
  public MoreInfoDialog target;

  public View actionButton;

  public View learnMoreButton;

  public View closeButton;

  @UiThread
  public MoreInfoDialog_ViewBinding(final MoreInfoDialog target) {
    // Looks views up under the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreInfoDialog_ViewBinding(final MoreInfoDialog target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dclL, "field 'fcewu'", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dcpd, "field 'fc34k'", TextView.class);
    target.extraText = Utils.findRequiredViewAsType(source, R.id.ddXv, "field 'fc3fq'", TextView.class);
    // dctl is found once, cast into messageText and kept as actionButton, so the message text
    // doubles as a click target.
    view = Utils.findRequiredView(source, R.id.dctl, "field 'fecsp' and method 'feciu'");
    target.messageText = Utils.castView(view, R.id.dctl, "field 'fecsp'", TextView.class);
    actionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    // Same pattern for the learn-more text: one lookup serves the field, the listener and unbind.
    view = Utils.findRequiredView(source, R.id.daiu, "field 'fb8sz' and method 'feciu'");
    target.learnMoreText = Utils.castView(view, R.id.daiu, "field 'fb8sz'", TextView.class);
    learnMoreButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    // dEjL has no dialog field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.dEjL, "method 'feciu'");
    closeButton = view;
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
    MoreInfoDialog target = this.target;
    // Calling unbind twice throws here before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.subtitleText = null;
    target.extraText = null;
    target.messageText = null;
    target.learnMoreText = null;

    // Detaching listeners drops their references to the dialog.
    actionButton.setOnClickListener(null);
    actionButton = null;
    learnMoreButton.setOnClickListener(null);
    learnMoreButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
