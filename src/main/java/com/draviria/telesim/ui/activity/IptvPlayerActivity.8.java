package com.draviria.telesim.ui.activity;


import android.content.Context;
import android.content.res.Configuration;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.List;

import butterknife.BindView;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.interfaces.OnSendClickListener;
import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.ui.dialog.PromptDialog;
import com.draviria.telesim.ui.dialog.CountdownDialog;
import com.draviria.telesim.ui.widget.ImageResourceView;
import com.draviria.telesim.ui.widget.CircleProgressView;

import app.net.PlayErrorEvent;
import app.config.SessionManager;
import app.util.AudioFocusHelper;
import app.util.Reporter;
import app.util.RxBus;
import app.util.EncodedStringTable;
import app.util.Threads;
import app.util.MembershipUtils;
import app.util.ResourceUtils;
import app.util.SyncUtils;
import app.util.ChatUserManager;
import app.util.AppConfig;
import player.core.ExoPlayerWrapper;

import w.a.n0.b;

public class IptvPlayerActivity extends BaseActivity implements Player.Listener, OnSendClickListener {

    public boolean isClickHomeInvite = false;
    public boolean isClickGuideBanner = false;
    public String mCid = "";
    public boolean showOneTimePPVDialog = false;
    public CountdownDialog ppvOneTimeDialog;
    public int memberCount;
    public boolean isClickNativeCast;
    public boolean isPIPMode;
    public PromptDialog noFreeSubTryTipsDialog;
    @BindView(R.id.dDCX)
    public TextView tvSubTitle;
    @BindView(R.id.dbTb)
    public TextView tvSubscribeLabel;
    @BindView(R.id.daZq)
    public TextView tvPriceLabel;
    @BindView(R.id.dBPk)
    public TextView tvLiveStatus;
    @BindView(R.id.dESM)
    public TextView tvHotLabel;
    @BindView(R.id.ddGr)
    public TextView memberCountTextLandscape;
    @BindView(R.id.dAPc)
    public TextView landscapeTitle;
    @BindView(R.id.dDYS)
    public ImageResourceView ivBannerIcon;
    @BindView(R.id.dbad)
    public TextView tvPriceNote;
    @BindView(R.id.ddvg)
    public TextView epgTabTitle;
    @BindView(R.id.dDji)
    public TextView tvChatTitle;
    @BindView(R.id.dDlo)
    public TextView tvRoomTagTop;
    @BindView(R.id.dflu)
    public TextView tvTipLabel;
    @BindView(R.id.dCeS)
    public ImageResourceView ivMicIcon;
    @BindView(R.id.ddui)
    public Button retryButton;
    @BindView(R.id.deHC)
    public LinearLayout roomTypeLayout;
    @BindView(R.id.dfiG)
    public ImageResourceView ivGiftIcon;
    @BindView(R.id.dbgG)
    public ImageResourceView ivSearchIcon;
    @BindView(R.id.dEqA)
    public ImageResourceView ivBackIcon;
    @BindView(R.id.dBGj)
    public RelativeLayout iptvNameBar;
    @BindView(R.id.dAMn)
    public ImageResourceView ivLikeIcon;
    @BindView(R.id.dbYB)
    public ImageResourceView ivMuteIcon;
    @BindView(R.id.daDp)
    public ImageResourceView ivRefreshIcon;
    @BindView(R.id.dBEo)
    public ImageResourceView ivVipIcon;
    @BindView(R.id.dAZD)
    public ImageResourceView ivMenuIcon;
    @BindView(R.id.dewp)
    public ImageResourceView ivNextIcon;
    @BindView(R.id.dbfa)
    public CircleProgressView progressRing;
    @BindView(R.id.dcug)
    public ImageResourceView ivPrevIcon;
    @BindView(R.id.dfpC)
    public ImageResourceView ivShowIcon;
    @BindView(R.id.dbdn)
    public ImageResourceView ivNoticeIcon;
    @BindView(R.id.dCVf)
    public TextView tvDiscountHint;
    @BindView(R.id.dbAn)
    public ImageResourceView ivCastIcon;
    @BindView(R.id.dfNO)
    public ImageResourceView ivStarIcon;
    @BindView(R.id.dBmo)
    public TextView tvNoticeHint;
    @BindView(R.id.dfqr)
    public ImageResourceView ivPhoneIcon;
    @BindView(R.id.ddSM)
    public ImageResourceView ivBodyState;
    @BindView(R.id.dBJJ)
    public ImageResourceView ivCoinIcon;
    @BindView(R.id.dbbn)
    public ImageResourceView controlBar;
    @BindView(R.id.dbdJ)
    public TextView tvViewerCount;
    @BindView(R.id.ddVD)
    public TextView tvMemberCount;
    @BindView(R.id.dEss)
    public ImageResourceView favButton;
    @BindView(R.id.dbMS)
    public ImageResourceView ivTopupIcon;
    @BindView(R.id.dcbr)
    public TextView tvNotice;
    @BindView(R.id.dcLa)
    public ImageResourceView ivCalendarIcon;
    @BindView(R.id.dEPT)
    public ProgressBar loadingProgress;
    @BindView(R.id.deIc)
    public ImageResourceView ivSettingsIcon;
    @BindView(R.id.dacy)
    public RelativeLayout hCommentLayout;
    @BindView(R.id.dego)
    public ImageResourceView ivEmojiIcon;
    @BindView(R.id.dbif)
    public ImageResourceView ivShareIcon;
    @BindView(R.id.dAVE)
    public ImageResourceView ivChatIcon;
    @BindView(R.id.dCnt)
    public ImageResourceView ivFollowIcon;
    @BindView(R.id.dbGX)
    public ImageResourceView ivFullscreenIcon;
    @BindView(R.id.dbGK)
    public ImageResourceView ivVoteIcon;
    @BindView(R.id.dEoU)
    public ImageResourceView heart_img_show;
    @BindView(R.id.dEJK)
    public RelativeLayout iptvNameContainer;
    public AudioFocusHelper audioFocusManager;
    public ExoPlayerWrapper player;
    public long openTime;
    public b progressUpdateReactor;
    public int mVote = 0;
    public boolean isFirstDecoderFailed = false;
    public String nowPlayingUrl = "";
    public String title = "";
    public long playErrorTime = 0L;
    public boolean playErrorTimeSendPoint = true;
    public boolean isClickScreenDa = false;
    public boolean isShowAdInterstitial = false;
    public boolean isShowBuySubResultDialog = false;
    public int mLoginSource = 0;
    public int showLoc = 0;
    public boolean isGoCast = false;
    public boolean dealRecordShareGuideLogicFlag = false;

