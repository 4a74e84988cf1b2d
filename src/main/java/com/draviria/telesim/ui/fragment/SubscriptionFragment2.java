/*
 * Runs a subscription screen. It loads plan prices, draws the week, month, quarter, year and trial
 * cards with computed crossed-out prices, shows the user's current plan, level and account state,
 * and sends purchase taps through a tree of account and purchase checks before handing off to
 * ConfigManager.submitData. Loading runs lazyLoad (or onViewCreated when forceLoad is set), then
 * getPriceData, whose fetchConfig callback fills the two grids and calls getSubProductData; its
 * listener stores productBean and ends in setPriceShow and selectBuyProduct. verifySp repaints
 * status and level views; pull-to-refresh, bus events, resume and visibility changes trigger it.
 * The g_p_* slots, selectTrailType and allProductBean carry state between these steps, and
 * initView must create the adapters before any price callback uses them.
 */
package com.draviria.telesim.ui.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseFragment;
import com.draviria.telesim.data.bean.PriceConfigResponse;
import com.draviria.telesim.data.bean.PriceConfigResponse.Data;
import com.draviria.telesim.data.bean.PriceConfigResponse.PriceData;
import com.draviria.telesim.ui.activity.MainActivity;
import com.draviria.telesim.ui.adapter.GridSpacingItemDecoration;
import com.draviria.telesim.ui.adapter.StringListAdapter;
import com.draviria.telesim.ui.dialog.RefreshDialog;
import com.draviria.telesim.ui.dialog.EmailNoticeDialog;
import com.draviria.telesim.ui.dialog.LogoutDialog;
import com.draviria.telesim.ui.dialog.NoticeDialog;
import com.draviria.telesim.ui.dialog.NoticeDialog3;
import com.draviria.telesim.ui.widget.DinCondTextView;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.text.DecimalFormat;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import t.c.a.c.r_2;

import app.api.BillingManager;
import app.api.ConfigManager;
import app.api.Listener;
import app.config.PreferenceKeys;
import app.config.SessionManager;
import app.net.BooleanHolder;
import lib.core.app.net.event.RefreshSubscriptionEvent;
import app.span.ClickableColorSpan;
import app.util.AppConfig;
import app.util.AppUtils;
import app.util.ClickUtil;
import app.util.DateUtils;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.ImageLoader;
import app.util.MembershipUtils;
import app.util.Navigator;
import app.util.Reporter;
import app.util.ResourceUtils;
import app.util.RxBus;
import app.util.SpanUtils;
import app.util.SyncUtils;
import app.util.TextFormatter;
import app.util.ToastUtils;

/**
 * Fragment whose views are injected from the layout in getLayoutId; every view field is read only
 * after onViewCreated, and several callbacks null-check them because they can run while the view
 * fields are null.
 */
