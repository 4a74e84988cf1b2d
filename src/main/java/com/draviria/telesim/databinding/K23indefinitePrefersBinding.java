/*
 * Binds an inflated R.layout.k23indefinite_prefers tree to final fields: the root plus six child
 * views found by ID. Both inflate overloads inflate the layout and hand its root to bind. bind
 * resolves the IDs in order, stops at the first one that is absent, and throws with that ID's
 * resource name. The root is also exposed as bodyLayout.
 */
package com.draviria.telesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public final class K23indefinitePrefersBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageResourceView styledView;

  @NonNull
  public final Button actionButton;

  /**
   * Holds the same object as rootView. bind assigns the root here without looking it up.
   */
  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final TextView messageText;

  /**
   * Assigns the views as given. bind is the caller that checks each one for null first.
   */
  public K23indefinitePrefersBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout footerLayout,
      @NonNull RelativeLayout headerLayout, @NonNull ImageResourceView styledView,
      @NonNull Button actionButton, @NonNull RelativeLayout bodyLayout,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.styledView = styledView;
    this.actionButton = actionButton;
    this.bodyLayout = bodyLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K23indefinitePrefersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K23indefinitePrefersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind searches. The
    // parent, when given, is used only for layout params.
    View root = inflater.inflate(R.layout.k23indefinite_prefers, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K23indefinitePrefersBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dEPT;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.dbLu;
      LinearLayout footerLayout = (LinearLayout) rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.dcvY;
      RelativeLayout headerLayout = (RelativeLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ddFU;
      ImageResourceView styledView = (ImageResourceView) rootView.findViewById(id);
      if (styledView == null) {
        break missingId;
      }

      id = R.id.ddui;
      Button actionButton = (Button) rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // Unlike the other fields, this one comes from a cast of the root. A non-RelativeLayout root
      // fails here, after the first five lookups have passed.
      RelativeLayout bodyLayout = (RelativeLayout) rootView;

      id = R.id.dfoi;
      TextView messageText = (TextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      return new K23indefinitePrefersBinding((RelativeLayout) rootView, progressBar, footerLayout,
          headerLayout, styledView, actionButton, bodyLayout, messageText);
    }
    // For example, if progressBar, footerLayout and headerLayout resolve but R.id.ddFU does not,
    // id is R.id.ddFU and that resource's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
