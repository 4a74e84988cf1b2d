/*
 * Fills FeedbackFragment's six bound view fields and wires the submit button to submitFeedback
 * through a debouncing click listener. unbind clears those fields and the listener, and throws
 * when it is called a second time.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
    public FeedbackFragment target;

    /**
     * Kept so that unbind can detach the submit button's click listener.
     */
    public View submitView;

    @UiThread
    public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the layout lacks the id or the view has a different type.
        target.contentInput = Utils.findRequiredViewAsType(source, R.id.dCxV, "", EditText.class);
        target.emailInput = Utils.findRequiredViewAsType(source, R.id.dCBL, "", EditText.class);
        target.contentLabel = Utils.findRequiredViewAsType(source, R.id.dBlH, "", TextView.class);
        target.titleLabel = Utils.findRequiredViewAsType(source, R.id.dcFn, "", TextView.class);
        target.emailLabel = Utils.findRequiredViewAsType(source, R.id.dAHL, "field 'fc56r'", TextView.class);
        target.tipText = Utils.findRequiredViewAsType(source, R.id.dfsc, "", TextView.class);
        view = Utils.findRequiredView(source, R.id.dbmD, "");
        submitView = view;
        // The debouncing listener drops a rapid repeat tap, so a double tap does not start two
        // submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitFeedback();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FeedbackFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call hit the guard and throw.
        this.target = null;

        target.contentInput = null;
        target.emailInput = null;
        target.contentLabel = null;
        target.titleLabel = null;
        target.emailLabel = null;
        target.tipText = null;

        // Removing the listener releases the anonymous class's reference to the fragment.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
