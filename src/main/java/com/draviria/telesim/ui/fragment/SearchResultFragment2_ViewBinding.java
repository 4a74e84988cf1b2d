/*
 * Binds SearchResultFragment2's grid, retry button, refresh layout and loading view by id from the
 * given root view. It also makes a retry-button click call reload through a debouncing listener.
 * unbind clears the four fields and the listener, and a second call throws.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.AdBannerView;

public class SearchResultFragment2_ViewBinding implements Unbinder {

    public SearchResultFragment2 target;
    public View retryView;

    @UiThread
    public SearchResultFragment2_ViewBinding(final SearchResultFragment2 target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dBff, "",  AdBannerView.class);
        View view1 = Utils.findRequiredView(source, R.id.dcfV, "field 'feaap' and method 'fe2ah'");
        // The view found at this id must be a Button, or the cast throws.
        target.reloadButton = Utils.castView(view1, R.id.dcfV, "field 'feaap'",  Button.class);
        retryView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reload();
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dAYv, "",  SmartRefreshLayout.class);
        // The loading view must be a LinearLayout here, so the layout has to use that type at this
        // id.
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.dAwk, "",  LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultFragment2 target = this.target;
        // target is cleared on the first call, so a repeated unbind fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.reloadButton = null;
        target.refreshLayout = null;
        target.loadingView = null;

        // Removes the listener so the button no longer refers to the fragment.
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
