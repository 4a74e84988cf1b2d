/*
 * Binds an InputDialog2 to its layout with Butter Knife, filling the message, button and input
 * fields and routing the two buttons' clicks to onConfirmClick and onCancelClick. The confirm and
 * cancel views serve both as typed fields and as click targets, so each is looked up once, cast,
 * and then given its listener. unbind reverses all of it once and throws on a second call.
 */
package com.draviria.telesim.ui.dialog.prompt;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class InputDialog2_ViewBinding implements Unbinder {

    public InputDialog2 target;


    @UiThread
    public InputDialog2_ViewBinding(InputDialog2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputDialog2_ViewBinding(final InputDialog2 dialog, View view) {
        this.target = dialog;

        dialog.messageView = Utils.findRequiredViewAsType(view, R.id.dDVP, "", TextView.class);
        // The view is found once as a plain View so the same instance can become the TextView
        // field and also receive the click listener.
        View view2 = Utils.findRequiredView(view, R.id.dBwc, "field 'fek9i' and method 'fc4is'");
        // castView throws if the found view isn't a TextView, so the field never holds a view of
        // the wrong type.
        dialog.confirmButton = Utils.castView(view2, R.id.dBwc, "", (TextView.class));
        confirmView = view2;
        // Debouncing drops a repeat click that arrives before the listener re-enables on the main
        // thread, so one double tap confirms once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                dialog.onConfirmClick();
            }
        });

        View view3 = Utils.findRequiredView(view, R.id.dDuo, "field 'feczn' and method 'fcrx3'");
        dialog.cancelButton = Utils.castView(view3, R.id.dDuo, "", (TextView.class));
        cancelView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                dialog.onCancelClick();
            }
        });

        // onCreate dereferences inputView for the prefill and the touch listener, so this binding
        // has to exist before onCreate runs.
        dialog.inputView = Utils.findRequiredViewAsType(view, R.id.dDMl, "field 'fceea'", (EditText.class));
    }

    @CallSuper
    @Override
    public void unbind() {
        InputDialog2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind throw.
        this.target = null;


        target.messageView = null;
        target.confirmButton = null;
        target.cancelButton = null;
        target.inputView = null;

        // Removing the listeners lets go of the handlers that capture the dialog.
        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }

    public View confirmView;
    public View cancelView;
}