public class SubscriptionFragment2 extends BaseFragment {
    /**
     * Last price configuration that had non-null data. The grid expand and collapse toggles
     * re-slice its i1 and i2 lists from here instead of fetching again; it stays null until the
     * first such fetchConfig success.
     */
    public PriceConfigResponse allProductBean;
    /**
     * At most one purchase-result dialog is kept; showBuySubResultDialog dismisses a showing one
     * before creating the next.
     */
    public RefreshDialog buySubResultDialog;
    @BindView(R.id.dfEn)
    public RelativeLayout planLayout;
    @BindView(R.id.ddqZ)
    public TextView yearPriceText;
    /**
     * Shown and hidden together with cancelLayout and cancelButton in every status path, so the
     * three cancel controls always share one visibility.
     */
    @BindView(R.id.dbRt)
    public View cancelSubView;
    @BindView(R.id.dEIn)
    public TextView tipText;
    @BindView(R.id.dEiP)
    public TextView promoText;
    @BindView(R.id.dcyM)
    public TextView benefitsTitle;
    @BindView(R.id.dbXE)
    public ImageResourceView benefitIcon;
    @BindView(R.id.dAra)
    public RelativeLayout monthLayout;
    @BindView(R.id.dBrD)
    public RecyclerView productRecycler;
    @BindView(R.id.deZz)
    public DinCondTextView headerTitle;
    @BindView(R.id.dCYo)
    public ImageResourceView yearDiscountIcon;
    @BindView(R.id.dbYS)
    public CardView subCard;
    @BindView(R.id.demL)
    public ImageResourceView extraIcon;
    @BindView(R.id.dAlW)
    public CardView statusCard;
    @BindView(R.id.dcBi)
    public ImageResourceView vipIcon;
    @BindView(R.id.dajk)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.dCyp)
    public TextView ruleText;
    @BindView(R.id.dBrU)
    public ImageResourceView agreementIcon;
    /**
     * Receives the full price of the plan that a shown trial replaces, set in setPriceShow
     * alongside oldPriceTextB.
     */
    @BindView(R.id.dbeF)
    public TextView oldPriceText;
    @BindView(R.id.dalh)
    public TextView yearNameText;
    @BindView(R.id.dadL)
    public TextView agreementText;
    @BindView(R.id.ddCq)
    public RelativeLayout loginPromptLayout;
    @BindView(R.id.dBCm)
    public LinearLayout loadingContainer;
    @BindView(R.id.dAIG)
    public TextView quarterNameText;
    @BindView(R.id.ddME)
    public TextView bindAccountText;
    @BindView(R.id.dBHr)
    public ImageResourceView sevenDayIcon;
    @BindView(R.id.dEnA)
    public RelativeLayout yearLayout;
    @BindView(R.id.dEjX)
    public TextView emailText;
    @BindView(R.id.dcor)
    public ImageResourceView shareIcon;
    @BindView(R.id.dAsP)
    public RelativeLayout weekLayout;
    @BindView(R.id.dbSb)
    public ImageResourceView avatarIcon;
    @BindView(R.id.dfFe)
    public ImageResourceView premiumIcon;
    @BindView(R.id.dEyz)
    public TextView weekNameText;
    @BindView(R.id.dDkb)
    public TextView monthPriceText;
    @BindView(R.id.deBU)
    public RelativeLayout loadingLayout;
    @BindView(R.id.dAtr)
    public RelativeLayout quarterLayout;
    @BindView(R.id.dCpa)
    public TextView userNameText;
    @BindView(R.id.daJR)
    public TextView discountPriceText;
    @BindView(R.id.daZq)
    public TextView renewHintText;
    @BindView(R.id.dCoT)
    public TextView nameText;
    @BindView(R.id.dfeP)
    public TextView activeText;
    @BindView(R.id.dEgq)
    public TextView brandMailText;
    @BindView(R.id.daot)
    public RelativeLayout trialLayout;
    /**
     * Main price line under the cards; selectBuyProduct rewrites it on every selection and
     * exitPremiumDialog reads it back as the dialog text.
     */
    @BindView(R.id.dEvc)
    public TextView priceLabelText;
    /**
     * Secondary price line; its tag, when a non-empty String, is a one-shot override consumed by
     * selectBuyProduct.
     */
    @BindView(R.id.deas)
    public TextView priceDetailText;
    @BindView(R.id.dEfx)
    public TextView trialDescText;
    /**
     * One of the icons whose drawable trialZheIconShow and setViewText switch between discount
     * styles.
     */
    @BindView(R.id.dckI)
    public ImageResourceView trialZheIcon;
    @BindView(R.id.dfFy)
    public ImageResourceView levelBadgeIcon;
    @BindView(R.id.ddEX)
    public TextView weekPriceText;
    @BindView(R.id.dAug)
    public TextView discountedPriceA;
    @BindView(R.id.dDzv)
    public TextView versionText;
    @BindView(R.id.dEiR)
    public TextView statusText;
    @BindView(R.id.desS)
    public ImageResourceView trialBadgeIcon;
    @BindView(R.id.dEjU)
    public TextView emailText2;
    @BindView(R.id.dAUH)
    public ImageResourceView trialZheIcon2;
    @BindView(R.id.daFL)
    public DinCondTextView levelText;
    @BindView(R.id.dasM)
    public TextView discountedPriceB;
    @BindView(R.id.dCZq)
    public RelativeLayout cancelLayout;
    @BindView(R.id.dcsd)
    public TextView planNameText;
    @BindView(R.id.dDdq)
    public TextView contactText;
    @BindView(R.id.dBFw)
    public TextView monthNameText;
    @BindView(R.id.dbAa)
    public TextView quarterPriceText;
    @BindView(R.id.dEBl)
    public RelativeLayout trialInfoLayout;
    @BindView(R.id.dars)
    public ImageResourceView avatarView;
    @BindView(R.id.dCTO)
    public TextView noProductText;
    @BindView(R.id.dcdb)
    public ImageView cancelArrow;
    @BindView(R.id.dANq)
    public ImageResourceView moreMonthIcon;
    @BindView(R.id.dcCq)
    public ImageView cancelButton;
    @BindView(R.id.damI)
    public RelativeLayout errorLayout;
    @BindView(R.id.dAVO)
    public RelativeLayout trialPriceLayout;
    @BindView(R.id.dBtq)
    public ImageResourceView levelIcon;
    @BindView(R.id.dApM)
    public RelativeLayout vipLayout;
    @BindView(R.id.dcEl)
    public ImageResourceView yearDiscountBadge;
    @BindView(R.id.dcXy)
    public TextView strikePriceText;
    @BindView(R.id.dCPW)
    public TextView planValueText;
    @BindView(R.id.dfYD)
    public RelativeLayout productLayout;
    @BindView(R.id.dbYx)
    public RecyclerView scProductRecycler;
    @BindView(R.id.dfwk)
    public TextView labelTextA;
    @BindView(R.id.deOw)
    public TextView expireText;
    @BindView(R.id.dBtH)
    public TextView strikeTextB;
    @BindView(R.id.daDY)
    public TextView labelTextB;
    @BindView(R.id.dfUL)
    public TextView planStatusText;
    @BindView(R.id.dAjC)
    public TextView bindStatusText;
    @BindView(R.id.dawx)
    public ImageResourceView vipBadgeIcon;
    @BindView(R.id.dDqy)
    public ImageResourceView monthBadgeIcon;
    @BindView(R.id.dbko)
    public ImageResourceView zheIconA;
    @BindView(R.id.dBxY)
    public TextView oldPriceTextB;
    @BindView(R.id.dAck)
    public ImageResourceView moreScIcon;
    @BindView(R.id.dDEv)
    public ImageResourceView weekSevenBadge;
    @BindView(R.id.dcex)
    public TextView expiresText;
    @BindView(R.id.deVQ)
    public ImageResourceView levelBgIcon;
    @BindView(R.id.dDGB)
    public RelativeLayout levelLayout;
    @BindView(R.id.dCgV)
    public TextView levelStatusText;
    /**
     * Read from the fragment arguments; when true, onViewCreated loads prices and status at once
     * instead of waiting for lazyLoad.
     */
    public boolean forceLoad;
    /**
     * Plan slots filled by setProductValue from productBean. selectBuyProduct and getProductUrl
     * identify a card by comparing object references against these, not by id.
     */
    public PriceData g_p_month_id;
    public PriceData g_p_quarter_id;
    /**
     * Set only in setPriceShow, and only when productBean has a trial whose show value is "1";
     * setProductValue never touches it.
     */
    public PriceData g_p_trial_id;
    public PriceData g_p_week_id;
    public PriceData g_p_year_id;
    /**
     * Adapters for the two product grids; getPriceData gives each at most five items until the
     * matching more icon expands it.
     */
    public StringListAdapter mAdapter;
    public StringListAdapter mScAdapter;
    /**
     * Last Data result from getSubProductData. It supplies the plan slots and the trial that
     * isTrialing and setPriceShow check.
     */
    public Data productBean;
    /**
     * Current selection, set by every selectBuyProduct call that passes the early return. The buy
     * button, the exit dialog and the result dialog's confirm all purchase this object, and it is
     * null until the first selection.
     */
    public PriceData selectTrailType;
    /**
     * True while the i1 grid shows its full list; refData resets it to false along with the icon.
     */
    public boolean ivShowMoreFlag = false;
    public boolean ivShowMoreScFlag = false;
    /**
     * Source code sent with nearly every report and to Navigator.openFeature; 7 until setmSource
     * or the fragment arguments replace it.
     */
    public int mSource = 7;
    public boolean mSecondarypage = false;
    /**
     * Makes the report with event "5" go out once per fragment instance, the first time
     * setSubStatus leaves the status card visible.
     */
    public boolean isSpFollowGuideSh = false;
    /**
     * lazyLoad loads only while this is false.
     */
    public boolean load = false;
    /**
     * Set in onViewCreated so that lazyLoad never touches views before they are bound.
     */
    public boolean viewCreated = false;
    /**
     * Full price of the plan that the trial replaces, joined with an AppConfig.xorDecode value; it
     * goes into the trial description text.
     */
    public String indTrailOldPrice = "";
    /**
     * Outcome of the last product load, kept with isGetProduct so setUserVisibleHint can send the
     * load report again each time the page becomes visible.
     */
    public boolean getSubProductDataSuccess = false;
    public boolean isGetProduct = false;
    /**
     * Background URL taken from the i3 value of the price configuration and passed to the exit
     * NoticeDialog.
     */
    public String exitPremiumBgUrl = "";

    @Override
    public void setViewText() {
        headerTitle.setText(AppConfig.getInstance().getValueByIndex(1600));
        expireText.setText(AppConfig.getInstance().getValueByIndex(1754));
        levelStatusText.setText(AppConfig.getInstance().getValueByIndex(1754));
        benefitsTitle.setText(AppConfig.getInstance().getValueByIndex(1762));
        ruleText.setText(AppConfig.getInstance().getValueByIndex(1757));
        contactText.setText(AppConfig.getInstance().getValueByIndex(1760));
        activeText.setText(AppConfig.getInstance().getValueByIndex(1768));
        statusText.setText(AppConfig.getInstance().getValueByIndex(1761));
        tipText.setText(AppConfig.getInstance().getValueByIndex(1756));
        bindStatusText.setText(AppConfig.getInstance().getValueByIndex(1800));
        String promoFormat = AppConfig.getInstance().getValueByIndex(1766);
        String promoArg = AppConfig.getInstance().getValueByIndex(358);
        // The format string receives promoArg as its only argument; the "" + turns a null value
        // into the text "null" instead of passing null.
        promoText.setText(String.format(promoFormat, "" + promoArg));
        renewHintText.setText(AppConfig.getInstance().getValueByIndex(890));
        levelText.setText(AppConfig.getInstance().getValueByIndex(916));
        // setFlags replaces the paint's whole flag set with the crossed-out flag alone, for each
        // of the five original-price views.
        strikePriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        discountedPriceB.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        discountedPriceA.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        strikeTextB.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        discountPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        vipIcon.setMyImageDrawable(27);
        premiumIcon.setMyImageDrawable(38);
        levelBadgeIcon.setMyImageDrawable(35);
        moreMonthIcon.setMyImageDrawable(104);
        moreScIcon.setMyImageDrawable(104);
        trialBadgeIcon.setMyImageDrawable(116);
        sevenDayIcon.setMyImageDrawable(155);
        weekSevenBadge.setMyImageDrawable(156);
        shareIcon.setMyImageDrawable(149);
        vipBadgeIcon.setMyImageDrawable(154);
        yearDiscountBadge.setMyImageDrawable(147);
        yearDiscountIcon.setMyImageDrawable(141);
        // Sets the default discount icons before any price is known; setDiscountPrice later
        // switches them to style 2 or 3 for other discount factors.
        trialZheIconShow(1);
        monthBadgeIcon.setMyImageDrawable(172);
        trialZheIcon.setMyImageDrawable(177);
        benefitIcon.setMyImageDrawable(168);
        extraIcon.setMyImageDrawable(174);
        priceLabelText.setText(AppConfig.getInstance().getValueByIndex(1603));
        noProductText.setText(AppConfig.getInstance().getValueByIndex(1957));
        // Agreement icon setup is left to MembershipUtils.
        MembershipUtils.setupAgreementIcon(agreementIcon);

    }

    @Override
    public int getLayoutId() {
        return R.layout.x4close_rest;
    }

    @OnClick({2131362737, 2131362224, 2131362634, 2131362228, 2131362230, 2131363110, 2131362421, 2131362932,
            2131363198, 2131362468, 2131362888, 2131362163, 2131362705, 2131362196, 2131362996, 2131362928, 2131362871,
            2131362744})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            // Tapping a plan card only selects it and updates the price text; purchasing needs a
            // separate tap on the buy control.
            case R.id.dAtr:
                selectBuyProduct("", g_p_quarter_id);
                break;
            case R.id.dAsP:
                selectBuyProduct("", g_p_week_id);
                break;
            case R.id.dAra:
                selectBuyProduct("", g_p_month_id);
                break;
            case R.id.dEnA:
                selectBuyProduct("", g_p_year_id);
                break;
            // Buys the current selection with the session's playType as the channel; the tap is
            // ignored until some plan has been selected.
            case R.id.dcJN:
                if (selectTrailType != null) {
                    buyProduct(SessionManager.getInstance().playType, selectTrailType.getId(), selectTrailType);
                }
                break;
            case R.id.daot:
                selectBuyProduct("", g_p_trial_id);

                break;
            // Sends the tap report first. When the user's ubt flag is set, a status dialog is
            // shown and binding is skipped; otherwise the bind dialog opens with sub "1".
            case R.id.ddME:
                Reporter.reportThreeInts(17, mSource, 1);
                if (SyncUtils.getCurrentUser().ubt) {
                    showUserBuyStatusDialog(AppConfig.getInstance().getValueByIndex(1938), AppConfig.getInstance().getValueByIndex(619), "", true);
                    return;
                }
                showBindAccountDialog(getActivity(), AppConfig.getInstance().getValueByIndex(1936), "1");
                break;
            // Each feedback channel opens through FeedbackFragment and reports its own pair of
            // codes.
            case R.id.dfDC:
                FeedbackFragment.jumpTelegram(mActivity);
                Reporter.reportNamedPair("5", "6");
                break;
            case R.id.dDFP:
                FeedbackFragment.jumpWhatsapp(mActivity);
                Reporter.reportNamedPair("5", "5");
                break;
            // Both the expiry text and the level status text open the cancel flow in mode 0, after
            // the same report.
            case R.id.deOw:
                Reporter.reportThreeInts(14, mSource, 1);
                cancelSub(0);
                break;
            case R.id.dCgV:
                Reporter.reportThreeInts(14, mSource, 1);
                cancelSub(0);
                break;
            // Opens the store page for the first purchase id only when one exists; the report is
            // sent either way.
            case R.id.daZq:
                String pid = MembershipUtils.getFirstPurchaseId();
                if (!TextUtils.isEmpty(pid)) {
                    MembershipUtils.openMarket(getActivity(), pid);
                }
                Reporter.reportThreeInts(52, mSource, 1);
                break;
            // The avatar asks for login through the event bus only when no user is logged in;
            // otherwise the tap does nothing.
            case R.id.dars:
                if (!SyncUtils.hasLoggedInUser()) {
                    RxBus.getInstance().post(EncodedStringTable.EVENT_SHOW_LOGIN);
                }
                break;
            case R.id.dcdb:
                cancelSub(1);
                break;
            // Mode 0 while the arrow is visible, which setSubStatus arranges only when the user
            // has access; mode 1 otherwise.
            case R.id.dcCq:
                if (cancelArrow.getVisibility() == View.VISIBLE) {
                    cancelSub(0);
                } else {
                    cancelSub(1);
                }
                break;
            case R.id.dANq:
                // Expanding needs a non-empty i1 list, while collapsing needs more than five
                // items. With eight items the grid goes 5, 8, 5 on each tap; with three items one
                // tap sets the same three and the flag, after which collapsing is refused and the
                // grid stays expanded.
                if (!ivShowMoreFlag) {
                    if (allProductBean != null && allProductBean.getData() != null && allProductBean.getData().i1 != null && allProductBean.getData().i1.size() > 0) {
                        ivShowMoreFlag = true;
                        mAdapter.setDatas(allProductBean.getData().i1);
                        mAdapter.notifyDataSetChanged();
                        moreMonthIcon.setMyImageDrawable(106);
                    }
                } else {
                    if (allProductBean != null && allProductBean.getData() != null && allProductBean.getData().i1 != null && allProductBean.getData().i1.size() > 0 && allProductBean.getData().i1.size() > 5) {
                        ivShowMoreFlag = false;
                        mAdapter.setDatas(allProductBean.getData().i1.subList(0, 5));
                        mAdapter.notifyDataSetChanged();
                        moreMonthIcon.setMyImageDrawable(104);
                    }
                }
                break;
            case R.id.dAck:
                // Same expand and collapse rules as the month grid, applied to i2 and the second
                // adapter.
                if (!ivShowMoreScFlag) {
                    if (allProductBean != null && allProductBean.getData() != null && allProductBean.getData().i2 != null && allProductBean.getData().i2.size() > 0) {
                        ivShowMoreScFlag = true;
                        mScAdapter.setDatas(allProductBean.getData().i2);
                        mScAdapter.notifyDataSetChanged();
                        moreScIcon.setMyImageDrawable(106);
                    }
                } else {
                    if (allProductBean != null && allProductBean.getData() != null && allProductBean.getData().i2 != null && allProductBean.getData().i2.size() > 0 && allProductBean.getData().i2.size() > 5) {
                        ivShowMoreScFlag = false;
                        mScAdapter.setDatas(allProductBean.getData().i2.subList(0, 5));
                        mScAdapter.notifyDataSetChanged();
                        moreScIcon.setMyImageDrawable(104);
                    }
                }
                break;
            // Retry after a failed load. refData starts the status check and reload, and the
            // loading view replaces the error view right away.
            case R.id.dcfV:
                refData();
                errorLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void refData() {
        // Status check followed by a full price reload. The callback runs only when verifySp's
        // listener gets a result; on error, verifySp only stops the refresh animation and no
        // reload happens.
        verifySp(new ConfigManager.StatusCallback() {
            @Override
            public void onMessage(String msg) {

            }

            @Override
            public void onStatusChanged(boolean flag) {
                // Both grids go back to their collapsed state, because getPriceData refills them
                // with at most five items.
                ivShowMoreFlag = false;
                ivShowMoreScFlag = false;
                if (moreMonthIcon != null) {
                    moreMonthIcon.setMyImageDrawable(104);
                }
                if (moreScIcon != null) {
                    moreScIcon.setMyImageDrawable(104);
                }
                getPriceData();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }


    private void selectBuyProduct(String type, PriceData priceData) {
        // Every caller passes an empty type, so a null priceData is simply ignored and the current
        // selection stays.
        if (TextUtils.isEmpty(type) && priceData == null) {
            return;
        }
        // All five cards are first reset to the unselected background, so that after the branches
        // at most the matched card is highlighted; an object that matches no slot leaves all five
        // unselected.
        trialLayout.setBackgroundResource(R.drawable.t2decreases_checking);
        monthLayout.setBackgroundResource(R.drawable.t2decreases_checking);
        weekLayout.setBackgroundResource(R.drawable.t2decreases_checking);
        yearLayout.setBackgroundResource(R.drawable.t2decreases_checking);
        quarterLayout.setBackgroundResource(R.drawable.t2decreases_checking);

        trialPriceLayout.setVisibility(View.VISIBLE);
        trialInfoLayout.setVisibility(View.GONE);
        trialBadgeIcon.setVisibility(View.GONE);
        // Stored before rendering, so the buy control and the dialogs purchase whatever was chosen
        // last.
        selectTrailType = priceData;
        trialDescText.setTextColor(getResources().getColor(R.color.acE));
        trialDescText.setVisibility(View.VISIBLE);
        // Default description; the trial and quarter branches below replace it.
        trialDescText.setText("* " + AppConfig.getInstance().getValueByIndex(925));
        String price = "";
        String trialTypeShow = "";
        String trialTypePrice = "";
        // Identity comparison against the slots. The trial branch swaps the price layout for the
        // info layout and builds the description from the trial's cntNew value.
        if (priceData == g_p_trial_id) {
            trialDescText.setTextColor(getResources().getColor(R.color.aFy));
            trialLayout.setBackgroundResource(R.drawable.c16logging_offscreen);
            trialPriceLayout.setVisibility(View.GONE);
            trialInfoLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(priceData.getCntNew())) {
                // Expects cntNew to hold two parts separated by "##". For "A##B", trialTypeShow is
                // "A" and trialTypePrice is "B"; without the separator, index 1 is out of bounds.
                trialTypeShow = priceData.getCntNew().split("##")[0];
                trialTypePrice = priceData.getCntNew().split("##")[1];
                price = trialTypeShow + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + trialTypePrice;
                String trialTip = "* " + price + ", " + indTrailOldPrice + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + AppConfig.getInstance().getValueByIndex(1143);
                String trialHighlight = AppConfig.getInstance().getValueByIndex(1143);
                // Colours every occurrence of the highlight text inside the description with
                // colour acE.
                SpannableString ss = SpanUtils.colorKeywords(getResources().getColor(R.color.acE), trialTip, trialHighlight);
                trialDescText.setText(ss);
                if (priceData == g_p_trial_id) {
                    // The trial badge appears only when the display part contains the
                    // AppConfig.xorDecode marker.
                    if (trialTypeShow.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                        trialBadgeIcon.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // With no cntNew, the description comes from format 1142 filled with the replaced
                // plan's price, and the label uses the trial's own price.
                String trialTip = TextFormatter.format(AppConfig.getInstance().getValueByIndex(1142), indTrailOldPrice);
                String trialHighlight = AppConfig.getInstance().getValueByIndex(1143);
                SpannableString ss = SpanUtils.colorKeywords(getResources().getColor(R.color.acE), trialTip, trialHighlight);
                trialDescText.setText(ss);
                price = priceData.getPrice();
            }
        } else if (priceData == g_p_month_id) {
            // Non-trial cards read their price back from the card text set in setPriceShow, so the
            // label always matches what the card shows.
            price = monthPriceText.getText().toString();
            monthLayout.setBackgroundResource(R.drawable.r21language_reward);

        } else if (priceData == g_p_year_id) {
            price = yearPriceText.getText().toString();
            yearLayout.setBackgroundResource(R.drawable.r21language_reward);

        } else if (priceData == g_p_week_id) {
            price = weekPriceText.getText().toString();
            weekLayout.setBackgroundResource(R.drawable.r21language_reward);

        } else if (priceData == g_p_quarter_id) {
            price = quarterPriceText.getText().toString();
            quarterLayout.setBackgroundResource(R.drawable.r21language_reward);
            // The quarter card also gets an extra description built from its displayed price.
            String quartrtTip = AppConfig.getInstance().getValueByIndex(1795);
            trialDescText.setText("* " + TextFormatter.format(quartrtTip, price));

        }

        // trialTypeShow is filled only inside the trial branch, so every non-trial card and a
        // trial without cntNew take this path.
        if (TextUtils.isEmpty(trialTypeShow)) {
            priceLabelText.setText(AppConfig.getInstance().getValueByIndex(1144) + " " + price);
            priceDetailText.setText("");
            // One-shot override. With tag "$5 billed yearly" and price "$5", the label becomes
            // "$5", the detail becomes " billed yearly", and the tag is cleared so the next
            // selection uses the normal label.
            String descText = (String) priceDetailText.getTag();
            if (!TextUtils.isEmpty(descText)) {
                priceLabelText.setText(price);
                descText = descText.replace(price, "");
                priceDetailText.setText(descText);
                priceDetailText.setTag("");
            }
        } else {
            // A trial whose display part has the marker shows the free-trial text alone when
            // MembershipUtils.isFlagSet(); otherwise both parts of cntNew are shown.
            if (priceData == g_p_trial_id && trialTypeShow.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                if (MembershipUtils.isFlagSet()) {
                    String freeTrial = AppConfig.getInstance().getValueByIndex(1711);
                    priceLabelText.setText(freeTrial);
                    priceDetailText.setText("");
                } else {
                    priceLabelText.setText(trialTypeShow);
                    priceDetailText.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}) + trialTypePrice);
                }
            } else {
                priceLabelText.setText(trialTypeShow);
                priceDetailText.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}) + trialTypePrice);
            }
        }


    }


    private void buyProduct(String isGoogle, String productId, PriceData priceData) {
        // Debounces rapid taps so that a double tap cannot start two purchase flows.
        if (ClickUtil.isFastClick()) {
            return;
        }
        // With no plan data, prices are fetched again and a toast is shown instead of purchasing.
        if (priceData == null) {
            getPriceData();
            ToastUtils.showToast(ResourceUtils.getString(R.string.no_login_google_text));
            return;
        }
        // Purchases go straight through for logged-out users. For logged-in users the tbu, ubt and
        // bb flags and the first purchase choose between purchasing, a blocking status dialog, a
        // confirm dialog or an account choice dialog.
        r_2 accountInfo = BillingManager.getInstance().getFirstPurchase();
        if (SyncUtils.hasLoggedInUser()) {
            if (accountInfo != null) {
                // With a first purchase, tbu, ubt and bb all set lead straight to purchasing; with
                // bb unset, the selected id is compared with the first entry of accountInfo.l()
                // and with isSameProduct.
                if (SyncUtils.getCurrentUser().tbu) {
                    if (SyncUtils.getCurrentUser().ubt) {
                        if (SyncUtils.getCurrentUser().bb) {
                            getProductUrl(isGoogle, priceData);
                        } else {
                            // Needs accountInfo.l() to be non-empty. The same id in the same
                            // product family gets a blocking dialog, and the same id in another
                            // family gets a dialog chosen by shelf and app_id.
                            if (TextUtils.equals(accountInfo.l().get(0), priceData.getId()) && isSameProduct(priceData.getId())) {
                                showUserBuyStatusDialog(AppConfig.getInstance().getValueByIndex(957), AppConfig.getInstance().getValueByIndex(619), "", true);
                            } else {
                                if (TextUtils.equals(accountInfo.l().get(0), priceData.getId()) && !isSameProduct(priceData.getId())) {
                                    if (TextUtils.equals(SyncUtils.getCurrentUser().shelf, "1")) {
                                        showUserBuyStatusDialog(AppConfig.getInstance().getValueByIndex(955), AppConfig.getInstance().getValueByIndex(619), "", true);
                                    } else if (TextUtils.equals(PreferenceKeys.APP_ID, SyncUtils.getCurrentUser().app_id)) {
                                        showUserBuyStatusDialog(AppConfig.getInstance().getValueByIndex(956), AppConfig.getInstance().getValueByIndex(619), "", true);
                                    } else {
                                        showUserBuyStatusDialog(TextFormatter.format(AppConfig.getInstance().getValueByIndex(953), SyncUtils.getCurrentUser().app_name), AppConfig.getInstance().getValueByIndex(619), "", true);
                                    }
                                } else if (!TextUtils.equals(accountInfo.l().get(0), priceData.getId()) && isSameProduct(priceData.getId())) {
                                    // For a different id, purchasing goes ahead only from this
                                    // dialog's onCancel callback; onConfirm does nothing.
                                    NoticeDialog3 dialog = new NoticeDialog3(getActivity(), "", AppConfig.getInstance().getValueByIndex(942), AppConfig.getInstance().getValueByIndex(589), new NoticeDialog3.ConfirmListener() {
                                        @Override
                                        public void onConfirm() {

                                        }

                                        @Override
                                        public void onCancel() {
                                            getProductUrl(isGoogle, priceData);
                                        }
                                    });
                                    dialog.show();
                                    // The message is filled with the display name that
                                    // getGoogleSubName gives for the selected id.
                                    dialog.showTextMessage(TextFormatter.format(AppConfig.getInstance().getValueByIndex(954), getGoogleSubName(priceData.getId())));
                                } else if (!TextUtils.equals(accountInfo.l().get(0), priceData.getId()) && !isSameProduct(priceData.getId())) {
                                    NoticeDialog3 dialog = new NoticeDialog3(getActivity(), "", AppConfig.getInstance().getValueByIndex(942), AppConfig.getInstance().getValueByIndex(589), new NoticeDialog3.ConfirmListener() {
                                        @Override
                                        public void onConfirm() {

                                        }

                                        @Override
                                        public void onCancel() {
                                            getProductUrl(isGoogle, priceData);
                                        }
                                    });
                                    dialog.show();
                                    // The message depends on shelf being "1", then on app_id
                                    // matching PreferenceKeys.APP_ID, and otherwise names the
                                    // user's app_name.
                                    if (TextUtils.equals(SyncUtils.getCurrentUser().shelf, "1")) {
                                        dialog.showTextMessage(AppConfig.getInstance().getValueByIndex(951));
                                    } else if (TextUtils.equals(PreferenceKeys.APP_ID + "", SyncUtils.getCurrentUser().app_id)) {
                                        dialog.showTextMessage(AppConfig.getInstance().getValueByIndex(952));
                                    } else {
                                        String a = TextFormatter.format(AppConfig.getInstance().getValueByIndex(959), SyncUtils.getCurrentUser().app_name);
                                        dialog.showTextMessage(a);
                                    }
                                }
                            }
                        }
                    } else {
                        // With tbu set and ubt unset, the user picks an identity: the positive
                        // action purchases with brand_uid, the neutral action with uid, and the
                        // negative action cancels.
                        LogoutDialog logoutDialog = new LogoutDialog(getActivity(), "", SyncUtils.getCurrentUser().brand_mail, SyncUtils.getCurrentUser().email, AppConfig.getInstance().getValueByIndex(589), new LogoutDialog.LogoutListener() {
                            @Override
                            public void onPositive() {
                                getProductUrlGoogle(priceData, SyncUtils.getCurrentUser().brand_uid);
                            }

                            @Override
                            public void onNegative() {

                            }

                            @Override
                            public void onNeutral() {
                                getProductUrlGoogle(priceData, SyncUtils.getCurrentUser().uid);

                            }
                        });
                        logoutDialog.show();
                        // The subtitle is set after show().
                        logoutDialog.showSubtitle(AppConfig.getInstance().getValueByIndex(960));
                    }
                } else if (SyncUtils.getCurrentUser().ubt) {
                    if (TextUtils.equals(accountInfo.l().get(0), priceData.getId()) && isSameProduct(priceData.getId())) {
                        showUserBuyStatusDialog(AppConfig.getInstance().getValueByIndex(957), AppConfig.getInstance().getValueByIndex(619), "", true);
                    } else if (TextUtils.equals(accountInfo.l().get(0), priceData.getId()) && !isSameProduct(priceData.getId())) {
                        if (TextUtils.equals(SyncUtils.getCurrentUser().shelf, "1")) {
                            showUserBuyStatusDialog(AppConfig.getInstance().getValueByIndex(955), AppConfig.getInstance().getValueByIndex(619), "", true);
                        } else if (TextUtils.equals(PreferenceKeys.APP_ID + "", SyncUtils.getCurrentUser().app_id)) {
                            showUserBuyStatusDialog(AppConfig.getInstance().getValueByIndex(956), AppConfig.getInstance().getValueByIndex(619), "", true);
                        } else {
                            showUserBuyStatusDialog(TextFormatter.format(AppConfig.getInstance().getValueByIndex(953), SyncUtils.getCurrentUser().app_name), AppConfig.getInstance().getValueByIndex(619), "", true);
                        }
                    } else if (!TextUtils.equals(accountInfo.l().get(0), priceData.getId()) && isSameProduct(priceData.getId())) {
                        NoticeDialog3 dialog = new NoticeDialog3(getActivity(), "", AppConfig.getInstance().getValueByIndex(942), AppConfig.getInstance().getValueByIndex(589), new NoticeDialog3.ConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }

                            @Override
                            public void onCancel() {
                                getProductUrl(isGoogle, priceData);
                            }
                        });
                        dialog.show();
                        dialog.showTextMessage(TextFormatter.format(AppConfig.getInstance().getValueByIndex(954), getGoogleSubName(priceData.getId())));
                    } else if (!TextUtils.equals(accountInfo.l().get(0), priceData.getId()) && !isSameProduct(priceData.getId())) {
                        NoticeDialog3 dialog = new NoticeDialog3(getActivity(), "", AppConfig.getInstance().getValueByIndex(942), AppConfig.getInstance().getValueByIndex(589), new NoticeDialog3.ConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }

                            @Override
                            public void onCancel() {
                                getProductUrl(isGoogle, priceData);
                            }
                        });
                        dialog.show();
                        if (TextUtils.equals(SyncUtils.getCurrentUser().shelf, "1")) {
                            dialog.showTextMessage(AppConfig.getInstance().getValueByIndex(951));
                        } else if (TextUtils.equals(PreferenceKeys.APP_ID + "", SyncUtils.getCurrentUser().app_id)) {
                            dialog.showTextMessage(AppConfig.getInstance().getValueByIndex(952));
                        } else {
                            String a = TextFormatter.format(AppConfig.getInstance().getValueByIndex(959), SyncUtils.getCurrentUser().app_name);
                            dialog.showTextMessage(a);
                        }
                    }
                } else {
                    // Neither tbu nor ubt set: purchase directly.
                    getProductUrl(isGoogle, priceData);
                }
            } else {
                // Logged in but no first purchase. A stored purchase record that is non-empty and
                // lacks the marker allows a direct purchase; otherwise ubt decides between status
                // dialogs and purchasing.
                String productId1 = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.PREF_PURCHASE_RECORD, "");
                if (!TextUtils.isEmpty(productId1) && !productId1.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                    getProductUrl(isGoogle, priceData);
                } else {
                    if (SyncUtils.getCurrentUser().ubt) {
                        // Only same-family products are blocked outright; other ids get a dialog
                        // chosen by shelf and app_id, naming the plan and possibly the app.
                        if (isSameProduct(priceData.getId())) {
                            showUserBuyStatusDialog(AppConfig.getInstance().getValueByIndex(957), AppConfig.getInstance().getValueByIndex(619), "", true);
                        } else {
                            if (TextUtils.equals(SyncUtils.getCurrentUser().shelf, "1")) {
                                showUserBuyStatusDialog(AppConfig.getInstance().getValueByIndex(961), AppConfig.getInstance().getValueByIndex(619), "", true);
                            } else if (TextUtils.equals(PreferenceKeys.APP_ID + "", SyncUtils.getCurrentUser().app_id)) {
                                String a = TextFormatter.format(AppConfig.getInstance().getValueByIndex(962), getGoogleSubName(priceData.getId()));
                                showUserBuyStatusDialog(a, AppConfig.getInstance().getValueByIndex(619), "", true);
                            } else {
                                String a = TextFormatter.format(AppConfig.getInstance().getValueByIndex(963), getGoogleSubName(priceData.getId()), SyncUtils.getCurrentUser().app_name);
                                showUserBuyStatusDialog(a, AppConfig.getInstance().getValueByIndex(619), "", true);
                            }
                        }
                    } else {
                        getProductUrl(isGoogle, priceData);
                    }
                }
            }
        } else {
            // Logged-out users purchase without any account checks.
            getProductUrl(isGoogle, priceData);
        }
    }

    private void getProductUrl(String type, Object object) {

        // report source code of the purchase click
        String fromClick = "54";
        String fromClick1 = "2";

        // For a String, the first marker that the text contains gives "2", "3" or "7". Text
        // without the fourth marker gives an empty code, and text with only the fourth keeps "54".
        if (object instanceof String) {
            String text = (String) object;
            if (text.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                fromClick = "2";
            } else if (text.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                fromClick = "3";
            } else if (text.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                fromClick = "7";
            } else if (!text.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                fromClick = "";
            }
        } else if (object instanceof PriceData) {
            // The trial slot always reports "9". Other plans report by id family, with pType "1"
            // giving 20, 21 or 19 instead of 2, 3 or 7.
            if (object == g_p_trial_id) {
                fromClick = "9";
            } else {
                PriceData priceData = (PriceData) object;
                if (priceData.getId().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals("1", priceData.getpType())) {
                        fromClick = "20";
                    } else {
                        fromClick = "2";
                    }
                } else if (priceData.getId().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals("1", priceData.getpType())) {
                        fromClick = "21";
                    } else {
                        fromClick = "3";
                    }

                } else if (priceData.getId().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals("1", priceData.getpType())) {
                        fromClick = "19";
                    } else {
                        fromClick = "7";
                    }
                } else if (!priceData.getId().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                    fromClick = "";
                }
            }
        } else {
            fromClick = "";
        }
        // When the selected plan's cntNew has the marker and its id is non-empty, the id family
        // overrides the code: "35" for the first family, and for the second "34" or "51" depending
        // on the stored trial mode.
        if (selectTrailType != null && !TextUtils.isEmpty(selectTrailType.getCntNew()) && selectTrailType.getCntNew().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{})) && !TextUtils.isEmpty(selectTrailType.getId())) {
            if (selectTrailType.getId().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                fromClick = "35";
            } else if (selectTrailType.getId().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                if (TextUtils.equals(DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.PREF_TRIAL_MODE, ""), AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                    fromClick = "34";
                } else {
                    fromClick = "51";
                }
            }
        }
        if (MembershipUtils.isAdPending()) {
            fromClick = "65";
        }
        // When the type equals the session playType, the last two fields are both "1"; otherwise
        // they are "2" and fromClick1.
        Reporter.reportMixedEvent(fromClick, mSource, "1", TextUtils.equals(type, SessionManager.getInstance().playType) ? "1" : "2", TextUtils.equals(type, SessionManager.getInstance().playType) ? "1" : fromClick1);

        // The purchase itself starts here, with the chosen type and the plan object; nothing in
        // this class handles its result.
        ConfigManager.getInstance().submitData(getActivity(), type, object, null);
    }

    private void getProductUrlGoogle(PriceData productsBean, String uniqueId) {
        // Used after the account choice dialog. Status is checked first, and the tagged request
        // carrying the chosen uid runs only if that check returns a result; both request callbacks
        // are empty.
        verifySp(new ConfigManager.StatusCallback() {
            @Override
            public void onMessage(String msg) {

            }

            @Override
            public void onStatusChanged(boolean flag) {
                ConfigManager.getInstance().requestWithTag(getActivity(), "", productsBean, uniqueId, new Listener() {
                    @Override
                    public void onResult(Object data) {

                    }

                    @Override
                    public void onError(Object error) {

                    }
                });

            }
        });
    }

    private void verifySp(ConfigManager.StatusCallback callback) {
        // Status check shared by many callers. The listener passed to ConfigManager.removeListener
        // expects a Boolean in onResult, which is unboxed, so a null or non-Boolean result throws
        // there.
        ConfigManager.getInstance().removeListener(new Listener() {
            @Override
            public void onResult(Object data) {
                // Order matters: the refresh animation stops, the caller's callback runs (often
                // reloading prices), then setSubStatus and the level styling repaint with the
                // updated state.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if (callback != null) {
                    callback.onStatusChanged((boolean) data);
                }
                setSubStatus();
                // A logged-in user with a non-zero level gets the level card instead of the VIP
                // card. Levels 1 to 5 each choose a background image, text colour, status
                // background and icon; any other non-zero level keeps the previous styling but
                // still switches the layouts.
                if (SyncUtils.hasLoggedInUser() && SyncUtils.getCurrentUser().level != 0) {
                    vipLayout.setVisibility(View.GONE);
                    levelBadgeIcon.setVisibility(View.GONE);
                    levelLayout.setVisibility(View.VISIBLE);
                    levelBgIcon.setVisibility(View.VISIBLE);
                    if (SyncUtils.getCurrentUser().level == 1) {
                        ImageLoader.loadIntoView(ResourceUtils.getContext(), 791, levelBgIcon);
                        setTextColor(R.color.aaa);
                        levelStatusText.setBackground(ResourceUtils.getDrawable(R.drawable.y21surety_next));
                        levelIcon.setMyImageDrawable(795);
                    }
                    if (SyncUtils.getCurrentUser().level == 2) {
                        ImageLoader.loadIntoView(ResourceUtils.getContext(), 788, levelBgIcon);
                        setTextColor(R.color.aDK);
                        levelStatusText.setBackground(ResourceUtils.getDrawable(R.drawable.v25active_bottom));
                        levelIcon.setMyImageDrawable(798);
                    }
                    if (SyncUtils.getCurrentUser().level == 3) {
                        ImageLoader.loadIntoView(ResourceUtils.getContext(), 789, levelBgIcon);
                        setTextColor(R.color.aaH);
                        levelStatusText.setBackground(ResourceUtils.getDrawable(R.drawable.j10prompt_available));
                        levelIcon.setMyImageDrawable(797);
                    }
                    if (SyncUtils.getCurrentUser().level == 4) {
                        ImageLoader.loadIntoView(ResourceUtils.getContext(), 786, levelBgIcon);
                        setTextColor(R.color.aED);
                        levelStatusText.setBackground(ResourceUtils.getDrawable(R.drawable.k22solemnly_position));
                        levelIcon.setMyImageDrawable(794);
                    }
                    if (SyncUtils.getCurrentUser().level == 5) {
                        ImageLoader.loadIntoView(ResourceUtils.getContext(), 787, levelBgIcon);
                        setTextColor(R.color.aDB);
                        levelStatusText.setBackground(ResourceUtils.getDrawable(R.drawable.w22tempers_weakens));
                        levelIcon.setMyImageDrawable(793);
                    }
                    // Runs after setTextColor, so the level status text always ends in colour aDB
                    // whatever the level.
                    levelStatusText.setTextColor(ResourceUtils.getColor(R.color.aDB));
                    expireText.setVisibility(View.GONE);
                    levelStatusText.setVisibility(View.VISIBLE);
                } else {
                    // Level 0 or no logged-in user: the VIP card returns and the default colour
                    // afk is applied.
                    levelBgIcon.setVisibility(View.GONE);
                    vipLayout.setVisibility(View.VISIBLE);
                    levelLayout.setVisibility(View.GONE);
                    levelBadgeIcon.setVisibility(View.VISIBLE);
                    levelBgIcon.setVisibility(View.GONE);
                    setTextColor(R.color.afk);
                }
            }

            @Override
            public void onError(Object data) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    private void setTextColor(int resId) {
        // Applies one colour to the six name, plan and status texts that the level styling
        // recolours.
        levelText.setTextColor(ResourceUtils.getColor(resId));
        planValueText.setTextColor(ResourceUtils.getColor(resId));
        planStatusText.setTextColor(ResourceUtils.getColor(resId));
        nameText.setTextColor(ResourceUtils.getColor(resId));
        emailText2.setTextColor(ResourceUtils.getColor(resId));

        bindStatusText.setTextColor(ResourceUtils.getColor(resId));
    }

    private void setProductValue(Data data) {
        // A null result leaves the previous slots in place. Only the four regular plans are
        // copied; the trial slot is set elsewhere.
        if (data == null) {
            return;
        }
        g_p_week_id = data.getWeek();
        g_p_month_id = data.getMonth();
        g_p_year_id = data.getYear();
        g_p_quarter_id = data.getQuarter();
    }

    private void setSubStatus() {
        // Chooses which plan and account views to show. Users with access and no login get the
        // local view in mode 0. Logged-in users with bb or no purchases get the server view;
        // otherwise the tbu and ubt flags choose between local mode 1, the ubt view, and local
        // mode 2. Any exception is caught and the views keep their state.
        try {
            if (SessionManager.getInstance().hasAccess()) {
                subCard.setVisibility(View.VISIBLE);
                statusCard.setVisibility(View.VISIBLE);
                expireText.setVisibility(View.VISIBLE);
                cancelArrow.setVisibility(View.VISIBLE);
                bindStatusText.setVisibility(View.GONE);
                planValueText.setVisibility(View.VISIBLE);
                if (SyncUtils.hasLoggedInUser()) {
                    loginPromptLayout.setVisibility(View.GONE);
                    brandMailText.setVisibility(View.GONE);
                    planLayout.setVisibility(View.VISIBLE);
                    if (SyncUtils.getCurrentUser().bb || BillingManager.getInstance().getPurchases().size() < 1) {
                        setUserServerCurrentPlan();
                        bindAccountText.setVisibility(View.GONE);
                        loginPromptLayout.setVisibility(View.VISIBLE);
                        cancelLayout.setVisibility(View.GONE);
                        cancelSubView.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                    } else {
                        if (!SyncUtils.getCurrentUser().tbu && !SyncUtils.getCurrentUser().ubt) {
                            setUserLocalCurrentPlan(1);
                        } else if (SyncUtils.getCurrentUser().ubt) {
                            setUserLocalNotServerCurrentPlan();
                        } else {
                            // At this point tbu is always true, because this else is reached only
                            // when ubt is unset and not both flags are unset.
                            if (SyncUtils.getCurrentUser().tbu && !SyncUtils.getCurrentUser().ubt) {
                                setUserLocalCurrentPlan(2);
                            }
                        }
                    }
                } else {
                    setUserLocalCurrentPlan(0);
                }
                // The status card report is sent once per instance, the first time the card stays
                // visible after this method.
                if (statusCard.getVisibility() == View.VISIBLE && !isSpFollowGuideSh) {
                    isSpFollowGuideSh = true;
                    Reporter.reportSingleEvent("5");
                }
            } else {
                // Without access, the plan, status and cancel controls are all hidden.
                planLayout.setVisibility(View.GONE);
                statusCard.setVisibility(View.GONE);
                subCard.setVisibility(View.GONE);
                cancelArrow.setVisibility(View.GONE);
                planValueText.setVisibility(View.GONE);

                cancelLayout.setVisibility(View.GONE);
                cancelSubView.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
            }
            // The loading container is hidden as soon as the type matches, whatever the access
            // state.
            if (SessionManager.getInstance().isTypeMatched()) {
                loadingContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    private void setUserLocalCurrentPlan(int type) {
        // Shows the first billing purchase. getGoogleSubName must return text with a "-", and the
        // part after the first "-" becomes the plan name: "X-Y" shows "Y", while text without "-"
        // fails with an out-of-bounds index.
        List<r_2> purchases = BillingManager.getInstance().getPurchases();
        if (purchases.size() > 0) {
            r_2 accountInfo = purchases.get(0);
            String productIds = getGoogleSubName(accountInfo.l().get(0));
            if (!TextUtils.isEmpty(productIds)) {
                planValueText.setText(productIds.split("-")[1]);
                // The trial status hides the renew hint; any other status shows it.
                if (isTrialing(accountInfo)) {
                    planStatusText.setText(AppConfig.getInstance().getValueByIndex(1751));
                    renewHintText.setVisibility(View.GONE);
                } else {
                    planStatusText.setText(AppConfig.getInstance().getValueByIndex(1148));
                    renewHintText.setVisibility(View.VISIBLE);
                }
            }

        }
        // Mode 0 is used without a login. A stored brand mail is shown when present; otherwise the
        // bind prompt, the default avatar and empty name and email are shown.
        if (type == 0) {
            // not signed in
            planLayout.setVisibility(View.GONE);
            cancelLayout.setVisibility(View.GONE);
            cancelSubView.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            if (SessionManager.getInstance().userInfo != null && !TextUtils.isEmpty(SessionManager.getInstance().userInfo.getBrand_mail())) {
                bindAccountText.setVisibility(View.GONE);
                loginPromptLayout.setVisibility(View.GONE);
                brandMailText.setVisibility(View.VISIBLE);
                planLayout.setVisibility(View.VISIBLE);
                bindStatusText.setVisibility(View.GONE);

                brandMailText.setText(SessionManager.getInstance().userInfo.getBrand_mail());
            } else {
                bindStatusText.setVisibility(View.VISIBLE);
                bindAccountText.setVisibility(View.GONE);
                planLayout.setVisibility(View.VISIBLE);
                loginPromptLayout.setVisibility(View.VISIBLE);
                avatarView.setImageResource(R.drawable.o9primary_prefers);
                nameText.setText("");
                emailText2.setText("");

            }
        } else if (type == 1) {
            // Mode 1 (neither tbu nor ubt) shows the bind prompt and hides all cancel controls.
            bindAccountText.setVisibility(View.VISIBLE);
            cancelLayout.setVisibility(View.GONE);
            cancelSubView.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        } else if (type == 2) {
            // Mode 2 (tbu only) hides the prompts and cancel controls and shows the brand mail
            // when present.
            bindAccountText.setVisibility(View.GONE);
            loginPromptLayout.setVisibility(View.GONE);

            cancelLayout.setVisibility(View.GONE);
            cancelSubView.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            if (SessionManager.getInstance().userInfo != null && !TextUtils.isEmpty(SessionManager.getInstance().userInfo.getBrand_mail())) {
                brandMailText.setVisibility(View.VISIBLE);
                brandMailText.setText(SessionManager.getInstance().userInfo.getBrand_mail());
            }
        }
    }

    private void setUserLocalNotServerCurrentPlan() {
        // Used when ubt is set. The plan text comes from the first billing purchase, the cancel
        // controls are always shown, and the account card is filled from the current user.
        List<r_2> purchases = BillingManager.getInstance().getPurchases();
        if (purchases.size() > 0) {
            expireText.setVisibility(View.GONE);
            renewHintText.setVisibility(View.GONE);
            r_2 accountInfo = purchases.get(0);
            String productIds = getGoogleSubName(accountInfo.l().get(0));
            if (!TextUtils.isEmpty(productIds)) {
                planValueText.setText(productIds.split("-")[1]);
            }
            if (isTrialing(accountInfo)) {
                planStatusText.setText(AppConfig.getInstance().getValueByIndex(1751));
            } else {
                planStatusText.setText(AppConfig.getInstance().getValueByIndex(1148));
            }

            loginPromptLayout.setVisibility(View.GONE);
            // An empty brand_mail shows the bind prompt; otherwise the mail itself is shown
            // instead.
            if (TextUtils.isEmpty(SyncUtils.getCurrentUser().brand_mail)) {
                bindAccountText.setVisibility(View.VISIBLE);
                brandMailText.setVisibility(View.GONE);
            } else {
                brandMailText.setVisibility(View.VISIBLE);
                bindAccountText.setVisibility(View.GONE);
                brandMailText.setText(SyncUtils.getCurrentUser().brand_mail);

            }

        }
        cancelLayout.setVisibility(View.VISIBLE);
        cancelSubView.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        // The plan name prefers pn; otherwise it uses the part after "-" of the display name for
        // pid.
        if (!TextUtils.isEmpty(SyncUtils.getCurrentUser().pn)) {
            planNameText.setText(SyncUtils.getCurrentUser().pn);
        } else {
            if (!TextUtils.isEmpty(SyncUtils.getCurrentUser().pid)) {
                String productIds = getGoogleSubName(SyncUtils.getCurrentUser().pid);
                if (!TextUtils.isEmpty(productIds)) {
                    planNameText.setText(productIds.split("-")[1]);
                }
            }
        }
        if (TextUtils.equals(SyncUtils.getCurrentUser().sub, "0")) {
            // With sub "0", an empty or "0" expiry shows the text at index 1148. Any other value
            // is parsed as milliseconds and formatted into the text at index 877; a non-numeric
            // value throws NumberFormatException, which setSubStatus catches.
            if (TextUtils.isEmpty(SyncUtils.getCurrentUser().expires_date_ms) || TextUtils.equals("0", SyncUtils.getCurrentUser().expires_date_ms)) {
                expiresText.setText(AppConfig.getInstance().getValueByIndex(1148));
            } else {
                expiresText.setText(TextFormatter.format(AppConfig.getInstance().getValueByIndex(877), DateUtils.formatDate(Long.parseLong(!TextUtils.isEmpty(SyncUtils.getCurrentUser().expires_date_ms) ? SyncUtils.getCurrentUser().expires_date_ms : "0"))));
            }
        } else {
            expiresText.setText(AppConfig.getInstance().getValueByIndex(1751));
        }

        userNameText.setText(SyncUtils.getCurrentUser().user_name);
        emailText.setText(SyncUtils.getCurrentUser().email);
        // The default drawable is the placeholder while user_face loads and the fallback when it
        // cannot.
        ImageLoader.displayImage(App.getSharedContext(), avatarIcon, SyncUtils.getCurrentUser().user_face, R.drawable.o9primary_prefers);
    }

    private void setUserServerCurrentPlan() {
        // Fills the same kinds of fields as setUserLocalNotServerCurrentPlan from the current
        // user, but into the other card's views and without touching the cancel controls.
        emailText2.setText(SyncUtils.getCurrentUser().email);
        nameText.setText(SyncUtils.getCurrentUser().user_name);
        ImageLoader.displayImage(App.getSharedContext(), avatarView, SyncUtils.getCurrentUser().user_face, R.drawable.o9primary_prefers);
        if (!TextUtils.isEmpty(SyncUtils.getCurrentUser().pn)) {
            planValueText.setText(SyncUtils.getCurrentUser().pn);
        } else {
            if (!TextUtils.isEmpty(SyncUtils.getCurrentUser().pid)) {
                String productIds = getGoogleSubName(SyncUtils.getCurrentUser().pid);
                if (!TextUtils.isEmpty(productIds)) {
                    planValueText.setText(productIds.split("-")[1]);
                }
            }
        }
        // Same expiry rule as in setUserLocalNotServerCurrentPlan, written into planStatusText.
        if (TextUtils.equals(SyncUtils.getCurrentUser().sub, "0")) {
            if (TextUtils.isEmpty(SyncUtils.getCurrentUser().expires_date_ms) || TextUtils.equals("0", SyncUtils.getCurrentUser().expires_date_ms)) {
                planStatusText.setText(AppConfig.getInstance().getValueByIndex(1148));
            } else {
                planStatusText.setText(TextFormatter.format(AppConfig.getInstance().getValueByIndex(877), DateUtils.formatDate(Long.parseLong(!TextUtils.isEmpty(SyncUtils.getCurrentUser().expires_date_ms) ? SyncUtils.getCurrentUser().expires_date_ms : "0"))));
            }
        } else {
            planStatusText.setText(AppConfig.getInstance().getValueByIndex(1751));
        }
    }


    private void getSubProductData() {
        // Shows both loading views, then registers a listener with ConfigManager for the product
        // result.
        loadingContainer.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        ConfigManager.getInstance().addListener(new Listener() {


            @Override
            public void onResult(Object data) {
                // isGetProduct turns true on every outcome, so setUserVisibleHint can report again
                // once any load has finished.
                isGetProduct = true;
                loadingLayout.setVisibility(View.GONE);
                // Only a Data result counts as success; anything else shows the error layout and
                // the "0" report. setSubStatus runs after both outcomes so status matches the
                // newly loaded trial.
                if (data instanceof Data) {
                    productBean = (Data) data;
                    productLayout.setVisibility(View.VISIBLE);
                    setFinalShowData();
                    Reporter.reportIntText(mSource, "1");
                    getSubProductDataSuccess = true;
                } else {
                    if (errorLayout != null) {
                        errorLayout.setVisibility(View.VISIBLE);
                        productLayout.setVisibility(View.GONE);
                        trialDescText.setVisibility(View.GONE);
                        noProductText.setText(AppConfig.getInstance().getValueByIndex(1957));
                    }
                    Reporter.reportIntText(mSource, "0");
                    getSubProductDataSuccess = false;
                }
                setSubStatus();
            }

            @Override
            public void onError(Object error) {
                isGetProduct = true;
                if (errorLayout != null) {
                    errorLayout.setVisibility(View.VISIBLE);
                    productLayout.setVisibility(View.GONE);
                    trialDescText.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                    noProductText.setText(AppConfig.getInstance().getValueByIndex(1957));
                }
                Reporter.reportIntText(mSource, "0");
                getSubProductDataSuccess = false;
            }
        });
    }

    private void setFinalShowData() {
        // Skipped once the activity is gone or finishing, because rendering needs resources and
        // dialogs from it.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
            productLayout.setVisibility(View.VISIBLE);
            trialDescText.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
        productLayout.setVisibility(View.VISIBLE);

        resetProductStatus();

    }


    private void resetProductStatus() {
        // Slots must be filled before setPriceShow, which reads them for every card.
        setProductValue(productBean);
        setPriceShow();
    }


    private void getPriceData() {
        // fetchConfig fills the two grids; getSubProductData runs after it on both success and
        // failure, so the plan cards load even when the grid configuration does not.
        ConfigManager.getInstance().fetchConfig(getActivity(), false, new ConfigManager.ConfigCallback() {
            @Override
            public void onSuccess(PriceConfigResponse bean) {
                if (bean != null && bean.getData() != null) {
                    allProductBean = bean;
                    if (bean.getData().i1 != null && bean.getData().i1.size() > 0) {
                        // Lists longer than five are cut to their first five items with the more
                        // icon shown: seven items show five. This method never hides the icon.
                        if (bean.getData().i1.size() > 5) {
                            mAdapter.setDatas(bean.getData().i1.subList(0, 5));
                            moreMonthIcon.setVisibility(View.VISIBLE);
                        } else {
                            mAdapter.setDatas(bean.getData().i1);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    if (bean.getData().i2 != null && bean.getData().i2.size() > 0) {
                        if (bean.getData().i2.size() > 5) {
                            mScAdapter.setDatas(bean.getData().i2.subList(0, 5));
                            moreScIcon.setVisibility(View.VISIBLE);
                        } else {
                            mScAdapter.setDatas(bean.getData().i2);
                        }
                        mScAdapter.notifyDataSetChanged();
                    }
                    // Saved for the exit dialog background; set only when the response has data.
                    exitPremiumBgUrl = bean.getData().i3;
                }
                getSubProductData();
            }

            @Override
            public void onFailure(String str) {
                getSubProductData();
            }
        });
    }

    private void setPriceShow() {
        // Renders all plan cards with the weekly price as the base for discounts, then restores a
        // selection. Any exception, such as a missing plan slot or a trial with a null name in the
        // switch, leads to the error layout.
        try {
            monthLayout.setVisibility(View.VISIBLE);
            yearLayout.setVisibility(View.VISIBLE);
            weekLayout.setVisibility(View.VISIBLE);
            trialLayout.setVisibility(View.VISIBLE);
            quarterLayout.setVisibility(View.VISIBLE);
            // Without a week slot no prices or discounts are drawn, but the selection step below
            // still runs.
            if (g_p_week_id != null) {
                PriceData trial = productBean.getTrail();
                // A shown trial hides the card it replaces, stores that card's price as
                // indTrailOldPrice, sets the shared labels, old prices and discount, and becomes
                // the trial slot.
                if (trial != null && TextUtils.equals("1", trial.getShow())) {

                    switch (trial.getName()) {
                        case "week":
                            weekLayout.setVisibility(View.GONE);
                            indTrailOldPrice = g_p_week_id.getPrice() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
                            break;
                        case "month":
                            monthLayout.setVisibility(View.GONE);
                            indTrailOldPrice = g_p_month_id.getPrice() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
                            labelTextA.setText(AppConfig.getInstance().getValueByIndex(885));
                            labelTextB.setText(AppConfig.getInstance().getValueByIndex(885));
                            setDiscountPrice(AppConfig.xorDecode(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_month_id.getPrice());
                            oldPriceTextB.setText(g_p_month_id.getPrice());
                            oldPriceText.setText(g_p_month_id.getPrice());
                            break;
                        case "year":
                            indTrailOldPrice = g_p_year_id.getPrice() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
                            yearLayout.setVisibility(View.GONE);
                            labelTextA.setText(AppConfig.getInstance().getValueByIndex(881));
                            labelTextB.setText(AppConfig.getInstance().getValueByIndex(881));
                            setDiscountPrice(AppConfig.xorDecode(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_year_id.getPrice());
                            oldPriceTextB.setText(g_p_year_id.getPrice());
                            oldPriceText.setText(g_p_year_id.getPrice());
                            break;
                        case "quarter":
                            quarterLayout.setVisibility(View.GONE);
                            indTrailOldPrice = g_p_quarter_id.getPrice() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
                            String quarterText = AppConfig.getInstance().getValueByIndex(1798);
                            labelTextA.setText(quarterText);
                            labelTextB.setText(quarterText);
                            setDiscountPrice(AppConfig.xorDecode(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_quarter_id.getPrice());
                            oldPriceTextB.setText(g_p_quarter_id.getPrice());
                            oldPriceText.setText(g_p_quarter_id.getPrice());
                            break;
                    }
                    g_p_trial_id = trial;

                } else {
                    // No trial: its card is hidden and the four regular cards stay.
                    trialLayout.setVisibility(View.GONE);
                    monthLayout.setVisibility(View.VISIBLE);
                    yearLayout.setVisibility(View.VISIBLE);
                    weekLayout.setVisibility(View.VISIBLE);
                    quarterLayout.setVisibility(View.VISIBLE);
                }
                if (weekPriceText != null) {

                    weekPriceText.setText(g_p_week_id.getPrice());
                }

                if (monthPriceText != null) {

                    monthPriceText.setText(g_p_month_id.getPrice());
                    // Each card's original price is computed from its own price; the week price is
                    // passed too but does not enter this result.
                    setDiscountPrice(AppConfig.xorDecode(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_month_id.getPrice());
                }
                if (yearPriceText != null) {

                    yearPriceText.setText(g_p_year_id.getPrice());
                    setDiscountPrice(AppConfig.xorDecode(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_year_id.getPrice());
                }
                if (quarterPriceText != null) {

                    quarterPriceText.setText(g_p_quarter_id.getPrice());
                    setDiscountPrice(AppConfig.xorDecode(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_quarter_id.getPrice());
                }
            }
            // With no earlier selection the trial is preferred, then the month card.
            if (selectTrailType == null) {
                if (g_p_trial_id != null) {
                    selectBuyProduct("", g_p_trial_id);
                } else {
                    selectBuyProduct("", g_p_month_id);
                }
            } else {
                // After a reload the old selection still points at an object from the previous
                // load, so it is mapped back to the matching new slot to keep selectBuyProduct's
                // identity checks working. This happens only when its pType is "0"; the trial
                // replaces it when it is shown and in the same id family.
                if (TextUtils.equals(selectTrailType.getpType(), "0")) {
                    if (selectTrailType.getId().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                        if (g_p_trial_id != null && TextUtils.equals(g_p_trial_id.getShow(), "1") && g_p_trial_id.getId().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct("", g_p_trial_id);
                        } else {
                            selectBuyProduct("", g_p_month_id);
                        }

                    } else if (selectTrailType.getId().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                        if (g_p_trial_id != null && TextUtils.equals(g_p_trial_id.getShow(), "1") && g_p_trial_id.getId().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct("", g_p_trial_id);
                        } else {
                            selectBuyProduct("", g_p_year_id);
                        }

                    } else if (selectTrailType.getId().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                        if (g_p_trial_id != null && TextUtils.equals(g_p_trial_id.getShow(), "1") && g_p_trial_id.getId().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct("", g_p_trial_id);
                        } else {
                            selectBuyProduct("", g_p_quarter_id);
                        }
                    } else if (selectTrailType.getId().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                        selectBuyProduct("", g_p_week_id);
                    }
                }
            }
        } catch (Exception e) {
            if (errorLayout != null) {
                errorLayout.setVisibility(View.VISIBLE);
                productLayout.setVisibility(View.GONE);
                trialDescText.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                noProductText.setText(AppConfig.getInstance().getValueByIndex(1957));
            }
        }
    }


    private void setDiscountPrice(String name, String weekPrice, String price0) {
        // Writes one crossed-out original price, chosen by name, as price0 divided by a discount
        // factor with the currency prefix taken from the weekly price. For price0 "$8.00", factor
        // 0.8 gives "$10.00" and 0.5 gives "$16.00"; "##0.00" keeps two decimals and a leading
        // zero, using the default locale's symbols.
        String price01 = "";
        String price02 = "";
        try {
            String priceUnit = ResourceUtils.getCurrencyPrefix(weekPrice);
            double weekPriceValue = ResourceUtils.parsePrice(weekPrice);
            double onePrice = (weekPriceValue / 7.0);
            DecimalFormat df = new DecimalFormat("##0.00");
            price01 = df.format(30.0 * onePrice);
            price02 = df.format(onePrice * 365.0);
            // The branch depends only on which AppConfig.xorDecode value equals name. The year,
            // quarter and month cards use factors 0.8, 0.7 and 0.5; the last three branches fill
            // the trial pair and set the icon style that goes with the factor.
            if (TextUtils.equals(name, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                String discountText = priceUnit + df.format(ResourceUtils.parsePrice(price0) / 0.8);
                discountedPriceB.setText(discountText);
                yearDiscountBadge.setVisibility(View.VISIBLE);
                yearDiscountIcon.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(name, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                String discountText = priceUnit + df.format(ResourceUtils.parsePrice(price0) / 0.7);
                discountPriceText.setText(discountText);

            } else if (TextUtils.equals(name, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                String discountText = priceUnit + df.format(ResourceUtils.parsePrice(price0) / 0.5);
                strikePriceText.setText(discountText);

            } else if (TextUtils.equals(name, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                String discountText = priceUnit + df.format(ResourceUtils.parsePrice(price0) / 0.8);
                discountedPriceA.setText(discountText);
                strikeTextB.setText(discountText);
                trialZheIconShow(1);

            } else if (TextUtils.equals(name, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                String discountText = priceUnit + df.format(ResourceUtils.parsePrice(price0) / 0.5);
                discountedPriceA.setText(discountText);
                strikeTextB.setText(discountText);
                trialZheIconShow(3);
            } else if (TextUtils.equals(name, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                String discountText = priceUnit + df.format(ResourceUtils.parsePrice(price0) / 0.7);
                discountedPriceA.setText(discountText);
                strikeTextB.setText(discountText);

                trialZheIconShow(2);
            }
        } catch (Exception e) {
            System.out.println();
        }


    }

    private void trialZheIconShow(int type) {
        // Styles 1, 2 and 3 go with factors 0.8, 0.7 and 0.5 in setDiscountPrice and set drawables
        // 172, 177 and 168 on both icons; any other value changes nothing.
        if (type == 1) {
            zheIconA.setMyImageDrawable(172);
            trialZheIcon2.setMyImageDrawable(172);
        } else if (type == 2) {
            zheIconA.setMyImageDrawable(177);
            trialZheIcon2.setMyImageDrawable(177);
        } else if (type == 3) {
            zheIconA.setMyImageDrawable(168);
            trialZheIcon2.setMyImageDrawable(168);
        }


    }

    private void showUserBuyStatusDialog(String tip, String btnName, String title, boolean isShowBtn) {
        // Every caller passes an empty title and true, so the action is hidden and the dialog only
        // informs; both callbacks are empty.
        NoticeDialog3 dialog = new NoticeDialog3(getActivity(), "", btnName, title, new NoticeDialog3.ConfirmListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
        dialog.showTextMessage(tip);
        if (isShowBtn) {
            dialog.hideAction();
        }
    }


    private boolean isSameProduct(String newId) {
        // An empty stored pid never matches. Identical ids match, and so do two ids that contain
        // the same family marker, so different products of one family count as the same. newId
        // must be non-null.
        String oldId = SyncUtils.getCurrentUser().pid;
        if (TextUtils.isEmpty(oldId)) {
            return false;
        }
        if (TextUtils.equals(newId, oldId)) {
            return true;
        }
        if (newId.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))
                && oldId.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (newId.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))
                && oldId.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (newId.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))
                && oldId.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (newId.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))
                && oldId.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    private boolean isTrialing(r_2 purchase) {
        // False until product data has loaded, so status drawn before that shows the non-trial
        // text.
        return productBean != null && productBean.getTrail() != null && TextUtils.equals(purchase.l().get(0), productBean.getTrail().getId());
    }

    private String getGoogleSubName(String subId) {
        // Maps an id to a display string by the first family marker it contains; an empty or
        // unmatched id gives "". Callers take the part after "-" of the result.
        if (TextUtils.isEmpty(subId)) {
            return "";
        }
        String productBean = "";
        if (subId.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            productBean = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        } else if (subId.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            productBean = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        } else if (subId.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            productBean = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        } else if (subId.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            productBean = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        }
        return productBean;
    }

    public static void showBindAccountDialog(Context context, String tip, String sub) {
        // Static so other screens can open it with any Context. Confirming runs a purchase check
        // and toasts its success or failure, the link callback does nothing, and the message is
        // set after show().
        EmailNoticeDialog dialog = new EmailNoticeDialog(context, sub, AppConfig.getInstance().getValueByIndex(948), AppConfig.getInstance().getValueByIndex(941), AppConfig.getInstance().getValueByIndex(589), new EmailNoticeDialog.NoticeListener() {
            @Override
            public void onConfirm() {
                BillingManager.getInstance().checkPurchased(new BillingManager.PurchaseCheckListener() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.showToast(AppConfig.getInstance().getValueByIndex(972));
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showToast(AppConfig.getInstance().getValueByIndex(970));
                    }
                });
            }

            @Override
            public void onLinkClick() {

            }
        });
        dialog.show();
        dialog.setMessage(tip);
    }

    private void cancelSub(int type) {
        // Users without access get a warning toast; otherwise the cancel feature opens with this
        // screen's source and the mode the click handler chose.
        if (!SessionManager.getInstance().hasAccess()) {
            ToastUtils.showWarning(ResourceUtils.getString(R.string.Not_subscribed));
            return;
        }
        Navigator.openFeature(getActivity(), mSource, type);
    }


    @Override
    public void lazyLoad() {
        if (viewCreated && !load) {
            getPriceData();
            setSubStatus();
        }
    }

    @Override
    public Subscription subscribeEvents() {
        // Handles bus events on the main thread. Account events refresh status and prices; a
        // refresh event only repaints status; a BooleanHolder either asks for login or shows the
        // purchase result; the success string shows the success dialog.
        return RxBus.getInstance().observe()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object eventMessage) {
                        if (eventMessage != null) {
                            if (eventMessage.equals(EncodedStringTable.EVENT_ACCOUNT_CHANGED)
                                    || eventMessage.equals(EncodedStringTable.EVENT_ACCOUNT_SYNCED) || eventMessage.equals(EncodedStringTable.EVENT_ACCOUNT_REFRESHED)) {
                                verifySp(new ConfigManager.StatusCallback() {
                                    @Override
                                    public void onMessage(String msg) {

                                    }

                                    @Override
                                    public void onStatusChanged(boolean flag) {
                                        getPriceData();
                                        // After the account-event reload, a purchase check runs
                                        // with its report, but only for a logged-in user with a
                                        // first purchase who is not yet verified and has neither
                                        // tbu nor ubt set.
                                        if (BillingManager.getInstance().getFirstPurchase() != null && SyncUtils.hasLoggedInUser() && !MembershipUtils.isVerified()) {
                                            if (!SyncUtils.getCurrentUser().tbu && !SyncUtils.getCurrentUser().ubt) {
                                                Reporter.reportNamePair("2", "1");
                                                BillingManager.getInstance().checkPurchased(new BillingManager.PurchaseCheckListener() {
                                                    @Override
                                                    public void onSuccess() {

                                                    }

                                                    @Override
                                                    public void onFail() {

                                                    }
                                                });
                                            }
                                        }
                                    }
                                });
                            }
                        }
                        if (eventMessage instanceof RefreshSubscriptionEvent) {
                            verifySp(null);
                        } else if (eventMessage instanceof BooleanHolder) {
                            BooleanHolder holder = (BooleanHolder) eventMessage;
                            // A true uri for a logged-out user who should see the tip becomes a
                            // login prompt, and only while the page is visible; the returns end
                            // handling of this event only.
                            if (holder.uri && !SyncUtils.hasLoggedInUser() && MembershipUtils.shouldShowTip()) {
                                if (getActivity() == null) {
                                    return;
                                }
                                if (!getUserVisibleHint()) {
                                    return;
                                }
                                RxBus.getInstance().post(EncodedStringTable.EVENT_SHOW_LOGIN);
                            } else {
                                showBuySubResultDialog(holder.uri);
                            }

                        } else if (eventMessage instanceof String && TextUtils.equals((String) eventMessage, EncodedStringTable.EVENT_PURCHASE_SUCCESS)) {
                            showBuySubResultDialog(true);
                        }
                    }
                })
                .subscribe(RxBus.getScheduler());
    }

    private void showBuySubResultDialog(boolean isSuccess) {
        // Shown only while the page is visible and when the session's retryEnabled is set.
        if (getActivity() == null) {
            return;
        }
        if (!getUserVisibleHint()) {
            return;
        }
        // only shown when the purchase was started from this screen
        if (!SessionManager.getInstance().retryEnabled) {
            return;
        }

        if (buySubResultDialog != null && buySubResultDialog.isShowing()) {
            buySubResultDialog.dismiss();
        }
        buySubResultDialog = new RefreshDialog(getActivity(), isSuccess, new RefreshDialog.RefreshDialogListener() {
            @Override
            public void onConfirm() {
                // Retrying repurchases the current selection; selectTrailType must be non-null
                // here, since getId() is called on it.
                buyProduct(SessionManager.getInstance().playType, selectTrailType.getId(), selectTrailType);
            }

            @Override
            public void onClose() {

            }
        });
        buySubResultDialog.show();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mSource = getArguments().getInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}));

            mSecondarypage = getArguments().getBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }
        viewCreated = true;
        initView();
        if (forceLoad) {
            getPriceData();
            setSubStatus();
        }
    }

    private void initView() {
        // The version text shows the device's Android ID.
        versionText.setText(AppUtils.getAndroidId(App.getInstance()));
        setProductName();
        // Both grids use five columns with the same spacing decoration, matching the five-item cap
        // in getPriceData.
        mAdapter = new StringListAdapter(mActivity, 2);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 5);
        productRecycler.setLayoutManager(gridLayoutManager);
        productRecycler.setAdapter(mAdapter);
        productRecycler.addItemDecoration(new GridSpacingItemDecoration(5, 15, false));
        mScAdapter = new StringListAdapter(mActivity, 2);
        GridLayoutManager scGridLayoutManager = new GridLayoutManager(mActivity, 5);
        scProductRecycler.setLayoutManager(scGridLayoutManager);
        scProductRecycler.setAdapter(mScAdapter);
        scProductRecycler.addItemDecoration(new GridSpacingItemDecoration(5, 15, false));

        // Pull-to-refresh uses the same status check and reload as the retry control.
        refreshLayout.setOnRefreshListener(layout -> refData());
        String fullText = AppConfig.getInstance().getValueByIndex(1709);
        String refText = AppConfig.getInstance().getValueByIndex(1698);
        SpannableString ss = new SpannableString(fullText);

        ClickableColorSpan span = new ClickableColorSpan(getContext(), AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                new ClickableColorSpan.ClickListener() {
                    // Tapping the link part of the agreement text reports, runs a status check and
                    // toasts when it returns a result.
                    @Override
                    public void onSpanClicked() {
                        Reporter.reportThreeInts(5, mSource, 1);
                        verifySp(new ConfigManager.StatusCallback() {
                            @Override
                            public void onMessage(String msg) {

                            }

                            @Override
                            public void onStatusChanged(boolean flag) {
                                ToastUtils.showToast(ResourceUtils.getString(R.string.refresh_success));
                            }
                        });
                    }
                });

        // The span covers the last place refText occurs in fullText; fullText must contain it,
        // otherwise start is -1 and setSpan rejects the range.
        int start = fullText.lastIndexOf(refText);
        int end = start + refText.length();

        ss.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what routes taps on the text to clickable spans.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(getResources().getColor(R.color.abe));
        agreementText.setText(ss);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isGetProduct) {
                Reporter.reportIntText(mSource, getSubProductDataSuccess ? "1" : "0");
            }
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).mainToolbar.setVisibility(View.GONE);
            }
            mHandleSubscriptionRefresh();
        } else {
            int clickShow = DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.PREF_EXIT_DIALOG_FLAG, 0);
            if (clickShow == 0) {
                exitPremiumDialog();
            }
        }
    }

    private void mHandleSubscriptionRefresh() {
        // Refreshes only while some activity has started and this page is visible.
        if (App.startedActivityCount > 0 && getUserVisibleHint()) {
            verifySpCallback();
        }
    }

    private void verifySpCallback() {
        // The callback is empty; the refresh is needed only for the status and level repaint
        // inside verifySp.
        verifySp(new ConfigManager.StatusCallback() {
            @Override
            public void onStatusChanged(boolean flag) {
            }

            @Override
            public void onMessage(String msg) {
            }
        });
    }

    public boolean exitPremiumDialog() {
        // Returns true only when the dialog is shown. It is skipped without an activity, for users
        // with access, before views are bound, without a selection, or when both price lines are
        // empty.
        if (getActivity() == null) {
            return false;
        }
        if (SessionManager.getInstance().hasAccess()) {
            return false;
        }
        if (priceLabelText == null || priceDetailText == null) {
            return false;
        }
        if (selectTrailType == null) {
            return false;
        }
        // The dialog text is the label, then a space and the detail when present: label "A" and
        // detail "B" give "A B".
        StringBuilder stringBuilder = new StringBuilder();
        String priceDesc = priceLabelText.getText().toString();
        stringBuilder.append(priceDesc);
        priceDesc = priceDetailText.getText().toString();
        if (!TextUtils.isEmpty(priceDesc)) {
            stringBuilder.append(" ");
            stringBuilder.append(priceDesc);
        }
        if (TextUtils.isEmpty(stringBuilder.toString())) {
            return false;
        }
        NoticeDialog dialog = new NoticeDialog(getActivity(), stringBuilder.toString(), exitPremiumBgUrl, new NoticeDialog.NoticeListener() {
            @Override
            public void onConfirm() {
                // Confirming purchases the selection and reports 4 when a trial slot exists, or 5
                // otherwise.
                buyProduct(SessionManager.getInstance().playType, selectTrailType.getId(), selectTrailType);
                if (g_p_trial_id != null) {
                    Reporter.reportTwoInts(4, 38);
                } else {
                    Reporter.reportTwoInts(5, 38);
                }
            }

            @Override
            public void onClose() {

            }
        });
        dialog.show();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen refreshes status, under the same visibility rule.
        mHandleSubscriptionRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void setProductName() {
        // Card names use the same text indexes as the plan labels in setPriceShow.
        monthNameText.setText(AppConfig.getInstance().getValueByIndex(885));
        yearNameText.setText(AppConfig.getInstance().getValueByIndex(881));
        weekNameText.setText(AppConfig.getInstance().getValueByIndex(898));
        quarterNameText.setText(AppConfig.getInstance().getValueByIndex(1798));
    }

    public void setmSource(int mSource) {
        // Arguments read in onViewCreated replace this value.
        this.mSource = mSource;
    }


    public static SubscriptionFragment2 newInstance(int source, boolean flag, boolean isMain) {
        // Stores one int and two booleans under AppConfig.xorDecode keys; onViewCreated reads an
        // int and two booleans back the same way.
        Bundle args = new Bundle();
        SubscriptionFragment2 fragment = new SubscriptionFragment2();
        args.putBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}), isMain);
        args.putInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        args.putBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}), flag);
        fragment.setArguments(args);
        return fragment;
    }

}
