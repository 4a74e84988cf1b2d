/*
 * Holds the views of an inflated R.layout.k23sublimer_interval tree: its root and three children
 * found by ID. The inflate overloads create the tree and pass it to bind. bind verifies each child
 * exists before building the instance, and otherwise throws a NullPointerException naming the
 * first absent ID. The root is held in both rootView and containerLayout.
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
import com.draviria.telesim.ui.widget.ImageResourceView;

public final class K23sublimerIntervalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageResourceView firstStyledView;

  @NonNull
  public final ImageResourceView secondStyledView;

  public K23sublimerIntervalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull TextView labelText,
      @NonNull ImageResourceView firstStyledView, @NonNull ImageResourceView secondStyledView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.labelText = labelText;
    this.firstStyledView = firstStyledView;
    this.secondStyledView = secondStyledView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K23sublimerIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K23sublimerIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind to search. Any parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.k23sublimer_interval, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K23sublimerIntervalBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // The root is cast first, before any lookup, so a root that is not a RelativeLayout fails
      // immediately with ClassCastException.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.dBph;
      TextView labelText = (TextView) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.daQC;
      ImageResourceView firstStyledView = (ImageResourceView) rootView.findViewById(id);
      if (firstStyledView == null) {
        break missingId;
      }

      id = R.id.dcMK;
      ImageResourceView secondStyledView = (ImageResourceView) rootView.findViewById(id);
      if (secondStyledView == null) {
        break missingId;
      }

      return new K23sublimerIntervalBinding(containerLayout, containerLayout, labelText,
          firstStyledView, secondStyledView);
    }
    // For example, if labelText resolves but R.id.daQC is absent, id is R.id.daQC and the
    // exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
