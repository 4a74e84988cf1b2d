/*
 * Connects an EmailNoticeDialog to its layout. The constructor looks up each required view by id
 * under a root view, stores it in the matching dialog field and attaches the confirm handler;
 * unbind later clears all of those references. Construct it once the dialog's content is set, and
 * unbind it at most once.
 */
package com.draviria.telesim.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

/**
 * Binds EmailNoticeDialog's text views, avatar image and root layout, and wires its confirm view to
 * onConfirmClick.
 */
public class EmailNoticeDialog_ViewBinding implements Unbinder {
    public EmailNoticeDialog target;
    public View confirmView;

    @UiThread
    public EmailNoticeDialog_ViewBinding(EmailNoticeDialog dialog) {
        // Uses the window's decor view as the search root, so the dialog must already have its
        // content view; Butter Knife's required lookups throw when an id is not found under the
        // root.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public EmailNoticeDialog_ViewBinding(EmailNoticeDialog dialog, View view) {
        this.target = dialog;
        dialog.emailLinkView = Utils.findRequiredViewAsType(view, R.id.dCEm, "field 'emailLinkView'", TextView.class);
        dialog.linkTextView = Utils.findRequiredViewAsType(view, R.id.dBFH, "field 'linkTextView'", TextView.class);
        dialog.emailView = Utils.findRequiredViewAsType(view, R.id.dehE, "field 'emailView'", TextView.class);
        dialog.messageView = Utils.findRequiredViewAsType(view, R.id.ddnj, "field 'messageView'", TextView.class);
        dialog.subtitleView = Utils.findRequiredViewAsType(view, R.id.dDVP, "field 'subtitleView'", TextView.class);
        dialog.titleView = Utils.findRequiredViewAsType(view, R.id.dAQP, "field 'titleView'", TextView.class);
        dialog.avatarImage = Utils.findRequiredViewAsType(view, R.id.dbjH, "field 'avatarImage'", ImageResourceView.class);
        dialog.rootLayout = Utils.findRequiredViewAsType(view, R.id.ddOY, "field 'rootLayout'", RelativeLayout.class);
        View confirmClickView = Utils.findRequiredView(view, R.id.dADl, "method 'onConfirmClick'");
        // Kept in a field so that unbind can remove the listener from the same view.
        confirmView = confirmClickView;
        // The debouncing listener drops taps that come before the main thread re-enables clicks
        // after the first one, so a double tap runs onConfirmClick once.
        confirmClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onConfirmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EmailNoticeDialog dialog = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        dialog.emailLinkView = null;
        dialog.linkTextView = null;
        dialog.emailView = null;
        dialog.messageView = null;
        dialog.subtitleView = null;
        dialog.titleView = null;
        dialog.avatarImage = null;
        dialog.rootLayout = null;
        // The anonymous listener holds the dialog, so it is removed before the view reference is
        // dropped.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
