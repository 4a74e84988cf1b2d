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

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.FlowLayout;

import s.c.f;

public class SearchHistoryFragment_ViewBinding implements Unbinder {
    public SearchHistoryFragment target;

    public View retryView;

    public View clearView;

    @UiThread
    public SearchHistoryFragment_ViewBinding(final SearchHistoryFragment target, View source) {
        this.target = target;

        View view;
        target.historyFlow = f.f(source, R.id.dBCI, "field 'fenup'", FlowLayout.class);
        target.historyLayout = f.f(source, R.id.dADW, "", LinearLayout.class);
        target.clearLayout = f.f(source, R.id.dfTP, "", LinearLayout.class);
        target.titleText = f.f(source, R.id.dEEu, "", TextView.class);
        target.expandIcon = f.f(source, R.id.damt, "", ImageView.class);
        target.hotTitle = f.f(source, R.id.dChb, "", TextView.class);
        target.channelList = f.f(source, R.id.dAHV, "", RecyclerView.class);
        view = f.e(source, R.id.dcfV, "field 'feaap' and method 'fe2ah'");
        target.retryButton = f.c(view, R.id.dcfV, "field 'feaap'", Button.class);
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryClick();
            }
        });
        target.loadingLayout = f.f(source, R.id.dAwk, "", LinearLayout.class);
        view = f.e(source, R.id.dAUd, "method 'fcs9n'");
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

        retryView.setOnClickListener(null);
        retryView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
