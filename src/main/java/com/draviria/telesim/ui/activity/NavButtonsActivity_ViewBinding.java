package com.draviria.telesim.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.draviria.telesim.R;

import s.c.f;

public class NavButtonsActivity_ViewBinding implements Unbinder {
    public NavButtonsActivity target;

    @UiThread
    public NavButtonsActivity_ViewBinding(NavButtonsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public NavButtonsActivity_ViewBinding(NavButtonsActivity activity, View view) {
        this.target = activity;
        activity.backButton = f.f(view, R.id.danz, "", ImageView.class);
        activity.homeButton = f.f(view, R.id.dehl, "", ImageView.class);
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
        throw new IllegalStateException("Bindings already cleared.");
    }
}
