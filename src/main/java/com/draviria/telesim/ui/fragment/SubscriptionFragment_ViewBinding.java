/*
 * Connects SubscriptionFragment's views to its fields and sends clicks on ten of those views to
 * the fragment's onButtonClick. For each clickable view, the constructor does a single
 * findRequiredView lookup; that one view is cast into the fragment field, gets a debounced
 * listener, and is also kept in a field of this class. unbind does the same work in reverse: it
 * nulls the fragment's fields, then removes each listener it stored, and it throws if called a
 * second time.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class SubscriptionFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, and a null value marks this binding as already released.
     */
    public SubscriptionFragment target;

    /**
     * These fields hold the clickable views only so that unbind can detach their listeners.
     * helpLinkFirstView is the same view as tvPrice, extraCardView is the same as cardOneTime, and
     * clickOnlyView has no fragment field.
     */
    public View helpLinkFirstView;
    public View helpLinkSecondaryView;
    public View showMoreView;
    public View guidePicView;
    public View trialPriceView;
    public View helpLinkThirdView;
    public View helpLinkView;
    public View trialCardView;
    public View extraCardView;
    public View clickOnlyView;

    @UiThread
    public SubscriptionFragment_ViewBinding(final SubscriptionFragment target, View source) {
        this.target = target;

        // Scratch reference: each clickable view is fetched into it once, then cast into its
        // field, stored for unbind and given a listener.
        View view;
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.dDVP, "", TextView.class);
        target.rvProducts = Utils.findRequiredViewAsType(source, R.id.dBOl, "field 'fc1e4'", RecyclerView.class);
        target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.dEiP, "", TextView.class);
        target.tvPlanTitle = Utils.findRequiredViewAsType(source, R.id.dEiR, "", TextView.class);
        target.tvViewTitle = Utils.findRequiredViewAsType(source, R.id.dEIn, "", TextView.class);
        view = Utils.findRequiredView(source, R.id.dctl, "field 'fecsp' and method 'fc3vr'");
        target.tvPrice = Utils.castView(view, R.id.dctl, "field 'fecsp'", TextView.class);
        helpLinkFirstView = view;
        // The debouncing listener drops clicks that follow another too quickly, then calls
        // doClick. Every clickable view here forwards to the same onButtonClick, so the handler
        // can tell the sources apart only by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.daiu, "field 'fb8sz' and method 'fc3vr'");
        target.tvHelpLinkSecondary = Utils.castView(view, R.id.daiu, "", TextView.class);
        helpLinkSecondaryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        // The four feature images have no listener, so this class keeps no reference for them and
        // unbind only nulls their fields.
        target.btnFeatureA = Utils.findRequiredViewAsType(source, R.id.dDGk, "", ImageResourceView.class);
        target.btnFeatureC = Utils.findRequiredViewAsType(source, R.id.dfPO, "", ImageResourceView.class);
        target.btnFeatureB = Utils.findRequiredViewAsType(source, R.id.dDFZ, "", ImageResourceView.class);
        target.btnFeatureD = Utils.findRequiredViewAsType(source, R.id.dCfe, "", ImageResourceView.class);
        view = Utils.findRequiredView(source, R.id.dANq, "field 'fczxp' and method 'fc3vr'");
        target.btnShowMore = Utils.castView(view, R.id.dANq, "", ImageResourceView.class);
        showMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        // layoutGuideText only displays, while layoutGuidePic just below it is clickable.
        target.layoutGuideText = Utils.findRequiredViewAsType(source, R.id.dBzJ, "field 'fcq64'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.dclZ, "field 'fciw4' and method 'fc3vr'");
        target.layoutGuidePic = Utils.castView(view, R.id.dclZ, "", RelativeLayout.class);
        guidePicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        // imgGuide only displays, although it sits with the clickable guide layout.
        target.imgGuide = Utils.findRequiredViewAsType(source, R.id.dEHX, "field 'feker'", ImageResourceView.class);
        target.layoutTopTip = Utils.findRequiredViewAsType(source, R.id.detd, "", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.dBIB, "field 'fbyqs' and method 'fc3vr'");
        target.tvTrialPrice = Utils.castView(view, R.id.dBIB, "", TextView.class);
        trialPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dcwW, "field 'fcif8' and method 'fc3vr'");
        target.tvHelpLinkThird = Utils.castView(view, R.id.dcwW, "", TextView.class);
        helpLinkThirdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dELa, "field 'fb8rc' and method 'fc3vr'");
        target.tvHelpLink = Utils.castView(view, R.id.dELa, "", TextView.class);
        helpLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dacR, "field 'fcfev' and method 'fc3vr'");
        // The whole trial card is clickable, not just its price text.
        target.cardTrial = Utils.castView(view, R.id.dacR, "", CardView.class);
        trialCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dfMc, "field 'fbypr' and method 'fc3vr'");
        // The one-time card takes clicks through the same shared handler as the trial card.
        target.cardOneTime = Utils.castView(view, R.id.dfMc,
                "field 'fbypr'", CardView.class);
        extraCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        // The remaining text, image and layout fields only display, so they are bound without
        // listeners.
        target.tvPeriodName = Utils.findRequiredViewAsType(source, R.id.dEHe, "", TextView.class);
        target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.dcCb, "", TextView.class);
        target.tvPeriodPrice = Utils.findRequiredViewAsType(source, R.id.dEdL, "", TextView.class);
        target.tvTrialHint = Utils.findRequiredViewAsType(source, R.id.dcmA, "", TextView.class);
        target.tvOneTimePrice = Utils.findRequiredViewAsType(source, R.id.dbRl, "field 'fbypo'", TextView.class);
        target.tvOneTimeHint = Utils.findRequiredViewAsType(source, R.id.dahb, "", TextView.class);
        target.imgTop = Utils.findRequiredViewAsType(source, R.id.dcHJ, "", ImageResourceView.class);
        target.imgBottom = Utils.findRequiredViewAsType(source, R.id.dCBw, "", ImageResourceView.class);
        target.layoutSubscribe = Utils.findRequiredViewAsType(source, R.id.ddox, "", LinearLayout.class);
        target.layoutOneTime = Utils.findRequiredViewAsType(source, R.id.dDpw, "", LinearLayout.class);
        // This view gets a listener but no fragment field, so clickOnlyView is the only reference
        // that lets unbind detach it.
        view = Utils.findRequiredView(source, R.id.dehl, "method 'fc3vr'");
        clickOnlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(
                        v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is copied to a local and the field is nulled before any clearing, so a second
        // call hits the null check and throws instead of clearing again.
        SubscriptionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's fields are nulled first so it no longer holds the views; the listeners
        // are removed afterwards through this class's own references.
        target.tvHeader = null;
        target.rvProducts = null;
        target.tvProductCount = null;
        target.tvPlanTitle = null;
        target.tvViewTitle = null;
        target.tvPrice = null;
        target.tvHelpLinkSecondary = null;
        target.btnFeatureA = null;
        target.btnFeatureC = null;
        target.btnFeatureB = null;
        target.btnFeatureD = null;
        target.btnShowMore = null;
        target.layoutGuideText = null;
        target.layoutGuidePic = null;
        target.imgGuide = null;
        target.layoutTopTip = null;
        target.tvTrialPrice = null;
        target.tvHelpLinkThird = null;
        target.tvHelpLink = null;
        target.cardTrial = null;
        target.cardOneTime = null;
        target.tvPeriodName = null;
        target.tvDesc2 = null;
        target.tvPeriodPrice = null;
        target.tvTrialHint = null;
        target.tvOneTimePrice = null;
        target.tvOneTimeHint = null;
        target.imgTop = null;
        target.imgBottom = null;
        target.layoutSubscribe = null;
        target.layoutOneTime = null;

        // Each stored view loses its listener before its reference is dropped, so clicks after
        // unbind no longer reach onButtonClick.
        helpLinkFirstView.setOnClickListener(null);
        helpLinkFirstView = null;
        helpLinkSecondaryView.setOnClickListener(null);
        helpLinkSecondaryView = null;
        showMoreView.setOnClickListener(null);
        showMoreView = null;
        guidePicView.setOnClickListener(null);
        guidePicView = null;
        trialPriceView.setOnClickListener(null);
        trialPriceView = null;
        helpLinkThirdView.setOnClickListener(null);
        helpLinkThirdView = null;
        helpLinkView.setOnClickListener(null);
        helpLinkView = null;
        trialCardView.setOnClickListener(null);
        trialCardView = null;
        extraCardView.setOnClickListener(null);
        extraCardView = null;
        clickOnlyView.setOnClickListener(null);
        clickOnlyView = null;
    }
}
