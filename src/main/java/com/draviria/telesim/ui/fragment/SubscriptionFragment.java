/*
 * Runs a subscription purchase screen: on view creation it can fetch price configuration, fill a
 * product grid, and then wait for subscription product data. That data picks a trial or monthly
 * plan, fills in its price texts and sends an analytics event. Flags set while the configuration
 * is handled decide later which purchase layout and guide panel appear, and getSubProduct is only
 * started from the fetch callbacks, after those flags are set. Clicks open help screens, go back,
 * start a subscription or one-time purchase, or switch the grid between eight items and the full
 * list. An RxBus subscription shows a result dialog for purchase events, and that dialog can retry
 * the purchase.
 */
package com.draviria.telesim.ui.fragment;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseFragment;
import com.draviria.telesim.data.bean.PriceConfigResponse;
import com.draviria.telesim.ui.activity.SearchActivity;
import com.draviria.telesim.ui.adapter.GridSpacingItemDecoration;
import com.draviria.telesim.ui.adapter.SearchAdapter;
import com.draviria.telesim.ui.dialog.CountdownDialog;
import com.draviria.telesim.ui.dialog.RefreshDialog;
import com.draviria.telesim.ui.widget.ImageResourceView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import t.c.a.c.p;
import t.c.a.c.r_2;
import app.api.BillingManager;
import app.api.ConfigManager;
import app.api.Listener;
import app.config.SessionManager;
import app.net.BooleanHolder;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.AppConfig;
import app.util.ImageLoader;
import app.util.MembershipUtils;
import app.util.Reporter;
import app.util.RxBus;
import app.util.SyncUtils;
import app.util.TextFormatter;
import app.util.Threads;

/**
 * The fields bound below are read by the price and guide methods, so they must be bound before any
 * fetch callback runs.
 */
public class SubscriptionFragment extends BaseFragment {

    @BindView(R.id.dDVP)
    public TextView tvHeader;

    @BindView(R.id.detd)
    public RelativeLayout layoutTopTip;

    @BindView(R.id.dcHJ)
    public ImageResourceView imgTop;

    @BindView(R.id.dCBw)
    public ImageResourceView imgBottom;

    @BindView(R.id.dEIn)
    public TextView tvViewTitle;
    @BindView(R.id.dEiP)
    public TextView tvProductCount;
    @BindView(R.id.dBOl)
    public RecyclerView rvProducts;
    @BindView(R.id.dANq)
    public ImageResourceView btnShowMore;
    @BindView(R.id.dEdL)
    public TextView tvPeriodPrice;
    @BindView(R.id.dEHe)
    public TextView tvPeriodName;

    @BindView(R.id.dclZ)
    public RelativeLayout layoutGuidePic;
    @BindView(R.id.dBzJ)
    public RelativeLayout layoutGuideText;
    @BindView(R.id.dEHX)
    public ImageResourceView imgGuide;

    @BindView(R.id.dEiR)
    public TextView tvPlanTitle;
    @BindView(R.id.dctl)
    public TextView tvPrice;

    @BindView(R.id.dDGk)
    public ImageResourceView btnFeatureA;
    @BindView(R.id.dDFZ)
    public ImageResourceView btnFeatureB;
    @BindView(R.id.dfPO)
    public ImageResourceView btnFeatureC;
    @BindView(R.id.dCfe)
    public ImageResourceView btnFeatureD;

    @BindView(R.id.dacR)
    public CardView cardTrial;
    @BindView(R.id.dBIB)
    public TextView tvTrialPrice;
    @BindView(R.id.dcCb)
    public TextView tvDesc2;
    @BindView(R.id.dcwW)
    public TextView tvHelpLinkThird;

    @BindView(R.id.ddox)
    public LinearLayout layoutSubscribe;
    @BindView(R.id.dELa)
    public TextView tvHelpLink;
    @BindView(R.id.daiu)
    public TextView tvHelpLinkSecondary;

    @BindView(R.id.dDpw)
    public LinearLayout layoutOneTime;
    @BindView(R.id.dfMc)
    public CardView cardOneTime;
    @BindView(R.id.dbRl)
    public TextView tvOneTimePrice;
    @BindView(R.id.dcmA)
    public TextView tvTrialHint;
    @BindView(R.id.dahb)
    public TextView tvOneTimeHint;

