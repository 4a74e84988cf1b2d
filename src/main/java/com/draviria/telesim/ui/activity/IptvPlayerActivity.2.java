package com.draviria.telesim.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.BillingManager;
import app.api.ConfigManager;
import app.api.Listener;
import app.config.ContextProvider;
import app.config.SessionManager;
import app.history.HistoryManager;
import app.counters.ApiRequests;
import app.net.ResponseHandler;
import app.util.AppConfig;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.MembershipUtils;
import app.util.ResultCallback2;
import app.util.RxBus;
import app.util.SyncUtils;
import butterknife.BindView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.hyphenate.easeui.interfaces.OnSendClickListener;
import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.AppConfigResponse;
import com.draviria.telesim.data.bean.ChannelListResponse2;
import com.draviria.telesim.data.bean.MatchDetailResponse;
import com.draviria.telesim.data.bean.MatchResponse;
import com.draviria.telesim.data.bean.PriceResponse;
import com.draviria.telesim.ui.dialog.CountdownDialog;
import com.draviria.telesim.ui.dialog.StatusDialog;
import com.draviria.telesim.ui.fragment.ProgramListFragment;
import com.draviria.telesim.ui.widget.ImageResourceView;
import java.util.concurrent.TimeUnit;

import t.c.a.c.p;
import w.a.n0.Disposable;
import w.a.w_2;

/**
 * 标准播放页
 */
public class IptvPlayerActivity extends BaseActivity implements Player.Listener, OnSendClickListener {
    @BindView(R.id.dDnh)
    public StyledPlayerView playerView;
    public t.c.c.b player;

    public String curProgramme;
    public int source = 9;//9默认播放来源
    public boolean isClickHomeInvite = false;
    public boolean isClickGuideBanner = false;

    public String mCid = "";

    public int iptv_type;
    public boolean isAddRec = false;
    public boolean isFreeChannel = false;
    public boolean isDPlayC = false;

    @BindView(R.id.dfoi)
    public TextView titleText;
    @BindView(R.id.ddui)
    public Button retryButton;
    @BindView(R.id.dAwk)
    public LinearLayout chatContainer;
    @BindView(R.id.dejJ)
    public Button fallbackButton;
    @BindView(R.id.dDVP)
    public TextView liveTagText;
    @BindView(R.id.dbuN)
    public ImageResourceView loadingSpinner;

    public ProgramListFragment epgFragment;
    public CountdownDialog ppvOneTimeDialog;
    public boolean showOneTimePPVDialog = false;
    public boolean oneTimeValid = false;


    public boolean getApiDataFlag = false;

    public MatchDetailResponse.GameData mCrace;

    public MatchDetailResponse iptvDetailsBean = null;

    //当前正在播放的r地址
    public String nowPlayingUrl = "";
    public String movie_id = "";
    public String title = "";
    public String serverChannelId = "";

    public boolean isClickScreenDa = false;
    public String oneTimePrice = "";
    public p oneTimeProductDetails;
    public boolean onConfigLandClBuy = false;


    public boolean isPPVRes = false;
    public boolean isClickNativeCast = false;
    public int mLoginSource = 0;
    public int showLoc = 0;
    public PriceResponse.PriceData g_p_trial_id;
    public PriceResponse.PriceData g_p_month_id;


