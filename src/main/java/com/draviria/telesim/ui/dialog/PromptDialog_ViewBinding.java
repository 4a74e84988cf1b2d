/*
 * Binds PromptDialog's six TextViews by id from the given root and attaches debouncing click
 * listeners to five views, each forwarding to onActionClick. unbind clears the fields and
 * listeners, and can run only once.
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

public class PromptDialog_ViewBinding implements Unbinder {
  public PromptDialog target;

  public View confirmView;

  public View secondaryView;

  public View choiceView;

  public View linkView;

  public View closeView;

  @UiThread
  public PromptDialog_ViewBinding(PromptDialog target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromptDialog_ViewBinding(final PromptDialog target, View source) {
    this.target = target;

    View view;
    target.messageView = Utils.findRequiredViewAsType(source, R.id.dclL, "", TextView.class);
    // Confirm view: assigned to the dialog and kept locally so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.dctl, "field 'fecsp' and method 'feciu'");
    target.confirmView = Utils.castView(view, R.id.dctl, "field 'fecsp'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    // The user line is clickable too, and its view is kept as secondaryView.
    view = Utils.findRequiredView(source, R.id.dcIk, "field 'fe10c' and method 'feciu'");
    target.userView = Utils.castView(view, R.id.dcIk, "field 'fe10c'", TextView.class);
    secondaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    // The quota line gets a listener even while hidden; it can only be tapped after initViews
    // makes it visible.
    view = Utils.findRequiredView(source, R.id.dCHx, "");
    target.timeLeftView = Utils.castView(view, R.id.dCHx, "", TextView.class);
    choiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    // The hint and message views are display-only and get no listener.
    target.hintView = Utils.findRequiredViewAsType(source, R.id.dcGy, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dDEf, "field 'fcr6l' and method 'feciu'");
    target.linkView = Utils.castView(view, R.id.dDEf, "", TextView.class);
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    // This view has no dialog field; onActionClick treats it the same as the user line.
    view = Utils.findRequiredView(source, R.id.dEjL, "");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromptDialog target = this.target;
    // target is cleared right after this check, so repeated calls fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageView = null;
    target.confirmView = null;
    target.timeLeftView = null;
    target.hintView = null;
    target.userView = null;
    target.linkView = null;
    // Detaching the listeners releases the dialog held by each anonymous listener.
    confirmView.setOnClickListener(null);
    confirmView = null;
    secondaryView.setOnClickListener(null);
    secondaryView = null;
    choiceView.setOnClickListener(null);
    choiceView = null;
    linkView.setOnClickListener(null);
    linkView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
