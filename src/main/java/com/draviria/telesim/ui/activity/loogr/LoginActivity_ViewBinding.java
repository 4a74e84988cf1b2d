/*
 * Connects LoginActivity to its views: each bound field is looked up by id under a root view and
 * cast to its type, and five clickable views get listeners that all forward to onMenuClick. The
 * one-argument constructor uses the window's decor view as the root. unbind clears the fields and
 * listeners; after its first call, target is null and a second call throws.
 */
package com.draviria.telesim.ui.activity.loogr;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.CircleImageView;
import com.draviria.telesim.ui.widget.ImageToggleView;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  /**
   * These view fields exist so unbind can remove the listeners it set.
   */
  public View menuItemBottomView;

  public View menuItemTopView;

  public View loginEntryView;

  /**
   * The dbGX and dBJu views have no activity field; they are kept here only for their click
   * listeners.
   */
  public View backButtonView;

  public View loginButtonView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binding against the decor view means the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent under source, so every bound id must exist in
    // the layout.
    view = Utils.findRequiredView(source, R.id.dazm, "");
    target.menuItemBottom = Utils.castView(view, R.id.dazm, "", ImageToggleView.class);
    menuItemBottomView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first is
    // handled, and it passes the clicked view so onMenuClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ddZB, "");
    target.menuItemTop = Utils.castView(view, R.id.ddZB, "", ImageToggleView.class);
    menuItemTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.dERY, "", CircleImageView.class);
    target.avatarLetterText = Utils.findRequiredViewAsType(source, R.id.danh, "field 'ferr3'", TextView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.dCEZ, "", TextView.class);
    target.userEmailText = Utils.findRequiredViewAsType(source, R.id.dbas, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.ddtv, "field 'fc1gw' and method 'feciu'");
    target.loginEntry = Utils.castView(view, R.id.ddtv, "", ImageToggleView.class);
    loginEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dDRu, "field 'feie3'", TabLayout.class);
    target.contentPager = Utils.findRequiredViewAsType(source, R.id.dCOr, "", ViewPager.class);
    // Only a listener is attached here, because the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.dbGX, "");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBJu, "");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target being null marks bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so any later unbind call fails at the check above.
    this.target = null;

    target.menuItemBottom = null;
    target.menuItemTop = null;
    target.avatarView = null;
    target.avatarLetterText = null;
    target.userNameText = null;
    target.userEmailText = null;
    target.loginEntry = null;
    target.tabLayout = null;
    target.contentPager = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable.
    menuItemBottomView.setOnClickListener(null);
    menuItemBottomView = null;
    menuItemTopView.setOnClickListener(null);
    menuItemTopView = null;
    loginEntryView.setOnClickListener(null);
    loginEntryView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
