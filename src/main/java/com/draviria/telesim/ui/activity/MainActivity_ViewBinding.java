/*
 * Binds the main screen's views to MainActivity fields and routes taps on ten views to the
 * activity's onBottomTabClick handler, using Butter Knife's Unbinder contract. The constructor
 * looks up every view by id from a root view, assigns the ones the activity uses as fields, and
 * attaches debounced click listeners. The views that carry listeners are also kept in this object
 * so unbind can detach them later. unbind clears the activity fields, removes the listeners and
 * nulls the target, and it may run only once per binding.
 */
package com.draviria.telesim.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;
import com.draviria.telesim.ui.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;
    /**
     * These references exist only so unbind can remove their click listeners; nine of the ten
     * clickable views are held here and never handed to the activity.
     */
    public View subLoginGuideButtonView;
    public View viewDfaP;
    public View viewDCIu;
    public View viewDdGb;
    public View viewDCkd;
    public View viewDAJn;
    public View viewDcuX;
    public View viewDDwB;
    public View viewDbSs;
    public View viewDBeA;

    @UiThread
    public MainActivity_ViewBinding(MainActivity activity) {
        // Searches the whole window's decor view, so the content view must already be set;
        // otherwise the first required lookup fails.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity activity, View view) {
        this.target = activity;
        // Butter Knife's findRequiredViewAsType throws IllegalStateException when the id is absent
        // or the view has another type. Fields assigned before a failing lookup stay set on the
        // activity, so the layout must contain every id listed here.
        activity.viewPager = Utils.findRequiredViewAsType(view, R.id.dCOr, "", NoScrollViewPager.class);
        activity.homeTabIcon = Utils.findRequiredViewAsType(view, R.id.dBcl, "field 'fe16b'", ImageResourceView.class);
        activity.homeTabText = Utils.findRequiredViewAsType(view, R.id.dCFE, "", TextView.class);
        activity.profileTabIcon = Utils.findRequiredViewAsType(view, R.id.deUX, "", ImageResourceView.class);
        activity.profileTabText = Utils.findRequiredViewAsType(view, R.id.dCfF, "", TextView.class);
        activity.scheduleTabIcon = Utils.findRequiredViewAsType(view, R.id.dCCA, "", ImageResourceView.class);
        activity.scheduleTabText = Utils.findRequiredViewAsType(view, R.id.dfLR, "", TextView.class);
        activity.libraryTabIcon = Utils.findRequiredViewAsType(view, R.id.dCHy, "", ImageResourceView.class);
        activity.libraryTabText = Utils.findRequiredViewAsType(view, R.id.dDmP, "", TextView.class);
        activity.searchTagText = Utils.findRequiredViewAsType(view, R.id.dCfE, "", TextView.class);
        activity.topRightIcon = Utils.findRequiredViewAsType(view, R.id.dfdh, "", ImageResourceView.class);
        activity.mainToolbar = Utils.findRequiredViewAsType(view, R.id.ddXQ, "", Toolbar.class);
        activity.bottomLayout = Utils.findRequiredViewAsType(view, R.id.dcLD, "field 'fekur'", LinearLayout.class);
        activity.topLeftIcon = Utils.findRequiredViewAsType(view, R.id.dbtO, "", ImageResourceView.class);
        activity.inviteTabIcon = Utils.findRequiredViewAsType(view, R.id.dfiO, "", ImageResourceView.class);
        // The red point and the guide view are kept as plain View, with no cast, so any view type
        // satisfies these two ids.
        activity.inviteRedPoint = Utils.findRequiredView(view, R.id.ddWd, "");
        activity.vipGuideView = Utils.findRequiredView(view, R.id.daez, "");
        activity.subLoginGuideTitle = Utils.findRequiredViewAsType(view, R.id.dadR, "", TextView.class);
        // One lookup serves two purposes: castView checks that the view is a TextView for the
        // activity field, and the same view becomes a click target.
        View guideButtonView = Utils.findRequiredView(view, R.id.ddob, "field 'fcfpk' and method 'fc3vr'");
        activity.subLoginGuideButton = Utils.castView(guideButtonView, R.id.ddob, "", TextView.class);
        this.subLoginGuideButtonView = guideButtonView;
        // Butter Knife's DebouncingOnClickListener drops further clicks on any debounced view
        // until the main thread has handled the current one, so a double tap reaches the handler
        // once.
        guideButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // All ten click targets call the same handler with the clicked view, which is the
                // only way it can tell them apart.
                activity.onBottomTabClick(view2);
            }
        });
        activity.subLoginGuideLayout = Utils.findRequiredView(view, R.id.dcYU, "");
        // From here on the views are only click targets and never activity fields; each is stored
        // solely for teardown in unbind.
        this.viewDfaP = Utils.findRequiredView(view, R.id.dfaP, "method 'fc3vr'");
        this.viewDfaP.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onBottomTabClick(view2);
            }
        });
        this.viewDCIu = Utils.findRequiredView(view, R.id.dCIu, "method 'fc3vr'");
        this.viewDCIu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onBottomTabClick(view2);
            }
        });
        this.viewDdGb = Utils.findRequiredView(view, R.id.ddGb, "method 'fc3vr'");
        this.viewDdGb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onBottomTabClick(view2);
            }
        });
        this.viewDCkd = Utils.findRequiredView(view, R.id.dCkd, "method 'fc3vr'");
        this.viewDCkd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onBottomTabClick(view2);
            }
        });
        this.viewDAJn = Utils.findRequiredView(view, R.id.dAJn, "method 'fc3vr'");
        this.viewDAJn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onBottomTabClick(view2);
            }
        });
        this.viewDcuX = Utils.findRequiredView(view, R.id.dcuX, "method 'fc3vr'");
        this.viewDcuX.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onBottomTabClick(view2);
            }
        });
        this.viewDDwB = Utils.findRequiredView(view, R.id.dDwB, "method 'fc3vr'");
        this.viewDDwB.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onBottomTabClick(view2);
            }
        });
        this.viewDbSs = Utils.findRequiredView(view, R.id.dbSs, "method 'fc3vr'");
        this.viewDbSs.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onBottomTabClick(view2);
            }
        });
        this.viewDBeA = Utils.findRequiredView(view, R.id.dBeA, "method 'fc3vr'");
        this.viewDBeA.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onBottomTabClick(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Nulling the target first makes a second call fall through to the exception below instead
        // of clearing the fields again.
        MainActivity activity = this.target;
        if (activity != null) {
            this.target = null;
            activity.viewPager = null;
            activity.homeTabIcon = null;
            activity.homeTabText = null;
            activity.profileTabIcon = null;
            activity.profileTabText = null;
            activity.scheduleTabIcon = null;
            activity.scheduleTabText = null;
            activity.libraryTabIcon = null;
            activity.libraryTabText = null;
            activity.searchTagText = null;
            activity.topRightIcon = null;
            activity.mainToolbar = null;
            activity.bottomLayout = null;
            activity.topLeftIcon = null;
            activity.inviteTabIcon = null;
            activity.inviteRedPoint = null;
            activity.vipGuideView = null;
            activity.subLoginGuideTitle = null;
            activity.subLoginGuideButton = null;
            activity.subLoginGuideLayout = null;
            // Listeners are removed before the references are dropped, so a view that outlives
            // this binding no longer holds a path back to the activity.
            this.subLoginGuideButtonView.setOnClickListener(null);
            this.subLoginGuideButtonView = null;
            this.viewDfaP.setOnClickListener(null);
            this.viewDfaP = null;
            this.viewDCIu.setOnClickListener(null);
            this.viewDCIu = null;
            this.viewDdGb.setOnClickListener(null);
            this.viewDdGb = null;
            this.viewDCkd.setOnClickListener(null);
            this.viewDCkd = null;
            this.viewDAJn.setOnClickListener(null);
            this.viewDAJn = null;
            this.viewDcuX.setOnClickListener(null);
            this.viewDcuX = null;
            this.viewDDwB.setOnClickListener(null);
            this.viewDDwB = null;
            this.viewDbSs.setOnClickListener(null);
            this.viewDbSs = null;
            this.viewDBeA.setOnClickListener(null);
            this.viewDBeA = null;
            return;
        }
        // A repeat call to unbind fails here rather than passing silently.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
