/*
 * Binds the reply-list screen's title, refresh layout, list, loading view and retry button to
 * ReplayListActivity fields. It routes retry taps to onRetryClick and back taps to onBackClick
 * through debounced listeners. unbind reverses this once and throws IllegalStateException on a
 * second call.
 */
package com.draviria.telesim.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.AdBannerView;

public class ReplayListActivity_ViewBinding implements Unbinder {
    public ReplayListActivity target;
    public View retryView;
    public View backView;

    @UiThread
    public ReplayListActivity_ViewBinding(ReplayListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ReplayListActivity_ViewBinding(final ReplayListActivity activity, View source) {
        this.target = activity;
        activity.titleView = Utils.findRequiredViewAsType(source, R.id.dfXG, "", TextView.class);
        activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dAYv, "", SmartRefreshLayout.class);
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.dBff, "", AdBannerView.class);
        activity.loadingView = Utils.findRequiredView(source, R.id.dAwk, "");
        // One lookup serves both the retryButton field, which castView checks to be a Button, and
        // the click target that calls onRetryClick.
        View retry = Utils.findRequiredView(source, R.id.dcfV, "field 'feaap' and method 'fe2ah'");
        activity.retryButton = Utils.castView(retry, R.id.dcfV, "field 'feaap'", Button.class);
        this.retryView = retry;
        retry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onRetryClick();
            }
        });
        // The back view is not an activity field; it is stored here only so unbind can remove its
        // listener.
        View back = Utils.findRequiredView(source, R.id.detd, "");
        this.backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onBackClick();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ReplayListActivity activity = this.target;
        if (activity != null) {
            this.target = null;
            activity.titleView = null;
            activity.refreshLayout = null;
            activity.recyclerView = null;
            activity.loadingView = null;
            activity.retryButton = null;
            // Listeners are removed before the references are dropped, so a surviving view can no
            // longer call into the activity.
            this.retryView.setOnClickListener(null);
            this.retryView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
