package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;
import com.draviria.telesim.ui.widget.AdBannerView;

import s.c.f;

public class ProgramListFragment_ViewBinding implements Unbinder {
    public ProgramListFragment target;

    @UiThread
    public ProgramListFragment_ViewBinding(ProgramListFragment target, View source) {
        this.target = target;

        target.titleText = f.f(source, R.id.dDaD, "", TextView.class);
        target.statusText = f.f(source, R.id.dfvr, "", TextView.class);
        target.logoView = f.f(source, R.id.dcpU, "", ImageResourceView.class);
        target.badgeView = f.f(source, R.id.dEmI, "", ImageResourceView.class);
        target.recyclerView = f.f(source, R.id.dBff, "", AdBannerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProgramListFragment target = this.target;
        if (target == null) throw new IllegalStateException("");
        this.target = null;

        target.titleText = null;
        target.statusText = null;
        target.logoView = null;
        target.badgeView = null;
        target.recyclerView = null;
    }
}
