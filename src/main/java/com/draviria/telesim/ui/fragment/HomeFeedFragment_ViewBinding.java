/*
 * Binds HomeFeedFragment's views by looking up four ids in the given root view and assigning them
 * to the fragment's fields. It also makes a retry-button click call retryLoad through a debouncing
 * listener. unbind reverses all of this and may be called only once.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.AdBannerView;

public class HomeFeedFragment_ViewBinding implements Unbinder {

    public HomeFeedFragment target;
    public View retryView;

    @UiThread
    public HomeFeedFragment_ViewBinding(final HomeFeedFragment target, View source) {
        this.target = target;

        // Butterknife's required lookups throw if the id is missing or the view has the wrong
        // type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dAYv, "",  SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dBff, "",  AdBannerView.class);
        target.loadingView = Utils.findRequiredView(source, R.id.dAwk, "");
        View view1 = Utils.findRequiredView(source, R.id.dcfV, "field 'feaap' and method 'fe2ah'");
        target.retryButton = Utils.castView(view1, R.id.dcfV, "field 'feaap'",  Button.class);
        retryView = view1;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.retryLoad();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFeedFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.loadingView = null;
        target.retryButton = null;

        // Removes the listener so the button no longer holds the fragment through it.
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
