/*
 * Binds the a22feller_notify layout, a RelativeLayout root with sixteen required descendants, into
 * one object of final view fields. Unlike some layouts, no field here reuses the root: every one
 * of the sixteen comes from an id lookup. inflate produces the tree and calls bind, which can also
 * be called directly on a tree inflated elsewhere. bind resolves the descendants one by one in a
 * fixed order, writing each id to a shared local before the lookup. It then either passes all
 * sixteen to the constructor or throws a NullPointerException naming the first missing id.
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

public final class A22fellerNotifyBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageResourceView headerWidget;

    /**
     * Typed as plain View because bind applies no cast to its lookup, so a view of any class with
     * the matching id is accepted; the same holds for separatorView and spacerView.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageResourceView firstWidget;

    @NonNull
    public final ImageResourceView secondWidget;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final View separatorView;

    @NonNull
    public final ImageResourceView thirdWidget;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final RelativeLayout leftLayout;

    @NonNull
    public final View spacerView;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final ImageResourceView fourthWidget;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final CardView centerCard;

    @NonNull
    public final CardView rightCard;

    /**
     * Plain assignment of seventeen references with no checks, so the non-null annotations hold
     * only for objects built by bind.
     */
    public A22fellerNotifyBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageResourceView headerWidget, @NonNull View dividerView,
            @NonNull TextView titleText, @NonNull ImageResourceView firstWidget,
            @NonNull ImageResourceView secondWidget, @NonNull TextView messageText,
            @NonNull View separatorView, @NonNull ImageResourceView thirdWidget,
            @NonNull TextView bodyText, @NonNull RelativeLayout leftLayout, @NonNull View spacerView,
            @NonNull RelativeLayout bottomLayout, @NonNull ImageResourceView fourthWidget,
            @NonNull TextView footerText, @NonNull CardView centerCard, @NonNull CardView rightCard) {
        this.rootView = rootView;
        this.headerWidget = headerWidget;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.firstWidget = firstWidget;
        this.secondWidget = secondWidget;
        this.messageText = messageText;
        this.separatorView = separatorView;
        this.thirdWidget = thirdWidget;
        this.bodyText = bodyText;
        this.leftLayout = leftLayout;
        this.spacerView = spacerView;
        this.bottomLayout = bottomLayout;
        this.fourthWidget = fourthWidget;
        this.footerText = footerText;
        this.centerCard = centerCard;
        this.rightCard = rightCard;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static A22fellerNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static A22fellerNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the inflater returns the layout root, not the parent, and
        // bind then sees the layout's own views; when attachToParent is true, parent must be
        // non-null for the addView call.
        View root = inflater.inflate(R.layout.a22feller_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static A22fellerNotifyBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block, skipping every later lookup and the
        // constructor; id then still holds the id that failed.
        missingId: {
            id = R.id.dAMC;
            ImageResourceView headerWidget = (ImageResourceView) rootView.findViewById(id);
            if (headerWidget == null) {
                break missingId;
            }

            id = R.id.dBzG;
            // No cast is applied here, so only presence is checked; a missing view is the only way
            // this step fails.
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.dDIe;
            // A view found under this id but of another class throws ClassCastException on this
            // cast and never reaches the missing-view path.
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.dDgF;
            ImageResourceView firstWidget = (ImageResourceView) rootView.findViewById(id);
            if (firstWidget == null) {
                break missingId;
            }

            id = R.id.dEmI;
            ImageResourceView secondWidget = (ImageResourceView) rootView.findViewById(id);
            if (secondWidget == null) {
                break missingId;
            }

            id = R.id.daLN;
            TextView messageText = (TextView) rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.dayZ;
            View separatorView = rootView.findViewById(id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.dccq;
            ImageResourceView thirdWidget = (ImageResourceView) rootView.findViewById(id);
            if (thirdWidget == null) {
                break missingId;
            }

            id = R.id.dcfl;
            TextView bodyText = (TextView) rootView.findViewById(id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.dcgG;
            RelativeLayout leftLayout = (RelativeLayout) rootView.findViewById(id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.ddhP;
            View spacerView = rootView.findViewById(id);
            if (spacerView == null) {
                break missingId;
            }

            id = R.id.ddti;
            RelativeLayout bottomLayout = (RelativeLayout) rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.ddvD;
            ImageResourceView fourthWidget = (ImageResourceView) rootView.findViewById(id);
            if (fourthWidget == null) {
                break missingId;
            }

            id = R.id.deuJ;
            TextView footerText = (TextView) rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.dexh;
            CardView centerCard = (CardView) rootView.findViewById(id);
            if (centerCard == null) {
                break missingId;
            }

            id = R.id.deyF;
            CardView rightCard = (CardView) rootView.findViewById(id);
            if (rightCard == null) {
                break missingId;
            }

            // The root is cast only here, after all sixteen lookups, so a root that is not a
            // RelativeLayout fails late with ClassCastException.
            return new A22fellerNotifyBinding((RelativeLayout) rootView, headerWidget, dividerView,
                    titleText, firstWidget, secondWidget, messageText, separatorView, thirdWidget,
                    bodyText, leftLayout, spacerView, bottomLayout, fourthWidget, footerText,
                    centerCard, rightCard);
        }
        // Converts the failed id into its resource name; with two views missing, only the one
        // looked up first is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
