/*
 * Binds SearchActivity2's single search field to its view, found by id within the decor view by
 * default, and clears it again in unbind.
 */
package com.draviria.telesim.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ClearableEditText;

public class SearchActivity2_ViewBinding implements Unbinder {
    public SearchActivity2 target;

    @UiThread
    public SearchActivity2_ViewBinding(SearchActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity2_ViewBinding(final SearchActivity2 target, View source) {
        this.target = target;

        target.searchInputView = Utils.findRequiredViewAsType(source, R.id.dcZI, "", ClearableEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity2 target = this.target;
        // A second unbind throws because target was already nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchInputView = null;
    }
}
