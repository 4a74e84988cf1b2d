package com.draviria.telesim.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

import s.c.f;

public class SelectionPopup_ViewBinding implements Unbinder {
    public SelectionPopup target;

    @UiThread
    public SelectionPopup_ViewBinding(SelectionPopup selectionPopup, View view) {
        this.target = selectionPopup;
        selectionPopup.backgroundLayout = f.f(view, R.id.dAbB, "", LinearLayout.class);
        selectionPopup.cancelView = f.f(view, R.id.dehl, "", ImageResourceView.class);
        selectionPopup.imageView = f.f(view, R.id.deCe, "", ImageResourceView.class);
        selectionPopup.titleView = f.f(view, R.id.daeX, "", TextView.class);
        selectionPopup.descriptionView = f.f(view, R.id.ddaI, "", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectionPopup selectionPopup = this.target;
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
