/*
 * Wraps one inflated R.layout.k23glared_offscreen tree and keeps references to its root and twelve
 * child views as final fields, so callers reach them without repeated lookups. Both inflate
 * overloads build the tree and pass it to bind. bind looks up each required view by ID in a fixed
 * order and calls the constructor only after every lookup has succeeded. A missing view makes bind
 * throw a NullPointerException that names that view's resource, so bind never returns an instance
 * with a null field. The root is stored twice, as rootView and as bodyLayout.
 */
package com.draviria.telesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public final class K23glaredOffscreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field
   * instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RelativeLayout tabPanel;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ImageResourceView styledView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Stores the views exactly as given. Going through bind is what guarantees that every argument
   * came from the same inflated tree and is non-null.
   */
  public K23glaredOffscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull LinearLayout footerLayout,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout bodyLayout,
      @NonNull ViewPager viewPager, @NonNull RelativeLayout tabPanel,
      @NonNull RelativeLayout bottomPanel, @NonNull FrameLayout overlayFrame,
      @NonNull ImageResourceView styledView, @NonNull Button actionButton,
      @NonNull TabLayout tabLayout, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.viewPager = viewPager;
    this.tabPanel = tabPanel;
    this.bottomPanel = bottomPanel;
    this.overlayFrame = overlayFrame;
    this.styledView = styledView;
    this.actionButton = actionButton;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns the outermost view of the layout, which is the view a caller adds to a window or
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static K23glaredOffscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K23glaredOffscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent still supplies layout params for the root,
    // but inflate then returns the layout's own root rather than the parent, and bind needs that
    // root as its search base.
    View root = inflater.inflate(R.layout.k23glared_offscreen, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants. A found view whose class does not
   * match the cast raises ClassCastException, not the missing-view exception.
   */
  @NonNull
  public static K23glaredOffscreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dAqC;
      FrameLayout contentFrame = (FrameLayout) rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.dAwk;
      LinearLayout footerLayout = (LinearLayout) rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.dBCm;
      RelativeLayout headerLayout = (RelativeLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      // This step has no lookup and no null check. A root that is not a RelativeLayout fails this
      // cast partway through the lookups.
      RelativeLayout bodyLayout = (RelativeLayout) rootView;

      id = R.id.dCOr;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.dCiV;
      RelativeLayout tabPanel = (RelativeLayout) rootView.findViewById(id);
      if (tabPanel == null) {
        break missingId;
      }

      id = R.id.dEdf;
      RelativeLayout bottomPanel = (RelativeLayout) rootView.findViewById(id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.dbDP;
      FrameLayout overlayFrame = (FrameLayout) rootView.findViewById(id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.dbGX;
      ImageResourceView styledView = (ImageResourceView) rootView.findViewById(id);
      if (styledView == null) {
        break missingId;
      }

      id = R.id.dcfV;
      Button actionButton = (Button) rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.dcoc;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.ddSY;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dfXG;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      return new K23glaredOffscreenBinding((RelativeLayout) rootView, contentFrame, footerLayout,
          headerLayout, bodyLayout, viewPager, tabPanel, bottomPanel, overlayFrame, styledView,
          actionButton, tabLayout, titleText, subtitleText);
    }
    // Control reaches this line only through a break, so id holds the ID that was last tried. For
    // example, if contentFrame and footerLayout resolve but headerLayout does not, id is R.id.dBCm
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
