/*
 * Holds typed references to the views of the R.layout.z9playback_settings layout, whose root is a
 * RelativeLayout holding two ImageResourceViews and two TextViews. Both inflate overloads end in
 * bind, and bind can also be called on an already inflated root. bind checks the four children in
 * order and throws a NullPointerException naming the first ID it cannot find, so a constructed
 * instance never holds a null view.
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

public final class Z9playbackSettingsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageResourceView statusView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageResourceView imageView;

  public Z9playbackSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageResourceView statusView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageResourceView imageView) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Z9playbackSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is inflated without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Z9playbackSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added to parent afterwards, so bind works on the
    // layout root itself; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.z9playback_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Z9playbackSettingsBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this labelled block with id left at the missing
    // view's ID; only when all four are found does the method return from inside.
    missingId: {
      id = R.id.dDdh;
      ImageResourceView statusView = (ImageResourceView) rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.dbBj;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ddcq;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The image view uses the same ID as the image view in the oakland layout, which is fine
      // because each lookup is scoped to this rootView.
      id = R.id.dehl;
      ImageResourceView imageView = (ImageResourceView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new Z9playbackSettingsBinding((RelativeLayout) rootView, statusView, titleText,
          subtitleText, imageView);
    }
    // getResourceName converts the failing numeric ID into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
