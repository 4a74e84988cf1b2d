/*
 * Binds SearchActivity3's back button and title text from the given root view as required views of
 * fixed types, with no click listeners; unbind nulls both fields and throws if called again.
 */
package com.draviria.telesim.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageToggleView;

public class SearchActivity3_ViewBinding implements Unbinder {
    public SearchActivity3 target;

    @UiThread
    public SearchActivity3_ViewBinding(SearchActivity3 target) {
        // Uses the window's decor view as the root for both lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity3_ViewBinding(SearchActivity3 target, View source) {
        this.target = target;

        target.backButton = Utils.findRequiredViewAsType(source, R.id.dbGX, "", ImageToggleView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dDVP, "field 'fcr90'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity3 target = this.target;
        // Throws on a second unbind instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backButton = null;
        target.titleText = null;
    }
}
