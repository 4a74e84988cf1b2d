/*
 * Binds a back button and a home button from the activity's window to NavButtonsActivity fields,
 * and unbind clears them once.
 */
package com.draviria.telesim.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class NavButtonsActivity_ViewBinding implements Unbinder {
    public NavButtonsActivity target;

    @UiThread
    public NavButtonsActivity_ViewBinding(NavButtonsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public NavButtonsActivity_ViewBinding(NavButtonsActivity activity, View view) {
        this.target = activity;
        // Each lookup throws IllegalStateException if the id is missing or the view is not an
        // ImageView.
        activity.backButton = Utils.findRequiredViewAsType(view, R.id.danz, "", ImageView.class);
        activity.homeButton = Utils.findRequiredViewAsType(view, R.id.dehl, "", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        NavButtonsActivity activity = this.target;
        if (activity != null) {
            this.target = null;
            activity.backButton = null;
            activity.homeButton = null;
            return;
        }
        // Reached only when unbind has already run for this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
