/*
 * Fills ChannelListFragment's bound view fields from the inflated layout and wires the retry
 * button to reloadFirstPage through a debouncing listener. unbind sets every bound field to null,
 * detaches that listener, and throws if it is called a second time.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.draviria.telesim.R;

public class ChannelListFragment_ViewBinding implements Unbinder {

    public ChannelListFragment target;
    /**
     * Kept so that unbind can remove the click listener from the retry button.
     */
    public View retryView;

    @UiThread
    public ChannelListFragment_ViewBinding(final ChannelListFragment target, View source) {
        this.target = target;

        // Required lookups throw if the layout lacks the id, so a mismatched layout fails when
        // binding rather than later.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dAYv, "",  SmartRefreshLayout.class);
        target.contentList = Utils.findRequiredViewAsType(source, R.id.dBff, "",  RecyclerView.class);
        target.loadingView = Utils.findRequiredView(source, R.id.dAwk, "");
        View view1 = Utils.findRequiredView(source, R.id.dcfV, "field 'feaap' and method 'fe2ah'");
        target.retryButton = Utils.castView(view1, R.id.dcfV, "field 'feaap'",  Button.class);
        retryView = view1;
        // DebouncingOnClickListener drops a repeat click that arrives right after another, which
        // prevents two overlapping reloads from one double tap.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reloadFirstPage();
            }
        });
        target.emptyView = Utils.findRequiredView(source, R.id.dAZo, "field 'fc23p'");
        target.stickyTitle = Utils.findRequiredViewAsType(source, R.id.dduj, "",  TextView.class);
        target.stickyDivider = Utils.findRequiredView(source, R.id.ddTq, "");
        target.headerContainer = Utils.findRequiredViewAsType(source, R.id.deLz, "",  RelativeLayout.class);
        target.filterAnchor = Utils.findRequiredView(source, R.id.dbRt, "");
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second unbind call reaches the guard above.
        this.target = null;

        target.refreshLayout = null;
        target.contentList = null;
        target.loadingView = null;
        target.retryButton = null;
        target.emptyView = null;
        target.stickyTitle = null;
        target.stickyDivider = null;
        target.headerContainer = null;
        target.filterAnchor = null;

        // Detaching the listener drops the anonymous class's reference to the fragment.
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
