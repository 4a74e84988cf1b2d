/*
 * Connects LibraryFragment to its layout with ButterKnife. The constructor finds each required
 * view by id, stores it in the fragment's fields and sends clicks on five views to onViewClicked
 * through debouncing listeners. The clicked views are also kept here so unbind can detach their
 * listeners. unbind then nulls the fragment fields and the kept views, and a second unbind throws.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.AvatarImageView;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class LibraryFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what makes a repeated unbind throw.
     */
    public LibraryFragment target;

    /**
     * Kept only so unbind can remove the click listeners; headerView and loginAreaView have no
     * matching fragment field.
     */
    public View accountCardView;
    public View settingsCardView;
    public View loginCardView;
    public View headerView;
    public View loginAreaView;

    @UiThread
    public LibraryFragment_ViewBinding(final LibraryFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the inflated layout, so every view
        // bound here must exist in it.
        view = Utils.findRequiredView(source, R.id.dazm, "");
        target.accountCard = Utils.castView(view, R.id.dazm, "", ImageResourceView.class);
        accountCardView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has
        // finished dispatching, so a double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.ddZB, "");
        target.settingsCard = Utils.castView(view, R.id.ddZB, "", ImageResourceView.class);
        settingsCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        // Views without click handling are found and cast in one call.
        target.avatarImage = Utils.findRequiredViewAsType(source, R.id.dERY, "", AvatarImageView.class);
        target.initialText = Utils.findRequiredViewAsType(source, R.id.danh, "field 'ferr3'", TextView.class);
        target.userNameText = Utils.findRequiredViewAsType(source, R.id.dCEZ, "", TextView.class);
        target.emailText = Utils.findRequiredViewAsType(source, R.id.dbas, "", TextView.class);
        view = Utils.findRequiredView(source, R.id.ddtv, "field 'fc1gw' and method 'feciu'");
        target.loginCard = Utils.castView(view, R.id.ddtv, "", ImageResourceView.class);
        loginCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dDRu, "field 'feie3'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.dCOr, "", ViewPager.class);
        // dbGX and dBJu get listeners but no fragment field; onViewClicked treats dBJu like the
        // login card.
        view = Utils.findRequiredView(source, R.id.dbGX, "");
        headerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.dBJu, "");
        loginAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LibraryFragment target = this.target;
        // Stops a repeated unbind before it calls into view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment outlive its view without holding on to the old
        // views.
        target.accountCard = null;
        target.settingsCard = null;
        target.avatarImage = null;
        target.initialText = null;
        target.userNameText = null;
        target.emailText = null;
        target.loginCard = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Each listener is detached before its reference is dropped, so the old views no longer
        // call back into the fragment.
        accountCardView.setOnClickListener(null);
        accountCardView = null;
        settingsCardView.setOnClickListener(null);
        settingsCardView = null;
        loginCardView.setOnClickListener(null);
        loginCardView = null;
        headerView.setOnClickListener(null);
        headerView = null;
        loginAreaView.setOnClickListener(null);
        loginAreaView = null;
    }
}
