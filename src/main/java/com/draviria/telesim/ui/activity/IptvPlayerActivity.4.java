package com.draviria.telesim.ui.activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import com.google.android.exoplayer2.Player;
import com.hyphenate.easeui.interfaces.OnSendClickListener;
import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.MatchDetailResponse;
import com.draviria.telesim.data.bean.PriceConfigResponse;
import com.draviria.telesim.data.bean.ChannelListResponse2;
import com.draviria.telesim.ui.dialog.PromptDialog;
import com.draviria.telesim.ui.dialog.EmailNoticeDialog;
import com.draviria.telesim.ui.dialog.CountdownDialog;
import com.draviria.telesim.ui.fragment.ChatRoomFragment;
import com.draviria.telesim.ui.fragment.ProgramListFragment;
import com.draviria.telesim.ui.widget.ImageResourceView;
import java.util.Locale;

import lib.media.player.ExoPlayerWrapper;
import app.api.ConfigManager;
import app.ads.InterstitialAdController;
import app.history.HistoryManager;
import app.util.TextFormatter;
import app.util.AudioFocusHelper;
import app.util.Reporter;
import app.util.RxBus;
import app.util.DefaultPrefs;
import app.util.StorageHelper;
import app.util.EncodedStringTable;
import app.util.ToastUtils;
import app.util.MembershipUtils;
import app.util.ResourceUtils;
import app.util.SyncUtils;
import app.util.AppConfig;
import app.config.SessionManager;
import app.net.api.ApiRequests;
import lib.app.core.net.ResultCallback;

public class IptvPlayerActivity extends BaseActivity implements Player.Listener,OnSendClickListener {

    @BindView(R.id.dDlo)
    public TextView tvRoomTagTop;
    @BindView(R.id.ddvg)
    public TextView epgTabTitle;
    @BindView(R.id.dbdJ)
    public TextView tvViewerCount;
    @BindView(R.id.dEEA)
    public TextView noFreeSubPriceText;
    @BindView(R.id.dBts)
    public TextView subPriceNoteText;
    @BindView(R.id.ddiX)
    public TextView subPriceText;
    @BindView(R.id.deHC)
    public LinearLayout roomTypeLayout;
    @BindView(R.id.dAwk)
    public LinearLayout chatContainer;
    @BindView(R.id.dEss)
    public ImageResourceView favButton;
    @BindView(R.id.dfWQ)
    public ImageResourceView vRoomIndicator;
    @BindView(R.id.ddoA)
    public ImageResourceView epgIndicator;
    @BindView(R.id.dEhf)
    public ImageResourceView muteButton;
    @BindView(R.id.dbQi)
    public FrameLayout playerContainer;
    @BindView(R.id.dbad)
    public TextView priceHintText;
    @BindView(R.id.dcIK)
    public RelativeLayout guideLayout;
    @BindView(R.id.dbbO)
    public LinearLayout tryItLayout;
    @BindView(R.id.ddiJ)
    public TextView subDescText;
    @BindView(R.id.daPh)
    public TextView priceText;
    @BindView(R.id.dbbn)
    public ImageResourceView controlBar;
    @BindView(R.id.dfGs)
    public ImageResourceView inviteGuideButton;
    @BindView(R.id.derL)
    public LinearLayout adLayout;
    @BindView(R.id.dCWL)
    public RelativeLayout bottomLayout;

    @BindView(R.id.dAjw)
    public TextView subNextPriceText;
    public ChatRoomFragment easeChatFragment;
    public ChatRoomFragment easeChatHFragment;
    public ProgramListFragment epgFragment;
    public PromptDialog noFreeSubTryTipsDialog;
    public EmailNoticeDialog bindAccountDialog;
    public CountdownDialog ppvOneTimeDialog;
    public ExoPlayerWrapper player;
    public AudioFocusHelper audioFocusManager;
    public PriceConfigResponse.PriceData g_p_month_id;
    public PriceConfigResponse.PriceData g_p_trial_id;
    public long openTime;
    public long stayTime;
    public int source = 9;
    public String mCid = "";
    public int mLastPage = 0;
    public boolean isFreeChannel = false;
    public boolean showOneTimePPVDialog = false;
    public boolean oneTimeValid = false;
    public int mVote = 0;
    public String conversationId = "";
    public String nowPlayingUrl = "";
    public String movie_id = "";
    public String title = "";
    public String serverChannelId = "";
    public int iptv_type;
    public int retryCount = 0;
    public long playErrorTime = 0l;
    public boolean playErrorTimeSendPoint = true;
    public boolean audioFocusChangeBeforePlayerState = false;
    public String upLoadMovieUrl = "";
    public boolean isShowAdInterstitial = false;
    public boolean isSendShowAdPointPaly = false;
    public String noFreeSubPrice = "";
    public String subPrice = "";
    public String subName = "";
    public String subNextPrice = "";
    public boolean clickResubscribeGuide = false;
    public boolean sendPointInviteguideShLand = false;
    public int mLoginSource = 0;
    public int showLoc = 0;

