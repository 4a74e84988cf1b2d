/*
 * Looks up InputDialog's four views in a root view and assigns them to its public fields. It then
 * routes clicks on the confirm and cancel views to onConfirmClick and onCancelClick. unbind
 * reverses this by clearing those fields and click listeners, and it may run only once.
 */
package com.draviria.telesim.ui.dialog.prompt;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class InputDialog_ViewBinding implements Unbinder {
  public InputDialog target;

  public View confirmButton;

  public View cancelButton;

  @UiThread
  public InputDialog_ViewBinding(InputDialog target) {
    // With no root given, the dialog window's decor view is searched, so the dialog's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputDialog_ViewBinding(final InputDialog target,
      View source) {
    this.target = target;
    View view;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.dDVP, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dBwc, "field 'fek9i' and method 'fc4is'");
    target.confirmButton = Utils.castView(view, R.id.dBwc, "", TextView.class);
    // The raw view is also kept here, so unbind can still remove its click listener after the
    // dialog's field has been cleared.
    confirmButton = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dDuo, "field 'feczn' and method 'fcrx3'");
    target.cancelButton = Utils.castView(view, R.id.dDuo, "", TextView.class);
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    target.inputField = Utils.findRequiredViewAsType(source, R.id.dDMl, "field 'fceea'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputDialog target = this.target;
    // target is nulled on the first call, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.confirmButton = null;
    target.cancelButton = null;
    target.inputField = null;

    confirmButton.setOnClickListener(null);
    confirmButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
