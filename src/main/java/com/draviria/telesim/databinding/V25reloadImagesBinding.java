/*
 * Gives typed access to the views of the v25reload_images layout. inflate builds the layout and
 * passes its root to bind. bind fetches twelve child views in a fixed sequence: five
 * ImageResourceViews, a LinearLayout, a RelativeLayout and five TextViews. It stops with a
 * NullPointerException naming the first id it cannot resolve. Otherwise it hands the views, in
 * lookup order, to the constructor, whose parameter order differs from the field declaration
 * order. getRoot returns the RelativeLayout root.
 */
package com.draviria.telesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public final class V25reloadImagesBinding implements ViewBinding {

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView headerText;

    /**
     * This holds the object given to bind, cast to RelativeLayout; it is the value getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final ImageResourceView firstWidget;

    @NonNull
    public final ImageResourceView fourthWidget;

    @NonNull
    public final ImageResourceView secondWidget;

    @NonNull
    public final ImageResourceView thirdWidget;

    @NonNull
    public final ImageResourceView fifthWidget;

    @NonNull
    public final TextView label4;

    /**
     * Parameters follow bind's lookup order rather than the field order above. Swapping two
     * arguments of the same type, such as label1 and label2, would compile but bind the wrong
     * views.
     */
    public V25reloadImagesBinding(
        @NonNull RelativeLayout rootView,
        @NonNull ImageResourceView firstWidget,
        @NonNull ImageResourceView secondWidget,
        @NonNull LinearLayout buttonRow,
        @NonNull RelativeLayout container,
        @NonNull TextView headerText,
        @NonNull ImageResourceView thirdWidget,
        @NonNull ImageResourceView fourthWidget,
        @NonNull ImageResourceView fifthWidget,
        @NonNull TextView label1,
        @NonNull TextView label2,
        @NonNull TextView label3,
        @NonNull TextView label4) {
        this.rootView = rootView;
        this.firstWidget = firstWidget;
        this.secondWidget = secondWidget;
        this.buttonRow = buttonRow;
        this.container = container;
        this.headerText = headerText;
        this.thirdWidget = thirdWidget;
        this.fourthWidget = fourthWidget;
        this.fifthWidget = fifthWidget;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
    }

    /**
     * findViewById searches the whole subtree under rootView. A match of the wrong class fails its
     * cast with ClassCastException, not with the missing-view message below.
     */
    @NonNull
    public static V25reloadImagesBinding bind(@NonNull View rootView) {
        // id tracks the last looked-up view so a missing one can be reported by name
        int id;
        // Each nested check assigns id before its lookup, so after a null the variable still names
        // the view that failed.
        id = R.id.dANq;
        ImageResourceView firstWidget = (ImageResourceView) rootView.findViewById(id);
        if (firstWidget != null) {
          id = R.id.dBBF;
          ImageResourceView secondWidget = (ImageResourceView) rootView.findViewById(id);
          if (secondWidget != null) {
            id = R.id.dCKU;
            LinearLayout buttonRow = (LinearLayout) rootView.findViewById(id);
            if (buttonRow != null) {
              id = R.id.dCto;
              RelativeLayout container = (RelativeLayout) rootView.findViewById(id);
              if (container != null) {
                id = R.id.dDVP;
                TextView headerText = (TextView) rootView.findViewById(id);
                if (headerText != null) {
                  id = R.id.daNY;
                  ImageResourceView thirdWidget = (ImageResourceView) rootView.findViewById(id);
                  if (thirdWidget != null) {
                    id = R.id.daSG;
                    ImageResourceView fourthWidget = (ImageResourceView) rootView.findViewById(id);
                    if (fourthWidget != null) {
                      id = R.id.dbGX;
                      ImageResourceView fifthWidget = (ImageResourceView) rootView.findViewById(id);
                      if (fifthWidget != null) {
                        id = R.id.dcvO;
                        TextView label1 = (TextView) rootView.findViewById(id);
                        if (label1 != null) {
                          id = R.id.ddBY;
                          TextView label2 = (TextView) rootView.findViewById(id);
                          if (label2 != null) {
                            id = R.id.deVa;
                            TextView label3 = (TextView) rootView.findViewById(id);
                            if (label3 != null) {
                              id = R.id.dfEx;
                              TextView label4 = (TextView) rootView.findViewById(id);
                              if (label4 != null) {
                                // The root must be a RelativeLayout, or this cast throws
                                // ClassCastException after every child has already been found.
                                return new V25reloadImagesBinding((RelativeLayout) rootView,
                                    firstWidget, secondWidget, buttonRow, container, headerText,
                                    thirdWidget, fourthWidget, fifthWidget, label1, label2, label3,
                                    label4);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // Control falls through here only when some lookup returned null. For example, if
        // firstWidget is present but secondWidget is not, id still holds the second id and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static V25reloadImagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root has no parent-derived layout params and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V25reloadImagesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed as false, so the inflater returns the layout root
        // itself. A non-null parent is used only to build layout params, and attaching happens
        // manually below.
        View root = inflater.inflate(R.layout.v25reload_images, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
