/*
 * Wraps an inflated R.layout.k6gaspard_finished tree, with a CardView and a BadgeView among its
 * parts, and exposes the root and nine child views found by ID. Both inflate overloads create the
 * tree and pass it to bind. bind checks every ID in a fixed order before constructing the binding,
 * and throws a NullPointerException naming the first missing ID. Two of the fields are typed as
 * plain View, so any view class with those IDs is accepted for them.
 */
package com.draviria.telesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.BadgeView;
import com.draviria.telesim.ui.widget.ImageResourceView;

public final class K6gaspardFinishedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * This field is typed as View, so bind stores whatever view carries its ID with no cast and no
   * ClassCastException.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageResourceView firstStyledView;

  @NonNull
  public final ImageResourceView secondStyledView;

  @NonNull
  public final TextView titleText;

  /**
   * This is also a plain View, looked up without a cast, like dividerView.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final BadgeView badgeView;

  /**
   * Stores the views as given. Only bind checks them for null before calling this constructor.
   */
  public K6gaspardFinishedBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull View dividerView, @NonNull ImageResourceView firstStyledView,
      @NonNull ImageResourceView secondStyledView, @NonNull TextView titleText,
      @NonNull View shadowView, @NonNull TextView descriptionText,
      @NonNull RelativeLayout contentLayout, @NonNull BadgeView badgeView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dividerView = dividerView;
    this.firstStyledView = firstStyledView;
    this.secondStyledView = secondStyledView;
    this.titleText = titleText;
    this.shadowView = shadowView;
    this.descriptionText = descriptionText;
    this.contentLayout = contentLayout;
    this.badgeView = badgeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K6gaspardFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K6gaspardFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root that bind searches. A given parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.k6gaspard_finished, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K6gaspardFinishedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dBsH;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dBzG;
      // The result is not cast, so this check fails only when no view at all has this ID.
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.dCCP;
      ImageResourceView firstStyledView = (ImageResourceView) rootView.findViewById(id);
      if (firstStyledView == null) {
        break missingId;
      }

      id = R.id.dDCA;
      ImageResourceView secondStyledView = (ImageResourceView) rootView.findViewById(id);
      if (secondStyledView == null) {
        break missingId;
      }

      id = R.id.dDHo;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dayZ;
      View shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.dcrv;
      TextView descriptionText = (TextView) rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.ddti;
      RelativeLayout contentLayout = (RelativeLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dexh;
      BadgeView badgeView = (BadgeView) rootView.findViewById(id);
      if (badgeView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all nine lookups have succeeded. A root of
      // another class fails here rather than earlier.
      return new K6gaspardFinishedBinding((RelativeLayout) rootView, cardView, dividerView,
          firstStyledView, secondStyledView, titleText, shadowView, descriptionText, contentLayout,
          badgeView);
    }
    // For example, if the first four lookups succeed but R.id.dDHo is absent, id is R.id.dDHo and
    // the exception ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
