/*
 * Keeps typed references to the views of the g4name_line layout, whose root is a RelativeLayout,
 * so code filling this row can set its text, icons and badge directly. Both inflate overloads
 * inflate the layout and pass the result to bind, and bind can also be used on a row that is
 * already inflated. bind resolves nine views by ID in a fixed order and stops at the first missing
 * one, so any binding it returns has all ten fields set.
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

public final class G4nameLineBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView avatarCard;

  /**
   * This field is declared as plain View, so the lookup accepts whatever view class the layout
   * uses under this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageResourceView firstIcon;

  @NonNull
  public final ImageResourceView secondIcon;

  @NonNull
  public final TextView nameText;

  /**
   * Like divider, this field is typed as View, so bind checks only that a view with this ID
   * exists.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final RelativeLayout infoRow;

  @NonNull
  public final BadgeView badge;

  /**
   * Stores the ten references without checks; bind is the path that ensures none of them is null.
   */
  public G4nameLineBinding(@NonNull RelativeLayout rootView, @NonNull CardView avatarCard,
      @NonNull View divider, @NonNull ImageResourceView firstIcon,
      @NonNull ImageResourceView secondIcon, @NonNull TextView nameText, @NonNull View spacer,
      @NonNull TextView detailText, @NonNull RelativeLayout infoRow, @NonNull BadgeView badge) {
    this.rootView = rootView;
    this.avatarCard = avatarCard;
    this.divider = divider;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.nameText = nameText;
    this.spacer = spacer;
    this.detailText = detailText;
    this.infoRow = infoRow;
    this.badge = badge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static G4nameLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static G4nameLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs to cast.
    View root = inflater.inflate(R.layout.g4name_line, parent, false);
    // Attaching here calls addView on parent, so parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static G4nameLineBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so the exception after the block reports the view that was
    // actually missing. For example, if detailText is the first null, id holds R.id.dcrv when the
    // block is left.
    int id;
    missingId: {
      id = R.id.dBsH;
      CardView avatarCard = rootView.findViewById(id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.dBzG;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dCCP;
      ImageResourceView firstIcon = rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.dDCA;
      ImageResourceView secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.dDHo;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.dayZ;
      // Any view class is accepted here, but for the typed lookups, a view of the wrong class
      // under the ID throws ClassCastException instead of taking the missing-view path.
      View spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.dcrv;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.ddti;
      RelativeLayout infoRow = rootView.findViewById(id);
      if (infoRow == null) {
        break missingId;
      }

      id = R.id.dexh;
      BadgeView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups. A root that is not a RelativeLayout
      // fails with ClassCastException even when every view was found.
      return new G4nameLineBinding((RelativeLayout) rootView, avatarCard, divider, firstIcon,
          secondIcon, nameText, spacer, detailText, infoRow, badge);
    }
    // This line is reached only by a break, and the resource name makes the error point to the
    // specific view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
