/*
 * Connects an AboutFragment to the views of its inflated layout. The constructor looks up three
 * text views and stores them in the fragment's fields. It then finds four clickable views and
 * gives each a debounced listener: two forward to onNoopClick and two to onLinkClick. Each
 * clickable view is also kept in a field here so that unbind can later detach its listener. The
 * constructor is marked to run on the UI thread, and unbind works only once; a second call throws.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class AboutFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    public AboutFragment target;
    public View noopClickView;
    public View noopClickView2;
    public View linkClickView;
    public View linkClickView2;

    @UiThread
    public AboutFragment_ViewBinding(final AboutFragment fragment, View view) {
        this.target = fragment;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout without any of these views fails here at binding time.
        fragment.versionText = Utils.findRequiredViewAsType(view, R.id.dAqi, "", TextView.class);
        fragment.titleText = Utils.findRequiredViewAsType(view, R.id.dAgG, "", TextView.class);
        fragment.subtitleText = Utils.findRequiredViewAsType(view, R.id.dfRD, "", TextView.class);
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap reaches the fragment's handler once.
        View clickView = Utils.findRequiredView(view, R.id.dCPj, "method 'fe47q'");
        this.noopClickView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onNoopClick(v);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.dCnx, "method 'fe47q'");
        this.noopClickView2 = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onNoopClick(v);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.ddrv, "method 'fcs0f'");
        this.linkClickView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onLinkClick(v);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.deXp, "method 'fcs0f'");
        this.linkClickView2 = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onLinkClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else so the null check above rejects every later
        // unbind call.
        this.target = null;
        fragment.versionText = null;
        fragment.titleText = null;
        fragment.subtitleText = null;
        // Removing each listener drops the anonymous class's reference to the fragment, so the
        // views no longer keep it reachable.
        this.noopClickView.setOnClickListener(null);
        this.noopClickView = null;
        this.noopClickView2.setOnClickListener(null);
        this.noopClickView2 = null;
        this.linkClickView.setOnClickListener(null);
        this.linkClickView = null;
        this.linkClickView2.setOnClickListener(null);
        this.linkClickView2 = null;
    }
}
