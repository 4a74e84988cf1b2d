/*
 * Binds an inflated R.layout.k4register_indent tree, which contains a RecyclerView, to final
 * fields for its root and six children found by ID. The inflate overloads inflate the layout and
 * hand its root to bind. bind resolves the IDs in order, creates the binding only when all are
 * present, and otherwise throws with the first missing ID's resource name. The root appears twice,
 * as rootView and as containerLayout. The IDs R.id.dBCm and R.id.dehl are also looked up by the
 * K23glaredOffscreen and K4hubbubHeader bindings, so each lookup searches only the tree passed to
 * bind.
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

public final class K4registerIndentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * This is the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  /**
   * bind only finds this list here. Its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageResourceView secondStyledView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  /**
   * Assigns the views as given. bind is what guarantees each one is non-null.
   */
  public K4registerIndentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout containerLayout,
      @NonNull RecyclerView recyclerView, @NonNull ImageResourceView secondStyledView,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
    this.secondStyledView = secondStyledView;
    this.bottomLayout = bottomLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K4registerIndentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K4registerIndentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which is the base for bind's
    // searches. A parent, if given, supplies layout params only.
    View root = inflater.inflate(R.layout.k4register_indent, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K4registerIndentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dBCm;
      RelativeLayout headerLayout = (RelativeLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after only the header lookup. A root of another class
      // fails here with ClassCastException.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.deTI;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.dehl;
      ImageResourceView secondStyledView = (ImageResourceView) rootView.findViewById(id);
      if (secondStyledView == null) {
        break missingId;
      }

      id = R.id.detd;
      RelativeLayout bottomLayout = (RelativeLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.deyD;
      TextView firstLabel = (TextView) rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.dfkd;
      TextView secondLabel = (TextView) rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.dfkz;
      TextView thirdLabel = (TextView) rootView.findViewById(id);
      if (thirdLabel == null) {
        break missingId;
      }

      return new K4registerIndentBinding(containerLayout, headerLayout, containerLayout,
          recyclerView, secondStyledView, bottomLayout, firstLabel, secondLabel, thirdLabel);
    }
    // For example, if headerLayout and recyclerView resolve but R.id.dehl is absent, id is
    // R.id.dehl and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
