/*
 * Maps the z20controls_devilry layout onto nine typed child fields plus its RelativeLayout root.
 * inflate creates the tree, optionally adds it to a parent, and then calls bind, which checks
 * every ID and constructs the binding only when all of them are present. If one is missing, bind
 * throws with that ID's resource name, and the fields are never assigned.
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

/**
 * Each instance holds direct references into one inflated tree, so the views stay reachable for as
 * long as the binding is kept.
 */
public final class Z20controlsDevilryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageResourceView leftWidget;

  @NonNull
  public final ImageResourceView rightWidget;

  @NonNull
  public final BadgeView badge;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView valueText;

  /**
   * Arguments follow bind's lookup order rather than field order; two View parameters and two
   * ImageResourceView parameters sit side by side, so a swap would compile unnoticed.
   */
  public Z20controlsDevilryBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardContainer, @NonNull View separator, @NonNull ImageResourceView leftWidget,
      @NonNull ImageResourceView rightWidget, @NonNull TextView labelText,
      @NonNull View bottomSeparator, @NonNull TextView valueText,
      @NonNull RelativeLayout footerLayout, @NonNull BadgeView badge) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.separator = separator;
    this.leftWidget = leftWidget;
    this.rightWidget = rightWidget;
    this.labelText = labelText;
    this.bottomSeparator = bottomSeparator;
    this.valueText = valueText;
    this.footerLayout = footerLayout;
    this.badge = badge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Z20controlsDevilryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Z20controlsDevilryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; parent, when given, only
    // supplies LayoutParams until addView below.
    View root = inflater.inflate(R.layout.z20controls_devilry, parent, false);
    // A true flag with a null parent fails on this addView call, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Z20controlsDevilryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // On success the block returns early; break exits with id left at the lookup that failed, e.g.
    // R.id.dDCA if the three earlier views exist but that one does not.
    missingId: {
      id = R.id.dBsH;
      // A view under this ID that is not a CardView throws ClassCastException here, before any
      // null check.
      CardView cardContainer = rootView.findViewById(id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.dBzG;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.dCCP;
      ImageResourceView leftWidget = rootView.findViewById(id);
      if (leftWidget == null) {
        break missingId;
      }

      id = R.id.dDCA;
      ImageResourceView rightWidget = rootView.findViewById(id);
      if (rightWidget == null) {
        break missingId;
      }

      id = R.id.dDHo;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.dayZ;
      View bottomSeparator = rootView.findViewById(id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.dcrv;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.ddti;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.dexh;
      BadgeView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      // rootView is cast only after all nine children are found, so a non-RelativeLayout root is
      // reported as ClassCastException instead of a missing ID.
      return new Z20controlsDevilryBinding((RelativeLayout) rootView, cardContainer, separator,
          leftWidget, rightWidget, labelText, bottomSeparator, valueText, footerLayout, badge);
    }
    // The numeric ID is converted to its resource name purely for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
