/*
 * Connects ProgramListFragment's five view fields to the views of an inflated layout and later
 * clears them. The constructor looks up each view by ID and casts it, and it throws if a view is
 * missing or has the wrong type. unbind nulls the fields and can run only once, because it drops
 * its target reference and throws on a second call.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;
import com.draviria.telesim.ui.widget.AdBannerView;

public class ProgramListFragment_ViewBinding implements Unbinder {
    public ProgramListFragment target;

    @UiThread
    public ProgramListFragment_ViewBinding(ProgramListFragment target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.dDaD, "", TextView.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.dfvr, "", TextView.class);
        target.logoView = Utils.findRequiredViewAsType(source, R.id.dcpU, "", ImageResourceView.class);
        target.badgeView = Utils.findRequiredViewAsType(source, R.id.dEmI, "", ImageResourceView.class);
        // The list field is typed AdBannerView, which is why the fragment can call RecyclerView
        // methods on it.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dBff, "", AdBannerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProgramListFragment target = this.target;
        // A null target means unbind has already run for this binding.
        if (target == null) throw new IllegalStateException("");
        this.target = null;

        target.titleText = null;
        target.statusText = null;
        target.logoView = null;
        target.badgeView = null;
        target.recyclerView = null;
    }
}
