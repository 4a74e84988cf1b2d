/*
 * Fills SelectionPopup's five view fields from an inflated root, each lookup failing if its id is
 * absent or the view has the wrong type, and clears them again on unbind. Unlike InfoDialog's
 * binding it attaches no click listeners, since the popup wires its own.
 */
package com.draviria.telesim.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class SelectionPopup_ViewBinding implements Unbinder {
    public SelectionPopup target;

    @UiThread
    public SelectionPopup_ViewBinding(SelectionPopup selectionPopup, View view) {
        // target is kept so that unbind knows which popup to clear.
        this.target = selectionPopup;
        selectionPopup.backgroundLayout = Utils.findRequiredViewAsType(view, R.id.dAbB, "", LinearLayout.class);
        selectionPopup.cancelView = Utils.findRequiredViewAsType(view, R.id.dehl, "", ImageResourceView.class);
        selectionPopup.imageView = Utils.findRequiredViewAsType(view, R.id.deCe, "", ImageResourceView.class);
        selectionPopup.titleView = Utils.findRequiredViewAsType(view, R.id.daeX, "", TextView.class);
        selectionPopup.descriptionView = Utils.findRequiredViewAsType(view, R.id.ddaI, "", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectionPopup selectionPopup = this.target;
        // The first unbind clears target, so a second call reaches the throw below.
        if (selectionPopup != null) {
            this.target = null;
            selectionPopup.backgroundLayout = null;
            selectionPopup.cancelView = null;
            selectionPopup.imageView = null;
            selectionPopup.titleView = null;
            selectionPopup.descriptionView = null;
            return;
        }
        throw new IllegalStateException("");
    }
}
