/*
 * Wires a CommentsActivity to its layout: the constructor finds the title text view and the back
 * button under the given root view, stores the title in the activity, and sends debounced
 * back-button clicks to onBackClicked. unbind reverses this by nulling the activity field and
 * detaching the click listener, and it may run only once per binding.
 */
package com.draviria.telesim.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class CommentsActivity_ViewBinding implements Unbinder {
    public CommentsActivity target;

    public View backButtonView;

    @UiThread
    public CommentsActivity_ViewBinding(CommentsActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set, or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentsActivity_ViewBinding(final CommentsActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dfXG, "", TextView.class);
        view = Utils.findRequiredView(source, R.id.dbGX, "");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentsActivity target = this.target;
        // A second call to unbind throws here instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
