/*
 * Holds typed references to the views of the g19parent_common layout, whose root is a CardView, so
 * callers can reach ten views by field instead of doing their own ID lookups. Either inflate
 * overload inflates the layout and delegates to bind, and bind can also be called on a view tree
 * that already exists. bind checks each view in a fixed order and throws on the first one that is
 * absent, so any binding it returns has all twelve fields set.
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
import com.draviria.telesim.ui.widget.DinCondTextView;
import com.draviria.telesim.ui.widget.ImageResourceView;

public final class G19parentCommonBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageResourceView statusIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final DinCondTextView actionButton;

  @NonNull
  public final TextView subtitleText;

  /**
   * This is the same object as rootView, because bind fills both from the root itself rather than
   * from a lookup.
   */
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageResourceView primaryIcon;

  @NonNull
  public final ImageResourceView secondaryIcon;

  @NonNull
  public final RelativeLayout footer;

  /**
   * Stores the references as given and checks nothing itself; the non-null guarantee comes only
   * from bind.
   */
  public G19parentCommonBinding(@NonNull CardView rootView, @NonNull RelativeLayout header,
      @NonNull ImageResourceView statusIcon, @NonNull TextView titleText,
      @NonNull RelativeLayout contentLayout, @NonNull DinCondTextView actionButton,
      @NonNull TextView subtitleText, @NonNull CardView cardContainer, @NonNull TextView valueText,
      @NonNull ImageResourceView primaryIcon, @NonNull ImageResourceView secondaryIcon,
      @NonNull RelativeLayout footer) {
    this.rootView = rootView;
    this.header = header;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.cardContainer = cardContainer;
    this.valueText = valueText;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.footer = footer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static G19parentCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static G19parentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become params suited to that
    // parent type. Attaching is done separately below, so the root passed to bind is always the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.g19parent_common, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static G19parentCommonBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to that lookup's ID, so when a null breaks out of the block,
    // the message names the exact view that failed.
    int id;
    // Each check leaves this labeled block on the first null, so reaching the return means every
    // lookup succeeded. For example, if header and statusIcon are found but titleText is null, the
    // remaining lookups are skipped and the error reports the titleText ID.
    missingId: {
      id = R.id.dApM;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.dBtq;
      ImageResourceView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.dCgV;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dDGB;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.daFL;
      DinCondTextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.daZq;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root acts as the card container. This cast throws ClassCastException if the view given
      // to bind is not a CardView, before the last four lookups run.
      CardView cardContainer = (CardView) rootView;

      id = R.id.deOw;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.deVQ;
      ImageResourceView primaryIcon = rootView.findViewById(id);
      if (primaryIcon == null) {
        break missingId;
      }

      id = R.id.dfFy;
      ImageResourceView secondaryIcon = rootView.findViewById(id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = R.id.dfMx;
      RelativeLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      return new G19parentCommonBinding((CardView) rootView, header, statusIcon, titleText,
          contentLayout, actionButton, subtitleText, cardContainer, valueText, primaryIcon,
          secondaryIcon, footer);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
