package com.draviria.telesim.ui.activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.hyphenate.easeui.interfaces.OnSendClickListener;
import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.MatchDetailResponse;
import com.draviria.telesim.ui.activity.loogr.LoginActivity;
import com.draviria.telesim.ui.dialog.MoreInfoDialog;
import com.draviria.telesim.ui.dialog.PromptDialog;
import com.draviria.telesim.ui.dialog.SliderDialog;
import com.draviria.telesim.ui.dialog.CountdownDialog;
import com.draviria.telesim.ui.dialog.prompt.RatingPopup;
import com.draviria.telesim.ui.dialog.prompt.BindAccountPopup;
import com.draviria.telesim.ui.widget.ImageResourceView;
import com.draviria.telesim.ui.widget.CircleProgressView;
import com.draviria.telesim.util.MyAnimationUtils;

import org.xutils.common.util.DensityUtil;

import app.api.ConfigManager;
import app.api.Listener;
import app.config.SessionManager;
import app.util.AppConfig;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.MembershipUtils;
import app.util.Reporter;
import app.util.ResourceUtils;
import app.util.SyncUtils;
import app.util.ToastUtils;
import ext.app.base.util.cast.DLNACastManager;
import ext.media.player.ExoPlayerWrapper;

// IPTV player activity: the guide, login and subscription prompts, and the code
// that shows or hides the player controls.
public class IptvPlayerActivity extends BaseActivity implements Player.Listener,  OnSendClickListener {
    @BindView(R.id.deTo)
    public ImageResourceView backButton;
    @BindView(R.id.desh)
    public View subBannerView;
    @BindView(R.id.dBGj)
    public RelativeLayout iptvNameBar;
    @BindView(R.id.dfoi)
    public TextView titleText;
    @BindView(R.id.dEoU)
    public ImageResourceView ivHeartIcon;
    @BindView(R.id.deSX)
    public RelativeLayout titleBar;
    @BindView(R.id.dbHL)
    public LinearLayout landscapeControls;
    @BindView(R.id.dbbn)
    public ImageResourceView controlBar;
    @BindView(R.id.dEhf)
    public ImageResourceView muteButton;
    @BindView(R.id.derb)
    public TextView watchTimeText;
    @BindView(R.id.dbfa)
    public CircleProgressView progressRing;
    @BindView(R.id.dego)
    public ImageResourceView ivEmojiIcon;
    @BindView(R.id.dAyl)
    public View topDivider;
    @BindView(R.id.dfvK)
    public View bottomDivider;
    @BindView(R.id.dEss)
    public ImageResourceView favButton;
    @BindView(R.id.deny)
    public ImageResourceView qualityView;
    @BindView(R.id.dbGX)
    public ImageResourceView ivFullscreenIcon;
    @BindView(R.id.deHC)
    public LinearLayout roomTypeLayout;
    @BindView(R.id.dAPc)
    public TextView landscapeTitle;
    @BindView(R.id.dfGs)
    public ImageResourceView inviteGuideButton;
    @BindView(R.id.dEPT)
    public ProgressBar loadingProgress;
    @BindView(R.id.ddfu)
    public RelativeLayout landscapeControlsLayout;
    @BindView(R.id.dArr)
    public RelativeLayout topControlsLayout;
    @BindView(R.id.ddui)
    public Button retryButton;
    @BindView(R.id.dDnh)
    public StyledPlayerView playerView;
    @BindView(R.id.dbnU)
    public RelativeLayout inviteGuideLayout;
    @BindView(R.id.dEJK)
    public RelativeLayout iptvNameContainer;
    @BindView(R.id.deFT)
    public LinearLayout commentContainer;
    @BindView(R.id.dAkG)
    public RelativeLayout commentPanel;
    @BindView(R.id.ddKQ)
    public RelativeLayout commentLayout;
    @BindView(R.id.dCWL)
    public RelativeLayout guideOverlay;
    @BindView(R.id.ddSM)
    public ImageResourceView ivBodyState;
    @BindView(R.id.dCNO)
    public RelativeLayout resubscribeBanner;
    @BindView(R.id.dEJN)
    public LinearLayout castLayout;
    @BindView(R.id.dbEB)
    public ImageView premiumBadge;
    @BindView(R.id.dDVP)
    public TextView liveTagText;
    @BindView(R.id.dcIK)
    public RelativeLayout guideLayout;
    @BindView(R.id.dASz)
    public RelativeLayout guideLayout2;

