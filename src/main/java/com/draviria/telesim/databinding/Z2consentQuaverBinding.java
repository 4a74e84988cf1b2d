/*
 * Gives typed access to the z2consent_quaver layout: twenty-two child views plus the
 * RelativeLayout root, stored as final, non-null fields. inflate creates the tree without
 * attaching it, adds it to the parent only when attachToParent is true, and returns whatever bind
 * produces. bind looks up each ID in a fixed order, throws NullPointerException naming the first
 * absent one, and otherwise hands the views to the constructor. Nothing changes after
 * construction, and getRoot returns the view bind was given.
 */
package com.draviria.telesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

/**
 * The binding keeps strong references to all twenty-three views, so they stay reachable for as
 * long as the binding object does.
 */
public final class Z2consentQuaverBinding implements ViewBinding {
  /**
   * Set from the view passed to bind; the layout's top element must be a RelativeLayout for bind
   * to reach the constructor.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView captionFour;

  @NonNull
  public final TextView captionOne;

  @NonNull
  public final TextView captionThree;

  @NonNull
  public final TextView captionTwo;

  @NonNull
  public final ImageResourceView checkWidget;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RelativeLayout sectionFive;

  @NonNull
  public final RelativeLayout sectionFour;

  @NonNull
  public final RelativeLayout sectionOne;

  @NonNull
  public final RelativeLayout sectionThree;

  @NonNull
  public final RelativeLayout sectionTwo;

  @NonNull
  public final ImageResourceView toggleWidgetEight;

  @NonNull
  public final ImageResourceView toggleWidgetFive;

  @NonNull
  public final ImageResourceView toggleWidgetFour;

  @NonNull
  public final ImageResourceView toggleWidgetOne;

  @NonNull
  public final ImageResourceView toggleWidgetSeven;

  @NonNull
  public final ImageResourceView toggleWidgetSix;

  @NonNull
  public final ImageResourceView toggleWidgetThree;

  @NonNull
  public final ImageResourceView toggleWidgetTwo;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Parameter order mirrors the lookup sequence in bind. Seven RelativeLayout, nine
   * ImageResourceView and five TextView arguments share types, so a misplaced argument compiles
   * but binds the wrong view.
   */
  public Z2consentQuaverBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout topLayout, @NonNull ImageResourceView checkWidget,
      @NonNull RelativeLayout sectionOne, @NonNull TextView captionOne,
      @NonNull RelativeLayout sectionTwo, @NonNull RelativeLayout sectionThree,
      @NonNull TextView captionTwo, @NonNull ImageResourceView toggleWidgetOne,
      @NonNull RelativeLayout sectionFour, @NonNull RelativeLayout sectionFive,
      @NonNull TextView captionThree, @NonNull ImageResourceView toggleWidgetTwo,
      @NonNull ImageResourceView toggleWidgetThree, @NonNull FrameLayout frameContainer,
      @NonNull ImageResourceView toggleWidgetFour, @NonNull TextView captionFour,
      @NonNull ImageResourceView toggleWidgetFive, @NonNull RelativeLayout bottomLayout,
      @NonNull ImageResourceView toggleWidgetSix, @NonNull ImageResourceView toggleWidgetSeven,
      @NonNull ImageResourceView toggleWidgetEight, @NonNull TextView footerText) {
    // Plain assignments with no validation; @NonNull is not enforced at runtime, so a direct
    // caller that passes null gets a null field.
    this.rootView = rootView;
    this.captionFour = captionFour;
    this.captionOne = captionOne;
    this.captionThree = captionThree;
    this.captionTwo = captionTwo;
    this.checkWidget = checkWidget;
    this.bottomLayout = bottomLayout;
    this.frameContainer = frameContainer;
    this.footerText = footerText;
    this.sectionFive = sectionFive;
    this.sectionFour = sectionFour;
    this.sectionOne = sectionOne;
    this.sectionThree = sectionThree;
    this.sectionTwo = sectionTwo;
    this.toggleWidgetEight = toggleWidgetEight;
    this.toggleWidgetFive = toggleWidgetFive;
    this.toggleWidgetFour = toggleWidgetFour;
    this.toggleWidgetOne = toggleWidgetOne;
    this.toggleWidgetSeven = toggleWidgetSeven;
    this.toggleWidgetSix = toggleWidgetSix;
    this.toggleWidgetThree = toggleWidgetThree;
    this.toggleWidgetTwo = toggleWidgetTwo;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The returned object is the one bind received, cast to RelativeLayout, not a copy or wrapper.
    return rootView;
  }

  @NonNull
  public static Z2consentQuaverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no LayoutParams from a container until the caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Z2consentQuaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the inflated root; passing true would return
    // parent instead.
    View root = inflater.inflate(R.layout.z2consent_quaver, parent, false);
    // The flag must only be true when parent is non-null, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A failing bind leaves the already attached view in parent, since the attach happens first.
    return bind(root);
  }

  @NonNull
  public static Z2consentQuaverBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Control reaches the lines after this block only through a break, and id then holds the ID
    // that failed. E.g. with all views through captionOne present but R.id.dBCm absent, id equals
    // R.id.dBCm and that name appears in the message.
    missingId: {
      id = R.id.dAQb;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.dASG;
      // If the view under this ID is not an ImageResourceView, the generic findViewById result
      // fails its cast here with ClassCastException.
      ImageResourceView checkWidget = rootView.findViewById(id);
      if (checkWidget == null) {
        break missingId;
      }

      id = R.id.dAfP;
      RelativeLayout sectionOne = rootView.findViewById(id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.dAsd;
      TextView captionOne = rootView.findViewById(id);
      if (captionOne == null) {
        break missingId;
      }

      id = R.id.dBCm;
      RelativeLayout sectionTwo = rootView.findViewById(id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.dBub;
      RelativeLayout sectionThree = rootView.findViewById(id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.dBvF;
      TextView captionTwo = rootView.findViewById(id);
      if (captionTwo == null) {
        break missingId;
      }

      id = R.id.dCSz;
      ImageResourceView toggleWidgetOne = rootView.findViewById(id);
      if (toggleWidgetOne == null) {
        break missingId;
      }

      id = R.id.dCjS;
      RelativeLayout sectionFour = rootView.findViewById(id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.dDNx;
      RelativeLayout sectionFive = rootView.findViewById(id);
      if (sectionFive == null) {
        break missingId;
      }

      id = R.id.dEQg;
      TextView captionThree = rootView.findViewById(id);
      if (captionThree == null) {
        break missingId;
      }

      id = R.id.dEyc;
      ImageResourceView toggleWidgetTwo = rootView.findViewById(id);
      if (toggleWidgetTwo == null) {
        break missingId;
      }

      id = R.id.daUJ;
      ImageResourceView toggleWidgetThree = rootView.findViewById(id);
      if (toggleWidgetThree == null) {
        break missingId;
      }

      id = R.id.dbDP;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      // R.id.dbGX also appears in Z17commentUsesBinding; IDs need only be unique within the tree
      // that is searched, so each layout resolves it independently.
      id = R.id.dbGX;
      ImageResourceView toggleWidgetFour = rootView.findViewById(id);
      if (toggleWidgetFour == null) {
        break missingId;
      }

      id = R.id.dbcz;
      TextView captionFour = rootView.findViewById(id);
      if (captionFour == null) {
        break missingId;
      }

      id = R.id.ddZB;
      ImageResourceView toggleWidgetFive = rootView.findViewById(id);
      if (toggleWidgetFive == null) {
        break missingId;
      }

      // R.id.ddfu is shared with Z17commentUsesBinding as well, where it is read as a
      // RelativeLayout too.
      id = R.id.ddfu;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.deAZ;
      ImageResourceView toggleWidgetSix = rootView.findViewById(id);
      if (toggleWidgetSix == null) {
        break missingId;
      }

      id = R.id.deoV;
      ImageResourceView toggleWidgetSeven = rootView.findViewById(id);
      if (toggleWidgetSeven == null) {
        break missingId;
      }

      id = R.id.dfDL;
      ImageResourceView toggleWidgetEight = rootView.findViewById(id);
      if (toggleWidgetEight == null) {
        break missingId;
      }

      id = R.id.dfml;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong class is detected only after all twenty-two
      // children were found.
      return new Z2consentQuaverBinding((RelativeLayout) rootView, topLayout, checkWidget,
          sectionOne, captionOne, sectionTwo, sectionThree, captionTwo, toggleWidgetOne,
          sectionFour, sectionFive, captionThree, toggleWidgetTwo, toggleWidgetThree,
          frameContainer, toggleWidgetFour, captionFour, toggleWidgetFive, bottomLayout,
          toggleWidgetSix, toggleWidgetSeven, toggleWidgetEight, footerText);
    }
    // Reached only via break; getResourceName converts id into a readable package:type/entry name
    // and throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as NullPointerException so that bind never returns null or a binding
    // with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
