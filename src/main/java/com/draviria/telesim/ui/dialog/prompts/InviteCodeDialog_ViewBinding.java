/*
 * Connects InviteCodeDialog's input, button, text and icon fields to views found by id, and sends
 * clicks on the submit and link buttons to onSubmitClick and onCopyClick. The constructor binds
 * everything at once. unbind clears all seven fields and both listeners, and a second call throws.
 */
package com.draviria.telesim.ui.dialog.prompts;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class InviteCodeDialog_ViewBinding implements Unbinder {
  public InviteCodeDialog target;

  public View submitView;
  public View copyView;

  @UiThread
  public InviteCodeDialog_ViewBinding(InviteCodeDialog target) {
    // Searches under the dialog window's decor view, which must already contain the dialog's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCodeDialog_ViewBinding(final InviteCodeDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another type, so the
    // layout and ids must match.
    target.codeInput = Utils.findRequiredViewAsType(source, R.id.dDbZ, "", EditText.class);
    view = Utils.findRequiredView(source, R.id.deXK, "field 'fee2s' and method 'fc2lr'");
    target.submitButton = Utils.castView(view, R.id.deXK, "", TextView.class);
    // The submit view is kept so unbind can remove its listener.
    submitView = view;
    // The debouncing listener ignores quick repeat taps, so one burst submits and reports once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dDVP, "", TextView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.dddg, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dCNH, "field 'fcesu' and method 'feclv'");
    // copyButton is both a field and a click target; its raw view is kept in copyView.
    target.copyButton = Utils.castView(view, R.id.dCNH, "field 'fcesu'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClick();
      }
    });
    // The link text and icon get no click handling and are only assigned.
    target.inviteLinkText = Utils.findRequiredViewAsType(source, R.id.ddsZ, "", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.ddZB, "", ImageResourceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCodeDialog target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeInput = null;
    target.submitButton = null;
    target.titleText = null;
    target.hintText = null;
    target.copyButton = null;
    target.inviteLinkText = null;
    target.iconView = null;

    // Removing both listeners drops the references from the views back to the dialog.
    submitView.setOnClickListener(null);
    submitView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
