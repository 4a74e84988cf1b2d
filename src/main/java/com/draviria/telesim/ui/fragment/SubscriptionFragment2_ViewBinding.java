/*
 * Connects a SubscriptionFragment2 to the views of its inflated layout and later releases them.
 * The constructor finds each view by resource id, casts it to the type of the fragment field, and
 * stores it in that field. It also gives eighteen of those views a click listener, and every
 * listener passes the clicked view to fragment.onButtonClick. The binding keeps the fragment in
 * target and each clickable view in its own field, so that unbind can later null the fragment
 * fields, remove every listener and drop its own references. The constructor must run before the
 * fragment uses its view fields, and unbind may run at most once per binding.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.ImageView;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;
import com.draviria.telesim.ui.widget.DinCondTextView;

/**
 * Implements Butter Knife's Unbinder, so the fragment can keep this object and call unbind when
 * its views are destroyed. Between construction and unbind, the fragment's view fields and the
 * listeners on its clickable views stay set.
 */
public class SubscriptionFragment2_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind runs. Unbind sets it to null, and a non-null value is
     * what lets unbind tell whether the bindings are still live.
     */
    public SubscriptionFragment2 target;

    /**
     * Holds the view stored into fragment.expireText. It is kept here as a plain View so unbind
     * can remove its click listener without reading the fragment field, which it has already
     * nulled by then.
     */
    public View expireTextView;

    /**
     * Holds the view that is cast into fragment.levelStatusText, so unbind can remove its click
     * listener.
     */
    public View loginTextView;

    public View renewHintTextView;

    public View trialLayoutView;

    public View cancelButtonView;

    public View cancelArrowView;

    /**
     * The same pattern repeats for the month, quarter, year and week layouts. Each field holds the
     * view cast into the matching fragment layout field, so its listener can be removed on unbind.
     */
    public View monthLayoutView;

    public View quarterLayoutView;

    public View yearLayoutView;

    public View weekLayoutView;

    public View moreMonthIconView;

    public View expandIconView;

    /**
     * These views are kept for listener removal in the same way. expandIconView holds the view
     * that is cast into fragment.moreScIcon.
     */
    public View bindAccountTextView;

    public View avatarClickView;

    /**
     * These four fields hold views that are bound only for clicks. They have no matching fragment
     * field, so these fields are the only references this binding keeps to them.
     */
    public View firstActionView;

    public View secondActionView;

    public View thirdActionView;

    public View fourthActionView;

    /**
     * Must run on the main thread because it touches views and sets listeners. Each lookup
     * searches the given root view. If a required id is missing or the view has the wrong type,
     * Butter Knife's Utils throws an IllegalStateException whose message includes the quoted
     * description. In that case, binding stops partway, and the fragment fields assigned before
     * the failure stay set.
     */
    @UiThread
    public SubscriptionFragment2_ViewBinding(final SubscriptionFragment2 fragment, View view) {
        // The fragment is stored first so that unbind has a target to clear.
        target = fragment;
        // A scratch variable reused for each clickable view. It is reassigned before each find, so
        // it never carries a view from one block into the next.
        View clickView;

        // findRequiredViewAsType combines the lookup and the cast into one call. The quoted string
        // is used only in the exception message when the lookup or the cast fails.
        fragment.promoText = Utils.findRequiredViewAsType(view, R.id.dEiP, "field 'fbzaq'", TextView.class);
        fragment.statusText = Utils.findRequiredViewAsType(view, R.id.dEiR, "field 'fcu0w'", TextView.class);
        fragment.tipText = Utils.findRequiredViewAsType(view, R.id.dEIn, "field 'fbyww'", TextView.class);
        fragment.versionText = Utils.findRequiredViewAsType(view, R.id.dDzv, "field 'fcsng'", TextView.class);
        // The refresh layout, error layout and loading container are bound in the same way as the
        // text views. The cast target only needs to match the runtime class of the view in the
        // layout.
        fragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.dajk, "field 'fc4wl'", SmartRefreshLayout.class);
        fragment.errorLayout = Utils.findRequiredViewAsType(view, R.id.damI, "field 'fe1je'", RelativeLayout.class);
        fragment.loadingContainer = Utils.findRequiredViewAsType(view, R.id.dBCm, "field 'fcb9r'", LinearLayout.class);
        fragment.priceLabelText = Utils.findRequiredViewAsType(view, R.id.dEvc, "field 'fcp3i'", TextView.class);
        fragment.priceDetailText = Utils.findRequiredViewAsType(view, R.id.deas, "field 'fcp9b'", TextView.class);
        fragment.agreementText = Utils.findRequiredViewAsType(view, R.id.dadL, "field 'fcaj0'", TextView.class);
        fragment.statusCard = Utils.findRequiredViewAsType(view, R.id.dAlW, "field 'fc4b8'", CardView.class);
        // ImageResourceView and DinCondTextView are app widget types. The cast succeeds only if
        // the layout actually declares those classes, or subclasses of them, at these ids.
        fragment.weekSevenBadge = Utils.findRequiredViewAsType(view, R.id.dDEv, "field 'feorj'", ImageResourceView.class);
        fragment.sevenDayIcon = Utils.findRequiredViewAsType(view, R.id.dBHr, "field 'fce0f'", ImageResourceView.class);
        fragment.contactText = Utils.findRequiredViewAsType(view, R.id.dDdq, "field 'fcxb3'", TextView.class);
        fragment.activeText = Utils.findRequiredViewAsType(view, R.id.dfeP, "field 'fcku8'", TextView.class);
        fragment.vipIcon = Utils.findRequiredViewAsType(view, R.id.dcBi, "field 'fc4rr'", ImageResourceView.class);
        fragment.benefitsTitle = Utils.findRequiredViewAsType(view, R.id.dcyM, "field 'fbzjg'", TextView.class);
        fragment.premiumIcon = Utils.findRequiredViewAsType(view, R.id.dfFe, "field 'fchf4'", ImageResourceView.class);
        fragment.ruleText = Utils.findRequiredViewAsType(view, R.id.dCyp, "field 'fc5zb'", TextView.class);
        fragment.subCard = Utils.findRequiredViewAsType(view, R.id.dbYS, "field 'fc32p'", CardView.class);
        fragment.levelBadgeIcon = Utils.findRequiredViewAsType(view, R.id.dfFy, "field 'fcqnj'", ImageResourceView.class);
        fragment.levelText = Utils.findRequiredViewAsType(view, R.id.daFL, "field 'fcw9v'", DinCondTextView.class);
        fragment.planStatusText = Utils.findRequiredViewAsType(view, R.id.dfUL, "field 'feil4'", TextView.class);
        fragment.planValueText = Utils.findRequiredViewAsType(view, R.id.dCPW, "field 'fe4az'", TextView.class);
        fragment.planNameText = Utils.findRequiredViewAsType(view, R.id.dcsd, "field 'fcx74'", TextView.class);
        fragment.expiresText = Utils.findRequiredViewAsType(view, R.id.dcex, "field 'feoxq'", TextView.class);
        // Views that need both a field and a click handler are found once with findRequiredView
        // and then cast separately. This way the same View object backs the fragment field, the
        // binding field and the listener.
        clickView = Utils.findRequiredView(view, R.id.deOw, "field 'feh6g' and method 'feciu'");
        // castView checks the type against the view already found, and reports a mismatch using
        // the field description rather than the method description.
        fragment.expireText = Utils.castView(clickView, R.id.deOw, "field 'feh6g'", TextView.class);
        // The uncast reference is kept so unbind can clear the listener later.
        expireTextView = clickView;
        // DebouncingOnClickListener from Butter Knife drops further clicks until the main thread
        // has moved on from the current one. Two quick taps on any bound view therefore produce a
        // single onButtonClick call.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through, so onButtonClick can tell which of the
                // eighteen sources fired, presumably by its id, since all of them share this one
                // handler.
                fragment.onButtonClick(v);
            }
        });
        // The view cast into levelStatusText also serves as the second click source. Its reference
        // is stored in loginTextView.
        clickView = Utils.findRequiredView(view, R.id.dCgV, "field 'ferni' and method 'feciu'");
        fragment.levelStatusText = Utils.castView(clickView, R.id.dCgV, "field 'ferni'", TextView.class);
        loginTextView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onButtonClick(v);
            }
        });
        // The renew hint text is both a fragment field and a click source, and it follows the
        // find, cast, store and listen order used above.
        clickView = Utils.findRequiredView(view, R.id.daZq, "field 'fckha' and method 'feciu'");
        fragment.renewHintText = Utils.castView(clickView, R.id.daZq, "field 'fckha'", TextView.class);
        renewHintTextView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onButtonClick(v);
            }
        });
        // These lookups only assign fragment fields and attach no listener, so unbind only needs
        // to null them.
        fragment.headerTitle = Utils.findRequiredViewAsType(view, R.id.deZz, "field 'fc1wx'", DinCondTextView.class);
        fragment.trialDescText = Utils.findRequiredViewAsType(view, R.id.dEfx, "field 'fcqcg'", TextView.class);
        fragment.productLayout = Utils.findRequiredViewAsType(view, R.id.dfYD, "field 'fe4b8'", RelativeLayout.class);
        // The trial layout is clickable as a whole, so tapping anywhere inside it reaches
        // onButtonClick with the layout as the argument, unless a child view handles the click
        // itself.
        clickView = Utils.findRequiredView(view, R.id.daot, "field 'fcnjw' and method 'feciu'");
        fragment.trialLayout = Utils.castView(clickView, R.id.daot, "field 'fcnjw'", RelativeLayout.class);
        trialLayoutView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onButtonClick(v);
            }
        });
        fragment.trialPriceLayout = Utils.findRequiredViewAsType(view, R.id.dAVO, "field 'fe2hc'", RelativeLayout.class);
        fragment.shareIcon = Utils.findRequiredViewAsType(view, R.id.dcor, "field 'fcgaq'", ImageResourceView.class);
        fragment.labelTextA = Utils.findRequiredViewAsType(view, R.id.dfwk, "field 'feffi'", TextView.class);
        fragment.oldPriceTextB = Utils.findRequiredViewAsType(view, R.id.dBxY, "field 'fenyo'", TextView.class);
        fragment.discountedPriceA = Utils.findRequiredViewAsType(view, R.id.dAug, "field 'fcro3'", TextView.class);
        fragment.yearDiscountIcon = Utils.findRequiredViewAsType(view, R.id.dCYo, "field 'fc2yy'", ImageResourceView.class);
        fragment.trialZheIcon2 = Utils.findRequiredViewAsType(view, R.id.dAUH, "field 'fcw28'", ImageResourceView.class);
        // findRequiredView without a type stores a plain View. Only a missing id can make this
        // lookup fail.
        fragment.cancelSubView = Utils.findRequiredView(view, R.id.dbRt, "field 'fbygh'");
        // The cancel button and the cancel arrow get separate listeners that lead to the same
        // handler, so either view triggers onButtonClick with itself as the argument.
        clickView = Utils.findRequiredView(view, R.id.dcCq, "field 'fczxv' and method 'feciu'");
        fragment.cancelButton = Utils.castView(clickView, R.id.dcCq, "field 'fczxv'", ImageView.class);
        cancelButtonView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onButtonClick(v);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.dcdb, "field 'fczwg' and method 'feciu'");
        fragment.cancelArrow = Utils.castView(clickView, R.id.dcdb, "field 'fczwg'", ImageView.class);
        cancelArrowView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onButtonClick(v);
            }
        });
        fragment.trialInfoLayout = Utils.findRequiredViewAsType(view, R.id.dEBl, "field 'fcy7o'", RelativeLayout.class);
        fragment.vipBadgeIcon = Utils.findRequiredViewAsType(view, R.id.dawx, "field 'fejzz'", ImageResourceView.class);
        fragment.labelTextB = Utils.findRequiredViewAsType(view, R.id.daDY, "field 'fei3s'", TextView.class);
        fragment.oldPriceText = Utils.findRequiredViewAsType(view, R.id.dbeF, "field 'fc8bj'", TextView.class);
        fragment.strikeTextB = Utils.findRequiredViewAsType(view, R.id.dBtH, "field 'fehw3'", TextView.class);
        fragment.yearDiscountBadge = Utils.findRequiredViewAsType(view, R.id.dcEl, "field 'fe42h'", ImageResourceView.class);
        fragment.zheIconA = Utils.findRequiredViewAsType(view, R.id.dbko, "field 'fen0a'", ImageResourceView.class);
        // The month, quarter, year and week layouts each become a clickable RelativeLayout. Their
        // name and price views are bound as plain fields right after each layout.
        clickView = Utils.findRequiredView(view, R.id.dAra, "field 'fc13l' and method 'feciu'");
        fragment.monthLayout = Utils.castView(clickView, R.id.dAra, "field 'fc13l'", RelativeLayout.class);
        monthLayoutView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onButtonClick(v);
            }
        });
        fragment.monthNameText = Utils.findRequiredViewAsType(view, R.id.dBFw, "field 'fcxlw'", TextView.class);
        fragment.monthPriceText = Utils.findRequiredViewAsType(view, R.id.dDkb, "field 'fcihg'", TextView.class);
        fragment.discountedPriceB = Utils.findRequiredViewAsType(view, R.id.dasM, "field 'fcwif'", TextView.class);
        fragment.monthBadgeIcon = Utils.findRequiredViewAsType(view, R.id.dDqy, "field 'fek4s'", ImageResourceView.class);
        fragment.extraIcon = Utils.findRequiredViewAsType(view, R.id.demL, "field 'fc3lg'", ImageResourceView.class);
        // The quarter layout is bound in the same way as the month layout: the field is cast, the
        // reference is kept and the listener is attached.
        clickView = Utils.findRequiredView(view, R.id.dAtr, "field 'fcj6w' and method 'feciu'");
        fragment.quarterLayout = Utils.castView(clickView, R.id.dAtr, "field 'fcj6w'", RelativeLayout.class);
        quarterLayoutView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onButtonClick(v);
            }
        });
        fragment.quarterNameText = Utils.findRequiredViewAsType(view, R.id.dAIG, "field 'fccvz'", TextView.class);
        fragment.quarterPriceText = Utils.findRequiredViewAsType(view, R.id.dbAa, "field 'fcy0k'", TextView.class);
        fragment.discountPriceText = Utils.findRequiredViewAsType(view, R.id.daJR, "field 'fckgj'", TextView.class);
        fragment.trialZheIcon = Utils.findRequiredViewAsType(view, R.id.dckI, "field 'fcqjj'", ImageResourceView.class);
        // The year layout is the third plan layout bound here with a listener.
        clickView = Utils.findRequiredView(view, R.id.dEnA, "field 'fcf0c' and method 'feciu'");
        fragment.yearLayout = Utils.castView(clickView, R.id.dEnA, "field 'fcf0c'", RelativeLayout.class);
        yearLayoutView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onButtonClick(v);
            }
        });
        fragment.yearNameText = Utils.findRequiredViewAsType(view, R.id.dalh, "field 'fc8xy'", TextView.class);
        fragment.yearPriceText = Utils.findRequiredViewAsType(view, R.id.ddqZ, "field 'fbxso'", TextView.class);
        fragment.strikePriceText = Utils.findRequiredViewAsType(view, R.id.dcXy, "field 'fe47v'", TextView.class);
        fragment.benefitIcon = Utils.findRequiredViewAsType(view, R.id.dbXE, "field 'fbzjv'", ImageResourceView.class);
        // The week layout is the last plan layout, and the next lookups bind its name and price
        // texts.
        clickView = Utils.findRequiredView(view, R.id.dAsP, "field 'fcgej' and method 'feciu'");
        fragment.weekLayout = Utils.castView(clickView, R.id.dAsP, "field 'fcgej'", RelativeLayout.class);
        weekLayoutView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onButtonClick(v);
            }
        });
        fragment.weekNameText = Utils.findRequiredViewAsType(view, R.id.dEyz, "field 'fchvj'", TextView.class);
        fragment.weekPriceText = Utils.findRequiredViewAsType(view, R.id.ddEX, "field 'fcqs4'", TextView.class);
        // The RecyclerViews are only assigned here. Their adapters and layout managers must be set
        // elsewhere before they show items.
        fragment.productRecycler = Utils.findRequiredViewAsType(view, R.id.dBrD, "field 'fc1e4'", RecyclerView.class);
        // The icon next to the first RecyclerView is clickable, and its reference is kept in
        // moreMonthIconView.
        clickView = Utils.findRequiredView(view, R.id.dANq, "field 'fczxp' and method 'feciu'");
        fragment.moreMonthIcon = Utils.castView(clickView, R.id.dANq, "field 'fczxp'", ImageResourceView.class);
        moreMonthIconView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onButtonClick(v);
            }
        });
        // The second RecyclerView is bound just before its clickable icon, whose reference goes
        // into expandIconView.
        fragment.scProductRecycler = Utils.findRequiredViewAsType(view, R.id.dbYx, "field 'febue'", RecyclerView.class);
        clickView = Utils.findRequiredView(view, R.id.dAck, "field 'feoie' and method 'feciu'");
        fragment.moreScIcon = Utils.castView(clickView, R.id.dAck, "field 'feoie'", ImageResourceView.class);
        expandIconView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onButtonClick(v);
            }
        });
        fragment.trialBadgeIcon = Utils.findRequiredViewAsType(view, R.id.desS, "field 'fcukw'", ImageResourceView.class);
        fragment.planLayout = Utils.findRequiredViewAsType(view, R.id.dfEn, "field 'fb8cu'", RelativeLayout.class);
        // The bind-account text is both a fragment field and a click source.
        clickView = Utils.findRequiredView(view, R.id.ddME, "field 'fcczj' and method 'feciu'");
        fragment.bindAccountText = Utils.castView(clickView, R.id.ddME, "field 'fcczj'", TextView.class);
        bindAccountTextView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onButtonClick(v);
            }
        });
        fragment.nameText = Utils.findRequiredViewAsType(view, R.id.dCoT, "field 'fckql'", TextView.class);
        fragment.emailText2 = Utils.findRequiredViewAsType(view, R.id.dEjU, "field 'fcvla'", TextView.class);
        fragment.brandMailText = Utils.findRequiredViewAsType(view, R.id.dEgq, "field 'fcn7p'", TextView.class);
        // The avatar image is clickable and is cast to ImageResourceView. Its reference is kept in
        // avatarClickView.
        clickView = Utils.findRequiredView(view, R.id.dars, "field 'fczbn' and method 'feciu'");
        fragment.avatarView = Utils.castView(clickView, R.id.dars, "field 'fczbn'", ImageResourceView.class);
        avatarClickView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onButtonClick(v);
            }
        });
        // The remaining fragment fields have no listener. The last of them, levelIcon, completes
        // the set that unbind nulls.
        fragment.loginPromptLayout = Utils.findRequiredViewAsType(view, R.id.ddCq, "field 'fcb0p'", RelativeLayout.class);
        fragment.bindStatusText = Utils.findRequiredViewAsType(view, R.id.dAjC, "field 'feiqz'", TextView.class);
        fragment.cancelLayout = Utils.findRequiredViewAsType(view, R.id.dCZq, "field 'fcx0e'", RelativeLayout.class);
        fragment.userNameText = Utils.findRequiredViewAsType(view, R.id.dCpa, "field 'fck6z'", TextView.class);
        fragment.emailText = Utils.findRequiredViewAsType(view, R.id.dEjX, "field 'fcfwi'", TextView.class);
        fragment.avatarIcon = Utils.findRequiredViewAsType(view, R.id.dbSb, "field 'fcgxu'", ImageResourceView.class);
        fragment.noProductText = Utils.findRequiredViewAsType(view, R.id.dCTO, "field 'fczcj'", TextView.class);
        fragment.loadingLayout = Utils.findRequiredViewAsType(view, R.id.deBU, "field 'fciuv'", RelativeLayout.class);
        fragment.agreementIcon = Utils.findRequiredViewAsType(view, R.id.dBrU, "field 'fc8bf'", ImageResourceView.class);
        fragment.levelBgIcon = Utils.findRequiredViewAsType(view, R.id.deVQ, "field 'fer3x'", ImageResourceView.class);
        fragment.vipLayout = Utils.findRequiredViewAsType(view, R.id.dApM, "field 'fe3zf'", RelativeLayout.class);
        fragment.levelLayout = Utils.findRequiredViewAsType(view, R.id.dDGB, "field 'ferhv'", RelativeLayout.class);
        fragment.levelIcon = Utils.findRequiredViewAsType(view, R.id.dBtq, "field 'fe3fu'", ImageResourceView.class);
        // This view and the next three are bound only for clicks. The description names just the
        // method, because no fragment field receives them.
        clickView = Utils.findRequiredView(view, R.id.dcfV, "method 'feciu'");
        firstActionView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onButtonClick(v);
            }
        });
        // This is the second click-only view, and it is stored in secondActionView.
        clickView = Utils.findRequiredView(view, R.id.dfDC, "method 'feciu'");
        secondActionView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onButtonClick(v);
            }
        });
        // This is the third click-only view, and it is stored in thirdActionView.
        clickView = Utils.findRequiredView(view, R.id.dDFP, "method 'feciu'");
        thirdActionView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onButtonClick(v);
            }
        });
        // This is the fourth click-only view. With it, all eighteen clickable views share
        // onButtonClick.
        clickView = Utils.findRequiredView(view, R.id.dcJN, "method 'feciu'");
        fourthActionView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onButtonClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied locally because the field is nulled before the fragment fields are
        // cleared.
        SubscriptionFragment2 fragment = target;
        // A second call finds target null and throws, which makes a double unbind fail loudly
        // instead of dereferencing null binding fields below.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means that if any later step throws, a retry is still rejected
        // rather than half-repeating the work.
        target = null;

        // Every fragment field assigned in the constructor is set to null here, including the
        // clickable ones. After this, fragment code that touches these fields will hit a
        // NullPointerException.
        fragment.promoText = null;
        fragment.statusText = null;
        fragment.tipText = null;
        fragment.versionText = null;
        fragment.refreshLayout = null;
        fragment.errorLayout = null;
        fragment.loadingContainer = null;
        fragment.priceLabelText = null;
        fragment.priceDetailText = null;
        fragment.agreementText = null;
        fragment.statusCard = null;
        fragment.weekSevenBadge = null;
        fragment.sevenDayIcon = null;
        fragment.contactText = null;
        fragment.activeText = null;
        fragment.vipIcon = null;
        fragment.benefitsTitle = null;
        fragment.premiumIcon = null;
        fragment.ruleText = null;
        fragment.subCard = null;
        fragment.levelBadgeIcon = null;
        fragment.levelText = null;
        fragment.planStatusText = null;
        fragment.planValueText = null;
        fragment.planNameText = null;
        fragment.expiresText = null;
        fragment.expireText = null;
        fragment.levelStatusText = null;
        fragment.renewHintText = null;
        fragment.headerTitle = null;
        fragment.trialDescText = null;
        fragment.productLayout = null;
        fragment.trialLayout = null;
        fragment.trialPriceLayout = null;
        fragment.shareIcon = null;
        fragment.labelTextA = null;
        fragment.oldPriceTextB = null;
        fragment.discountedPriceA = null;
        fragment.yearDiscountIcon = null;
        fragment.trialZheIcon2 = null;
        fragment.cancelSubView = null;
        fragment.cancelButton = null;
        fragment.cancelArrow = null;
        fragment.trialInfoLayout = null;
        fragment.vipBadgeIcon = null;
        fragment.labelTextB = null;
        fragment.oldPriceText = null;
        fragment.strikeTextB = null;
        fragment.yearDiscountBadge = null;
        fragment.zheIconA = null;
        fragment.monthLayout = null;
        fragment.monthNameText = null;
        fragment.monthPriceText = null;
        fragment.discountedPriceB = null;
        fragment.monthBadgeIcon = null;
        fragment.extraIcon = null;
        fragment.quarterLayout = null;
        fragment.quarterNameText = null;
        fragment.quarterPriceText = null;
        fragment.discountPriceText = null;
        fragment.trialZheIcon = null;
        fragment.yearLayout = null;
        fragment.yearNameText = null;
        fragment.yearPriceText = null;
        fragment.strikePriceText = null;
        fragment.benefitIcon = null;
        fragment.weekLayout = null;
        fragment.weekNameText = null;
        fragment.weekPriceText = null;
        fragment.productRecycler = null;
        fragment.moreMonthIcon = null;
        fragment.scProductRecycler = null;
        fragment.moreScIcon = null;
        fragment.trialBadgeIcon = null;
        fragment.planLayout = null;
        fragment.bindAccountText = null;
        fragment.nameText = null;
        fragment.emailText2 = null;
        fragment.brandMailText = null;
        fragment.avatarView = null;
        fragment.loginPromptLayout = null;
        fragment.bindStatusText = null;
        fragment.cancelLayout = null;
        fragment.userNameText = null;
        fragment.emailText = null;
        fragment.avatarIcon = null;
        fragment.noProductText = null;
        fragment.loadingLayout = null;
        fragment.agreementIcon = null;
        fragment.levelBgIcon = null;
        fragment.vipLayout = null;
        fragment.levelLayout = null;
        fragment.levelIcon = null;

        // Each listener is removed before its reference is dropped. Otherwise the view would keep
        // the anonymous listener, which captures the fragment, for as long as the view itself
        // lives.
        expireTextView.setOnClickListener(null);
        expireTextView = null;
        loginTextView.setOnClickListener(null);
        loginTextView = null;
        renewHintTextView.setOnClickListener(null);
        renewHintTextView = null;
        trialLayoutView.setOnClickListener(null);
        trialLayoutView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        cancelArrowView.setOnClickListener(null);
        cancelArrowView = null;
        monthLayoutView.setOnClickListener(null);
        monthLayoutView = null;
        quarterLayoutView.setOnClickListener(null);
        quarterLayoutView = null;
        yearLayoutView.setOnClickListener(null);
        yearLayoutView = null;
        weekLayoutView.setOnClickListener(null);
        weekLayoutView = null;
        moreMonthIconView.setOnClickListener(null);
        moreMonthIconView = null;
        expandIconView.setOnClickListener(null);
        expandIconView = null;
        bindAccountTextView.setOnClickListener(null);
        bindAccountTextView = null;
        avatarClickView.setOnClickListener(null);
        avatarClickView = null;
        // The four click-only views are cleared last. These fields are their only references in
        // this binding.
        firstActionView.setOnClickListener(null);
        firstActionView = null;
        secondActionView.setOnClickListener(null);
        secondActionView = null;
        thirdActionView.setOnClickListener(null);
        thirdActionView = null;
        // After this line, no field of the binding refers to a view, and target is null.
        fourthActionView.setOnClickListener(null);
        fourthActionView = null;
    }
}