    private void setHRoomFragment() {
        if (!easeChatHFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.dAOi, easeChatHFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    private boolean isUseNewLogicDialog() {
        boolean aMain = SessionManager.getInstance().isFreeUser();
        return  aMain;
    }

    private boolean isLiveInterceptPlay() {
        boolean isShow = false;
        if (isExistLoginPop()) {
            isShow = true;
        } else if (StorageHelper.enabledFlagA && source == 100) {
            isShow = true;
        } else if (bindAccountDialog != null && bindAccountDialog.isShowing()) {
            isShow = true;
        } else if (ppvOneTimeDialog != null && ppvOneTimeDialog.isShowing()) {
            isShow = true;
        }
        return  isShow;
    }

    private boolean isShowwfmt20MinFirstTips() {
        boolean result =  !isFreeChannel && isUseNewLogicDialog()
                && !MembershipUtils.isQuotaExceeded()
                && !SessionManager.getInstance().isNotExpired()
                && !SessionManager.getInstance().hasAccess() && mLastPage != 3;

        return result;
    }

    private boolean isShowGuideLoginDialog() {
        boolean isShow = DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.encodedY1, 0) == 0
                && !isFreeChannel && MembershipUtils.isModeEnabled()&& !MembershipUtils.isRewardActive()
                && !SessionManager.getInstance().hasAccess() && !SyncUtils.hasLoggedInUser()
                && !showOneTimePPVDialog;
        return isShow;
    }

    private boolean isShowRoomType() {
        String deviceToken = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.encodedE2, "");
        boolean isShow = true;
        if (TextUtils.isEmpty(deviceToken) || TextUtils.equals(deviceToken, "0")) {
            isShow = false;
        } else if (TextUtils.equals(deviceToken, "1")) {
            if (SessionManager.getInstance().hasAccess()) {
                isShow = true;
            } else {
                isShow = false;
            }
        } else if (TextUtils.equals(deviceToken, "2")) {
            isShow = true;
        }
        return isShow;
    }

    private void selectTab(int tab) {
        tvRoomTagTop.setTextColor(ResourceUtils.getColor(R.color.aBT));
        epgTabTitle.setTextColor(ResourceUtils.getColor(R.color.aBT));
        tvViewerCount.setTextColor(ResourceUtils.getColor(R.color.aBT));
        vRoomIndicator.setVisibility(View.INVISIBLE);
        epgIndicator.setVisibility(View.INVISIBLE);
        if (tab == 1) {
            tvRoomTagTop.setTextColor(ResourceUtils.getColor(R.color.aDB));
            tvViewerCount.setTextColor(ResourceUtils.getColor(R.color.aDB));
            vRoomIndicator.setVisibility(View.VISIBLE);
            setVRoomFragment();
            sendPointIPTV(168, 1);
        } else {
            epgTabTitle.setTextColor(ResourceUtils.getColor(R.color.aDB));
            epgIndicator.setVisibility(View.VISIBLE);
            setEPGFragment();
            sendPointIPTV(169, 1);
        }
    }