    /**
     * Created in initView and filled both by getPriceData and by the show-more toggle.
     */
    public SearchAdapter mAdapter;
    public boolean load = false;

    /**
     * Set to true in onViewCreated; lazyLoad returns early while it is false.
     */
    public boolean viewCreated = false;

    /**
     * True while the grid shows the full product list, and false while it shows only the first
     * eight.
     */
    public boolean ivShowMoreFalg = false;

    /**
     * Allows exactly one retry of the configuration fetch; after that, a failure moves on to
     * getSubProduct.
     */
    public int getPriceDataRetryCount = 0;

    /**
     * Set only when the k14Bean getK2 value equals "1" and never reset here. It selects the
     * one-time layout in showBt and starts getOneTimePriceData.
     */
    public boolean isShowPPVOneTime = false;

    /**
     * Allows one retry of getSubProduct before the price views are hidden.
     */
    public int getSubProductRetryCount = 0;

    /**
     * Kept only when the result has a non-empty i1 list and the picture guide is off; the
     * show-more toggle reads it.
     */
    public PriceConfigResponse allProductBean;

    public PriceConfigResponse.Data subProductBean;

    /**
     * Holds the bare price last chosen by selectBuyProduct, which buyProduct compares against a
     * configuration value.
     */
    public String subPrice = "";

    /**
     * Both fields are written by selectBuyProduct and combined into the period price line.
     */
    public String subName = "";

    public String subNextPrice = "";

    /**
     * Non-null only when the trial's getShow is "1". While it is set, both setPriceShow and
     * buyProduct prefer the trial over the month plan.
     */
    public PriceConfigResponse.PriceData g_p_trial_id;

    public PriceConfigResponse.PriceData g_p_month_id;
    public PriceConfigResponse.PriceData g_p_week_id;

    /**
     * Cached result of isShowActPicGuide, which showGuideUi reads to choose between the picture
     * and text guide.
     */
    public boolean isShowActPicGuideFalg = false;

    /**
     * Only one result dialog is kept: a showing one is dismissed before a new one is created.
     */
    public RefreshDialog buySubResultDialog;

    public PriceConfigResponse.k14Bean k14Bean;

    /**
     * Null until loadInAppPrice returns a p; buyOneTimeProduct does nothing while it is null.
     */
    public p oneTimeProductDetails;

