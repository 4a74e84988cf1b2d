/*
 * Connects a ListTabFragment to its inflated layout. The constructor fills the fragment's seven
 * view fields and routes debounced clicks on the retry button to onRetryClicked, keeping that view
 * here so unbind can detach its listener. The fragment's initView and request callbacks read these
 * fields, and unbind sets them all to null, throwing if called a second time.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.draviria.telesim.ui.widget.ImageResourceView;

public class ListTabFragment_ViewBinding implements Unbinder {
    public ListTabFragment target;
    /**
     * Kept only so unbind can remove the click listener from the same view it was set on.
     */
    public View retryClickView;

    @UiThread
    public ListTabFragment_ViewBinding(final ListTabFragment fragment, View view) {
        this.target = fragment;
        fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.dAHV, "", RecyclerView.class);
        // One lookup serves both the retryButton field and the click target; castView throws if
        // the view at that id is not a Button.
        View retryView = Utils.findRequiredView(view, R.id.dcfV, "field 'feaap' and method 'fe2ah'");
        fragment.retryButton = Utils.castView(retryView, R.id.dcfV, "field 'feaap'", Button.class);
        this.retryClickView = retryView;
        retryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onRetryClicked();
            }
        });
        fragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.dAYv, "", SmartRefreshLayout.class);
        fragment.loadingView = Utils.findRequiredViewAsType(view, R.id.dAwk, "", LinearLayout.class);
        // Each required lookup throws when the id is absent or of another type, so a mismatched
        // layout fails during binding.
        fragment.emptyView = Utils.findRequiredViewAsType(view, R.id.dAZo, "field 'fc23p'", RelativeLayout.class);
        fragment.imageDrawableView = Utils.findRequiredViewAsType(view, R.id.dEQJ, "", ImageResourceView.class);
        fragment.descriptionText = Utils.findRequiredViewAsType(view, R.id.dbjD, "field 'fejur'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListTabFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;
        fragment.recyclerView = null;
        fragment.retryButton = null;
        fragment.refreshLayout = null;
        fragment.loadingView = null;
        fragment.emptyView = null;
        fragment.imageDrawableView = null;
        fragment.descriptionText = null;
        // Detaching the listener drops its reference to the fragment, so the button no longer
        // keeps the fragment reachable.
        this.retryClickView.setOnClickListener(null);
        this.retryClickView = null;
    }
}