    public boolean isPIPMode;
    public boolean isClickHomeInvite=false;
    public String mCid="";
    public boolean isFreeChannel =false;
    public boolean isDPlayC =false;
    public MoreInfoDialog noFreeSubDialog;
    public PromptDialog noFreeSubTryTipsDialog;
    public boolean showOneTimePPVDialog =false;
    public int mVote =0;
    public CountdownDialog ppvOneTimeDialog;
    public long showCommentCurrentTime =0L;
    public String nowPlayingUrl="";
    public boolean isSendShPointPaly=false;

    private void showGuideWfmt20Dialog() {
        int isWatchB=DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.guideDialogDisabledKey,0);
        if (isWatchB==1) return;

        if (noFreeSubDialog != null && noFreeSubDialog.isShowing()) {
            return;
        }
        noFreeSubDialog = new MoreInfoDialog(this,noFreeSubPrice,subPrice, new MoreInfoDialog.MoreInfoListener() {
            @Override
            public void onConfirm() {
                buyProduct();
            }

            @Override
            public void onCancel() {
                isClickHomeInvite=true;
            }

            @Override
            public void onClose() {
                if (MembershipUtils.isFlagSet()&& TextUtils.equals(AppConfig.xorDecode(new byte[]{}, new byte[]{}),subPrice)) {
                  showMovieVipDialog();
                }
            }
        });
        noFreeSubDialog.show();
        iptvNameContainer.setVisibility(View.GONE);
        iptvNameBar.setVisibility(View.GONE);
        guideLayout2.setVisibility(View.GONE);
    }

    private void showMovieVipDialog() {
        SliderDialog dialog = new SliderDialog(this, new SliderDialog.SliderDialogListener() {

            @Override
            public void onClose() {

            }

            @Override
            public void onLaterClick() {
                buyProduct();
            }
        });
        dialog.show();

    }

    private void showGuideWfmt20MinTimer() {
        if (SessionManager.getInstance().tabConfig==null)return;
        if (isFreeChannel) return;
        if (showOneTimePPVDialog) return;
        if (SyncUtils.hasLoggedInUser()) {
            if (MembershipUtils.isRewardActive()) {
                if (guideLayout.getVisibility() == View.VISIBLE) {
                    guideLayout.setVisibility(View.GONE);
                }
                if (guideOverlay.getVisibility() == View.VISIBLE) {
                    guideOverlay.setVisibility(View.GONE);
                }
            }
        }
        if (SessionManager.getInstance().hasAccess())return;
        if (SessionManager.getInstance().isNotExpired())return;
        if (MembershipUtils.isQuotaExceeded()) {
            guideLayout.setVisibility(View.VISIBLE);
            guideOverlay.setVisibility(View.GONE);
            if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE) {
                ivFullscreenIcon.setVisibility(View.VISIBLE);
                guideOverlay.setVisibility(View.VISIBLE);
                guideLayout.setVisibility(View.GONE);
            }
            showGuideWfmt20Dialog();
            setShowInviteGuideFlag();
            if (!isSendShPointPaly) {
                Reporter.reportIntOnlyCode(33);
                isSendShPointPaly=true;
            }
        }else {
            savePlayLenTimer();
            showTryWatchCut();
        }
    }

    private void showGuideWfmt20MinTwo() {
        if (showOneTimePPVDialog) return;
        if (!isSendShPointPaly) {
            Reporter.reportIntOnlyCode(33);
            isSendShPointPaly=true;
        }
        guideLayout.setVisibility(View.VISIBLE);
        guideOverlay.setVisibility(View.GONE);
        if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE) {
            ivFullscreenIcon.setVisibility(View.VISIBLE);
            guideOverlay.setVisibility(View.VISIBLE);
            guideLayout.setVisibility(View.GONE);
        }
        loadingProgress.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        SessionManager.getInstance().verified =false;
        SessionManager.getInstance().requestHelper =null;
    }

    private void showHCommentLayout() {
        showCommentCurrentTime=System.currentTimeMillis();
        visibleSystemUi();
        setHRoomFragment();
        commentLayout.setVisibility(View.VISIBLE);

        int screenWidth = DensityUtil.getScreenWidth();
        int oneSeventhWidth = screenWidth / 7;

        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        commentContainer.setLayoutParams(containerParams);
        MyAnimationUtils.animateWidth(commentPanel, DensityUtil.getScreenWidth(), oneSeventhWidth * 4, null);

        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(
                oneSeventhWidth * 3,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        commentLayout.setLayoutParams(leftParams);
        String erType ;
        if (SyncUtils.hasLoggedInUser()) {
            erType="1";
        }else {
            erType="2";
        }
        String lay;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lay="2";
        }else {
            lay="1";
        }
        Reporter.reportProgress(erType, lay , mVote,0, 0);
    }

    private void showHideControls(boolean type) {
        if (type) {
            landscapeControlsLayout.setVisibility(View.VISIBLE);
            topControlsLayout.setVisibility(View.VISIBLE);
            muteButton.setVisibility(View.VISIBLE);
            ivHeartIcon.setVisibility(View.VISIBLE);
            controlBar.setVisibility(View.VISIBLE);
            if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE&&isShowRoomType()) {
                roomTypeLayout.setVisibility(View.VISIBLE);
            }
            ivEmojiIcon.setVisibility(View.VISIBLE);
            topDivider.setVisibility(View.VISIBLE);
            bottomDivider.setVisibility(View.VISIBLE);
            liveTagText.setVisibility(View.VISIBLE);

            if (!isDPlayC) {
                favButton.setVisibility(View.VISIBLE);
            }
            if (!isFreeChannel) {
                qualityView.setVisibility(View.VISIBLE);
            }

            showResubscribeGuideAndPPV(3);
            setIPTVNameWidgetState();
            getDeviceVolume();
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                landscapeControlsLayout.setVisibility(View.GONE);
            }
            topControlsLayout.setVisibility(View.GONE);
            muteButton.setVisibility(View.GONE);
            titleText.setVisibility(View.INVISIBLE);
            ivHeartIcon.setVisibility(View.GONE);
            controlBar.setVisibility(View.GONE);
            inviteGuideButton.setVisibility(View.GONE);
            roomTypeLayout.setVisibility(View.GONE);
            ivEmojiIcon.setVisibility(View.GONE);
            backButton.setVisibility(View.GONE);
            titleBar.setVisibility(View.INVISIBLE);
            topDivider.setVisibility(View.GONE);
            bottomDivider.setVisibility(View.GONE);
            favButton.setVisibility(View.GONE);
            qualityView.setVisibility(View.GONE);
            landscapeTitle.setVisibility(View.GONE);
            landscapeControls.setVisibility(View.GONE);
            liveTagText.setVisibility(View.GONE);
        }
    }

    private void showIvSwing(ImageView view) {
        try {
            TranslateAnimation shake = new TranslateAnimation(0, -10, 0, 0);
            shake.setInterpolator(new LinearInterpolator());
            shake.setDuration(300);
            shake.setRepeatCount(3);
            shake.setRepeatMode(Animation.REVERSE);
            view.startAnimation(shake);
        }catch (Exception ignored){

        }
    }
    public int mLoginSource=0;
    public int showLoc=0;
    public String eAccount="";
    public String ePwd="";
    public RatingPopup loginGooglePop;
    public BindAccountPopup loginMailPhonePop;
    private void showLoginGp() {
        loginGooglePop = new RatingPopup(this,mLoginSource,showLoc);
        loginGooglePop.setOnOptionListener(new RatingPopup.OptionListener() {
            @Override
            public void onOptionSelected(int s) {
                if (s < 3) {
                    showLoginMailPhone(s);
                } else if(s==3){
                    LoginActivity.startMyActivity(IptvPlayerActivity.this, 1,"",mLoginSource);
                    Reporter.reportSourceEvent(String.valueOf(mLoginSource), 5,  "1", "","");
                }else if(s==5){
                    if (showLoc==0) {
                        onVideoPlayStart();
                    }else {
                        retryPlayIptv(11);
                    }
                }
            }
        });
        onVideoPlayPause(12);
    }
    private void showLoginMailPhone(int s) {
        if (loginMailPhonePop != null && loginMailPhonePop.isShowing()) {
            loginMailPhonePop.dismiss();
        }
        loginMailPhonePop = new BindAccountPopup(this, mLoginSource,s,eAccount,ePwd,showLoc);
        loginMailPhonePop.setListener(new BindAccountPopup.ResultListener() {
            @Override
            public void onResult(int s) {
                if (s == 1) {
                    if (loginGooglePop!=null) {
                        loginGooglePop.dismiss();
                    }
                    showLoginGp();
                } else {
                    hidePop();
                    if (showLoc!=0)retryPlayIptv(12);
                }
            }
        });
    }
    private void showLoginInfo(int type) {
        if (SyncUtils.hasLoggedInUser()&&loginGooglePop!=null) {
            if (showLoc==0&&DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.firstLoginPlayKey,0)==0) {
                DefaultPrefs.putInt3(App.getSharedContext(), EncodedStringTable.firstLoginPlayKey,1);
                DefaultPrefs.putLong3(App.getSharedContext(), EncodedStringTable.firstLoginTimeKey,System.currentTimeMillis());
                onVideoPlayStart();
            }
            ToastUtils.show(AppConfig.getInstance().getValueByIndex(1814));
            if (SessionManager.getInstance().retryEnabled&&showLoc==1) {
                showBuySubResultDialog(true);
            }
            if (showLoc==2) {
                retryPlayIptv(8);
            }
            if (showLoc==3) {
                ConfigManager.StatusCallback callback=new ConfigManager.StatusCallback(){

                    @Override
                    public void onMessage(String s) {
                        initPlayer(nowPlayingUrl);
                    }

                    @Override
                    public void onStatusChanged(boolean s) {
                        if (SyncUtils.getCurrentUser().ubt) {
                            initPlayer(nowPlayingUrl);
                        }else {
                            bindGp();
                        }
                    }
                };
                verifySp(callback);
            }
        }
    }

    public String noFreeSubPrice="";
    public String subPrice="";
    public String subName="";
    public String subNextPrice="";
    public String oneTimePrice="";
    private void showPpvOneTimeDialog(MatchDetailResponse matchDetail) {
        ppvOneTimeDialog = new CountdownDialog(this, subPrice,noFreeSubPrice,subName,subNextPrice,oneTimePrice,matchDetail.data.prace, new CountdownDialog.CountdownListener() {
            @Override
            public void onPrimaryAction() {
                buyProduct();
            }

            @Override
            public void onSecondaryAction() {
                buyOneTimeProduct();
            }

            @Override
            public void onTimeout() {
               initPlayer(nowPlayingUrl);
            }

            @Override
            public void onCancel() {
                onBackPressed();
            }
        });
        ppvOneTimeDialog.show();
    }
    private void showPremFlag() {
        try {
            if (!isFreeChannel) {
                premiumBadge.setVisibility(View.VISIBLE);
            } else {
                premiumBadge.setVisibility(View.INVISIBLE);
            }
        }catch (Exception ignored){

        }
    }

    public boolean onConfigLandClBuy=false;
    public boolean isShowPPV=false;
    public boolean isPPVRes =false;
    public boolean sendPointReSubBanner=false;
    public boolean sendPointReSubLand=false;
    public boolean sendPointInviteguideShVer=false;
    private void showResubscribeGuideAndPPV(int l) {
        if (MembershipUtils.isVipPackage()) {
            inviteGuideLayout.setVisibility(View.VISIBLE);
            if (!sendPointInviteguideShVer) {
                sendPointInviteguideShVer = true;
                Reporter.reportLoginStep("7");
            }
        }else if (TextUtils.isEmpty(MembershipUtils.getFirstPurchaseId())) {
            resubscribeBanner.setVisibility(View.GONE);
            landscapeTitle.setVisibility(View.GONE);
            if (isPPVRes) {
                if(!isShowPPV){
                    showPPVTips();
                }
            }
        }else if (isPPVRes && !isShowPPV) {
            showPPVTips();
        }else {
            landscapeControls.setVisibility(View.GONE);
            if (!showOneTimePPVDialog) {
                resubscribeBanner.setVisibility(View.VISIBLE);
            }
            if (resubscribeBanner.getVisibility()==View.VISIBLE&&!sendPointReSubBanner) {
                Reporter.reportIntOnlyCode(40);
                sendPointReSubBanner =true;
            }
            if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
                if (l != 4) {
                    if(!isPIPMode&&!showOneTimePPVDialog)landscapeTitle.setVisibility(View.VISIBLE);
                }
                if (resubscribeBanner.getVisibility()==View.VISIBLE&&!sendPointReSubLand) {
                    Reporter.reportIntOnlyCode(41);
                    sendPointReSubLand =true;
                }
            }
        }
    }
    private void showPPVTips() {
        if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE) {
            if(landscapeControls.getVisibility()!=View.VISIBLE) {
                landscapeControls.setVisibility(View.VISIBLE);
                isShowPPV=true;
            }
        }
    }

    private void showSubBanner() {
        if (subBannerView!=null) {
            if (SessionManager.getInstance().hasAccess()) {
                subBannerView.setVisibility(View.GONE);
            }else {
                if (TextUtils.isEmpty(MembershipUtils.getFirstPurchaseId())) {
                    Reporter.reportIntOnlyCode(32);
                    subBannerView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void showTryItTipsDialog() {
        noFreeSubTryTipsDialog = new PromptDialog(this, subPrice, noFreeSubPrice, new PromptDialog.PromptListener() {
            @Override
            public void onBuy() {
                initPlayer(nowPlayingUrl);
                buyProduct();
            }

            @Override
            public void onDismiss(int action) {
                initPlayer(nowPlayingUrl);
                if (action == 2) {
                    mLoginSource = 40;
                    showLoginGp();
                }
            }
        });
        noFreeSubTryTipsDialog.show();
    }

    // Colors the try-watch progress ring by how much of the free time is used up
    private void showTryWatchCut() {
        try {
            watchTimeText.setText(MembershipUtils.getTryWatchText());
            long playedTime = DefaultPrefs.getLong2(ResourceUtils.getContext(), EncodedStringTable.playLengthKey, 0L);
            long warnTime = MembershipUtils.tryWatchDuration / 100L * 70L;
            long alertTime = MembershipUtils.tryWatchDuration / 100L * 90L;
            if (playedTime < warnTime) {
                progressRing.setProgressColor(ResourceUtils.getColor(R.color.aDB));
            } else if (playedTime >= warnTime && playedTime < alertTime) {
                progressRing.setProgressColor(ResourceUtils.getColor(R.color.afP));
            } else if (playedTime >= alertTime) {
                progressRing.setProgressColor(ResourceUtils.getColor(R.color.aBZ));
                if (playedTime % 30L == 0L) {
                    showIvSwing(ivBodyState);
                }
                ivBodyState.setImageResource(R.drawable.s8full_prefers);
            }
            int progress = MembershipUtils.getTryWatchProgress();
            if (progress > 0) {
                progressRing.setProgress(progress);
            }
        }catch (Exception ignored){

        }
    }

    private void verifySp(ConfigManager.StatusCallback callback) {
        ConfigManager.getInstance().verifySubscription(new Listener() {
            @Override
            public void onResult(Object data) {
                showSubBanner();
                if (MembershipUtils.isQuotaExceeded()) {
                    retryPlayIptv(7);
                }
                if (SessionManager.getInstance().hasAccess()) {
                    stopProgressLoop(3);
                    if (onConfigLandClBuy) {
                        setConfigLandScape();
                    }
                    if (MembershipUtils.isVipPackage()) {
                        inviteGuideLayout.setVisibility(View.VISIBLE);
                        if (!sendPointInviteguideShVer) {
                            sendPointInviteguideShVer = true;
                            Reporter.reportLoginStep("7");
                        }
                    }
                }
                if(callback!=null)callback.onStatusChanged((Boolean) data);
            }

            @Override
            public void onError(Object error) {

            }
        });
    }
    public ExoPlayerWrapper player;

    public void clearReference() {
        if (playerView!=null) {
            playerView.setPlayer(null);
            playerView.removeAllViews();
            playerView=null;
        }
        if (player!=null)player.removeListener(this);
        if (transferlister!=null)transferlister=null;
        if (commentPanel!=null)commentPanel=null;
        if (loadingProgress!=null)loadingProgress=null;
    }

    public static void startActivity(Context context, String nowItem,int pageType) {
        Intent intent = new Intent(context, IptvPlayerActivity.class);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), nowItem);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), pageType);
        context.startActivity(intent);
    }
    private void startRlData() {
        String time=DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.refreshIntervalKey,"60");
        long tiType=Long.parseLong(time);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (!isDestroyed()&&!isFinishing()) {
                    getCdData2(mCid);
                    startRlData();
                }
            }
        }, tiType * 1000L);
    }

    private void stopCast() {
        isGoCast=false;
        DLNACastManager.getInstance().disconnect();
        castLayout.setVisibility(View.GONE);
        retryPlayIptv(0);
    }
    public boolean isGoCast=false;
}