    private void setEPGFragment() {
        if (epgFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (epgFragment != null && !epgFragment.isAdded()) {
                transaction.add(R.id.dfYv, epgFragment);
            }
            if (easeChatFragment != null && easeChatFragment.isAdded()) {
                transaction.hide(easeChatFragment);
            }
            transaction.show(epgFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    private void regAudioFocusListener() {
        if (audioFocusManager == null) {
            audioFocusManager = new AudioFocusHelper(this);
        }
        audioFocusManager.requestAudioFocus(new AudioFocusHelper.PlaybackCallback() {
            @Override
            public void play() {
                if (audioFocusChangeBeforePlayerState) {
                    onVideoPlayStart();
                }
            }

            @Override
            public void pause() {
                audioFocusChangeBeforePlayerState = isPlaying();
                if (audioFocusChangeBeforePlayerState) {
                    onVideoPlayPause(9);
                }
            }
        });
    }

    private void notifyFavState(boolean isTips) {
        if (SessionManager.getInstance().tabConfig == null) {
            return;
        }
        if (TextUtils.isEmpty(SessionManager.getInstance().tabConfig.getId())) {
            return;
        }
        if (HistoryManager.getInstance().hasFavoriteChannel(SessionManager.getInstance().tabConfig.getId())) {
            favButton.setMyImageDrawable(6);
            if (isTips) {
                ToastUtils.show(AppConfig.getInstance().getValueByIndex(1457));
            }
            if (isTips) {
                sendPointIPTV(142, 1);
            }
            if (isTips) {
                RxBus.getInstance().post(EncodedStringTable.encodedA0);
            }
        } else {
            favButton.setMyImageDrawable(57);
            if (isTips) {
                sendPointIPTV(143, 1);
            }
        }
        if (isTips) {
            RxBus.getInstance().post(EncodedStringTable.encodedUpperZ);
        }
    }

    private void retryPlayIptv(int reason) {
        if (isLiveInterceptPlay()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(nowPlayingUrl)) {
                    initPlayer(nowPlayingUrl);
                }
            }
        });
    }



    private void sendPointMshError(String reason) {
        ChannelListResponse2.ChannelItem channelItem = SessionManager.getInstance().tabConfig;
        if (channelItem == null) {
            return;
        }
        Reporter.reportRecordStart(channelItem.getId(), reason, nowPlayingUrl, "7", "");
        Reporter.reportTaskEvent(6, channelItem.getTvg_id(), channelItem.getTitle(), channelItem.getId(), reason, source, String.valueOf(iptv_type));
    }

