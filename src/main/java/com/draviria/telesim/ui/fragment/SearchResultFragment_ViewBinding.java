/*
 * Binds SearchResultFragment's view fields from the inflated layout by resource id, using
 * ButterKnife's helpers, and wires the retry button to onRetryClick through a debouncing click
 * listener. The constructor fills the fields. unbind clears them and the listener and may succeed
 * only once.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;
import com.draviria.telesim.ui.widget.AdBannerView;

public class SearchResultFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks the bindings as cleared.
     */
    public SearchResultFragment target;
    /**
     * Held so that unbind can remove the click listener from the same view.
     */
    public View retryView;

    @UiThread
    public SearchResultFragment_ViewBinding(SearchResultFragment searchResultFragment, View view) {
        this.target = searchResultFragment;
        // The required lookups throw when the id is missing or the view has another type.
        searchResultFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.dBff, "", AdBannerView.class);
        // The same view becomes both the retryButton field and the click target.
        View retry = Utils.findRequiredView(view, R.id.dcfV, "field 'feaap' and method 'fe2ah'");
        searchResultFragment.retryButton = Utils.castView(retry, R.id.dcfV, "field 'feaap'", Button.class);
        this.retryView = retry;
        // The debouncing listener ignores taps that follow another too closely, which keeps
        // repeated taps from starting several reloads.
        retry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                searchResultFragment.onRetryClick();
            }
        });
        searchResultFragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.dAYv, "", SmartRefreshLayout.class);
        searchResultFragment.loadingLayout = Utils.findRequiredViewAsType(view, R.id.dAwk, "", LinearLayout.class);
        searchResultFragment.hintView = Utils.findRequiredViewAsType(view, R.id.dbjD, "field 'fejur'", TextView.class);
        searchResultFragment.titleView = Utils.findRequiredViewAsType(view, R.id.deHv, "", TextView.class);
        searchResultFragment.emptyView = Utils.findRequiredViewAsType(view, R.id.dEQJ, "", ImageResourceView.class);
        searchResultFragment.noDataLayout = Utils.findRequiredViewAsType(view, R.id.dAZo, "field 'fc23p'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultFragment searchResultFragment = this.target;
        // A second unbind finds target null and throws.
        if (searchResultFragment != null) {
            this.target = null;
            searchResultFragment.recyclerView = null;
            searchResultFragment.retryButton = null;
            searchResultFragment.refreshLayout = null;
            searchResultFragment.loadingLayout = null;
            searchResultFragment.hintView = null;
            searchResultFragment.titleView = null;
            searchResultFragment.emptyView = null;
            searchResultFragment.noDataLayout = null;
            // Removing the listener drops the view's reference to the fragment.
            this.retryView.setOnClickListener(null);
            this.retryView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
