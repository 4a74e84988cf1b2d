/*
 * Wires InputDialog's title, input field and submit button from the dialog's window. A tap on the
 * submit view calls the dialog's onSubmitClick. unbind() clears those references and the click
 * listener, and it may run only once.
 */
package com.draviria.telesim.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class InputDialog_ViewBinding implements Unbinder {
    public InputDialog target;

    public View submitView;

    @UiThread
    public InputDialog_ViewBinding(InputDialog target) {
        // The root is the dialog's decor view, so the dialog's content must already be set.
        // Otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputDialog_ViewBinding(final InputDialog dialog, View source) {
        this.target = dialog;

        View view;
        dialog.titleView = Utils.findRequiredViewAsType(source, R.id.dDVP, "", TextView.class);
        dialog.inputField = Utils.findRequiredViewAsType(source, R.id.daCp, "", EditText.class);
        // The view is also kept in submitView so that unbind can detach its click listener later.
        view = Utils.findRequiredView(source, R.id.dcVj, "field 'fcfoh' and method 'fcych'");
        dialog.submitButton = Utils.castView(view, R.id.dcVj, "", TextView.class);
        submitView = view;
        // The debouncing listener drops further taps while one is pending, which keeps a quick
        // double tap from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                dialog.onSubmitClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        InputDialog target = this.target;
        // Clearing target first makes a second unbind throw instead of silently nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.inputField = null;
        target.submitButton = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
