/*
 * Wires LinkEditDialog to its layout. The title, the confirm button, both inputs and the tips text
 * are found by id in the source view. The confirm view and the cancel view get debounced listeners
 * that call onConfirmClick and onCancelClick. unbind can run only once; it nulls those fields and
 * detaches both listeners.
 */
package com.draviria.telesim.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class LinkEditDialog_ViewBinding implements Unbinder {
    public LinkEditDialog target;

    public View confirmClickView;

    public View div;

    @UiThread
    public LinkEditDialog_ViewBinding(LinkEditDialog target) {
        // Searches the dialog window's decor view, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LinkEditDialog_ViewBinding(final LinkEditDialog target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.dDVP, "field 'fe1wz'", TextView.class);
        // The confirm view is both a field and a click target, so one lookup serves both and is
        // kept in confirmClickView for unbind.
        view = Utils.findRequiredView(source, R.id.deeb, "field 'fcyvw' and method 'fcych'");
        target.confirmButton = Utils.castView(view, R.id.deeb, "field 'fcyvw'", TextView.class);
        confirmClickView = view;
        // Debouncing keeps a quick double tap from submitting the link twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onConfirmClick();
            }
        });
        target.linkInput = Utils.findRequiredViewAsType(source, R.id.dDDO, "field 'fc84b'", EditText.class);
        target.linkNameInput = Utils.findRequiredViewAsType(source, R.id.dDMl, "field 'fceea'", EditText.class);
        target.tipsText = Utils.findRequiredViewAsType(source, R.id.dbHf, "field 'fcfyj'", TextView.class);
        // The cancel view has no field on the dialog; div keeps it only so unbind can clear its
        // listener.
        view = Utils.findRequiredView(source, R.id.dDEf, "method 'fei7z'");
        div = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LinkEditDialog target = this.target;
        // Nulling target first makes a repeated unbind fail here instead of touching cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.confirmButton = null;
        target.linkInput = null;
        target.linkNameInput = null;
        target.tipsText = null;

        // Detaching the listeners drops their reference to the dialog.
        confirmClickView.setOnClickListener(null);
        confirmClickView = null;
        div.setOnClickListener(null);
        div = null;
    }
}
