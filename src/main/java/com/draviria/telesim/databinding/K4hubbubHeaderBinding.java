/*
 * Wraps an inflated R.layout.k4hubbub_header tree, whose root is a LinearLayout, and exposes six
 * child views found by ID. The inflate overloads produce the root and delegate to bind. bind
 * checks the IDs in a fixed order and constructs the binding only when all six are present.
 * Otherwise it throws a NullPointerException naming the first missing ID. No field other than
 * rootView refers to the root.
 */
package com.draviria.telesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

/**
 * Unlike the RelativeLayout-rooted bindings beside it, this layout's root is a LinearLayout, so
 * getRoot returns that type.
 */
public final class K4hubbubHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageResourceView firstStyledView;

  @NonNull
  public final ImageResourceView secondStyledView;

  /**
   * Stores each view as given. Null checks happen only in bind.
   */
  public K4hubbubHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout topLayout, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ImageResourceView firstStyledView, @NonNull ImageResourceView secondStyledView) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstStyledView = firstStyledView;
    this.secondStyledView = secondStyledView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K4hubbubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K4hubbubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root rather than the parent. A
    // given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.k4hubbub_header, parent, false);
    // This branch calls addView on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K4hubbubHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dAJw;
      RelativeLayout topLayout = (RelativeLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.dAbB;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.daeX;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ddaI;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.deCe;
      ImageResourceView firstStyledView = (ImageResourceView) rootView.findViewById(id);
      if (firstStyledView == null) {
        break missingId;
      }

      id = R.id.dehl;
      ImageResourceView secondStyledView = (ImageResourceView) rootView.findViewById(id);
      if (secondStyledView == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups have succeeded. A root that is not a
      // LinearLayout therefore fails with ClassCastException only when every ID was found.
      return new K4hubbubHeaderBinding((LinearLayout) rootView, topLayout, contentLayout, titleText,
          subtitleText, firstStyledView, secondStyledView);
    }
    // For example, if topLayout and contentLayout resolve but R.id.daeX does not, id is R.id.daeX
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
