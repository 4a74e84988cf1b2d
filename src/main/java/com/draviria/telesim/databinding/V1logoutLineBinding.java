/*
 * Gives typed access to the views of the v1logout_line layout. inflate builds the layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks up eight child views by
 * id in a fixed order and throws on the first one it cannot find. If all eight are found, it
 * stores them with the root in final fields, and getRoot exposes the RelativeLayout root.
 */
package com.draviria.telesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class V1logoutLineBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageResourceView customWidget;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView messageText;

    /**
     * This is the same object that was passed to bind, cast to RelativeLayout, and it is what
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;

    /**
     * Stores each reference as given, without checking it; bind is the path that confirms every
     * view exists before calling this.
     */
    public V1logoutLineBinding(
        @NonNull RelativeLayout rootView,
        @NonNull RecyclerView recyclerView,
        @NonNull SmartRefreshLayout refreshLayout,
        @NonNull RelativeLayout contentLayout,
        @NonNull LinearLayout footerLayout,
        @NonNull ImageResourceView customWidget,
        @NonNull TextView titleText,
        @NonNull Button actionButton,
        @NonNull TextView messageText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.customWidget = customWidget;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    /**
     * Each findViewById searches rootView and its descendants. A view that exists but has another
     * class fails its cast with ClassCastException instead of reaching the missing-view message.
     */
    @NonNull
    public static V1logoutLineBinding bind(@NonNull View rootView) {
        // id tracks the last looked-up view so a missing one can be reported by name
        int id;
        // The lookups run in this fixed order and stop at the first null, so when several views
        // are absent only the earliest in the chain is reported.
        id = R.id.dAHV;
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
        if (recyclerView != null) {
          id = R.id.dAYv;
          SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
          if (refreshLayout != null) {
            id = R.id.dAZo;
            RelativeLayout contentLayout = (RelativeLayout) rootView.findViewById(id);
            if (contentLayout != null) {
              id = R.id.dAwk;
              LinearLayout footerLayout = (LinearLayout) rootView.findViewById(id);
              if (footerLayout != null) {
                id = R.id.dEQJ;
                ImageResourceView customWidget = (ImageResourceView) rootView.findViewById(id);
                if (customWidget != null) {
                  id = R.id.dbjD;
                  TextView titleText = (TextView) rootView.findViewById(id);
                  if (titleText != null) {
                    id = R.id.dcfV;
                    Button actionButton = (Button) rootView.findViewById(id);
                    if (actionButton != null) {
                      id = R.id.ddSY;
                      TextView messageText = (TextView) rootView.findViewById(id);
                      if (messageText != null) {
                        // The root must itself be a RelativeLayout, otherwise this cast throws
                        // ClassCastException even after all children were found.
                        return new V1logoutLineBinding((RelativeLayout) rootView, recyclerView,
                            refreshLayout, contentLayout, footerLayout, customWidget, titleText,
                            actionButton, messageText);
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // This is reached only after a lookup returned null. id still holds that lookup's id, so
        // if only messageText is absent the message names the last id in the chain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static V1logoutLineBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V1logoutLineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent. A non-null parent still supplies layout params, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.v1logout_line, parent, false);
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
