/*
 * Connects InviteShareFragment's annotated fields to views found by id under the given root, and
 * routes clicks on the copy, share and retry views to its onViewClick. The constructor needs the
 * inflated layout, because a missing id or a wrong view type throws. unbind undoes both the field
 * assignments and the listeners, and it can run only once.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;
import com.draviria.telesim.ui.widget.SpanListView;

public class InviteShareFragment_ViewBinding implements Unbinder {
    public InviteShareFragment target;

    /**
     * Keep the three clickable views, which are copy (dedb), share (darG) and retry (dcfV), so
     * that unbind can remove their listeners.
     */
    public View view2131362932;
    public View view2131363141;
    public View view2131362742;

    @UiThread
    public InviteShareFragment_ViewBinding(final InviteShareFragment target, View source) {
        this.target = target;

        View view;
        // The string argument is only the description used in the error thrown when the view is
        // missing or has the wrong type.
        target.topImageView = Utils.findRequiredViewAsType(source, R.id.ddlX, "field 'faz98'", ImageResourceView.class);
        target.bottomImageView = Utils.findRequiredViewAsType(source, R.id.ddmj, "", ImageResourceView.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.dAKn, "", TextView.class);
        target.priceLabelText = Utils.findRequiredViewAsType(source, R.id.dAKO, "field 'faziz'", TextView.class);
        target.descText = Utils.findRequiredViewAsType(source, R.id.deSg, "", TextView.class);
        target.codeText = Utils.findRequiredViewAsType(source, R.id.dAyf, "", TextView.class);
        // Each clickable view is looked up once, cast to its field type, remembered for unbind,
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.dedb, "field 'faz3w' and method 'fc3vr'");
        target.copyCodeText = Utils.castView(view, R.id.dedb, "", TextView.class);
        view2131363141 = view;
        // The debouncing listener ignores a click that arrives before the previous click's
        // re-enable has run, so a double tap triggers onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                target.onViewClick(view4);
            }
        });
        view = Utils.findRequiredView(source, R.id.darG, "field 'fazcy' and method 'fc3vr'");
        target.shareText = Utils.castView(view, R.id.darG, "", TextView.class);
        view2131362742 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                target.onViewClick(view4);
            }
        });
        target.ruleText = Utils.findRequiredViewAsType(source, R.id.dAkq, "", TextView.class);
        target.discountTagList = Utils.findRequiredViewAsType(source, R.id.dBCQ, "", SpanListView.class);
        target.discountListLayout = Utils.findRequiredViewAsType(source, R.id.dCcI, "", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.dcfV, "field 'fe220' and method 'fc3vr'");
        target.retryButton = Utils.castView(view, R.id.dcfV, "field 'fe220'", Button.class);
        view2131362932 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                target.onViewClick(view4);
            }
        });
        target.loadingView = Utils.findRequiredView(source, R.id.dAwk, "");
    }

    /**
     * Clears every view field on the fragment and detaches the three listeners, so that neither
     * side keeps the other alive after teardown.
     */
    @CallSuper
    @Override
    public void unbind() {
        InviteShareFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a second call reaches the exception above.
        this.target = null;

        target.topImageView = null;
        target.bottomImageView = null;
        target.priceText = null;
        target.priceLabelText = null;
        target.descText = null;
        target.codeText = null;
        target.copyCodeText = null;
        target.shareText = null;
        target.ruleText = null;
        target.discountTagList = null;
        target.discountListLayout = null;
        target.retryButton = null;
        target.loadingView = null;

        view2131363141.setOnClickListener(null);
        view2131363141 = null;
        view2131362742.setOnClickListener(null);
        view2131362742 = null;
        view2131362932.setOnClickListener(null);
        view2131362932 = null;
    }
}