    private void sendPointMshSuccess() {
        retryCount = 0;
        playErrorTime = 0;
        playErrorTimeSendPoint = true;
        if (!TextUtils.isEmpty(nowPlayingUrl) && !TextUtils.equals(upLoadMovieUrl, nowPlayingUrl) && !TextUtils.isEmpty(movie_id)) {
            upLoadMovieUrl = nowPlayingUrl;
            sendPointMshError(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }
    }

    // Decides whether playback starts right away or a PPV, trial or login prompt is shown first.
    final void playerBeforeLogic(MatchDetailResponse fileBeanX) {
        checkShowOneTimePPVDialogState(fileBeanX);
        if (showOneTimePPVDialog && fileBeanX != null && fileBeanX.data != null && fileBeanX.data.prace != null) {
            if (TextUtils.equals(fileBeanX.data.prace.oneTimeFlag, "1")) {
                oneTimeValid = true;
            } else {
                oneTimeValid = false;
            }
            if ((Long.parseLong(fileBeanX.data.prace.start) - System.currentTimeMillis() / 1000) > 0 || (!oneTimeValid && !SessionManager.getInstance().hasAccess())) {
                if (TextUtils.equals(fileBeanX.data.prace.ppvFlag, "1")) {
                    showPpvOneTimeDialog(fileBeanX);
                } else {
                    initPlayer(nowPlayingUrl);
                }
            } else {
                initPlayer(nowPlayingUrl);
            }
            playerContainer.setVisibility(View.GONE);
            tryItLayout.setVisibility(View.GONE);
            guideLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        } else if (isShowwfmt20MinFirstTips()) {
            showTryItTipsDialog();
        } else {
            if (!MembershipUtils.isValidCode(fileBeanX.data.channelCode) && SessionManager.getInstance().hasAccess() && !SyncUtils.hasLoggedInUser()
                    && MembershipUtils.shouldShowTip()) {
                showLoc = 2;
                mLoginSource = 43;
                showLoginGp();
            } else {
                initPlayer(nowPlayingUrl);
            }
        }
    }

    private void refResubscribeGuideState() {
        if (clickResubscribeGuide) {
            clickResubscribeGuide = false;
            verifySp(new ConfigManager.StatusCallback() {
                @Override
                public void onStatusChanged(boolean state) {
                    showResubscribeGuideAndPPV(4);
                }

                @Override
                public void onMessage(String message) {

                }
            });
        }
    }


    private void releasePlayer(int reason) {
        if (player != null) {
            player.removeListener(this);
            player.stop();
            player.release();
            player = null;
        }
        stopProgressLoop(1);
    }

    private void sendPointIPTV(int pn, int ptm) {
        ChannelListResponse2.ChannelItem channelItem = SessionManager.getInstance().tabConfig;
        if (channelItem == null) {
            return;
        }
        Reporter.reportRangeEventExtended(channelItem.getCountry(),
                channelItem.getmIptvType(), channelItem.getTvg_id(),
                pn, 6, channelItem.getTitle(), ptm, channelItem.getId(), "", "", "", "",
                "", source, String.valueOf(iptv_type));
    }

    private void savePlayLenTimer() {
        long lastIptvPlayLen = DefaultPrefs.getLong2(ResourceUtils.getContext(), EncodedStringTable.encodedUpperX0, 0);
        DefaultPrefs.putLong3(ResourceUtils.getContext(), EncodedStringTable.encodedUpperX0, ++lastIptvPlayLen);
    }

    private void savePlayLenTimerByFreeC() {
        long lastFreePlayLen = DefaultPrefs.getLong2(ResourceUtils.getContext(), EncodedStringTable.encodedUpperY0, 0);
        DefaultPrefs.putLong3(ResourceUtils.getContext(), EncodedStringTable.encodedUpperY0, ++lastFreePlayLen);
        if (MembershipUtils.tryClaimReward()) {
            if (InterstitialAdController.getInstance().isInterstitialReady()) {
                isShowAdInterstitial = true;
                stopProgressLoop(6);
            }
            adLayout.setVisibility(View.GONE);
            InterstitialAdController.getInstance().tryShowInterstitial(IptvPlayerActivity.this, null);
        }
        if (MembershipUtils.isCountdownFinished()) {
            String strFreeNum = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.encodedF1, "");
            if (!TextUtils.isEmpty(strFreeNum)) {
                if (!TextUtils.isEmpty(strFreeNum) && strFreeNum.contains(mCid)) {
                }
            }
            adLayout.setVisibility(View.VISIBLE);
            if (!isSendShowAdPointPaly) {
                isSendShowAdPointPaly = true;
                Reporter.reportIntOnlyCode(36);
            }
            if (!InterstitialAdController.getInstance().isInterstitialReady()) {
                InterstitialAdController.getInstance().tryShowInterstitial(IptvPlayerActivity.this, null);
            }
        }
    }

    private void sendTimePoint() {
        stayTime = 0;
        stayTime = (System.currentTimeMillis() - openTime) / 1000;
        if (stayTime < 0) {
            stayTime = Math.abs(stayTime);
        }
        if (stayTime != 0) {
            Reporter.reportPlayEvent(movie_id, title,
                    6, String.valueOf(stayTime), serverChannelId,
                    String.valueOf(iptv_type), source, "", "", "");
            openTime = 0;
        }
    }

    private void sendZan(String cid, long mCount, String word, String description, int autoSend, String color) {
        sendPointClick(5);

        if (!SyncUtils.hasLoggedInUser()) {
            showLoc = 11;
            mLoginSource = 45;
            showLoginGp();
            return;
        }
        chatContainer.setVisibility(View.VISIBLE);

        ApiRequests.submitFourFields(SyncUtils.getCurrentUserId(),
                cid, "" + mCount, word, new ResultCallback() {

                    @Override
                    public void onSuccess(int code, String content) {
                        getCdData2(cid);
                        if (autoSend==1){
                            easeChatFragment.sendColor(color);
                            easeChatFragment.sendDescMessage(description);
                        }else {
                            easeChatHFragment.sendColor(color);
                            easeChatHFragment.sendDescMessage(description);
                        }
                    }

                    @Override
                    public void onError(int code,String content) {
                        chatContainer.setVisibility(View.GONE);
                        long time1 = System.currentTimeMillis();
                    }
                });
    }

    private void setDeviceMutedState(boolean muted) {
        if (muted) {
            muteButton.setMyImageDrawable(70);
        } else {
            muteButton.setMyImageDrawable(62);
        }
    }

