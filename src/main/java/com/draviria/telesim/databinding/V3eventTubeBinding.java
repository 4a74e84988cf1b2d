/*
 * Gives typed access to the v3event_tube layout: a LinearLayout root and one RecyclerView inside
 * it. bind checks for the RecyclerView and uses the root as both rootView and eventContainer.
 */
package com.draviria.telesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draviria.telesim.R;

public final class V3eventTubeBinding implements ViewBinding {

    @NonNull
    public final RecyclerView eventList;

    @NonNull
    public final LinearLayout rootView;

    /**
     * This is always the same object as rootView, so changes made through either field affect the
     * other.
     */
    @NonNull
    public final LinearLayout eventContainer;

    public V3eventTubeBinding(
        @NonNull LinearLayout rootView,
        @NonNull RecyclerView eventList,
        @NonNull LinearLayout eventContainer) {
        this.rootView = rootView;
        this.eventList = eventList;
        this.eventContainer = eventContainer;
    }

    @NonNull
    public static V3eventTubeBinding bind(@NonNull View rootView) {
        // This is the only child lookup, so a missing list is the only way bind fails with
        // NullPointerException.
        RecyclerView eventList = (RecyclerView) rootView.findViewById(R.id.dBff);
        if (eventList == null) {
            String missingId = rootView.getResources().getResourceName(R.id.dBff);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // the root layout itself also serves as the event container
        LinearLayout eventContainer = (LinearLayout) rootView;

        // The same LinearLayout is passed twice, once as the root and once as the container.
        return new V3eventTubeBinding(eventContainer, eventList,
                eventContainer);
    }

    @NonNull
    public static V3eventTubeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is built without parent-derived layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V3eventTubeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root; attaching is done by hand
        // below, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.v3event_tube, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
