/*
 * Binds RefreshDialog's six view fields and routes clicks on its action and close buttons to
 * onButtonClick through debounced listeners. The close button has no field on the dialog and is
 * held only here. unbind clears the fields, detaches both listeners and may run only once.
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

public class RefreshDialog_ViewBinding implements Unbinder {
  public RefreshDialog target;

  public View actionButtonView;

  public View closeButtonView;

  /**
   * Searches the dialog's window decor view, so the content must already be set.
   */
  @UiThread
  public RefreshDialog_ViewBinding(RefreshDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefreshDialog_ViewBinding(final RefreshDialog target, View source) {
    this.target = target;

    View view;
    target.statusIcon = Utils.findRequiredViewAsType(source, R.id.dcWs, "field 'fc33u'", ImageResourceView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dDVP, "", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.dBjL, "", TextView.class);
    view = Utils.findRequiredView(source,  R.id.dDHO, "field 'fck3f' and method 'feciu'");
    target.actionButton = Utils.castView(view, R.id.dDHO, "", TextView.class);
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.linkText = Utils.findRequiredViewAsType(source, R.id.dadL, "", TextView.class);
    // Looked up as a plain View, so no cast or type check is applied.
    target.contentView = Utils.findRequiredView(source,  R.id.dAnY, "field 'fcax3'");
    // Its id matches the close case in onButtonClick.
    view = Utils.findRequiredView(source,  R.id.detd, "");
    closeButtonView = view;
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
    RefreshDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusIcon = null;
    target.titleView = null;
    target.subtitleView = null;
    target.actionButton = null;
    target.linkText = null;
    target.contentView = null;

    // Detaching the listeners drops the references to the dialog that the views hold through the
    // anonymous listeners.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
