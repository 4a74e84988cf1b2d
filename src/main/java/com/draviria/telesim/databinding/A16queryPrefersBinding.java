/*
 * Holds direct references to the views of the a16query_prefers layout, so callers reach them
 * without repeated lookups. Both inflate overloads create the view tree and end in bind, and bind
 * can also be called on a tree that is already inflated. bind looks up each required view by id in
 * a fixed order and builds the object only when every lookup succeeds. The first missing id stops
 * binding with a NullPointerException naming that id. The root must be a LinearLayout, and it is
 * stored twice, as rootView and as contentLayout.
 */
package com.draviria.telesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public final class A16queryPrefersBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout emptyContainer;

    /**
     * Same object as rootView: bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ImageResourceView statusWidget;

    @NonNull
    public final TextView messageText;

    public A16queryPrefersBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout emptyContainer,
            @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
            @NonNull LinearLayout footerLayout, @NonNull ImageResourceView statusWidget,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyContainer = emptyContainer;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.statusWidget = statusWidget;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static A16queryPrefersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root gets no layout params from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static A16queryPrefersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root while a
        // non-null parent still supplies layout params; attaching happens below. attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.a16query_prefers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static A16queryPrefersBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id into id before searching, so a break out of this block leaves id
        // naming exactly the first view not found, and the later lookups are skipped.
        missingId: {
            id = R.id.dBIr;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.dBff;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.dCAK;
            RelativeLayout emptyContainer = (RelativeLayout) rootView.findViewById(id);
            if (emptyContainer == null) {
                break missingId;
            }

            // Taken from the root itself, not found by id; a root that is not a LinearLayout
            // throws ClassCastException here instead of the missing-view exception.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.dDyz;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.ddPB;
            LinearLayout footerLayout = (LinearLayout) rootView.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.ddtv;
            ImageResourceView statusWidget = (ImageResourceView) rootView.findViewById(id);
            if (statusWidget == null) {
                break missingId;
            }

            id = R.id.deWe;
            TextView messageText = (TextView) rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            return new A16queryPrefersBinding((LinearLayout) rootView, progressBar, recyclerView,
                    emptyContainer, contentLayout, titleText, footerLayout, statusWidget,
                    messageText);
        }
        // Turns the numeric id into its full resource name, so the message identifies which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
