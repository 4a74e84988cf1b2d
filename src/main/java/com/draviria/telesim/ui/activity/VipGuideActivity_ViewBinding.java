package com.draviria.telesim.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.draviria.telesim.R;

import s.c.f;

public class VipGuideActivity_ViewBinding implements Unbinder {
  public VipGuideActivity target;

  @UiThread
  public VipGuideActivity_ViewBinding(VipGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipGuideActivity_ViewBinding(VipGuideActivity target, View source) {
    this.target = target;

    target.backButton = f.f(source, R.id.danz, "", ImageView.class);
    target.skipButton = f.f(source, R.id.dehl, "", ImageView.class);
    target.headerLayout = f.f(source, R.id.dEdf, "", RelativeLayout.class);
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
