/*
 * Holds typed references into the v0completed_update layout, whose root is a LinearLayout
 * containing a nested LinearLayout and three TextViews. The inflate overloads create the tree and
 * pass it to bind, which resolves each child by id in order and throws a NullPointerException
 * naming the first absent one.
 */
package com.draviria.telesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draviria.telesim.R;

public final class V0completedUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout updateLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView statusText;

  /**
   * Only stores the references without checks; bind is the path that makes sure each was found.
   */
  public V0completedUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout updateLayout, @NonNull TextView titleText, @NonNull TextView versionText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.updateLayout = updateLayout;
    this.titleText = titleText;
    this.versionText = versionText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V0completedUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it, and
   * inflating with false keeps the inflater from attaching the view a second time.
   */
  @NonNull
  public static V0completedUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v0completed_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V0completedUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order decides what is reported: updateLayout, titleText, versionText, statusText, and the id
    // recorded just before the failing lookup is the one named.
    missingId: {
      id = R.id.dAbB;
      LinearLayout updateLayout = rootView.findViewById(R.id.dAbB);
      if (updateLayout == null) {
        break missingId;
      }

      id = R.id.dBlX;
      TextView titleText = rootView.findViewById(R.id.dBlX);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dDEf;
      TextView versionText = rootView.findViewById(R.id.dDEf);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.dbrh;
      TextView statusText = rootView.findViewById(R.id.dbrh);
      if (statusText == null) {
        break missingId;
      }

      return new V0completedUpdateBinding((LinearLayout) rootView, updateLayout, titleText,
          versionText, statusText);
    }
    // getResourceName throws if the id has no resource entry, in which case that exception
    // replaces the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
