/*
 * Binds the small a2decreases_devilry layout: a LinearLayout root, which also serves as
 * contentLayout, plus a divider view and one ImageResourceView found by id. inflate creates the
 * tree and passes it to bind. bind fails with a NullPointerException naming the first id that is
 * absent.
 */
package com.draviria.telesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public final class A2decreasesDevilryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageResourceView itemWidget;

    public A2decreasesDevilryBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull View dividerView,
            @NonNull ImageResourceView itemWidget) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.itemWidget = itemWidget;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static A2decreasesDevilryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static A2decreasesDevilryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind gets the layout's own root; attaching is done by
        // addView only when requested, and then parent must be non-null.
        View root = inflater.inflate(R.layout.a2decreases_devilry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static A2decreasesDevilryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // contentLayout is the root cast to LinearLayout and is taken before any lookup, so a
            // root of another type throws ClassCastException before any id is checked.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.dcMV;
            // Untyped lookup: only the presence of a view with this id is required, not a
            // particular class.
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.dccq;
            ImageResourceView itemWidget = (ImageResourceView) rootView.findViewById(id);
            if (itemWidget == null) {
                break missingId;
            }

            // rootView and contentLayout receive the same object.
            return new A2decreasesDevilryBinding((LinearLayout) rootView, contentLayout, dividerView,
                    itemWidget);
        }
        // With the divider missing, id still holds the divider's id and the itemWidget lookup
        // never runs, so only the divider's id appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
