/*
 * Binds SplashActivity's ad image and progress bar from its layout and clears them again. The
 * one-argument constructor searches the window's decor view, and each binding may be unbound only
 * once.
 */
package com.draviria.telesim.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.adImage = Utils.findRequiredViewAsType(source, R.id.dccq, "field 'fekla'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dEMG, "field 'feo64'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once, and its fields are cleared only on that first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adImage = null;
    target.progressBar = null;
  }
}
