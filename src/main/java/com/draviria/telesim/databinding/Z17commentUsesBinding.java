/*
 * Turns the z17comment_uses layout into an object whose thirty final fields point straight at its
 * child views, so callers never search the tree themselves. inflate builds the view tree, attaches
 * it to a parent if asked, and hands the root to bind. bind resolves each ID against that root,
 * stops at the first one that is absent, and otherwise passes every view to the constructor. The
 * constructor only stores what it receives, so a binding is fixed once built, and getRoot gives
 * back the same root that bind was handed.
 */
package com.draviria.telesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.AdBannerView;
import com.draviria.telesim.ui.widget.ImageResourceView;

/**
 * Holding an instance keeps every referenced view reachable, so the binding stays valid only as
 * long as the tree it was built from is still in use.
 */
public final class Z17commentUsesBinding implements ViewBinding {
  /**
   * The exact object passed to bind, cast to RelativeLayout, so the layout's outermost element
   * must be a RelativeLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsRow;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final AdBannerView infoWidget;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ImageResourceView primaryStatus;

  @NonNull
  public final ImageResourceView secondaryStatus;

  @NonNull
  public final ImageResourceView quaternaryStatus;

  @NonNull
  public final LinearLayout statusRow;

  @NonNull
  public final ImageResourceView statusOne;

  @NonNull
  public final ImageResourceView statusTwo;

  @NonNull
  public final ImageResourceView statusThree;

  @NonNull
  public final ImageResourceView statusFour;

  @NonNull
  public final ImageResourceView tertiaryStatus;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters arrive in bind's lookup order, not field order; with eight RelativeLayout and eight
   * ImageResourceView arguments, swapping two of the same type still compiles but wires the wrong
   * view into a field.
   */
  public Z17commentUsesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull TextView titleText,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout bodyLayout,
      @NonNull LinearLayout actionsRow, @NonNull View bottomDivider,
      @NonNull RelativeLayout bannerLayout, @NonNull AdBannerView infoWidget,
      @NonNull ImageResourceView primaryStatus, @NonNull ImageResourceView secondaryStatus,
      @NonNull LinearLayout statusRow, @NonNull ImageResourceView tertiaryStatus,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView captionText,
      @NonNull ProgressBar progressBar, @NonNull ImageResourceView quaternaryStatus,
      @NonNull RelativeLayout detailLayout, @NonNull RelativeLayout leftLayout,
      @NonNull ImageResourceView statusOne, @NonNull ImageResourceView statusTwo,
      @NonNull ImageResourceView statusThree, @NonNull TextView countText,
      @NonNull ImageResourceView statusFour, @NonNull FrameLayout frameContainer,
      @NonNull Button firstButton, @NonNull TextView detailText,
      @NonNull RelativeLayout rightLayout, @NonNull Button secondButton,
      @NonNull TextView hintText, @NonNull View divider) {
    // Only stores references, with no lookup or runtime null check, so a caller using this
    // constructor directly must supply the matching views itself.
    this.rootView = rootView;
    this.actionsRow = actionsRow;
    this.bannerLayout = bannerLayout;
    this.bodyLayout = bodyLayout;
    this.bottomDivider = bottomDivider;
    this.bottomLayout = bottomLayout;
    this.captionText = captionText;
    this.countText = countText;
    this.contentLayout = contentLayout;
    this.firstButton = firstButton;
    this.frameContainer = frameContainer;
    this.divider = divider;
    this.detailLayout = detailLayout;
    this.detailText = detailText;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.leftLayout = leftLayout;
    this.hintText = hintText;
    this.infoWidget = infoWidget;
    this.rightLayout = rightLayout;
    this.secondButton = secondButton;
    this.primaryStatus = primaryStatus;
    this.secondaryStatus = secondaryStatus;
    this.quaternaryStatus = quaternaryStatus;
    this.statusRow = statusRow;
    this.statusOne = statusOne;
    this.statusTwo = statusTwo;
    this.statusThree = statusThree;
    this.statusFour = statusFour;
    this.tertiaryStatus = tertiaryStatus;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, which after inflate is the freshly inflated root,
    // whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static Z17commentUsesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not turned into LayoutParams until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Z17commentUsesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater only reads parent for LayoutParams and
    // returns the inflated root itself; with true it would return parent, which bind cannot use as
    // this layout's root.
    View root = inflater.inflate(R.layout.z17comment_uses, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, the inflated view has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate, provided its class is RelativeLayout and all
   * thirty IDs resolve beneath it.
   */
  @NonNull
  public static Z17commentUsesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each step sets id before testing, and success returns from inside the block, so the code
    // after it runs only on failure. E.g. if the first eight views are found but R.id.dCbq is not,
    // id still equals R.id.dCbq when break leaves the block, and the message names that resource.
    missingId: {
      id = R.id.dAId;
      // findViewById searches rootView and its descendants; a view that exists under this ID but
      // has another class throws ClassCastException at this assignment instead of reaching the
      // null check.
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.dAPH;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dAkG;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dArr;
      RelativeLayout bodyLayout = rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.dAwk;
      LinearLayout actionsRow = rootView.findViewById(id);
      if (actionsRow == null) {
        break missingId;
      }

      id = R.id.dAyl;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.dBKo;
      RelativeLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.dBff;
      AdBannerView infoWidget = rootView.findViewById(id);
      if (infoWidget == null) {
        break missingId;
      }

      id = R.id.dCbq;
      ImageResourceView primaryStatus = rootView.findViewById(id);
      if (primaryStatus == null) {
        break missingId;
      }

      id = R.id.dCeS;
      ImageResourceView secondaryStatus = rootView.findViewById(id);
      if (secondaryStatus == null) {
        break missingId;
      }

      id = R.id.dCpF;
      LinearLayout statusRow = rootView.findViewById(id);
      if (statusRow == null) {
        break missingId;
      }

      id = R.id.dDHf;
      ImageResourceView tertiaryStatus = rootView.findViewById(id);
      if (tertiaryStatus == null) {
        break missingId;
      }

      id = R.id.dDUM;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.dDoD;
      TextView captionText = rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.dEPT;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.dEss;
      ImageResourceView quaternaryStatus = rootView.findViewById(id);
      if (quaternaryStatus == null) {
        break missingId;
      }

      id = R.id.daVE;
      RelativeLayout detailLayout = rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.dacy;
      RelativeLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.dbEB;
      ImageResourceView statusOne = rootView.findViewById(id);
      if (statusOne == null) {
        break missingId;
      }

      // R.id.dbGX is also looked up by Z2consentQuaverBinding; each binding searches only its own
      // tree, so the shared ID resolves separately in each layout.
      id = R.id.dbGX;
      ImageResourceView statusTwo = rootView.findViewById(id);
      if (statusTwo == null) {
        break missingId;
      }

      id = R.id.dbNq;
      ImageResourceView statusThree = rootView.findViewById(id);
      if (statusThree == null) {
        break missingId;
      }

      id = R.id.dbWt;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.dbuQ;
      ImageResourceView statusFour = rootView.findViewById(id);
      if (statusFour == null) {
        break missingId;
      }

      id = R.id.dcYF;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.dczN;
      Button firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.ddSY;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.ddfu;
      RelativeLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.ddui;
      Button secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.deWC;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.dfvK;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another class with all
      // children present throws ClassCastException here rather than the NullPointerException
      // below.
      return new Z17commentUsesBinding((RelativeLayout) rootView, headerLayout, titleText,
          contentLayout, bodyLayout, actionsRow, bottomDivider, bannerLayout, infoWidget,
          primaryStatus, secondaryStatus, statusRow, tertiaryStatus, bottomLayout, captionText,
          progressBar, quaternaryStatus, detailLayout, leftLayout, statusOne, statusTwo,
          statusThree, countText, statusFour, frameContainer, firstButton, detailText,
          rightLayout, secondButton, hintText, divider);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it throws Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's non-null return true: a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
