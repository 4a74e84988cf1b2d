/*
 * Butter Knife binder that finds each of SettingActivity's views by id under a root view and
 * assigns it to the matching public field, then clears those fields in unbind. The one-argument
 * constructor uses the activity window's decor view as that root.
 */
package com.draviria.telesim.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // requested class, so a layout without these ids fails at bind time.
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.ddfu, "", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dDVP, "", TextView.class);
    target.firstItemText = Utils.findRequiredViewAsType(source, R.id.dfkz, "", TextView.class);
    target.secondItemText = Utils.findRequiredViewAsType(source, R.id.ddJH, "", TextView.class);
    target.thirdItemText = Utils.findRequiredViewAsType(source, R.id.dfkd, "", TextView.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.dADI, "", ImageResourceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // unbind may run once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("");
    // Dropping the target reference first lets the activity be collected even if the binder object
    // outlives it.
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.firstItemText = null;
    target.secondItemText = null;
    target.thirdItemText = null;
    target.logoImage = null;

  }
}
