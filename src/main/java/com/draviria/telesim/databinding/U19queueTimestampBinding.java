/*
 * Wraps the u19queue_timestamp layout in typed fields, built either by inflating the layout or by
 * binding an existing tree whose root is a RelativeLayout. Both inflate paths end in bind, which
 * finds nine children by id in a fixed order and passes them with the root to the constructor. The
 * first missing child aborts binding with a NullPointerException that names its resource id, and
 * the root cast happens only after every lookup succeeds.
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

public final class U19queueTimestampBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as a plain View, so the lookup accepts a child of any concrete class under this id and
   * callers get only View methods.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageResourceView leftCounter;

  @NonNull
  public final ImageResourceView rightCounter;

  @NonNull
  public final TextView dateText;

  /**
   * Also a plain View, accepted whatever its concrete class.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final BadgeView badgeView;

  public U19queueTimestampBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull View dividerView, @NonNull ImageResourceView leftCounter,
      @NonNull ImageResourceView rightCounter, @NonNull TextView dateText, @NonNull View lineView,
      @NonNull TextView timeText, @NonNull RelativeLayout containerLayout,
      @NonNull BadgeView badgeView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dividerView = dividerView;
    this.leftCounter = leftCounter;
    this.rightCounter = rightCounter;
    this.dateText = dateText;
    this.lineView = lineView;
    this.timeText = timeText;
    this.containerLayout = containerLayout;
    this.badgeView = badgeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static U19queueTimestampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly;
   * otherwise it only guides layout params.
   */
  @NonNull
  public static U19queueTimestampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u19queue_timestamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static U19queueTimestampBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The typed lookups need no explicit cast, so a child of the wrong class, for example a
    // non-CardView under the first id, surfaces as ClassCastException at that assignment rather
    // than as the missing-view message.
    missingId: {
      id = R.id.dBsH;
      CardView cardView = rootView.findViewById(R.id.dBsH);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dBzG;
      View dividerView = rootView.findViewById(R.id.dBzG);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.dCCP;
      ImageResourceView leftCounter = rootView.findViewById(R.id.dCCP);
      if (leftCounter == null) {
        break missingId;
      }

      id = R.id.dDCA;
      ImageResourceView rightCounter = rootView.findViewById(R.id.dDCA);
      if (rightCounter == null) {
        break missingId;
      }

      id = R.id.dDHo;
      TextView dateText = rootView.findViewById(R.id.dDHo);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.dayZ;
      View lineView = rootView.findViewById(R.id.dayZ);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.dcrv;
      TextView timeText = rootView.findViewById(R.id.dcrv);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.ddti;
      RelativeLayout containerLayout = rootView.findViewById(R.id.ddti);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.dexh;
      BadgeView badgeView = rootView.findViewById(R.id.dexh);
      if (badgeView == null) {
        break missingId;
      }

      // The root cast runs last here, so a root of another class is detected only after all nine
      // lookups succeed.
      return new U19queueTimestampBinding((RelativeLayout) rootView, cardView, dividerView,
          leftCounter, rightCounter, dateText, lineView, timeText, containerLayout, badgeView);
    }
    // Only a break reaches this point, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
