/*
 * Shows how many invites the user has earned, the discounted price they unlock and the total
 * invite count, and lets the user redeem a discounted subscription. Data comes either from a
 * PriceResponse passed in the arguments or from a network fetch, and dealData copies it into
 * fields and views. When the invite count is positive, dealData also prefetches the plan price
 * through BillingManager. A redeem click opens a confirmation dialog that leads to
 * purchaseWithUpgrade, and RxBus events either offer a retry on the second discounted item or
 * refetch. A red dot appears while the server's invite total is higher than the total last stored
 * as seen.
 */
package com.draviria.telesim.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseFragment;
import com.draviria.telesim.data.bean.PriceResponse;
import com.draviria.telesim.data.bean.PriceConfigResponse;
import com.draviria.telesim.ui.dialog.MessageDialog2;
import com.draviria.telesim.ui.dialog.RetryDialog;
import com.draviria.telesim.ui.widget.ImageResourceView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.config.SessionManager;
import app.api.BillingManager;
import app.api.Listener;
import app.net.api.ResultCallback;
import app.net.api.ApiRequests;
import app.util.TextFormatter;
import app.util.Reporter;
import app.util.RxBus;
import app.util.EncodedStringTable;
import app.util.DefaultPrefs;
import app.util.ToastUtils;
import app.util.JsonUtils;
import app.util.AppConfig;
import app.config.PreferenceKeys;

/**
 * Loads at most once per instance, either immediately when forceLoad is set or later through
 * lazyLoad, guarded by the load and viewCreated flags.
 */
public class DiscountInviteFragment extends BaseFragment {
    @BindView(R.id.ddLR)
    public ImageResourceView iconImage;
    @BindView(R.id.deNa)
    public TextView extraText;
    @BindView(R.id.daPu)
    public TextView labelOneText;
    @BindView(R.id.dboD)
    public TextView countText;
    @BindView(R.id.dcdg)
    public TextView labelTwoText;
    @BindView(R.id.deJy)
    public TextView priceText;
    @BindView(R.id.dfzb)
    public TextView titleText;
    @BindView(R.id.dfAv)
    public TextView redeemView;
    @BindView(R.id.ddxb)
    public TextView totalCountText;


    @BindView(R.id.dblY)
    public RelativeLayout extraLayout;
    @BindView(R.id.dcfV)
    public Button retryButton;
    @BindView(R.id.dAwk)
    public View loadingView;



    @BindView(R.id.ddWQ)
    public View redPointDot;

    /**
     * Localized strings filled by setViewText; dealData and showDialog read several of them, so
     * they are only set once setViewText has run.
     */
    public String ivStr5;
    public String ivStr6;
    public String ivStr7;
    public String ivStr8;
    public String ivStr9;

    public String ivStr11;

    public String ivStr12;

    public String ivStr13;

    public String ivStr16;
    public String ivStr37;
    /**
     * Set to true as soon as loading starts, so that forceLoad and lazyLoad cannot both trigger
     * dealLastData.
     */
    public boolean load = false;
    public boolean forceLoad;
    /**
     * When true, the primary dot is shown after every data load regardless of the stored seen
     * count.
     */
    public boolean showRedPoint;
    public boolean viewCreated = false;
    /**
     * Replaces every "###" in the server's second description when both strings are non-empty.
     */
    public String shareDoc;
    /**
     * Sent as a string with each Reporter event so events can be told apart by where the fragment
     * was opened.
     */
    public int mSource = 0;
    /**
     * A prefetched response; if it carries data, no network request is made on first load.
     */
    public PriceResponse inviteBean;

    /**
     * Raw strings copied from the server data in dealData; invitePNum and invitePNumTotal are
     * later parsed as ints.
     */
    public String inviteUnit = "";
    public String invitePNum = "";
    public String invitePNumTotal = "";
    public String inviteCurDisPrice = "";
    public String inviteTotalDisPrice = "";
    public String inviteCode = "";
    public String inviteDesc = "";
    public String inviteDesc2 = "";
    public String curUseDisItem = "";
    public String curUseDisItemPrice = "";
    /**
     * True only while the invite count is positive and the price lookup has not come back without
     * a cntNew value; it decides whether a redeem click opens the dialog.
     */
    public boolean existExchangeDis = false;
    /**
     * Cached price detail for curUseDisItem; setting it to null forces buyDisCounted to look the
     * price up again.
     */
    public PriceConfigResponse.PriceData mySubDetail;
    /**
     * Only one repeat dialog is kept, so a dialog already on screen is dismissed before a new one
     * is created.
     */
    public RetryDialog buySubRepeatDialog;
    @BindView(R.id.dCXl)
    public View secondaryRedDot;
    @BindView(R.id.dbnG)
    public TextView hintText;
    @BindView(R.id.dalr)
    public TextView ruleText;
    @BindView(R.id.dDeN)
    public RelativeLayout exchangeLayout;
    @BindView(R.id.dEre)
    public RelativeLayout noExchangeLayout;





