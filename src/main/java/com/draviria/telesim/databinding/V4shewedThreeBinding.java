/*
 * Gives typed access to the views of the v4shewed_three layout. inflate builds the layout and
 * passes its root to bind. bind resolves sixteen child views in a fixed order: five
 * ImageResourceViews, four TextViews, three plain Views, two RelativeLayouts and two CardViews. It
 * throws on the first one it cannot find. When all are present it gives them, with the root cast
 * to RelativeLayout, to the constructor, which only stores them in final fields for getRoot and
 * callers.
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
import com.draviria.telesim.ui.widget.ImageResourceView;

public final class V4shewedThreeBinding implements ViewBinding {

    @NonNull
    public final CardView cardA;

    @NonNull
    public final CardView cardB;

    @NonNull
    public final RelativeLayout cardContainerA;

    @NonNull
    public final RelativeLayout cardContainerB;

    /**
     * This is the object passed to bind, cast to RelativeLayout, and is what getRoot returns.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The divider fields are typed as plain View, so the layout may use any view class for these
     * ids without a cast failing.
     */
    @NonNull
    public final View dividerA;

    @NonNull
    public final View dividerB;

    @NonNull
    public final View dividerC;

    @NonNull
    public final TextView textA;

    @NonNull
    public final TextView textB;

    @NonNull
    public final TextView textC;

    @NonNull
    public final TextView textD;

    @NonNull
    public final ImageResourceView widgetA;

    @NonNull
    public final ImageResourceView widgetB;

    @NonNull
    public final ImageResourceView widgetC;

    @NonNull
    public final ImageResourceView widgetD;

    @NonNull
    public final ImageResourceView widgetE;

    /**
     * Arguments arrive in bind's lookup order, which interleaves types. Several share a type, such
     * as the four TextViews and five ImageResourceViews, so reordering them compiles but binds the
     * wrong views.
     */
    public V4shewedThreeBinding(
        @NonNull RelativeLayout rootView,
        @NonNull ImageResourceView widgetA,
        @NonNull View dividerA,
        @NonNull TextView textA,
        @NonNull ImageResourceView widgetB,
        @NonNull ImageResourceView widgetC,
        @NonNull TextView textB,
        @NonNull View dividerB,
        @NonNull ImageResourceView widgetD,
        @NonNull TextView textC,
        @NonNull RelativeLayout cardContainerA,
        @NonNull View dividerC,
        @NonNull RelativeLayout cardContainerB,
        @NonNull ImageResourceView widgetE,
        @NonNull TextView textD,
        @NonNull CardView cardA,
        @NonNull CardView cardB) {
        this.rootView = rootView;
        this.widgetA = widgetA;
        this.dividerA = dividerA;
        this.textA = textA;
        this.widgetB = widgetB;
        this.widgetC = widgetC;
        this.textB = textB;
        this.dividerB = dividerB;
        this.widgetD = widgetD;
        this.textC = textC;
        this.cardContainerA = cardContainerA;
        this.dividerC = dividerC;
        this.cardContainerB = cardContainerB;
        this.widgetE = widgetE;
        this.textD = textD;
        this.cardA = cardA;
        this.cardB = cardB;
    }

    /**
     * Each findViewById searches rootView and all its descendants. A match whose class differs
     * from the expected cast throws ClassCastException instead of reaching the missing-view
     * message.
     */
    @NonNull
    public static V4shewedThreeBinding bind(@NonNull View rootView) {
        // id tracks the last looked-up view so a missing one can be reported by name
        int id;
        // The sixteen checks run in this order and stop at the first null, so only the earliest
        // missing view is ever reported.
        id = R.id.dAMC;
        ImageResourceView widgetA = (ImageResourceView) rootView.findViewById(id);
        if (widgetA != null) {
          id = R.id.dBzG;
          // No cast is applied here, so this check fails only when the id is absent.
          View dividerA = rootView.findViewById(id);
          if (dividerA != null) {
            id = R.id.dDIe;
            TextView textA = (TextView) rootView.findViewById(id);
            if (textA != null) {
              id = R.id.dDgF;
              ImageResourceView widgetB = (ImageResourceView) rootView.findViewById(id);
              if (widgetB != null) {
                id = R.id.dEmI;
                ImageResourceView widgetC = (ImageResourceView) rootView.findViewById(id);
                if (widgetC != null) {
                  id = R.id.daLN;
                  TextView textB = (TextView) rootView.findViewById(id);
                  if (textB != null) {
                    id = R.id.dayZ;
                    View dividerB = rootView.findViewById(id);
                    if (dividerB != null) {
                      id = R.id.dccq;
                      ImageResourceView widgetD = (ImageResourceView) rootView.findViewById(id);
                      if (widgetD != null) {
                        id = R.id.dcfl;
                        TextView textC = (TextView) rootView.findViewById(id);
                        if (textC != null) {
                          id = R.id.dcgG;
                          RelativeLayout cardContainerA = (RelativeLayout) rootView.findViewById(id);
                          if (cardContainerA != null) {
                            id = R.id.ddhP;
                            View dividerC = rootView.findViewById(id);
                            if (dividerC != null) {
                              id = R.id.ddti;
                              RelativeLayout cardContainerB = (RelativeLayout) rootView.findViewById(id);
                              if (cardContainerB != null) {
                                id = R.id.ddvD;
                                ImageResourceView widgetE = (ImageResourceView) rootView.findViewById(id);
                                if (widgetE != null) {
                                  id = R.id.deuJ;
                                  TextView textD = (TextView) rootView.findViewById(id);
                                  if (textD != null) {
                                    id = R.id.dexh;
                                    CardView cardA = (CardView) rootView.findViewById(id);
                                    if (cardA != null) {
                                      id = R.id.deyF;
                                      CardView cardB = (CardView) rootView.findViewById(id);
                                      if (cardB != null) {
                                        // The root must itself be a RelativeLayout, otherwise this
                                        // cast throws after all sixteen children were found.
                                        return new V4shewedThreeBinding((RelativeLayout) rootView,
                                            widgetA, dividerA, textA, widgetB, widgetC, textB,
                                            dividerB, widgetD, textC, cardContainerA, dividerC,
                                            cardContainerB, widgetE, textD, cardA, cardB);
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
              }
            }
          }
        }
        // This is reached only when a lookup returned null, and id still holds that lookup's id.
        // For example, if every view up to cardA is found but cardB is absent, the message names
        // the last id in the chain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static V4shewedThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V4shewedThreeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent. A non-null parent still provides layout params, and attaching is done manually
        // below.
        View root = inflater.inflate(R.layout.v4shewed_three, parent, false);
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
