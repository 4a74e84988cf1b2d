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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

import s.c.f;

public class ListTabFragment_ViewBinding implements Unbinder {
    public ListTabFragment target;
    public View retryClickView;

    @UiThread
    public ListTabFragment_ViewBinding(final ListTabFragment fragment, View view) {
        this.target = fragment;
        fragment.recyclerView = f.f(view, R.id.dAHV, "", RecyclerView.class);
        View retryView = f.e(view, R.id.dcfV, "field 'feaap' and method 'fe2ah'");
        fragment.retryButton = f.c(retryView, R.id.dcfV, "field 'feaap'", Button.class);
        this.retryClickView = retryView;
        retryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onRetryClicked();
            }
        });
        fragment.refreshLayout = f.f(view, R.id.dAYv, "", SmartRefreshLayout.class);
        fragment.loadingView = f.f(view, R.id.dAwk, "", LinearLayout.class);
        fragment.emptyView = f.f(view, R.id.dAZo, "field 'fc23p'", RelativeLayout.class);
        fragment.imageDrawableView = f.f(view, R.id.dEQJ, "", ImageResourceView.class);
        fragment.descriptionText = f.f(view, R.id.dbjD, "field 'fejur'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListTabFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        fragment.recyclerView = null;
        fragment.retryButton = null;
        fragment.refreshLayout = null;
        fragment.loadingView = null;
        fragment.emptyView = null;
        fragment.imageDrawableView = null;
        fragment.descriptionText = null;
        this.retryClickView.setOnClickListener(null);
        this.retryClickView = null;
    }
}
