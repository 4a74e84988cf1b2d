/*
 * Looks up PromoDialog's message, image and action views in a root view and stores them in its
 * public fields; no clicks are wired here. unbind nulls those three fields and throws if called a
 * second time.
 */
package com.draviria.telesim.ui.dialog.prompts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class PromoDialog_ViewBinding implements Unbinder {
  public PromoDialog target;

  @UiThread
  public PromoDialog_ViewBinding(PromoDialog target) {
    // With no root given, the dialog window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoDialog_ViewBinding(PromoDialog target, View source) {
    this.target = target;

    target.messageView = Utils.findRequiredViewAsType(source, R.id.dfHA, "", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.dDrb, "", ImageResourceView.class);
    // A missing or differently typed view makes this lookup throw, and PromoDialog's click handler
    // depends on actionView being set here.
    target.actionView = Utils.findRequiredViewAsType(source, R.id.daNj, "", ImageResourceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoDialog target = this.target;
    if (target == null) throw new IllegalStateException("");
    this.target = null;

    target.messageView = null;
    target.imageView = null;
    target.actionView = null;
  }
}