    private void setEaseChatFragmentData(ChatRoomFragment chatRoomFragment) {
        Bundle args1 = new Bundle();
        args1.putString("conversationId", conversationId);
        args1.putInt("chatType", 3);
        args1.putBoolean("isRoaming", true);
        chatRoomFragment.setSendOnClickLister(this);
        chatRoomFragment.setArguments(args1);
        chatRoomFragment.setVoteType(mVote);
        chatRoomFragment.setAPName(ResourceUtils.getString(R.string.app_name));
    }

    private void setConfigPortrait() {
        roomTypeLayout.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (MembershipUtils.isVipPackage()) {
            inviteGuideButton.setVisibility(View.GONE);
        }
    }

    private void setConfigLandScape() {
        if (isShowRoomType()) {
            roomTypeLayout.setVisibility(View.VISIBLE);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        ResourceUtils.adjustView(this,controlBar);

        if (MembershipUtils.isVipPackage()) {
            inviteGuideButton.setVisibility(View.VISIBLE);
            if (!sendPointInviteguideShLand) {
                sendPointInviteguideShLand = true;
                Reporter.reportLoginStep("8");
            }
        }
    }


    private void selectBuyProduct(String nameStr, PriceConfigResponse.PriceData infoBean) {
        if (TextUtils.isEmpty(nameStr) && infoBean == null) {
            return;
        }
        String subStr = "";
        String freeSubName = "";
        String freeSubPrice = "";
        if (infoBean == g_p_trial_id) {
            if (!TextUtils.isEmpty(infoBean.getCntNew())) {
                String[] str = infoBean.getCntNew().split("##");
                freeSubName = str[0];
                subStr = str[1];
                freeSubPrice = freeSubName + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + subStr;
            } else {
                freeSubPrice = infoBean.getPrice();
            }
            this.subName = g_p_trial_id.getName();
            subNextPrice = g_p_trial_id.getPrice();
        } else if (infoBean == g_p_month_id) {
            freeSubPrice = g_p_month_id.getPrice();
            this.subName = AppConfig.xorDecode(new byte[]{}, new byte[]{});
            subNextPrice = g_p_month_id.getPrice();
        }
        String priceLabel;
        if (TextUtils.isEmpty(freeSubName)) {
            priceLabel = freeSubPrice + AppConfig.xorDecode(new byte[]{}, new byte[]{});
            this.noFreeSubPrice = priceLabel;
            subPrice = freeSubPrice;
            subPriceText.setText(noFreeSubPrice);
            noFreeSubPriceText.setText(noFreeSubPrice);
            subNextPriceText.setVisibility(View.GONE);
            subPriceNoteText.setVisibility(View.GONE);
            priceText.setText(freeSubPrice);
            subDescText.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        } else {
            if (TextUtils.equals(AppConfig.xorDecode(new byte[]{}, new byte[]{}), freeSubName)) {
                priceLabel = freeSubName.toUpperCase(Locale.ROOT);
            } else {
                priceLabel = freeSubName;
            }
            this.noFreeSubPrice = priceLabel + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + subStr;
            subPrice = freeSubName;
            subPriceText.setText(noFreeSubPrice);
            noFreeSubPriceText.setText(noFreeSubPrice);
            String price1 = "* " + infoBean.getPrice() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
            subNextPriceText.setText(price1);
            subPriceNoteText.setText(price1);
            priceText.setText(priceLabel);
            subDescText.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}) + subStr);
        }
        if (MembershipUtils.isFlagSet() && TextUtils.equals(AppConfig.xorDecode(new byte[]{}, new byte[]{}), subPrice)) {
            String s = AppConfig.getInstance().getValueByIndex(1712);
            priceHintText.setText(TextFormatter.format(s, priceLabel));
        } else {
            String s = AppConfig.getInstance().getValueByIndex(1721);
            priceHintText.setText(TextFormatter.format(s, subPrice));
        }
        if (noFreeSubTryTipsDialog != null && noFreeSubTryTipsDialog.isShowing()) {
            noFreeSubTryTipsDialog.updateMessage(subPrice, noFreeSubPrice);
        }
        if (ppvOneTimeDialog != null && ppvOneTimeDialog.isShowing()) {
            ppvOneTimeDialog.updateData(subPrice, noFreeSubPrice, subName, subNextPrice);
        }
    }

}