    /**
     * Packs the source and forceLoad into the fragment arguments, which onViewCreated reads back
     * with the same keys.
     */
    public static SubscriptionFragment newInstance(int source, boolean forceLoad) {
        Bundle args = new Bundle();
        SubscriptionFragment fragment = new SubscriptionFragment();
        args.putBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}), forceLoad);
        args.putInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setViewText() {
        // All labels come from the AppConfig index table, so changing an index changes the shown
        // text.
        tvHeader.setText(AppConfig.getInstance().getValueByIndex(1603));
        tvPlanTitle.setText(AppConfig.getInstance().getValueByIndex(923));
        tvViewTitle.setText(AppConfig.getInstance().getValueByIndex(933));
        tvHelpLinkThird.setText(AppConfig.getInstance().getValueByIndex(1863));
        tvHelpLink.setText(AppConfig.getInstance().getValueByIndex(1863));
        tvHelpLinkSecondary.setText(AppConfig.getInstance().getValueByIndex(1863));

        // setFlags replaces every paint flag, so anti-aliasing has to be turned back on after
        // underlining; the same applies to the next two links.
        tvHelpLinkThird.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvHelpLinkThird.getPaint().setAntiAlias(true);

        tvHelpLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvHelpLink.getPaint().setAntiAlias(true);

        tvHelpLinkSecondary.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvHelpLinkSecondary.getPaint().setAntiAlias(true);

        tvTrialPrice.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);

        btnFeatureA.setMyImageDrawable(95);
        btnFeatureB.setMyImageDrawable(84);
        btnFeatureC.setMyImageDrawable(90);
        btnFeatureD.setMyImageDrawable(87);
        // Drawable 104 is the collapsed show-more icon; onButtonClick swaps between it and 106.
        btnShowMore.setMyImageDrawable(104);

        tvTrialHint.setText(AppConfig.getInstance().getValueByIndex(2004));
        tvOneTimeHint.setText(AppConfig.getInstance().getValueByIndex(2005));

        tvPeriodName.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);

        tvTrialHint.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);

        imgTop.setMyImageDrawable(228);
        imgBottom.setMyImageDrawable(227);
    }

    @Override
    public int getLayoutId() {
        return R.layout.g5type_overlay;
    }

    @Override
    public void lazyLoad() {
        // Nothing runs after this guard, so lazy loading triggers no work here.
        if (!viewCreated) {
            return;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments, mSource stays 0 and forceLoad stays false, so no price fetch starts.
        if (getArguments() != null) {
            mSource = getArguments().getInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }

        viewCreated = true;

        // Without forceLoad, nothing in this code loads prices or products, and the grid stays
        // empty.
        if(forceLoad) {
            getPriceData();
        }

        Reporter.reportIntOnlyCode(mSource);

        // The fetch callback uses mAdapter, which initView creates here, so the grid setup has to
        // be in place before that callback arrives.
        initView();
    }

    private void initView() {
        // The grid has four columns with 15 spacing and no edge spacing; SearchAdapter gets mode
        // 2.
        mAdapter = new SearchAdapter(mActivity, 2);

        GridLayoutManager ga = new GridLayoutManager(mActivity, 4);
        rvProducts.setLayoutManager(ga);
        rvProducts.setAdapter(mAdapter);
        rvProducts.addItemDecoration(new GridSpacingItemDecoration(4, 15, false));

        // The top tip appears after one second; the null check covers views that are no longer
        // bound by then.
        Threads.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if(layoutTopTip != null){
                    layoutTopTip.setVisibility(View.VISIBLE);
                }
            }
        }, 1000L);
    }

    @OnClick({R.id.dANq, R.id.dctl, R.id.dBIB, R.id.dcwW, R.id.dELa, R.id.dacR, R.id.dehl, R.id.dclZ, R.id.daiu, R.id.dfMc})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            // Every help link reports code 24 with the source and opens SearchActivity with 14;
            // only the order of the two calls differs between the cases.
            case R.id.daiu:
                Reporter.reportTwoInts(24, mSource);
                if (getActivity() == null) {
                    return;
                }
                SearchActivity.startActivity(getActivity(), 14);
                break;
            case R.id.dcwW:
            case R.id.dELa:
                if (getActivity() == null) {
                    return;
                }
                SearchActivity.startActivity(getActivity(), 14);
                Reporter.reportTwoInts(24, mSource);
                break;
            case R.id.dehl:
                if (getActivity() == null) {
                    return;
                }

                getActivity().onBackPressed();
                break;

            // These four ids fall through to the same purchase path as the price text.
            case R.id.dclZ:
            case R.id.dBIB:
            case R.id.dacR:

            case R.id.dctl:
                if (getActivity() == null) {
                    return;
                }

                buyProduct();
                break;
            // buyOneTimeProduct checks for an activity itself, so no guard is needed here.
            case R.id.dfMc:
                buyOneTimeProduct();
                Reporter.reportTwoInts(29, mSource);
                break;
            case R.id.dANq:
                // Toggles between the first 8 products and the full list
                if (!ivShowMoreFalg) {
                    // Expanding requires a non-empty list. For example, with 12 products the first
                    // tap shows all 12 and sets icon 106.
                    if (allProductBean != null && allProductBean.getData() != null && allProductBean.getData().i1 != null && allProductBean.getData().i1.size() > 0) {
                        ivShowMoreFalg = true;
                        mAdapter.setDatas(allProductBean.getData().i1);
                        mAdapter.notifyDataSetChanged();
                        btnShowMore.setMyImageDrawable(106);
                    }
                } else {
                    if (allProductBean != null && allProductBean.getData() != null && allProductBean.getData().i1 != null && allProductBean.getData().i1.size() > 0) {
                        // Collapsing happens only above eight items, so with 12 a second tap
                        // returns to the first 8 and icon 104. With eight or fewer, the flag stays
                        // true.
                        if (allProductBean.getData().i1.size() > 8) {
                            ivShowMoreFalg = false;
                            mAdapter.setDatas(allProductBean.getData().i1.subList(0, 8));
                            mAdapter.notifyDataSetChanged();
                            btnShowMore.setMyImageDrawable(104);
                        }
                    }

                }
                break;
        }
    }

    private void getPriceData() {
        ConfigManager.getInstance().fetchConfig(getActivity(), false, new ConfigManager.ConfigCallback() {
            @Override
            public void onSuccess(PriceConfigResponse result) {
                // The k14 block is optional; when it is absent, the one-time flag keeps its
                // previous value.
                if (result != null && result.getData() != null && result.getData().getK14() != null) {
                    k14Bean = result.getData().getK14();

                    if (android.text.TextUtils.equals(k14Bean.getK2(), "1")) {
                        isShowPPVOneTime = true;
                    }
                }

                // This must run after k14Bean is assigned, because isShowActPicGuide reads it.
                isShowActPicGuideFalg = isShowActPicGuide();

                // The product grid is filled only when the picture guide is off; otherwise
                // allProductBean stays null and show-more does nothing.
                if (!isShowActPicGuideFalg) {
                    if (result != null && result.getData() != null && result.getData().i1 != null && result.getData().i1.size() > 0) {
                        allProductBean = result;
                        // With 12 products, the first 8 are shown and the show-more button is
                        // revealed. With 5, all are shown and the button keeps its layout
                        // visibility.
                        if (result.getData().i1.size() > 8) {
                            mAdapter.setDatas(result.getData().i1.subList(0, 8));
                            btnShowMore.setVisibility(View.VISIBLE);
                        } else {
                            mAdapter.setDatas(result.getData().i1);
                        }

                        mAdapter.notifyDataSetChanged();
                        String value = AppConfig.getInstance().getValueByIndex(1660);
                        // The count is passed as a string, so the format must use a string
                        // placeholder; for 12 products, "12" is inserted.
                        tvProductCount.setText(String.format(value, result.getData().i1.size() + ""));
                    }
                }

                // Runs after a successful fetch whether or not products were found, so
                // subscription prices still load.
                getSubProduct();
            }

            @Override
            public void onFailure(String error) {
                // The first failure retries the fetch once. A second failure goes straight to
                // getSubProduct with the flags at their defaults.
                if (getPriceDataRetryCount > 0) {
                    getSubProduct();
                } else {
                    getPriceDataRetryCount = getPriceDataRetryCount + 1;
                    getPriceData();
                }
            }
        });
    }

    private void getSubProduct() {
        // Each call registers a new listener, so a retry adds a second one.
        ConfigManager.getInstance().addListener(new Listener() {
            @Override
            public void onError(Object p0) {
                // The first error retries once and the second hides the prices. A failure event is
                // reported on every error.
                if (getSubProductRetryCount > 0) {
                    hidePriceView();
                } else {
                    getSubProductRetryCount = getSubProductRetryCount + 1;
                    getSubProduct();
                }

                dealPointFail();
            }

            @Override
            public void onResult(Object p0) {
                // Only a Data result is accepted. setPriceShow must come before showGuideUi,
                // because showGuideUi shows tvPrice only when it already has text.
                if (p0 instanceof PriceConfigResponse.Data) {
                    subProductBean = (PriceConfigResponse.Data) p0;
                    g_p_month_id = subProductBean.getMonth();
                    g_p_week_id = subProductBean.getWeek();
                    showBt();
                    setPriceShow();
                    showGuideUi();
                    dealPoint(p0);
                } else {
                    hidePriceView();
                }
            }
        });

        // The one-time price is requested right after registering, without waiting for the
        // subscription result.
        if (isShowPPVOneTime) {
            getOneTimePriceData();
        }
    }

    private void getOneTimePriceData() {
        // An empty stored id is passed through unchanged to loadInAppPrice.
        String inAppProductId = DefaultPrefs.getString3(App.getInstance(), EncodedStringTable.ONE_TIME_PRODUCT_KEY, "");
        BillingManager.getInstance().loadInAppPrice(inAppProductId, new Listener() {
            @Override
            public void onError(Object p0) {
                // On error the one-time card and its hint disappear, while the rest of the layout
                // stays.
                cardOneTime.setVisibility(View.GONE);
                tvOneTimeHint.setVisibility(View.GONE);
            }

            @Override
            public void onResult(Object p0) {
                // A result that is not a p leaves the one-time views unchanged.
                if (p0 instanceof p) {
                    oneTimeProductDetails = (p) p0;
                    if (oneTimeProductDetails != null) {
                        String price = oneTimeProductDetails.c().a();
                        // An empty price hides the card and hint, and a non-empty one is inserted
                        // into text 2002.
                        if (!TextUtils.isEmpty(price)) {
                            String one_price_text = AppConfig.getInstance().getValueByIndex(2002);
                            tvOneTimePrice.setText(TextFormatter.format(one_price_text, price));
                        } else {
                            cardOneTime.setVisibility(View.GONE);
                            tvOneTimeHint.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    private void dealPoint(Object p0) {
        // Builds the price label from the trial. For example, a shown trial with getCntNew
        // "1.99##4.99" and id "t1" gives "1.99t1". Without a trial, the initial decoded value is
        // kept.
        PriceConfigResponse.PriceData priceData = ((PriceConfigResponse.Data) p0).getTrail();
        String price = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        if (priceData != null) {
            if (TextUtils.equals("1", priceData.getShow()) && !TextUtils.isEmpty(priceData.getCntNew())) {
                price = priceData.getCntNew().split("##")[0] + priceData.getId();
            } else {
                price = priceData.getPrice() + priceData.getId();
            }
        }

        int results = 1;
        String productIdentifier = "";
        String purchaseValue = "";
        String type = "";
        int countryCode = 2;

        r_2 accountInfo = BillingManager.getInstance().getFirstPurchase();

        // Reports 1 when the session has access, and 2 otherwise.
        if (SessionManager.getInstance().hasAccess()) {
            results = 1;
        } else {
            results = 2;
        }

        // With a first purchase, the code is 1 or 2 depending on n(); without one, it is 3, with
        // type "2" and value "0".
        if (accountInfo != null) {
            if (accountInfo.n()) {
                countryCode = 1;
            } else {
                countryCode = 2;
            }


            purchaseValue = accountInfo.h() + "";
            // Takes the first entry of l(), so that list must be non-empty here.
            productIdentifier = accountInfo.l().get(0);

            // Type is "1" when storing is enabled, and "2" otherwise.
            if (!SessionManager.getInstance().isStoredEnabled()) {
                type = "2";
            } else {
                type = "1";
            }


        } else {
            countryCode = 3;
            type = "2";
            purchaseValue = "0";
        }

        Reporter.reportNamedDurationEvent(productIdentifier, results, 1, purchaseValue, countryCode, type, price);
    }

    private void dealPointFail() {
        // Reports the same event as the no-purchase case of dealPoint, but with an empty product
        // identifier.
        String price = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        int results;

        if (SessionManager.getInstance().hasAccess()) {
            results = 1;
        } else {
            results = 2;
        }

        Reporter.reportNamedDurationEvent("", results, 1, "0", 3, "2", price);
    }

    private void hidePriceView() {
        // showGuideUi may reveal tvPrice, and the next line hides it again; any exception from
        // these view calls is ignored.
        try {
            showGuideUi();
            tvPrice.setVisibility(View.GONE);
            tvTrialPrice.setVisibility(View.GONE);
            cardTrial.setVisibility(View.GONE);
            tvPeriodPrice.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    public boolean forceLoad;

    public int mSource;

    private void showBt() {
        // The one-time and subscribe layouts are mutually exclusive.
        if (isShowPPVOneTime) {
            layoutOneTime.setVisibility(View.VISIBLE);
            layoutSubscribe.setVisibility(View.GONE);
        } else {
            layoutOneTime.setVisibility(View.GONE);
            layoutSubscribe.setVisibility(View.VISIBLE);
        }
    }

    private void showGuideUi() {
        // The picture guide replaces the text guide. The text guide shows the price only when
        // setPriceShow has already filled it in.
        if (isShowActPicGuideFalg) {
            layoutGuidePic.setVisibility(View.VISIBLE);
            layoutGuideText.setVisibility(View.GONE);
            showActGuideSetPic();
        } else {
            layoutGuidePic.setVisibility(View.GONE);
            layoutGuideText.setVisibility(View.VISIBLE);

            if (tvPrice != null && !TextUtils.isEmpty(tvPrice.getText().toString())) {
                tvPrice.setVisibility(View.VISIBLE);
            }
        }

    }

    private void setPriceShow() {

        // The trial is kept only when its getShow is "1"; otherwise the month plan is displayed.
        PriceConfigResponse.PriceData priceData = subProductBean.getTrail();
        if (priceData != null && TextUtils.equals("1", priceData.getShow())) {
            g_p_trial_id = priceData;
        }

        if (g_p_trial_id != null) {
            selectBuyProduct("", g_p_trial_id);
        } else {
            selectBuyProduct("", g_p_month_id);
        }

    }

    private void showActGuideSetPic() {

        String guidePic = "";
        // A stored festival picture takes precedence over the k14Bean getI4 image.
        if (isShowFestivalPicGuide()) {
            guidePic = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.FESTIVAL_GUIDE_PIC_KEY, "");
        } else {
            if (k14Bean != null) {
                guidePic = k14Bean.getI4();
            }
        }

        if (getActivity() != null) {
            ImageLoader.displayImageNoTransition(getActivity(), imgGuide, guidePic, R.drawable.f6news_masks);
        }
    }

    public boolean isShowActPicGuide() {
        // Returns true when a festival guide value is stored or when getK1 equals "1".
        if (isShowFestivalPicGuide()) {
            return true;
        } else if (k14Bean != null) {
            if (android.text.TextUtils.equals(k14Bean.getK1(), "1")) {
                return true;
            }
        }

        return false;
    }

    public boolean isShowFestivalPicGuide() {
        // Any non-empty stored value turns on the festival guide.
        String guidePic = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.FESTIVAL_GUIDE_KEY, "");
        if (!android.text.TextUtils.isEmpty(guidePic)) {
            return true;
        } else {
            return false;
        }

    }

    private void selectBuyProduct(String p, PriceConfigResponse.PriceData priceData) {
        // Callers always pass an empty p, so in practice this runs only when priceData is
        // non-null.
        if ((!TextUtils.isEmpty(p)) || (priceData != null)) {

            String price = "";
            String oldIntPrice = "";
            String oldStrPriceShow = "";
            String cycle = "";

            // Matching uses reference identity with the stored plan fields, so a PriceData that is
            // equal in value but a different object matches no branch.
            if (priceData == g_p_trial_id) {
                // Trial prices come as "price##original price"
                if (!TextUtils.isEmpty(priceData.getCntNew())) {
                    // Needs a "##" separator: "1.99##4.99" gives price "1.99" and oldIntPrice
                    // "4.99", but without a separator, index 1 is out of range.
                    price = priceData.getCntNew().split("##")[0];
                    oldIntPrice = priceData.getCntNew().split("##")[1];
                    oldStrPriceShow = price + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + oldIntPrice;
                } else {
                    oldStrPriceShow = priceData.getPrice();
                }

                subName = g_p_trial_id.getName();
                subNextPrice = g_p_trial_id.getPrice();
            } else if (priceData == g_p_month_id) {
                oldStrPriceShow = g_p_month_id.getPrice();
                cycle = AppConfig.xorDecode(new byte[]{}, new byte[]{});
                subName = cycle.replace("/", "");
                subNextPrice = g_p_month_id.getPrice();
            } else if (priceData == g_p_week_id) {
                oldStrPriceShow = g_p_week_id.getPrice();
                cycle = AppConfig.xorDecode(new byte[]{}, new byte[]{});
                subName = cycle.replace("/", "");
                subNextPrice = g_p_week_id.getPrice();
            }

            // The price stays empty for month, week and a trial without getCntNew. The labels then
            // show the plain price with the cycle suffix, and subPrice holds the plain price.
            if (TextUtils.isEmpty(price)) {
                String priceShowTmp = oldStrPriceShow;
                cycle = oldStrPriceShow + cycle;
                subPrice = priceShowTmp;

                tvPrice.setText(cycle);
                tvTrialPrice.setText(cycle);
                tvDesc2.setText(cycle);
            } else {
                // For a discounted trial, subPrice holds only the discounted part, such as "1.99".
                subPrice = price;

                tvPrice.setText(price + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + oldIntPrice);
                tvTrialPrice.setText(price + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + oldIntPrice);

                tvDesc2.setText(price + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + oldIntPrice);
            }

            // Combines the renewal price and plan name, such as subNextPrice "4.99" and subName
            // "month", with text 925.
            tvPeriodPrice.setText(subNextPrice + "/" + subName + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + AppConfig.getInstance().getValueByIndex(925));
            if(!TextUtils.isEmpty(subName)){
                // The plan name is capitalized for display; an empty name falls back to a decoded
                // constant.
                tvPeriodName.setText(CountdownDialog.capitalize(subName) + AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            } else{
                tvPeriodName.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            }

        }
    }

    private void buyProduct() {
        if (getActivity() == null) {
            return;
        }

        PriceConfigResponse.PriceData priceData = null;

        // A trial reports code 4, or 27 when subPrice equals the configuration value. Otherwise
        // the month plan is bought with code 5.
        if(g_p_trial_id != null){
            priceData = g_p_trial_id;
            int getGoogleProductStatus=4;
            String configPrice = AppConfig.xorDecode(new byte[]{}, new byte[]{});
            if(TextUtils.equals(configPrice, subPrice)){
                getGoogleProductStatus=27;
            }
            Reporter.reportTwoInts(getGoogleProductStatus,mSource);

        } else{
            priceData = g_p_month_id;
            Reporter.reportTwoInts(5,mSource);
        }

        ConfigManager.getInstance().submitData(getActivity(), SessionManager.getInstance().playType, priceData, null);
    }

    private void buyOneTimeProduct() {
        if (getActivity() == null) {
            return;
        }

        // Returns silently until getOneTimePriceData has stored the details.
        if(oneTimeProductDetails==null){
            return;
        }

        BillingManager.getInstance().purchaseInApp(getActivity(), oneTimeProductDetails, null);

    }

    @Override
    public Subscription subscribeEvents() {
        // Events are observed on the main thread because every handler touches views or shows
        // dialogs.
        return RxBus.getDefault().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof BooleanHolder) {
                    BooleanHolder booleanHolder = (BooleanHolder) o;

                    // A true result with no logged-in user and a pending tip posts the show-tip
                    // event instead of a dialog, and only while the fragment is visible.
                    if (booleanHolder.uri) {
                        if (!SyncUtils.hasLoggedInUser() && MembershipUtils.shouldShowTip()) {
                            if (getActivity() == null) {
                                return;
                            }

                            if (!getUserVisibleHint()) {
                                return;
                            }

                            RxBus.getDefault().post(EncodedStringTable.EVENT_SHOW_TIP);
                            return;
                        }
                    }

                    showBuySubResultDialog(booleanHolder.uri);
                } else if (o instanceof String) {
                    String data = (String) o;
                    if (TextUtils.equals(data, EncodedStringTable.EVENT_BUY_SUB_SUCCESS)) {
                        showBuySubResultDialog(true);
                    }
                }
            }
        }

        ).subscribe(RxBus.defaultSubscriber());
    }

    private void showBuySubResultDialog(boolean result) {
        if (getActivity() == null) {
            return;
        }

        // Dialogs appear only when the fragment is visible and retryEnabled is set.
        if (!this.getUserVisibleHint()) {
            return;
        }

        if (!SessionManager.getInstance().retryEnabled) {
            return;
        }

        if ((buySubResultDialog != null) && (buySubResultDialog.isShowing())) {
            buySubResultDialog.dismiss();
        }

        buySubResultDialog = new RefreshDialog(getActivity(), result, new RefreshDialog.RefreshDialogListener() {
            @Override
            public void onConfirm() {
                // Confirming retries the same purchase path as the price buttons.
                buyProduct();
            }

            @Override
            public void onClose() {

            }
        });

        buySubResultDialog.show();
    }
}
