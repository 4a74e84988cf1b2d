/*
 * Binds VipGuideActivity's back button, skip button and header layout from a source view, using
 * the window's decor view when none is given, and nulls them again in unbind. The target reference
 * is cleared first, so a second unbind throws IllegalStateException. No listeners are set here;
 * the activity attaches its own in initView, which needs these fields already bound.
 */
package com.draviria.telesim.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class VipGuideActivity_ViewBinding implements Unbinder {
  public VipGuideActivity target;

  @UiThread
  public VipGuideActivity_ViewBinding(VipGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipGuideActivity_ViewBinding(VipGuideActivity target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.danz, "", ImageView.class);
    target.skipButton = Utils.findRequiredViewAsType(source, R.id.dehl, "", ImageView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.dEdf, "", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.skipButton = null;
    target.headerLayout = null;
  }
}
