/*
 * Binds the t7comment_boundary layout, whose root is a RelativeLayout, to typed fields by
 * inflating the layout or accepting an existing tree and passing it through bind. bind casts the
 * root into rowLayout first, then looks up the remaining four children by id and throws a
 * NullPointerException naming the first one not found.
 */
package com.draviria.telesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public final class T7commentBoundaryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, taken by casting the root in bind; a root of another class fails with
   * ClassCastException before any lookup runs.
   */
  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final RelativeLayout boundaryLayout;

  @NonNull
  public final TextView boundaryText;

  @NonNull
  public final ImageResourceView imageView;

  public T7commentBoundaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rowLayout, @NonNull RecyclerView commentList,
      @NonNull RelativeLayout boundaryLayout, @NonNull TextView boundaryText,
      @NonNull ImageResourceView imageView) {
    this.rootView = rootView;
    this.rowLayout = rowLayout;
    this.commentList = commentList;
    this.boundaryLayout = boundaryLayout;
    this.boundaryText = boundaryText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static T7commentBoundaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params to the inflater; when attachToParent is true it
   * must be non-null, since addView is called on it.
   */
  @NonNull
  public static T7commentBoundaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.t7comment_boundary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static T7commentBoundaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order commentList, boundaryLayout, boundaryText, imageView, and the first
    // null breaks out with id naming that view, so later views are not searched.
    missingId: {
      RelativeLayout rowLayout = (RelativeLayout) rootView;

      id = R.id.dBKb;
      RecyclerView commentList = rootView.findViewById(R.id.dBKb);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.dEdf;
      RelativeLayout boundaryLayout = rootView.findViewById(R.id.dEdf);
      if (boundaryLayout == null) {
        break missingId;
      }

      id = R.id.ddsc;
      TextView boundaryText = rootView.findViewById(R.id.ddsc);
      if (boundaryText == null) {
        break missingId;
      }

      id = R.id.dehl;
      ImageResourceView imageView = rootView.findViewById(R.id.dehl);
      if (imageView == null) {
        break missingId;
      }

      return new T7commentBoundaryBinding((RelativeLayout) rootView, rowLayout, commentList,
          boundaryLayout, boundaryText, imageView);
    }
    // Only a break reaches this point, so id always holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