    private void getCdData(String channelId) {
        chatContainer.setVisibility(View.VISIBLE);
        fallbackButton.setVisibility(View.GONE);
        BillingManager.getInstance().resumePurchase(null);
        String subLastLabel = DefaultPrefs.getString3(App.getInstance(), EncodedStringTable.KEY_SUB_LAST_LABEL, "");
        SyncUtils.getCurrentUserId();
        ApiRequests.submitFeedback(channelId, SyncUtils.getCurrentUserId(), subLastLabel, new ResponseHandler<MatchDetailResponse>() {

            @Override
            public void handleSuccess(f0.b<MatchDetailResponse> call, f0.l<MatchDetailResponse> response) {
                if (response.a() != null) {
                    if (response.a().status == 500) {
                        chatContainer.setVisibility(View.GONE);
                        if (fallbackButton != null) {
                            fallbackButton.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                }

                getApiDataFlag = true;

                if (response.a() != null && response.a().data != null) {
                    chatContainer.setVisibility(View.GONE);
                    MatchDetailResponse iptvResponse = response.a();
                    iptvDetailsBean = iptvResponse;
                    if (iptvDetailsBean != null) {
                        if (iptvDetailsBean.data != null) {
                            nowPlayingUrl = response.a().data.m3u8;
                            title = response.a().data.title;
                            liveTagText.setText(title);
                            movie_id = response.a().data.tvg_id;
                            serverChannelId = response.a().data.id + "";
                            if (MembershipUtils.isValidCode(response.a().data.s1)) {
                                iptv_type = 2;
                                isFreeChannel = true;
                            } else {
                                isFreeChannel = false;
                                iptv_type = 1;
                            }
                            addLiveTVHistory(response.a());

                            if (response.a().data.current_pro != null) {//如果有节目和直播组合
                                //判断是否是pay per view
                                if (TextUtils.equals(response.a().data.current_pro.ppv, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                                    isPPVRes = true;
                                } else {
                                    isPPVRes = false;
                                }

                                if (response.a().data.current_pro != null) {
                                    if (TextUtils.isEmpty(response.a().data.current_pro.name)) {
                                        titleText.setText(response.a().data.title);
                                        curProgramme = response.a().data.title;
                                    } else {
                                        titleText.setText(response.a().data.current_pro.name);
                                        curProgramme = response.a().data.current_pro.name;
                                    }
                                }
                            }

                            DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.KEY_K3, response.a().data.k3);

                            if (epgFragment == null) {
                                epgFragment = ProgramListFragment.newInstance(0);
                                epgFragment.setData(response.a());
                                initView(iptvResponse.data.chat);
                            }
                            mCrace = response.a().data.crace;

                            getCdData2(channelId);

                            startRlData();

                            if (TextUtils.equals(response.a().data.ptype, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                                isDPlayC = true;
                                iptv_type = 6;
                            }
                            AppConfigResponse.DataBean.D3Bean d3Bean = StatusDialog.sharedData;
                            if (d3Bean != null && d3Bean.getStatus() != 0 && source == 100 && SessionManager.getInstance().isEnabled()) {//判断是否应该显示升级页
                                showGuideNewAppDialog(StatusDialog.sharedData);
                            } else {
                                if (MembershipUtils.isVerified() && source != 100&&!SessionManager.getInstance().finished) {
                                    dealXjLoginBind();
                                } else if (MembershipUtils.isTrialActive() &&
                                        MembershipUtils.isNotPremium() &&
                                        MembershipUtils.isNotifyEnabled()) {
                                    getDiscountProductFree(2, 2, AppConfig.xorDecode(new byte[]{}, new byte[]{}), response.a());//获取优惠信息
                                } else if (MembershipUtils.isUnlockPending() &&
                                        MembershipUtils.isSubscriptionActive() &&
                                        MembershipUtils.shouldShowBanner()) {
                                    getDiscountProductFree(1, 1, AppConfig.xorDecode(new byte[]{}, new byte[]{}), response.a());
                                } else {
                                    playerBeforeLogic(response.a());//无其他场景弹框执行直接播放
                                }
                            }
                        }
                    }
                }
                showPremFlag();
            }

            @Override
            public void handleError(f0.b<MatchDetailResponse> call, Throwable t) {
                chatContainer.setVisibility(View.GONE);
                if (fallbackButton != null) {
                    fallbackButton.setVisibility(View.VISIBLE);
                }
                try {
                    String message = t.getCause().getMessage();
                    sendPointMshError(AppConfig.xorDecode(new byte[]{}, new byte[]{}) + message);
                } catch (Exception ex) {
                    // Ignore and handle gracefully
                }
            }
        });
    }

    private void getCdData2(String channelId) {
        AnimatorSet animatorSet = new AnimatorSet();
        try {
            // 正在加载
            ObjectAnimator translationAnimator;
            translationAnimator = ObjectAnimator.ofFloat(loadingSpinner, "rotation", 0, 360);
            translationAnimator.setDuration(1000); //根据需求自己调节速度
            translationAnimator.setRepeatCount(ValueAnimator.INFINITE);
            translationAnimator.setRepeatMode(ValueAnimator.RESTART);
            animatorSet.playTogether(translationAnimator);
            animatorSet.start();
        } catch (Exception ex) {
            // Ignore and handle gracefully
        }
        fallbackButton.setVisibility(View.GONE);
        BillingManager.getInstance().resumePurchase(null);
        ApiRequests.uploadLog(channelId, SyncUtils.getCurrentUserId(), new ResponseHandler<MatchResponse>() {
            @Override
            public void handleError(f0.b<MatchResponse> call, Throwable t) {
                if (fallbackButton != null) {
                    fallbackButton.setVisibility(View.VISIBLE);
                }
                try {
                    String message = t.getCause().getMessage();
                    sendPointMshError(AppConfig.xorDecode(new byte[]{}, new byte[]{}) + message);

                } catch (Exception ex) {
                    // Ignore and handle gracefully
                }
                animatorSet.cancel();
            }

            @Override
            public void handleSuccess(f0.b<MatchResponse> call, f0.l<MatchResponse> response) {
                if (response.a() != null) {
                    if (response.a().status == 500) {
                        if (fallbackButton != null) {
                            fallbackButton.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                }

                getApiDataFlag = true;

                if (response.a() != null && response.a().data != null) {
                    MatchResponse iptvResponse = response.a();
                    if (iptvResponse != null) {
                        if (iptvResponse.data != null) {
                            setVoteData(iptvResponse.data);
                        }
                    }
                }
                animatorSet.cancel();
            }
        });
    }

    private void getDeviceVolume() {
        if (player != null && player.p() != null) {
            if (player.p().getVolume() <= 0.0F) {
                setDeviceMutedState(true);
            } else {
                setDeviceMutedState(false);
            }
        }
    }

    private void getDiscountProductFree(int showType, int discountType, String productId, MatchDetailResponse detailResponse) {
        BillingManager.getInstance().queryDiscountProduct(ContextProvider.getContext(), productId,
                new DiscountProductCallback(this, discountType, detailResponse));
    }

    private void addLiveTVHistory(MatchDetailResponse headlinesResponse) {
        ChannelListResponse2.ChannelItem homeItemT = new ChannelListResponse2.ChannelItem();
        homeItemT.type = 2;
        homeItemT.setSelect(true);
        homeItemT.setM3u8(headlinesResponse.data.m3u8);
        homeItemT.setDesc(headlinesResponse.data.desc);
        homeItemT.setTvg_id(headlinesResponse.data.tvg_id);
        homeItemT.setCountry(headlinesResponse.data.country);
        homeItemT.setId(headlinesResponse.data.id + "");
        homeItemT.setS1(headlinesResponse.data.s1);
        homeItemT.setLogo(headlinesResponse.data.logo);
        homeItemT.setTitle(headlinesResponse.data.title);
        if (TextUtils.equals(headlinesResponse.data.s1, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            if (headlinesResponse.data.current_pro != null && !TextUtils.isEmpty(headlinesResponse.data.current_pro.img)) {
                homeItemT.setjLogo(headlinesResponse.data.current_pro.img);
                homeItemT.setjTitle(headlinesResponse.data.current_pro.name);
                homeItemT.setCtype(1);
            } else if (headlinesResponse.data.current_pro != null && !TextUtils.isEmpty(headlinesResponse.data.current_pro.name)) {
                homeItemT.setjTitle(headlinesResponse.data.current_pro.name);
                homeItemT.setjLogo(headlinesResponse.data.logo);
                if (TextUtils.equals(headlinesResponse.data.current_pro.channelType, "1")) {
                    homeItemT.setCtype(2);
                } else if (TextUtils.equals(headlinesResponse.data.current_pro.channelType, "0")) {
                    homeItemT.setCtype(3);
                }
            } else {
                homeItemT.setjTitle(headlinesResponse.data.title);
                homeItemT.setjLogo(headlinesResponse.data.logo);
                if (headlinesResponse.data.current_pro != null) {
                    if (TextUtils.equals(headlinesResponse.data.current_pro.channelType, "1")) {
                        homeItemT.setCtype(2);
                    } else if (TextUtils.equals(headlinesResponse.data.current_pro.channelType, "0")) {
                        homeItemT.setCtype(3);
                    }
                }
            }
        } else if (TextUtils.equals(headlinesResponse.data.s1, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            homeItemT.setjLogo(headlinesResponse.data.logo);
            if (headlinesResponse.data.current_pro != null && !TextUtils.isEmpty(headlinesResponse.data.current_pro.name)) {
                homeItemT.setjTitle(headlinesResponse.data.current_pro.name);
            } else {
                homeItemT.setjTitle(headlinesResponse.data.title);
            }
            homeItemT.setCtype(4);
        }
        SessionManager.getInstance().setTabConfig(homeItemT);

        if (isAddRec) {
            HistoryManager.getInstance().saveRecentChannel(homeItemT, true, false);
            RxBus.getDefault().post(EncodedStringTable.EVENT_RECENT_UPDATED);
        }

    }

    public Disposable disposable;

    /**
     * 启动计时器5s自动隐藏controller
     */
    private void controllerTimer() {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = w_2.g6(5000, TimeUnit.MILLISECONDS)
                .i5(w.a.x0.a.c())
                .A3(w.a.l0.e.a.b())
                .d5(aLong -> {
                    showHideControls(false);
                });
    }


    private void getOneTimePriceData(String oneTimeProductId) {

        BillingManager.getInstance().loadInAppPrice(oneTimeProductId, new Listener() {
            @Override
            public void onResult(Object result) {
                if (result instanceof p) {
                    oneTimeProductDetails = (p) result;
                    if (oneTimeProductDetails != null) {
                        oneTimePrice = oneTimeProductDetails.c().a();
                    }

                    if (ppvOneTimeDialog != null && ppvOneTimeDialog.isShowing()) {
                        if (!TextUtils.isEmpty(oneTimePrice)) {
                            ppvOneTimeDialog.setPriceHint(oneTimePrice);
                        }
                    }
                }
            }

            @Override
            public void onError(Object error) {
            }
        });
    }


    private void dealOneTimeShowRaming() {
        checkOneTimeValid(new app.util.ResultCallback2() {
            @Override
            public void onResult(Object result) {
                dismissProgressDialog();
                String state = (String) result;
                if (TextUtils.equals(state, "1")) {
                    oneTimeValid = true;
                } else {
                    oneTimeValid = false;
                }

                if (TextUtils.equals(state, "1")) {
                    if (ppvOneTimeDialog != null && ppvOneTimeDialog.isShowing()) {
                        ppvOneTimeDialog.setVipStatus(state);
                    }
                }
            }
        });
    }

    private void checkOneTimeValid(app.util.ResultCallback2 listener) {
        showProgressDialog(0);
        String subLastLabel = DefaultPrefs.getString3(App.getInstance(), EncodedStringTable.KEY_SUB_LAST_LABEL, "");
        if (TextUtils.isEmpty(mCid) || TextUtils.isEmpty(subLastLabel)) {
            listener.onResult("0");
            return;
        }
        ApiRequests.submitFeedback(mCid, SyncUtils.getCurrentUserId(), subLastLabel, new ResponseHandler<MatchDetailResponse>() {
            @Override
            public void handleError(f0.b<MatchDetailResponse> call, Throwable t) {
                listener.onResult("0");
            }

            @Override
            public void handleSuccess(f0.b<MatchDetailResponse> call, f0.l<MatchDetailResponse> response) {
                String result = "0";
                if (response.a() != null) {
                    if (response.a().data != null && response.a().data.prace != null) {
                        MatchDetailResponse matchDetailResponse = response.a();
                        if (!TextUtils.isEmpty(matchDetailResponse.data.prace.k2)) {
                            result = matchDetailResponse.data.prace.k2;
                        }
                    }
                }
                listener.onResult(result);
            }
        });
    }

    private void checkShowOneTimePPVDialogState(MatchDetailResponse detailResponse) {
        if (!SessionManager.getInstance().hasAccess() && detailResponse != null) {
            if (detailResponse.data != null && detailResponse.data.prace != null) {
                if (TextUtils.equals(detailResponse.data.prace.k2, "1")) {
                    showOneTimePPVDialog = true;
                } else if (TextUtils.equals(detailResponse.data.prace.k1, "1")) {
                    showOneTimePPVDialog = true;
                } else {
                    showOneTimePPVDialog = false;
                }
            }
        }
    }

    private void autoEnterPip() {
        if (player != null && !isClickNativeCast) {
            if (!isClickScreenDa && !isClickHomeInvite && !isClickGuideBanner) {
                if (retryButton != null) {
                    if (retryButton.getVisibility() == View.VISIBLE) {
                        return;
                    }
                }

                if (!MembershipUtils.lacksAccess()) {
                    RxBus.getDefault().post(EncodedStringTable.EVENT_ENTER_PIP);
                    playerView.setPlayer(null);
                }
            }
        }
    }

    private void autoEnterPipsetVal() {
        if (player != null && !isClickNativeCast) {
            if (!isClickScreenDa && !isClickHomeInvite && !isClickGuideBanner) {
                if (retryButton != null) {
                    if (retryButton.getVisibility() == View.VISIBLE) {
                        return;
                    }
                }
                if (!MembershipUtils.lacksAccess()) {
                    SessionManager.getInstance().verified = true;
                    SessionManager.getInstance().requestHelper = player;
                }
            }
        }
    }


    private void dealSubShowRaming(int experience) {
        if (SessionManager.getInstance().hasAccess()) {
            if (ppvOneTimeDialog != null && ppvOneTimeDialog.isShowing()) {
                ppvOneTimeDialog.refreshState();//刷新状态
            }
        }
    }

    private void bindGp() {
        BillingManager.getInstance().checkPurchased(new BillingManager.PurchaseCheckListener() {

            @Override
            public void onSuccess() {
                SessionManager.getInstance().finished = true;
                initPlayer(nowPlayingUrl);
            }

            @Override
            public void onFail() {
                SessionManager.getInstance().finished = false;
                initPlayer(nowPlayingUrl);
            }
        });
    }

    private void dealXjLoginBind() {
        if (SyncUtils.hasLoggedInUser()) {
            if (SyncUtils.getCurrentUser().ubt) {
                initPlayer(nowPlayingUrl);
            } else {
                this.showBindAccountDialog(this, AppConfig.getInstance().getValueByIndex(1936), "3");
            }
        } else {
            showLoc = 3;
            mLoginSource = 44;
            showLoginGp();
        }
    }

    private void getCastCDNUrl(app.util.ResultCallback2 listener) {
        showProgressDialog(0);
        if (TextUtils.isEmpty(mCid)) {
            listener.onResult("");
        } else {
            ApiRequests.submitFeedback(mCid, SyncUtils.getCurrentUserId(), "", new ResponseHandler<MatchDetailResponse>() {
                @Override
                public void handleError(f0.b<MatchDetailResponse> call, Throwable t) {
                    listener.onResult("");
                }

                @Override
                public void handleSuccess(f0.b<MatchDetailResponse> call, f0.l<MatchDetailResponse> response) {
                    if (response.a() != null && response.a().data != null) {
                        MatchDetailResponse matchDetailResponse = response.a();
                        String castUrl = !TextUtils.isEmpty(matchDetailResponse.data.m3u8) ? matchDetailResponse.data.m3u8 : "";
                        listener.onResult(castUrl);
                    }
                }
            });
        }
    }

    private void buyOneTimeProduct() {
        if (oneTimeProductDetails == null) {
            return;
        }
        BillingManager.getInstance().purchaseInApp(this, oneTimeProductDetails, null);
    }

    private void buyProduct() {
        //横屏会有逻辑修正
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onConfigLandClBuy = true;
            setConfigPortrait();//切换竖屏
        } else {
            onConfigLandClBuy = false;
        }
        PriceResponse.PriceData curData = g_p_trial_id;
        if (curData == null) {
            curData = g_p_month_id;
        }
        if (curData != null) {
            ConfigManager.getInstance().submitData(this, SessionManager.getInstance().playType, curData, null);
        } else {
            getPriceDataTry();
        }
    }
}
