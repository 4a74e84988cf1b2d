/*
 * Binds IptvFragment's tab layout and view pager from the inflated view and clears them again on
 * unbind. findRequiredViewAsType fails at once if either id is missing or has the wrong type.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.draviria.telesim.R;

public class IptvFragment_ViewBinding implements Unbinder {
  public IptvFragment target;

  @UiThread
  public IptvFragment_ViewBinding(IptvFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dDRu, "field 'feie3'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.dCOr, "", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IptvFragment target = this.target;
    // unbind may run only once per binding, because the target is set to null here and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
