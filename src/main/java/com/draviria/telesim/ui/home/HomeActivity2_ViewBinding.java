/*
 * The one-argument constructor binds against the activity's decor view, so it must run after the
 * content view is set. The add view is held only so that unbind can remove its listener. unbind
 * nulls the activity's two view fields and the target, and it throws if called a second time.
 */
package com.draviria.telesim.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

/**
 * Binds HomeActivity2's link list and empty text and routes the add click to the activity.
 */
public class HomeActivity2_ViewBinding implements Unbinder {
    public HomeActivity2 target;

    public View addView;

    @UiThread
    public HomeActivity2_ViewBinding(HomeActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity2_ViewBinding(final HomeActivity2 target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view is of another
        // type.
        target.linkList = Utils.findRequiredViewAsType(source, R.id.home2_list, "field 'linkList'", RecyclerView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.home2_empty, "field 'emptyText'", TextView.class);
        addView = Utils.findRequiredView(source, R.id.home2_add, "method 'onAddClick'");
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linkList = null;
        target.emptyText = null;
        // Removing the listener drops the view's reference to the activity.
        addView.setOnClickListener(null);
        addView = null;
    }
}
