/*
 * Binds the a17indefinite_requires layout, whose root is a RelativeLayout, to eight required
 * descendants: four TextViews, one ImageResourceView and three CardViews. inflate builds the view
 * tree and hands its root to bind, which resolves each descendant by id in the same order as the
 * fields and passes them all to the constructor. The object exists only when all eight lookups
 * succeed. Otherwise bind throws a NullPointerException naming the first id it could not find.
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

public final class A17indefiniteRequiresBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageResourceView themedWidget;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final CardView leftCard;

    @NonNull
    public final CardView centerCard;

    @NonNull
    public final CardView rightCard;

    @NonNull
    public final TextView footerText;

    /**
     * Only stores references, with no lookup or null check, so the non-null annotations hold only
     * when the arguments come from bind.
     */
    public A17indefiniteRequiresBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull ImageResourceView themedWidget,
            @NonNull TextView bodyText, @NonNull CardView leftCard, @NonNull CardView centerCard,
            @NonNull CardView rightCard, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.themedWidget = themedWidget;
        this.bodyText = bodyText;
        this.leftCard = leftCard;
        this.centerCard = centerCard;
        this.rightCard = rightCard;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static A17indefiniteRequiresBinding inflate(@NonNull LayoutInflater inflater) {
        // Form with no parent: the returned root is detached and has no layout params derived from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static A17indefiniteRequiresBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; attaching afterwards through addView
        // keeps the inflated root, not the parent, as the view passed to bind.
        View root = inflater.inflate(R.layout.a17indefinite_requires, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static A17indefiniteRequiresBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out here and skips the constructor, with id still holding the
        // value of the lookup that failed.
        missingId: {
            id = R.id.dAgG;
            // findViewById searches the root and its descendants; a view with this id but another
            // class fails the cast with ClassCastException instead of taking the null path.
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.dAqi;
            TextView subtitleText = (TextView) rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.dCPj;
            ImageResourceView themedWidget = (ImageResourceView) rootView.findViewById(id);
            if (themedWidget == null) {
                break missingId;
            }

            id = R.id.dCnx;
            TextView bodyText = (TextView) rootView.findViewById(id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.ddrv;
            CardView leftCard = (CardView) rootView.findViewById(id);
            if (leftCard == null) {
                break missingId;
            }

            id = R.id.dduz;
            CardView centerCard = (CardView) rootView.findViewById(id);
            if (centerCard == null) {
                break missingId;
            }

            id = R.id.deXp;
            CardView rightCard = (CardView) rootView.findViewById(id);
            if (rightCard == null) {
                break missingId;
            }

            id = R.id.dfRD;
            TextView footerText = (TextView) rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }

            // The root is cast here, not looked up, so binding a view that is not a RelativeLayout
            // fails only after all eight lookups have passed.
            return new A17indefiniteRequiresBinding((RelativeLayout) rootView, titleText,
                    subtitleText, themedWidget, bodyText, leftCard, centerCard, rightCard,
                    footerText);
        }
        // Reached only through a break; getResourceName turns the int id into a readable resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
