package com.draviria.telesim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the view included as attributedEdge in t5voice_step: it holds only the root.
 */
public final class AttributedEdgeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public AttributedEdgeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AttributedEdgeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new AttributedEdgeBinding(rootView);
  }
}
