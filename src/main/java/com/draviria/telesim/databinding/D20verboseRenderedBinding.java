/*
 * Binds the d20verbose_rendered layout: a RelativeLayout root with one required text view. bind
 * casts the root and exposes it both as rootView and as layout. It then finds the text view by ID
 * and throws with that ID's resource name if no view is found.
 */
package com.draviria.telesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draviria.telesim.R;

public final class D20verboseRenderedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView textView;

  public D20verboseRenderedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.layout = layout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static D20verboseRenderedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static D20verboseRenderedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d20verbose_rendered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static D20verboseRenderedBinding bind(@NonNull View rootView) {
    // The root view doubles as the layout field; a missing required view leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // This view comes from a cast of the root, not from a lookup, so it can never be missing. A
      // root of another class throws ClassCastException here, before any ID is checked.
      RelativeLayout layout = (RelativeLayout) rootView;

      // R.id values are shared across the whole app, so D19closeCancelBinding binds a view under
      // this same ID name in its own layout.
      id = R.id.ddSY;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // layout is passed for both parameters, so rootView and layout refer to the same object.
      return new D20verboseRenderedBinding(layout, layout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
