/*
 * Gives typed access to the views of the t5voice_step layout, either by inflating that layout or
 * by binding to a view tree that already holds it. Both inflate overloads end in bind, which looks
 * up each required child by id in a fixed order, wraps the included subtree in a nested
 * AttributedEdgeBinding and hands everything to the constructor. A missing child stops binding at
 * the first failed lookup and surfaces as a NullPointerException naming that id's resource. The
 * resulting object only holds references and keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;
import com.draviria.telesim.ui.widget.LoadMoreFooter;

public final class T5voiceStepBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Holds a nested binding rather than a view, built in bind by passing the found subtree to
   * AttributedEdgeBinding.bind.
   */
  @NonNull
  public final AttributedEdgeBinding attributedEdge;

  @NonNull
  public final LinearLayout stepContainer;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView stepList;

  /**
   * Refers to the same object as rootView, because bind casts the root itself into this slot
   * instead of looking up a child, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final LoadMoreFooter stepIndicator;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageResourceView countView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout placeholderLayout;

  @NonNull
  public final TextView subtitleText;

  public T5voiceStepBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull AttributedEdgeBinding attributedEdge,
      @NonNull LinearLayout stepContainer, @NonNull RelativeLayout headerLayout,
      @NonNull RecyclerView stepList, @NonNull RelativeLayout footerLayout,
      @NonNull LoadMoreFooter stepIndicator, @NonNull RelativeLayout contentLayout,
      @NonNull FrameLayout frameContainer, @NonNull ImageResourceView countView,
      @NonNull Button actionButton, @NonNull TextView titleText,
      @NonNull RelativeLayout placeholderLayout, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.smartRefresh = smartRefresh;
    this.attributedEdge = attributedEdge;
    this.stepContainer = stepContainer;
    this.headerLayout = headerLayout;
    this.stepList = stepList;
    this.footerLayout = footerLayout;
    this.stepIndicator = stepIndicator;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.countView = countView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.placeholderLayout = placeholderLayout;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static T5voiceStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so a non-null parent only supplies layout params and
   * attaching is left to addView; with attachToParent true, parent must be non-null or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static T5voiceStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.t5voice_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static T5voiceStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id it was
    // searching for, so the code after the block reports the first missing view in lookup order;
    // if both titleText and subtitleText are absent, only titleText's id is named.
    missingId: {
      id = R.id.dAYv;
      SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.dAYv);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.dAZo;
      // Fetched as a plain View because only its presence is checked here; any exception thrown
      // inside AttributedEdgeBinding.bind propagates from that call rather than through this
      // block's message.
      View attributedEdge = rootView.findViewById(R.id.dAZo);
      if (attributedEdge == null) {
        break missingId;
      }
      AttributedEdgeBinding binding_attributedEdge = AttributedEdgeBinding.bind(attributedEdge);

      id = R.id.dAwk;
      LinearLayout stepContainer = rootView.findViewById(R.id.dAwk);
      if (stepContainer == null) {
        break missingId;
      }

      id = R.id.dBCm;
      RelativeLayout headerLayout = rootView.findViewById(R.id.dBCm);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.dBff;
      RecyclerView stepList = rootView.findViewById(R.id.dBff);
      if (stepList == null) {
        break missingId;
      }

      // No lookup and no null check here; if the root is not a RelativeLayout, this cast throws
      // ClassCastException only after the five earlier lookups have succeeded.
      RelativeLayout footerLayout = (RelativeLayout) rootView;

      id = R.id.dDXD;
      LoadMoreFooter stepIndicator = rootView.findViewById(R.id.dDXD);
      if (stepIndicator == null) {
        break missingId;
      }

      id = R.id.dEdf;
      RelativeLayout contentLayout = rootView.findViewById(R.id.dEdf);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dbDP;
      FrameLayout frameContainer = rootView.findViewById(R.id.dbDP);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.dbGX;
      ImageResourceView countView = rootView.findViewById(R.id.dbGX);
      if (countView == null) {
        break missingId;
      }

      id = R.id.dcfV;
      Button actionButton = rootView.findViewById(R.id.dcfV);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.ddSY;
      TextView titleText = rootView.findViewById(R.id.ddSY);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detd;
      RelativeLayout placeholderLayout = rootView.findViewById(R.id.detd);
      if (placeholderLayout == null) {
        break missingId;
      }

      id = R.id.dfXG;
      TextView subtitleText = rootView.findViewById(R.id.dfXG);
      if (subtitleText == null) {
        break missingId;
      }

      return new T5voiceStepBinding((RelativeLayout) rootView, smartRefresh, binding_attributedEdge,
          stepContainer, headerLayout, stepList, footerLayout, stepIndicator, contentLayout,
          frameContainer, countView, actionButton, titleText, placeholderLayout, subtitleText);
    }
    // getResourceName turns the recorded numeric id into its package:type/name form for the
    // message, and it throws if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