    /**
     * Packs the arguments into a Bundle, and onViewCreated reads them back with matching types.
     */
    public static DiscountInviteFragment newInstance(boolean forceLoad, int source, boolean showRedPoint, String shareDoc, PriceResponse inviteBean) {
        Bundle args = new Bundle();
        args.putBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}), forceLoad);
        args.putInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        args.putBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}), showRedPoint);
        args.putString(AppConfig.xorDecode(new byte[]{}, new byte[]{}), shareDoc);
        args.putSerializable(AppConfig.xorDecode(new byte[]{}, new byte[]{}), inviteBean);
        DiscountInviteFragment fragment = new DiscountInviteFragment();
        fragment.setArguments(args);
        return fragment;
    }








    /**
     * Retry hides its button and refetches the data. Redeem opens the dialog only when an exchange
     * exists, but it always clears the dots and records the current total as seen. For example,
     * with a stored total of 3 and a current total of "5", the secondary dot hides and 5 is
     * stored, so isShowRedPoint returns false until the total grows past 5.
     */
    @OnClick({R.id.dfAv, R.id.dcfV})
    public void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.dcfV:
                retryButton.setVisibility(View.GONE);
                getData(false);
                break;

            case R.id.dfAv:
                if (existExchangeDis) {
                    Reporter.reportMessageUrl(String.valueOf(mSource), "3");
                    showDialog();
                }
                if (showRedPoint) {
                    redPointDot.setVisibility(View.GONE);
                }
                try{
                    if (isShowRedPoint()) {
                        secondaryRedDot.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(invitePNumTotal)) {
                            // Remember the total that has been seen so the dot stays hidden
                            DefaultPrefs.putInt3(App.getSharedContext(), EncodedStringTable.inviteSeenCountKey, Integer.parseInt(invitePNumTotal));
                        }
                    }
                }catch (Exception e){

                }

                break;

        }
    }

    private void initview() {

    }

    @Override
    public void lazyLoad() {
        // viewCreated keeps this from touching views before binding, and load keeps it from
        // reloading on later visits.
        if (viewCreated && !load) {
            load = true;
            dealLastData();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            mSource = getArguments().getInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            showRedPoint = getArguments().getBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            shareDoc = getArguments().getString(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            inviteBean = (PriceResponse) getArguments().getSerializable(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }
        // Loads immediately instead of waiting for lazyLoad; because load is now set, a later
        // lazyLoad does nothing.
        if (forceLoad) {
            load = true;
            dealLastData();
            forceLoad = false;
        }
        initview();
    }

    /**
     * Prefers the data supplied in the arguments and falls back to a request only when it is
     * missing.
     */
    private void dealLastData() {
        if (inviteBean != null && inviteBean.getData() != null) {
            dealData(inviteBean.getData(), false);
        } else {
            getData(false);
        }
    }

    /**
     * Shows the loading view until a callback arrives, and passes reload on to dealData.
     */
    private void getData(boolean reload) {
        loadingView.setVisibility(View.VISIBLE);
        ApiRequests.fetchBaseUrl(new ResultCallback() {
            @Override
            public void onSuccess(int code, String jsonBody) {
                // The response can arrive after the view is destroyed, when the bound fields are
                // null, so the callback exits early.
                if (getView() == null) return;
                loadingView.setVisibility(View.GONE);
                PriceResponse bean = JsonUtils.fromJson2(jsonBody, PriceResponse.class);
                // Unparseable JSON or a body without data is handled like a network error and
                // offers the retry button.
                if (bean != null && bean.getData() != null) {
                    dealData(bean.getData(), reload);
                } else {
                    loadingView.setVisibility(View.GONE);
                    retryButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (getView() == null) return;
                loadingView.setVisibility(View.GONE);
                retryButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Copies the server fields and rebuilds the UI. For example, ic "2" shows the exchange layout
     * and starts a price lookup for the ds product, while ic "0" or an empty ic shows the
     * no-exchange layout.
     */
    private void dealData(PriceResponse.Data inviteData, boolean reLoad) {
        inviteUnit = inviteData.getPrice();
        discountedItem1 = inviteData.getDs();
        discountedItem2 = inviteData.getDs1();
        invitePNum = inviteData.getIc();
        invitePNumTotal = inviteData.getTc();
        inviteCurDisPrice = inviteData.getIc1();
        inviteTotalDisPrice = inviteData.getTc1();
        inviteCode = inviteData.getCode();
        inviteDesc = inviteData.getIx();
        inviteDesc2 = inviteData.getIx1();
        // For example, an inviteDesc2 of "Get ### now" with a shareDoc of "X" gives "Get X now".
        if (!TextUtils.isEmpty(shareDoc) && !TextUtils.isEmpty(inviteDesc2)) {
            inviteDesc = inviteDesc2.replace("###", shareDoc);
        }

        // The first discounted product is used by default; the repeat-purchase dialog switches to
        // the second one.
        curUseDisItem = discountedItem1;
        if (!TextUtils.isEmpty(invitePNum) && Integer.parseInt(invitePNum) > 0) {
            existExchangeDis = true;
            getDiscountProductMonthInvite(curUseDisItem, false);
            exchangeLayout.setVisibility(View.VISIBLE);
            noExchangeLayout.setVisibility(View.GONE);
        } else {
            exchangeLayout.setVisibility(View.GONE);
            noExchangeLayout.setVisibility(View.VISIBLE);
            existExchangeDis = false;
        }
        countText.setText(invitePNum);
        // For example, an ic1 of "1.99" is shown as "$1.99 " followed by a localized suffix.
        String priceStr = "$" + inviteCurDisPrice + " " + AppConfig.getInstance().getValueByIndex(892);
        priceText.setText(priceStr);
        String tempStr = ivStr9;
        // Inserts the total invite count into the template loaded by setViewText.
        tempStr = TextFormatter.format(tempStr, invitePNumTotal);
        totalCountText.setText(tempStr);

        String tempStr2 = ivStr37;
        tempStr2 = TextFormatter.format(tempStr2, AppConfig.xorDecode(new byte[]{}, new byte[]{}));

        extraText.setText(tempStr2);
        // The secondary dot is shown only when the primary one is not, and only when the total has
        // grown.
        if (showRedPoint) {
            redPointDot.setVisibility(View.VISIBLE);
        } else {
            if (isShowRedPoint()) {
                secondaryRedDot.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Product ids taken from ds and ds1: the first is tried first, and the second after a
     * repeat-purchase event.
     */
    public String discountedItem1 = "";
    public String discountedItem2 = "";

    // True when the invite total has grown past the last value the user has seen
    private boolean isShowRedPoint() {
        // If the preference is missing it defaults to 0, so any positive total shows the dot the
        // first time. For example, a stored 3 with a tc of "5" gives true, and with a tc of "3"
        // gives false; parse errors give false.
        boolean showRed = false;
        try {
            int lastInvitePNum = DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.inviteSeenCountKey, 0);
            if (!TextUtils.isEmpty(invitePNumTotal) && Integer.parseInt(invitePNumTotal) > lastInvitePNum) {
                showRed = true;
            }
        } catch (Exception e) {
        }
        return showRed;
    }

    /**
     * Looks up the plan price asynchronously. With showUpGrade set, the purchase starts as soon as
     * a usable price arrives; otherwise the result is only cached for the dialog. A null result or
     * an error changes nothing.
     */
    private void getDiscountProductMonthInvite(String productId, boolean showUpGrade) {
        BillingManager.getInstance().loadBasePlanPrice(PreferenceKeys.getPreferredKey(), productId, new Listener() {
            @Override
            public void onResult(Object o) {
                if (o != null) {
                    PriceConfigResponse.PriceData subDetail = (PriceConfigResponse.PriceData) o;
                    if (!TextUtils.isEmpty(subDetail.getCntNew())) {
                        mySubDetail = subDetail;
                        // Keeps the text before the first "##"; for example, "4.99##x" becomes
                        // "4.99".
                        curUseDisItemPrice = mySubDetail.getCntNew().split("##")[0];
                        if (showUpGrade) {
                            if (getActivity() != null) {
                                // The invite count goes to the purchase, and an empty count is
                                // sent as 0.
                                BillingManager.getInstance().purchaseWithUpgrade(getActivity(), SessionManager.getInstance().playType, mySubDetail, curUseDisItem, TextUtils.isEmpty(invitePNum) ? 0 : Integer.parseInt(invitePNum), null);
                            }
                        }
                    } else {
                        // When the user is buying, a missing price gives a toast and leaves
                        // existExchangeDis unchanged. During the prefetch it disables the redeem
                        // dialog instead.
                        if (showUpGrade) {
                            ToastUtils.show(AppConfig.getInstance().getValueByIndex(968));
                            return;
                        }
                        existExchangeDis = false;
                    }

                }
            }

            @Override
            public void onError(Object o) {
            }
        });
    }

    /**
     * The dialog shows curUseDisItemPrice, which is still empty if the prefetch has not returned
     * yet. Confirming leads to buyDisCounted.
     */
    private void showDialog() {
        if (getActivity() == null) {
            return;
        }
        MessageDialog2 dialog2 = new MessageDialog2(getActivity(), ivStr11, ivStr12, curUseDisItemPrice, ivStr8, inviteUnit, new MessageDialog2.MessageListener() {
            @Override
            public void onConfirm() {
                buyDisCounted();
            }

            @Override
            public void onClose() {

            }
        });
        dialog2.show();

    }

    /**
     * Buys at once when a complete cached detail exists. Otherwise it looks the price up with
     * showUpGrade set, so the purchase follows the lookup.
     */
    private void buyDisCounted() {
        if (mySubDetail != null && mySubDetail.getProductDetails() != null && !TextUtils.isEmpty(mySubDetail.getCntNew())) {
            if (getActivity() != null) {
                BillingManager.getInstance().purchaseWithUpgrade(getActivity(), SessionManager.getInstance().playType, mySubDetail, curUseDisItem, TextUtils.isEmpty(invitePNum) ? 0 : Integer.parseInt(invitePNum), null);
            }
        } else {
            getDiscountProductMonthInvite(curUseDisItem, true);
        }
    }

    /**
     * Handlers run on the main thread because both of them touch views.
     */
    @Override
    public Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof String && TextUtils.equals((String) o, EncodedStringTable.buySubRepeatEvent)) {
                            showBuySubRepeatDialog();
                        } else if (o instanceof String && TextUtils.equals((String) o, EncodedStringTable.inviteRefreshEvent)) {
                            getData(true);
                        }
                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }

    /**
     * Both buttons clear the cached detail and switch to the second product. Retry also reports
     * event "5" and buys straight away, which fetches the second product's price because
     * mySubDetail is now null. Close leaves the switch in place for the next redeem.
     */
    private void showBuySubRepeatDialog() {
        if (getActivity() == null) {
            return;
        }
        if (buySubRepeatDialog != null && buySubRepeatDialog.isShowing()) {
            buySubRepeatDialog.dismiss();
        }
        buySubRepeatDialog = new RetryDialog(getActivity(), new RetryDialog.RetryListener() {
            @Override
            public void onRetry() {
                Reporter.reportMessageUrl(String.valueOf(mSource), "5");
                mySubDetail = null;
                curUseDisItem = discountedItem2;
                buyDisCounted();
            }

            @Override
            public void onClose() {
                mySubDetail = null;
                curUseDisItem = discountedItem2;
            }
        });
        buySubRepeatDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.i6known_original;
    }

    /**
     * Fills the localized strings and static labels; the ivStr fields set here are read later by
     * dealData and showDialog.
     */
    @Override
    public void setViewText() {
        iconImage.setMyImageDrawable(812);
        ivStr5 = AppConfig.getInstance().getValueByIndex(2129);
        ivStr6 = AppConfig.getInstance().getValueByIndex(2130);
        ivStr7 = AppConfig.getInstance().getValueByIndex(2131);
        ivStr8 = AppConfig.getInstance().getValueByIndex(2138);
        ivStr9 = AppConfig.getInstance().getValueByIndex(2139);
        ivStr11 = AppConfig.getInstance().getValueByIndex(2137);
        ivStr12 = AppConfig.getInstance().getValueByIndex(2132);
        ivStr13 = AppConfig.getInstance().getValueByIndex(2144);
        ivStr16 = AppConfig.getInstance().getValueByIndex(2142);
        ivStr37 = AppConfig.getInstance().getValueByIndex(2162);
        labelOneText.setText(ivStr5);
        labelTwoText.setText(ivStr6);
        titleText.setText(ivStr7);
        hintText.setText(AppConfig.getInstance().getValueByIndex(2159));
        ruleText.setText(AppConfig.getInstance().getValueByIndex(2160));
        redeemView.setText(AppConfig.getInstance().getValueByIndex(2161));
    }
}