    public boolean isFirstInRoom = true;
    public String conversationId = "";

    public void showBindAccountDialog(Context context, String title, String content) {
        bindGp();
    }

    @Override
    public void onMemberJoined() {
        Threads.runBackground(new Runnable() {
            @Override
            public void run() {
                try {

                    if (isFirstInRoom) {
                        isFirstInRoom = false;
                        EMChatRoom room = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(IptvPlayerActivity.this.conversationId);
                        memberCount = (room.getMemberCount() + 1) * 9;
                        String count = MembershipUtils.formatCount(memberCount);
                        Threads.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                tvViewerCount.setText(count);
                                tvMemberCount.setText(count);
                                memberCountTextLandscape.setText(count);
                            }
                        });
                    } else {
                        memberCount += 9;
                        String count = MembershipUtils.formatCount(memberCount);
                        Threads.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                tvViewerCount.setText(count);
                                tvMemberCount.setText(count);
                                memberCountTextLandscape.setText(count);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        sendTimePoint();
        if (isShowAdInterstitial) {
            onVideoPlayPause(11);
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPipMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPipMode, newConfig);
        try {
            if (isInPipMode) {
                hCommentLayout.setVisibility(View.GONE);
                isPIPMode = true;
                if (ivFullscreenIcon != null) {
                    ivFullscreenIcon.setVisibility(View.GONE);
                }
                //进入画中画的时候，移除画中画模式下的layout
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                List<Fragment> fragments = fragmentManager.getFragments();
                for (Fragment fragment : fragments) {
                    if (TextUtils.equals(
                            fragment.getClass().getSimpleName(),
                            MiniControllerFragment.class.getSimpleName()
                    )) {
                        transaction.remove(fragment);
                        break;
                    }
                }
                transaction.commit();


            } else {
                hCommentLayout.setVisibility(View.VISIBLE);
                isPIPMode = false;
                if (ivFullscreenIcon != null) {
                    ivFullscreenIcon.setVisibility(View.VISIBLE);
                }

                SessionManager.getInstance().verified = false;
                SessionManager.getInstance().requestHelper = null;


                if (getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
                    if (SessionManager.getInstance().requestHelper != null) {
                        SessionManager.getInstance().requestHelper.pause();
                    }
                    RxBus.getInstance().post(EncodedStringTable.pipClosedEvent);
                    RxBus.getInstance().post(EncodedStringTable.pipClosedPlayerEvent);

                }
            }
        } catch (Exception ignored) {

        }

    }

    @Override
    public void onPlaybackStateChanged(int state) {
        switch (state) {
            case Player.STATE_IDLE:
                break;
            case Player.STATE_BUFFERING:
                retryButton.setVisibility(View.GONE);
                if (!SessionManager.getInstance().verified) {
                    if (!isClickScreenDa) {
                        if (loadingProgress != null) {
                            loadingProgress.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case Player.STATE_READY:
                hideLoadProgress(1);
                retryButton.setVisibility(View.GONE);
                showHideControls(true);
                controllerTimer();
                sendPointMshSuccess();
                if (!dealRecordShareGuideLogicFlag) {
                    dealRecordShareGuideLogic();
                }
                break;
            case Player.STATE_ENDED:
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        String errorMsg = "";
        if (error.getCause() != null) {
            errorMsg += AppConfig.xorDecode(new byte[]{}, new byte[]{});
            errorMsg += error.getCause().getMessage();

            errorMsg += AppConfig.xorDecode(new byte[]{}, new byte[]{});
            errorMsg += error.getCause();
        } else {
            errorMsg += AppConfig.xorDecode(new byte[]{}, new byte[]{});
            errorMsg += error.getMessage();
        }
        errorMsg += AppConfig.xorDecode(new byte[]{}, new byte[]{});
        errorMsg += error.getErrorCodeName();
        for (StackTraceElement element : error.getStackTrace()) {
            element.getMethodName();
            errorMsg += AppConfig.xorDecode(new byte[]{}, new byte[]{});
            errorMsg += element;
        }

        if (!isFirstDecoderFailed && errorMsg.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            isFirstDecoderFailed = true;
            retryPlayIptv(6);
            return;
        }

        if (playErrorTimeSendPoint) {
            playErrorTimeSendPoint = false;
            sendPointMshError(errorMsg);
        }
        //落后于直播窗口时，回到默认（最新）位置重新准备
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            player.getExoPlayer().seekToDefaultPosition();
            player.getExoPlayer().prepare();
        } else {
            stopProgressLoop(2);
            if (playErrorTime == 0L) {
                playErrorTime = System.currentTimeMillis();
            }
            if (error != null && !TextUtils.isEmpty(error.toString()) && error.toString().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                if (SessionManager.getInstance().verified) {
                    RxBus.getInstance().post(new PlayErrorEvent(1));
                } else {
                    if (playErrorTime > 0L && System.currentTimeMillis() - playErrorTime > 20 * 1000) {
                        playErrorTime = 0L;
                        playErrorTimeSendPoint = true;
                        retryButton.setVisibility(View.VISIBLE);
                        hideLoadProgress(3);

                    } else {
                        retryPlayIptv(9);
                    }
                }
                return;
            }
        }
        hideLoadProgress(2);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (!SessionManager.getInstance().verified && !TextUtils.isEmpty(nowPlayingUrl)) {
            if (!isGoCast) {
                if (noFreeSubTryTipsDialog == null || noFreeSubTryTipsDialog != null && !noFreeSubTryTipsDialog.isShowing()) {
                    retryPlayIptv(1);
                }

                if (showOneTimePPVDialog) {
                    if (ppvOneTimeDialog != null && ppvOneTimeDialog.isShowing()) {
                        dealSubShowRaming(2);
                    }
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        isShowBuySubResultDialog = true;
        openTime = System.currentTimeMillis();
        isClickNativeCast = false;
        isClickHomeInvite = false;
        isClickGuideBanner = false;
        showPremFlag();
        if (!isGoCast) {
            onVideoPlayStart();
        }
        notifyFavState(false);
        if (isShowAdInterstitial) {
            onVideoPlayStart();
            isShowAdInterstitial = false;
            startProgressLoop();
        }
        refResubscribeGuideState();
    }

    @Override
    public void onSendClick() {
        if (!SyncUtils.hasLoggedInUser()) {
            mLoginSource = 44;
            showLoc = 12;
            showLoginGp();
        }
        if (!EMClient.getInstance().isLoggedIn()) {
            ChatUserManager.getInstance().autoLogin();
        }
    }

    @Override
    public void onSendWelcomeMsg() {
        // 1:已登录 2:未登录；横竖屏 1:竖屏 2:横屏
        Reporter.reportProgress(SyncUtils.hasLoggedInUser() ? "1" : "2", getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "2" : "1", mVote, 1, 0);
    }


    @Override
    public void onStop() {
        super.onStop();
        isShowBuySubResultDialog = false;
        if (!SessionManager.getInstance().verified) {
            releasePlayer(1);
        }
    }

    public void onVideoPlayPause(int type) {
        stopProgressLoop(7);
        MembershipUtils.clearKeepScreenOn(this);
        if (player != null) {
            player.pause();
        }
        if (audioFocusManager != null) {
            audioFocusManager.abandonAudioFocus();
        }
    }


    public void onVideoPlayStart() {
        if (isLiveInterceptPlay()) {
            return;
        }
        startProgressLoop();
        MembershipUtils.keepScreenOn(this);
        if (player != null) {
            player.start();
        }
        regAudioFocusListener();
    }


    public void sendPointClick(int type) {

        Reporter.reportDetailEvent(
                SyncUtils.hasLoggedInUser() ? "1" : "2",
                getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "2" : "1",
                type,
                mCid,
                title,
                isGoCast ? 1 : 0
        );
    }



    @Override
    public void setViewText() {
        muteButton.setMyImageDrawable(62);
        ivMicIcon.setMyImageDrawable(55);
        heart_img_show.setMyImageDrawable(66);
        controlBar.setMyImageDrawable(68);

        ivGuideFrameIcon.setMyImageDrawable(66);
        ivEmojiIcon.setMyImageDrawable(65);
        ivLandscapeIcon.setMyImageDrawable(805);
        ivStarGuideIcon.setMyImageDrawable(811);
        ivGuideIcon.setMyImageDrawable(810);
        closeVoteGuideButton.setMyImageDrawable(124);
        ivVoteIcon.setMyImageDrawable(194);
        ivChatGuideIcon.setMyImageDrawable(114);
        qualityView.setMyImageDrawable(127);
        ivStarIcon.setMyImageDrawable(146);
        ivTopupIcon.setMyImageDrawable(150);
        ivGiftIcon.setMyImageDrawable(153);
        ivEmojiGuideIcon.setMyImageDrawable(153);
        ivCastIcon.setMyImageDrawable(148);
        ivBackIcon.setMyImageDrawable(151);
        ivShareIcon.setMyImageDrawable(148);
        ivPhoneIcon.setMyImageDrawable(151);
        ivVipIcon.setMyImageDrawable(152);
        epgIndicator.setMyImageDrawable(241);
        vRoomIndicator.setMyImageDrawable(241);
        ivCoinIcon.setMyImageDrawable(785);
        ivMuteIcon.setMyImageDrawable(783);
        ivSearchIcon.setMyImageDrawable(783);
        ivChatIcon.setMyImageDrawable(783);
        guideView.setMyImageDrawable(799);
        guideImage.setMyImageDrawable(796);
        ivDetailIcon.setMyImageDrawable(815);
        MembershipUtils.initImageView(inviteGuideButton);
        tvViewerCount.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        tvMemberCount.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        memberCountTextLandscape.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        tvNoticeText.setText(AppConfig.getInstance().getString(1432));
        tvPriceNote.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG);  //下划线
        tvPriceNote.getPaint().setAntiAlias(true);//抗锯齿
        tvHotText.setText(AppConfig.getInstance().getString(1718));
        tvSubTitle.setText(AppConfig.getInstance().getString(1717));
        tvSubscribeHint.setText(AppConfig.getInstance().getString(1765));
        tvHotLabel.setText(AppConfig.getInstance().getString(1758));
        tvSubscribeTitle.setText(AppConfig.getInstance().getString(1767));
        tvSubscribeLabel.setText(AppConfig.getInstance().getString(1767));
        tvLiveStatus.setText(AppConfig.getInstance().getString(1755));
        tvPriceLabel.setText(AppConfig.getInstance().getString(890));
        landscapeTitle.setText(AppConfig.getInstance().getString(890));
        tvChatTitle.setText(AppConfig.getInstance().getString(2027));
        tvRoomTagTop.setText(AppConfig.getInstance().getString(2027));
        epgTabTitle.setText(AppConfig.getInstance().getString(2028));
        tvGuideText.setText(AppConfig.getInstance().getString(2147));
        tvGuideTitle.setText(AppConfig.getInstance().getString(2153));
        tvInviteText.setText(AppConfig.getInstance().getString(2148));
        tvInviteTitle.setText(AppConfig.getInstance().getString(2152));
        tvGuideHint.setText(AppConfig.getInstance().getString(2154));
        tvInviteHint.setText(AppConfig.getInstance().getString(688));
        tvNotice.setText(AppConfig.getInstance().getString(2051));
        ivLikeIcon.setMyImageDrawable(782);
        ivNoticeIcon.setMyImageDrawable(782);
        ivSettingsIcon.setMyImageDrawable(780);
        ivFollowIcon.setMyImageDrawable(781);
        ivNextIcon.setMyImageDrawable(781);
        ivCalendarIcon.setMyImageDrawable(779);
        tvDiscountHint.setText(AppConfig.getInstance().getString(2051));
        ivShowIcon.setMyImageDrawable(782);
        ivRefreshIcon.setMyImageDrawable(782);
        ivBannerIcon.setMyImageDrawable(780);
        ivPrevIcon.setMyImageDrawable(781);
        ivMenuIcon.setMyImageDrawable(781);
        tvTipLabel.setText(AppConfig.getInstance().getString(2060));
        tvNoticeHint.setText(AppConfig.getInstance().getString(1822));
        ivBodyState.setImageResource(R.drawable.v4state_body);
        progressRing.setOutLineColor(ResourceUtils.getColor(R.color.abB));
        progressRing.setProgressType(CircleProgressView.ProgressType.COUNT);

        if (muteButton != null) {
            MembershipUtils.expandTouchArea(muteButton, 10);
        }
        if (heart_img_show != null) {
            MembershipUtils.expandTouchArea(heart_img_show, 10);
        }
        if (controlBar != null) {
            MembershipUtils.expandTouchArea(controlBar, 10);
        }
        if (roomTypeLayout != null) {
            MembershipUtils.expandTouchArea(roomTypeLayout, 10);
        }
        if (favButton != null) {
            MembershipUtils.expandTouchArea(favButton, 10);
        }
        if (ivEmojiIcon != null) {
            MembershipUtils.expandTouchArea(ivEmojiIcon, 10);
        }
        if (ivLandscapeIcon != null) {
            MembershipUtils.expandTouchArea(ivLandscapeIcon, 10);
        }
        if (ivFullscreenIcon != null) {
            MembershipUtils.expandTouchArea(ivFullscreenIcon, 10);
        }
        if (commentPanel != null) {
            rl_playerview_container_layoutParams = (LinearLayout.LayoutParams) commentPanel.getLayoutParams();
        }
        iptvNameContainer.setVisibility(View.GONE);
        iptvNameBar.setVisibility(View.GONE);
        guideLayout2.setVisibility(View.GONE);
        guideLayout1.setVisibility(View.GONE);
        showAdTanPao();
    }

    public void startProgressLoop() {
        if (!getApiDataFlag) {
            return;
        }
        if (showOneTimePPVDialog) {
            return;
        }
        if (SessionManager.getInstance().hasAccess()) {
            return;
        }
        if (progressUpdateReactor != null) {
            progressUpdateReactor.dispose();
        }
        progressUpdateReactor = getProgressReactor();
    }


}
