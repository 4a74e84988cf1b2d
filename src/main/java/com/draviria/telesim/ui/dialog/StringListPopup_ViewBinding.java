/*
 * ButterKnife Unbinder that ButterKnife.bind uses in StringListPopup.init. The constructor finds
 * four views in the inflated content view and assigns them to the popup's public fields. unbind
 * nulls them again and may be called only once.
 */
package com.draviria.telesim.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class StringListPopup_ViewBinding implements Unbinder {

    public StringListPopup target;

    @UiThread
    public StringListPopup_ViewBinding(StringListPopup target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is absent or has another type, so the layout must contain
        // all four views.
        target.popupRoot = Utils.findRequiredViewAsType(source, R.id.dAbB, "", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dBKb, "field 'fciog'", RecyclerView.class);
        target.blankView = Utils.findRequiredViewAsType(source, R.id.dehl, "", ImageResourceView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.ddsc, "field 'feopp'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        StringListPopup target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any repeated unbind call throw the exception above.
        this.target = null;

        target.popupRoot = null;
        target.recyclerView = null;
        target.blankView = null;
        target.titleView = null;
    }
}
