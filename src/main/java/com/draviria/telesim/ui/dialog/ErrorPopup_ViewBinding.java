/*
 * Fills ErrorPopup's five view fields from an inflated layout and clears them again in unbind.
 * Only a source-view constructor exists, because ErrorPopup passes its own inflated layout to
 * ButterKnife. No click listeners are attached here; ErrorPopup sets its own after binding.
 */
package com.draviria.telesim.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class ErrorPopup_ViewBinding implements Unbinder {
  public ErrorPopup target;

  @UiThread
  public ErrorPopup_ViewBinding(ErrorPopup target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.dAbB, "", LinearLayout.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.dehl, "", ImageResourceView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dfeK, "", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.dbwj, "field 'fc3s4'", TextView.class);
    target.actionView = Utils.findRequiredViewAsType(source, R.id.dapQ, "", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorPopup target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.iconView = null;
    target.titleView = null;
    target.messageView = null;
    target.actionView = null;
  }
}
