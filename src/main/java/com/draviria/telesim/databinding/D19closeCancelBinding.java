/*
 * Binds the d19close_cancel layout: a RelativeLayout root holding a linear container, a ViewPager,
 * a material TabLayout, a button, a text view and an inner RelativeLayout. A caller either
 * inflates the layout or binds a tree that already exists. bind resolves the six children by ID in
 * order, throws on the first one it cannot find, and otherwise hands them to the constructor,
 * which only stores them. The pager and the tabs are exposed side by side, and this class does not
 * link them to each other.
 */
package com.draviria.telesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.draviria.telesim.R;

public final class D19closeCancelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout layout;

  /**
   * The constructor stores the references without checking them, so callers that skip bind must
   * pass the right views themselves.
   */
  public D19closeCancelBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearContainer, @NonNull ViewPager pager, @NonNull TabLayout tabs,
      @NonNull Button button, @NonNull TextView textView, @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.linearContainer = linearContainer;
    this.pager = pager;
    this.tabs = tabs;
    this.button = button;
    this.textView = textView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static D19closeCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static D19closeCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached, so the inflated view is returned rather than parent.
    // Attaching is done by addView, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.d19close_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static D19closeCancelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one that
      // fails is named in the exception.
      id = R.id.dAwk;
      LinearLayout linearContainer = rootView.findViewById(id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.dCOr;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.dDRu;
      // TabLayout comes from the material components library, and the layout must declare that
      // class under this ID, otherwise the assignment throws ClassCastException.
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.dcfV;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ddSY;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.ddXc;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a RelativeLayout fails only after all six
      // lookups have succeeded.
      return new D19closeCancelBinding((RelativeLayout) rootView, linearContainer, pager, tabs,
          button, textView, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
