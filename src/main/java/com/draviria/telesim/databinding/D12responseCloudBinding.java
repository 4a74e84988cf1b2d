/*
 * Holds direct references to the views of the d12response_cloud layout so that callers can reach
 * them without repeated lookups. A caller gets an instance in one of two ways: inflate builds the
 * layout and then hands its root to bind, or the caller calls bind directly on a view tree that
 * already exists. bind resolves each child view by ID in a fixed order and stops at the first one
 * it cannot find, throwing with that ID's resource name. If every lookup succeeds, it passes all
 * the views to the constructor, which only stores them. The root must be a HorizontalScrollView,
 * and it is stored twice, as rootView and as scrollView.
 */
package com.draviria.telesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public final class D12responseCloudBinding implements ViewBinding {
  /**
   * This is the top of the bound tree and the value getRoot returns. bind fills it with the same
   * object it also passes as scrollView.
   */
  @NonNull
  public final HorizontalScrollView rootView;

  @NonNull
  public final TextView titleText;

  /**
   * This field is typed as ImageResourceView, so the assignment in bind casts whatever view
   * carries its ID. A view with that ID but of another class fails with ClassCastException rather
   * than with the missing-view message.
   */
  @NonNull
  public final ImageResourceView customView1;

  @NonNull
  public final RelativeLayout rowLayout1;

  @NonNull
  public final RelativeLayout rowLayout2;

  @NonNull
  public final RelativeLayout rowLayout3;

  @NonNull
  public final RelativeLayout rowLayout4;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ImageResourceView customView2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final ImageResourceView customView3;

  @NonNull
  public final RelativeLayout rowLayout5;

  @NonNull
  public final RelativeLayout rowLayout6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final RelativeLayout rowLayout7;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final ImageResourceView customView4;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final ImageResourceView customView5;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final ImageResourceView customView6;

  @NonNull
  public final ImageResourceView customView7;

  @NonNull
  public final TextView textView14;

  /**
   * This is the root itself, not a separate child. bind casts the root instead of searching by ID,
   * so this field can never be reported as missing.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ImageResourceView customView8;

  @NonNull
  public final ImageResourceView customView9;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final ImageResourceView customView10;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  public D12responseCloudBinding(@NonNull HorizontalScrollView rootView,
      @NonNull TextView titleText, @NonNull ImageResourceView customView1,
      @NonNull RelativeLayout rowLayout1, @NonNull RelativeLayout rowLayout2,
      @NonNull RelativeLayout rowLayout3, @NonNull RelativeLayout rowLayout4,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull FrameLayout frameLayout1,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ImageResourceView customView2,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull ImageResourceView customView3,
      @NonNull RelativeLayout rowLayout5, @NonNull RelativeLayout rowLayout6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textView10, @NonNull RelativeLayout rowLayout7, @NonNull TextView textView11,
      @NonNull ImageResourceView customView4, @NonNull TextView textView12,
      @NonNull ImageResourceView customView5, @NonNull TextView textView13,
      @NonNull ImageResourceView customView6, @NonNull ImageResourceView customView7,
      @NonNull TextView textView14, @NonNull HorizontalScrollView scrollView,
      @NonNull ImageResourceView customView8, @NonNull ImageResourceView customView9,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17,
      @NonNull ImageResourceView customView10, @NonNull FrameLayout frameLayout2,
      @NonNull TextView textView18, @NonNull TextView textView19) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.customView1 = customView1;
    this.rowLayout1 = rowLayout1;
    this.rowLayout2 = rowLayout2;
    this.rowLayout3 = rowLayout3;
    this.rowLayout4 = rowLayout4;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.frameLayout1 = frameLayout1;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.customView2 = customView2;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.customView3 = customView3;
    this.rowLayout5 = rowLayout5;
    this.rowLayout6 = rowLayout6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.rowLayout7 = rowLayout7;
    this.textView11 = textView11;
    this.customView4 = customView4;
    this.textView12 = textView12;
    this.customView5 = customView5;
    this.textView13 = textView13;
    this.customView6 = customView6;
    this.customView7 = customView7;
    this.textView14 = textView14;
    this.scrollView = scrollView;
    this.customView8 = customView8;
    this.customView9 = customView9;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.customView10 = customView10;
    this.frameLayout2 = frameLayout2;
    this.textView18 = textView18;
    this.textView19 = textView19;
  }

  /**
   * The root is returned already narrowed to HorizontalScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is not attached. The
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static D12responseCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true, parent is
   * dereferenced directly.
   */
  @NonNull
  public static D12responseCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater uses parent only to build layout parameters and
    // returns the inflated view itself rather than parent. Any attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.d12response_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the root has already been added
    // to parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * This accepts any view whose subtree holds these IDs. findViewById also checks the root itself,
   * and when an ID occurs more than once, the first match the search reaches is the one bound.
   */
  @NonNull
  public static D12responseCloudBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    // Only a complete set of views reaches the return statement at the end of this block, so an
    // instance is never built with a null field. Every failed lookup jumps to the single error
    // path after the block.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the ID that
      // failed. For example, if the first two lookups succeed and the third returns null, id holds
      // R.id.dAVO, and that resource's name goes into the message.
      id = R.id.dAIG;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dAUH;
      // The same rule applies to every typed lookup below: a null result means the ID is absent,
      // while a wrong class throws ClassCastException at the assignment.
      ImageResourceView customView1 = rootView.findViewById(id);
      if (customView1 == null) {
        break missingId;
      }

      id = R.id.dAVO;
      RelativeLayout rowLayout1 = rootView.findViewById(id);
      if (rowLayout1 == null) {
        break missingId;
      }

      id = R.id.dAra;
      RelativeLayout rowLayout2 = rootView.findViewById(id);
      if (rowLayout2 == null) {
        break missingId;
      }

      id = R.id.dAsP;
      RelativeLayout rowLayout3 = rootView.findViewById(id);
      if (rowLayout3 == null) {
        break missingId;
      }

      id = R.id.dAtr;
      RelativeLayout rowLayout4 = rootView.findViewById(id);
      if (rowLayout4 == null) {
        break missingId;
      }

      id = R.id.dAug;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.dBFw;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.dBSr;
      FrameLayout frameLayout1 = rootView.findViewById(id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.dBtH;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.dBxY;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.dCYo;
      ImageResourceView customView2 = rootView.findViewById(id);
      if (customView2 == null) {
        break missingId;
      }

      id = R.id.dDOA;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.dDkb;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.dDqy;
      ImageResourceView customView3 = rootView.findViewById(id);
      if (customView3 == null) {
        break missingId;
      }

      id = R.id.dEBl;
      RelativeLayout rowLayout5 = rootView.findViewById(id);
      if (rowLayout5 == null) {
        break missingId;
      }

      id = R.id.dEnA;
      RelativeLayout rowLayout6 = rootView.findViewById(id);
      if (rowLayout6 == null) {
        break missingId;
      }

      id = R.id.dEyz;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.daDY;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.daJR;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.dalh;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.daot;
      RelativeLayout rowLayout7 = rootView.findViewById(id);
      if (rowLayout7 == null) {
        break missingId;
      }

      id = R.id.dasM;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.dawx;
      ImageResourceView customView4 = rootView.findViewById(id);
      if (customView4 == null) {
        break missingId;
      }

      id = R.id.dbAa;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.dbXE;
      ImageResourceView customView5 = rootView.findViewById(id);
      if (customView5 == null) {
        break missingId;
      }

      id = R.id.dbeF;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.dbko;
      ImageResourceView customView6 = rootView.findViewById(id);
      if (customView6 == null) {
        break missingId;
      }

      id = R.id.dcEl;
      ImageResourceView customView7 = rootView.findViewById(id);
      if (customView7 == null) {
        break missingId;
      }

      id = R.id.dcXy;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      // Reaching this line means every earlier lookup succeeded. A root that is not a
      // HorizontalScrollView throws ClassCastException here instead of the missing-view error.
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

      id = R.id.dckI;
      ImageResourceView customView8 = rootView.findViewById(id);
      if (customView8 == null) {
        break missingId;
      }

      id = R.id.dcor;
      ImageResourceView customView9 = rootView.findViewById(id);
      if (customView9 == null) {
        break missingId;
      }

      id = R.id.ddEX;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.ddbD;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.ddqZ;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.demL;
      ImageResourceView customView10 = rootView.findViewById(id);
      if (customView10 == null) {
        break missingId;
      }

      id = R.id.dfKL;
      FrameLayout frameLayout2 = rootView.findViewById(id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.dfQY;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.dfwk;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument and is also passed as scrollView, so both
      // fields refer to one object.
      return new D12responseCloudBinding((HorizontalScrollView) rootView, titleText, customView1,
          rowLayout1, rowLayout2, rowLayout3, rowLayout4, textView1, textView2, frameLayout1,
          textView3, textView4, customView2, textView5, textView6, customView3, rowLayout5,
          rowLayout6, textView7, textView8, textView9, textView10, rowLayout7, textView11,
          customView4, textView12, customView5, textView13, customView6, customView7, textView14,
          scrollView, customView8, customView9, textView15, textView16, textView17, customView10,
          frameLayout2, textView18, textView19);
    }
    // This point is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, and it throws Resources.NotFoundException instead if the ID cannot
    // be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
