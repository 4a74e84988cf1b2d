/*
 * Puts the views of a SearchHistoryFragment, found under a given root view, into the fragment's
 * fields, and sends clicks on two views to the fragment through ButterKnife's debouncing listener.
 * The constructor does every lookup at once. unbind undoes them: it clears the fragment's view
 * fields and removes both click listeners. unbind works only once per binding, because it nulls
 * target and throws if called again.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.FlowLayout;

public class SearchHistoryFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value means the binding has already been cleared.
     */
    public SearchHistoryFragment target;

    /**
     * Kept only so that unbind can remove the retry click listener. The same view is also stored
     * on the fragment as a Button.
     */
    public View retryView;

    public View clearView;

    @UiThread
    public SearchHistoryFragment_ViewBinding(final SearchHistoryFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the tree under source or the view
        // is of another type. A layout that no longer matches fails here, at bind time, instead of
        // later with a null field.
        target.historyFlow = Utils.findRequiredViewAsType(source, R.id.dBCI, "field 'fenup'", FlowLayout.class);
        target.historyLayout = Utils.findRequiredViewAsType(source, R.id.dADW, "", LinearLayout.class);
        target.clearLayout = Utils.findRequiredViewAsType(source, R.id.dfTP, "", LinearLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dEEu, "", TextView.class);
        target.expandIcon = Utils.findRequiredViewAsType(source, R.id.damt, "", ImageView.class);
        target.hotTitle = Utils.findRequiredViewAsType(source, R.id.dChb, "", TextView.class);
        target.channelList = Utils.findRequiredViewAsType(source, R.id.dAHV, "", RecyclerView.class);
        // The retry view is looked up once as a plain View. It is then cast to Button for the
        // fragment's field and kept as a View for the listener.
        view = Utils.findRequiredView(source, R.id.dcfV, "field 'feaap' and method 'fe2ah'");
        target.retryButton = Utils.castView(view, R.id.dcfV, "field 'feaap'", Button.class);
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryClick();
            }
        });
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dAwk, "", LinearLayout.class);
        // This view gets no fragment field. Only its click is bound, and the clicked view is
        // passed on to onClearClick.
        view = Utils.findRequiredView(source, R.id.dAUd, "method 'fcs9n'");
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchHistoryFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.historyFlow = null;
        target.historyLayout = null;
        target.clearLayout = null;
        target.titleText = null;
        target.expandIcon = null;
        target.hotTitle = null;
        target.channelList = null;
        target.retryButton = null;
        target.loadingLayout = null;

        // Removing the listeners drops the views' references to the fragment held through the
        // anonymous listeners.
        retryView.setOnClickListener(null);
        retryView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
