/*
 * Exposes fourteen final view fields for the a17unit_recommend layout, whose root is a
 * RelativeLayout. Both inflate overloads create the view tree and route it through bind, which
 * resolves twelve descendants by id in a fixed order and constructs the binding only if none is
 * missing. headerLayout is not looked up: it is the root itself, so rootView and headerLayout
 * point at the same view. A missing id ends binding with a NullPointerException carrying that id's
 * resource name, and no partial binding is returned.
 */
package com.draviria.telesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public final class A17unitRecommendBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageResourceView headerWidget;

    /**
     * Holds the root view itself, since bind assigns it by cast rather than by id; any change made
     * through it also shows through rootView.
     */
    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RelativeLayout imageContainer;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final RelativeLayout priceLayout;

    @NonNull
    public final RelativeLayout actionLayout;

    @NonNull
    public final ImageResourceView actionWidget;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final RelativeLayout detailLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView descriptionText;

    /**
     * Stores the arguments as given; the lookups and null checks that justify the non-null
     * annotations happen in bind, not here.
     */
    public A17unitRecommendBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageResourceView headerWidget, @NonNull RelativeLayout headerLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull RelativeLayout imageContainer, @NonNull ImageView thumbnailImage,
            @NonNull RelativeLayout priceLayout, @NonNull RelativeLayout actionLayout,
            @NonNull ImageResourceView actionWidget, @NonNull TextView priceText,
            @NonNull RelativeLayout detailLayout, @NonNull CardView cardView,
            @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.headerWidget = headerWidget;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageContainer = imageContainer;
        this.thumbnailImage = thumbnailImage;
        this.priceLayout = priceLayout;
        this.actionLayout = actionLayout;
        this.actionWidget = actionWidget;
        this.priceText = priceText;
        this.detailLayout = detailLayout;
        this.cardView = cardView;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static A17unitRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static A17unitRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind always receives the layout's root; attaching through
        // addView happens only when asked, and needs a non-null parent.
        View root = inflater.inflate(R.layout.a17unit_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static A17unitRecommendBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first stores its id in id, so after a break id names the view that was
        // missing.
        missingId: {
            id = R.id.dAPa;
            ImageResourceView headerWidget = (ImageResourceView) rootView.findViewById(id);
            if (headerWidget == null) {
                break missingId;
            }

            // The header layout is the root: this cast runs after the first lookup, so a root that
            // is not a RelativeLayout but holds that first view throws ClassCastException here.
            RelativeLayout headerLayout = (RelativeLayout) rootView;

            id = R.id.dBjd;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.dCGe;
            TextView subtitleText = (TextView) rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            // Lookups run in this order, so when several views are missing the exception names
            // only the earliest. With both the thumbnail and the price layout absent, only the
            // thumbnail's id is reported, because the price lookup never runs.
            id = R.id.dEjL;
            RelativeLayout imageContainer = (RelativeLayout) rootView.findViewById(id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.daaX;
            ImageView thumbnailImage = (ImageView) rootView.findViewById(id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.dcIK;
            RelativeLayout priceLayout = (RelativeLayout) rootView.findViewById(id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.ddRQ;
            RelativeLayout actionLayout = (RelativeLayout) rootView.findViewById(id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.ddrN;
            ImageResourceView actionWidget = (ImageResourceView) rootView.findViewById(id);
            if (actionWidget == null) {
                break missingId;
            }

            id = R.id.ddyI;
            TextView priceText = (TextView) rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.deFG;
            RelativeLayout detailLayout = (RelativeLayout) rootView.findViewById(id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.dexh;
            CardView cardView = (CardView) rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.dfEs;
            TextView descriptionText = (TextView) rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }

            // rootView and headerLayout receive the same object; the remaining arguments are the
            // views just found.
            return new A17unitRecommendBinding((RelativeLayout) rootView, headerWidget, headerLayout,
                    titleText, subtitleText, imageContainer, thumbnailImage, priceLayout,
                    actionLayout, actionWidget, priceText, detailLayout, cardView,
                    descriptionText);
        }
        // Converts the id that failed into its resource name so the exception message points at
        // the layout entry that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
