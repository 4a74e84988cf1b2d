/*
 * Exposes the v13meta_mode layout through typed fields, obtained by inflating the layout or by
 * binding an existing tree. bind puts the root itself in modeLayout, then resolves six children by
 * id in a fixed order, and a missing one ends binding with a NullPointerException naming its
 * resource.
 */
package com.draviria.telesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draviria.telesim.R;

public final class V13metaModeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, so it is never looked up or
   * reported missing.
   */
  @NonNull
  public final RelativeLayout modeLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final RelativeLayout iconLayout;

  /**
   * Declared as ImageView; since the lookup is typed, a child under this id that is not an
   * ImageView throws ClassCastException in bind.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout extraLayout;

  public V13metaModeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout modeLayout,
      @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull TextView valueText,
      @NonNull RelativeLayout iconLayout, @NonNull ImageView iconView,
      @NonNull RelativeLayout extraLayout) {
    this.rootView = rootView;
    this.modeLayout = modeLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.valueText = valueText;
    this.iconLayout = iconLayout;
    this.iconView = iconView;
    this.extraLayout = extraLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V13metaModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; otherwise a non-null parent only guides
   * layout params during inflation.
   */
  @NonNull
  public static V13metaModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v13meta_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V13metaModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails at once with
      // ClassCastException instead of the missing-view message.
      RelativeLayout modeLayout = (RelativeLayout) rootView;

      // From here each lookup sets id before searching, so a break leaves id naming the first
      // missing child; if both valueText and extraLayout are absent, valueText's id is reported.
      id = R.id.dBjL;
      TextView titleText = rootView.findViewById(R.id.dBjL);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dDHO;
      TextView descriptionText = rootView.findViewById(R.id.dDHO);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.dDVP;
      TextView valueText = rootView.findViewById(R.id.dDVP);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.dDhI;
      RelativeLayout iconLayout = rootView.findViewById(R.id.dDhI);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.dehl;
      ImageView iconView = rootView.findViewById(R.id.dehl);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.detd;
      RelativeLayout extraLayout = rootView.findViewById(R.id.detd);
      if (extraLayout == null) {
        break missingId;
      }

      return new V13metaModeBinding((RelativeLayout) rootView, modeLayout, titleText,
          descriptionText, valueText, iconLayout, iconView, extraLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
