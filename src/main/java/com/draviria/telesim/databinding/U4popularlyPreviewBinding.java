/*
 * Binds the u4popularly_preview layout, a LinearLayout root with a nested LinearLayout and a
 * FrameLayout, to typed fields. Inflating and binding an existing tree both end in bind, which
 * needs both children present and names the first missing one in a NullPointerException.
 */
package com.draviria.telesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draviria.telesim.R;

public final class U4popularlyPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final FrameLayout previewFrame;

  public U4popularlyPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout previewLayout, @NonNull FrameLayout previewFrame) {
    this.rootView = rootView;
    this.previewLayout = previewLayout;
    this.previewFrame = previewFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static U4popularlyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; addView does so when asked, and then parent must
   * be non-null.
   */
  @NonNull
  public static U4popularlyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u4popularly_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static U4popularlyPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // previewLayout is searched first, so when both children are missing the message names its id,
    // not previewFrame's.
    missingId: {
      id = R.id.dDZy;
      LinearLayout previewLayout = rootView.findViewById(R.id.dDZy);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.dahQ;
      FrameLayout previewFrame = rootView.findViewById(R.id.dahQ);
      if (previewFrame == null) {
        break missingId;
      }

      // Cast after both lookups; a root of another class fails here with ClassCastException.
      return new U4popularlyPreviewBinding((LinearLayout) rootView, previewLayout, previewFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
