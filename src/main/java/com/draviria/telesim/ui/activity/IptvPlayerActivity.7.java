package com.draviria.telesim.ui.activity;

import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Rational;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import com.google.android.exoplayer2.Player;
import com.hyphenate.easeui.interfaces.OnSendClickListener;
import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.MatchDetailResponse;
import com.draviria.telesim.data.bean.PriceResponse;
import com.draviria.telesim.ui.activity.account.MemberCenterActivity;
import com.draviria.telesim.ui.dialog.MoreInfoDialog;
import com.draviria.telesim.ui.dialog.GuideDialog;
import com.draviria.telesim.ui.dialog.prompt.RatingPopup;
import com.draviria.telesim.ui.dialog.prompt.BindAccountPopup;
import com.draviria.telesim.ui.fragment.ChatRoomFragment;
import com.draviria.telesim.ui.widget.ImageResourceView;

import app.player.ExoPlayerWrapper;
import app.util.AudioFocusHelper;
import app.util.ActivityStack;
import app.util.Constants;
import app.util.Reporter;
import app.util.RxBus;
import app.util.StorageHelper;
import app.util.EncodedStringTable;
import app.config.SessionManager;
import app.util.DefaultPrefs;
import app.util.Threads;
import app.util.MembershipUtils;
import app.util.ResourceUtils;
import app.util.SyncUtils;

import w.a.n0.b;

public class IptvPlayerActivity extends BaseActivity implements Player.Listener,
        OnSendClickListener {
    @BindView(R.id.dcIK)
    public RelativeLayout guideLayout;
    @BindView(R.id.degu)
    public ImageResourceView guideImage;
    @BindView(R.id.dBYF)
    public ImageResourceView guideView;
    @BindView(R.id.dCWL)
    public RelativeLayout promptLayout;
    @BindView(R.id.dfGs)
    public ImageResourceView inviteGuideButton;
    public AudioFocusHelper audioFocusManager;


    public ChatRoomFragment easeChatFragment;
    public ChatRoomFragment easeChatHFragment;
    @BindView(R.id.dbdJ)
    public TextView tvViewerCount;
    @BindView(R.id.ddVD)
    public TextView memberCountText;
    @BindView(R.id.ddGr)
    public TextView memberCountTextLandscape;
    @BindView(R.id.dfoi)
    public TextView titleText;
    @BindView(R.id.dAPc)
    public TextView landscapeTitle;
    public LinearLayout.LayoutParams rl_playerview_container_layoutParams;
    public ExoPlayerWrapper player;
    public HomeWatcherReceiver mPlayerWatcherReceiver;
    public String mCid = "", curProgramme;
    public int source = 9;
    public boolean isAddRec = false;
    @BindView(R.id.ddui)
    public Button retryButton;
    @BindView(R.id.dejJ)
    public Button reloadButton;
    @BindView(R.id.dbbn)
    public ImageResourceView controlBar;
    @BindView(R.id.dbHL)
    public LinearLayout landscapeControls;
    public int memberCount;
    @BindView(R.id.dEPT)
    public ProgressBar loadingProgress;
    public MoreInfoDialog noFreeSubDialog;
    @BindView(R.id.dEJK)
    public RelativeLayout iptvNameContainer;
    @BindView(R.id.deFT)
    public LinearLayout videoContainer;
    @BindView(R.id.dEJN)
    public LinearLayout castLayout;
    public PictureInPictureParams.Builder mPictureInPictureParamsBuilder;
    public boolean isPIPMode, isClickHome;
    public int mLastPage = 0;
    public PriceResponse.PriceData g_p_trial_id;
    public MatchDetailResponse iptvDetailsBean = null;
    public GuideDialog guideLDialog;
    public BindAccountPopup loginMailPhonePop;
    public RatingPopup loginGooglePop;
    @BindView(R.id.derL)
    public LinearLayout bannerLayout;
    @BindView(R.id.dAkG)
    public RelativeLayout commentPanel;
    @BindView(R.id.deHC)
    public LinearLayout roomTypeLayout;
    @BindView(R.id.dAwk)
    public LinearLayout chatContainer;
    @BindView(R.id.ddKQ)
    public RelativeLayout commentLayout;
    public int mVote = 0;
    public long startRTime = 0;
    public String serverChannelId = "";
    public String subPrice = "";

    public int mLoginSource = 0;
    public int showLoc = 0;
    public b progressUpdateReactor;
    public boolean isGoCast = false;
    public boolean hideRecordShareGuideUI = false;

    public boolean isPlaying() {
        return null != player && player.isPlaying();
    }

    /**
     * Check if the progress loop is running.
     */
    public boolean isProgressLoopRunning() {
        return progressUpdateReactor != null && !progressUpdateReactor.isDisposed();
    }

    public boolean enterPlayPicInPic() {

        try {
            PackageManager packageManager = getPackageManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && packageManager.hasSystemFeature(
                    PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                if (null == mPictureInPictureParamsBuilder) {
                    mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
                }
                Rational rational = new Rational(16, 9);
                mPictureInPictureParamsBuilder.setAspectRatio(rational);
                enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());
                return true;
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    @OnClick({2131362636, 2131362712, 2131362226, 2131362826, 2131362620, 2131363068, 2131362642, 2131363148,
            2131363118, 2131362873, 2131363031, 2131362445, 2131363055, 2131363011, 2131363040, 2131362571, 2131363256,
            2131362604, 2131362885, 2131362401, 2131362775, 2131363036, 2131363156, 2131362175, 2131362274, 2131363289,
            2131363176, 2131363162, 2131362383, 2131362852, 2131363205, 2131362169, 2131362875, 2131363161, 2131363094,
            2131362893, 2131362216, 2131362455, 2131362288, 2131363149})
    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.dbnU:
                // Invite
                Reporter.reportAddressEvent("7", "1");
                VipInviteActivity.startMyActivity(IptvPlayerActivity.this, 10, curProgramme, "");
                break;
            case R.id.dASz:
                buyProduct();
                Reporter.reportTwoInts(!TextUtils.equals(EncodedStringTable.decode(new byte[]{}, new byte[]{}), subPrice) ? 4 : 27, 37);
                break;
            case R.id.dCNO:
                goGpSubRenewing();
                Reporter.reportTwoInts(7, 40);
                break;
            case R.id.dfGs:
                // Invite
                Reporter.reportAddressEvent("8", "1");
                VipInviteActivity.startMyActivity(IptvPlayerActivity.this, 11, curProgramme, "");
                break;
            case R.id.dAPc:
                goGpSubRenewing();
                Reporter.reportTwoInts(7, 41);
                break;
            case R.id.dfiG:
            case R.id.dEEA:
            case R.id.dEYK:
            case R.id.ddiX:
                // purchase
                buyProduct();
                Reporter.reportTwoInts(!TextUtils.equals(EncodedStringTable.decode(new byte[]{}, new byte[]{}), subPrice) ? 4 : 27, 33);
                break;
            case R.id.dfxf:
                buyProduct();
                bannerLayout.setVisibility(View.GONE);
                Reporter.reportTwoInts(5, 36);
                break;
            case R.id.deny:
                // error feedback
                FeedbackActivity.startMyActivity(IptvPlayerActivity.this, serverChannelId, 1);
                break;
            case R.id.dbGX:
            case R.id.ddfu:
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setConfigPortrait();

                    landscapeTitle.setVisibility(View.GONE);
                    landscapeControls.setVisibility(View.GONE);
                } else {
                    if (isShowGuideLoginDialog()) {
                        showExitGuideLoginDialog();
                    } else {
                        if (null != player && player.isPlaying()) {
                            onBackPressed();
                        } else {
                            goLastPage();
                            finish();
                        }
                    }
                }
                break;
            case R.id.dEss:
                // Favorite
                if (null == iptvDetailsBean) return;
                if (TextUtils.isEmpty(mCid)) return;
                addLiveTVFavData(iptvDetailsBean);
                notifyFavState(true);
                break;
            case R.id.dCyY:
                {
                    // ignore repeated clicks within 5 seconds
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - startRTime < 5000) {
                        return;
                    }
                    startRTime = currentTimeMillis;
                    getCdData2(mCid);
                    break;
                }
            case R.id.dbbn:
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setConfigPortrait();
                } else {
                    setConfigLandScape();
                }
                sendPointIPTV(5, 1);
                break;
            case R.id.dacy:
                if (controlBar.getVisibility() == View.GONE) {
                    showHideControls(true);
                    controllerTimer();
                } else {
                    showHideControls(false);
                }
                hideRecordShareGuideUI();

                break;
            case R.id.ddui:
                //Replay
                sendPointIPTV(136,1);
                retryButton.setVisibility(View.GONE);

                if (loadingProgress != null) {
                    loadingProgress.setVisibility(View.VISIBLE);
                }
                retryPlayIptv(4);
                break;
            case R.id.degu:
                guideView.setVisibility(View.GONE);
                guideImage.setVisibility(View.GONE);

                break;
            case R.id.dBYF:
                guideView.setVisibility(View.GONE);
                guideImage.setVisibility(View.VISIBLE);
                break;
            case R.id.dend:
                selectTab(2);
                break;
            case R.id.deHC:
                if (commentLayout.getVisibility() == View.VISIBLE) {
                    hideHCommentLayout(0);
                } else {
                    showHCommentLayout();
                }
                sendPointIPTV(168, 2);
                break;
            case R.id.dcLa:
                hideHCommentLayout(0);
                break;
            case R.id.dcEb:
                selectTab(1);
                break;
            case R.id.dBQf:
                // hide preview info
                bannerLayout.setVisibility(View.GONE);
                String new_s = DefaultPrefs.getString3(App.getSharedContext(), Constants.key_chnannel_preview_count, "") + "[" + mCid + "}";
                DefaultPrefs.putString3(IptvPlayerActivity.this, Constants.key_chnannel_preview_count, new_s);

                break;
            case R.id.dArr:
                controllerTimer();
                gotoNativecast();
                sendPointIPTV(13, 1);
                break;
            case R.id.dAoD:
                stopCast();
                break;
            case R.id.dejJ:
                reloadButton.setVisibility(View.GONE);
                getCdData(mCid);

                break;
            case R.id.dego:
                // replay
                if (null != loadingProgress) {
                    loadingProgress.setVisibility(View.VISIBLE);
                }
                retryPlayIptv(5);
                sendPointIPTV(153, 1);
                break;
            case R.id.desh:
                buyProduct();
                int sr = g_p_trial_id != null ? 4 : 5;
                Reporter.reportTwoInts(!TextUtils.equals(EncodedStringTable.decode(new byte[]{}, new byte[]{}), subPrice) ? sr : 27, 32);


                break;
            case R.id.dEhf:
                // toggle player mute
                if (null != player && null != player.getPlayer()) {
                    if (player.getPlayer().getVolume() <= 0) {
                        setDeviceMutedState(false);
                        player.getPlayer().setVolume(SessionManager.getInstance().scale);
                        sendPointIPTV(131, 1);
                    } else {
                        setDeviceMutedState(true);
                        SessionManager.getInstance().scale = player.getPlayer().getVolume();
                        player.getPlayer().setVolume(0);
                        sendPointIPTV(130, 1);
                    }
                }
                break;
            case R.id.dEoU:
                if (null == player) return;
                if (!player.isPlaying()) return;
                if (null != retryButton && retryButton.getVisibility() == View.VISIBLE)
                    return;
                if (null != reloadButton && reloadButton.getVisibility() == View.VISIBLE)
                    return;
                if (null != noFreeSubDialog && noFreeSubDialog.isShowing()) return;
                if (null != guideLDialog && guideLDialog.isShowing()) return;
                if (guideLayout.getVisibility() == View.VISIBLE || promptLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                isClickHome = true;
                enterPlayPicInPic();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean getLoginType() {
        return SyncUtils.hasLoggedInUser();
    }

    @Override
    public int getSubType() {
        if (SessionManager.getInstance().hasAccess()) {
            if (SyncUtils.hasLoggedInUser() && SyncUtils.getCurrentUser() != null && SyncUtils.getCurrentUser().level != 0) {
                return SyncUtils.getCurrentUser().level;
            } else {
                return -1;
            }
        } else {
            return 0;
        }
    }

    public void goneSystemUi() {
        int version = Build.VERSION.SDK_INT;
        if (version > 11 && version < 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RatingPopup.requestCode) {
            if (null != loginGooglePop) {
                if (SyncUtils.hasLoggedInUser()) {
                    loginGooglePop.dismiss();
                } else {
                    loginGooglePop.onGoogleSignInResult(data);
                }
            }
        } else if (requestCode == 400) {
            if (StorageHelper.connectedDevice != null) {
                castLayout.setVisibility(View.VISIBLE);
                onVideoPlayPause(0);
            } else {
                isGoCast = false;
            }
            Reporter.reportProgress(SyncUtils.hasLoggedInUser() ? "1" : "2",
                    getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "2" : "1",
                    mVote, 0, isGoCast ? 1 : 0);
        }
    }

    @Override
    public void onBackPressed() {
        if (null != loginGooglePop && loginGooglePop.isShowing()) {
            if (showLoc == 0) {
                loginGooglePop.dismiss();
                onVideoPlayStart();
            }
        } else if (null != loginMailPhonePop && loginMailPhonePop.isShowing()) {
            if (showLoc == 0) {
                loginMailPhonePop.dismiss();
            }
        } else if (isShowGuideLoginDialog()) {
            showExitGuideLoginDialog();
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                hideHCommentLayout(1);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setConfigPortrait();
            } else {
                super.onBackPressed();
                stopProgressLoop(4);
                goLastPage();
                if (SessionManager.getInstance().blocked) {
                    SessionManager.getInstance().blocked = false;
                    RxBus.getDefault().post(Constants.update_channel_list);
                }

            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                controlBar.setMyImageDrawable(59);
                if (!isPIPMode) {
                    if (isShowRoomType()) {
                        roomTypeLayout.setVisibility(View.VISIBLE);
                    }
                }
                RelativeLayout.LayoutParams rl_playerview_container_layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                videoContainer.setLayoutParams(rl_playerview_container_layoutParams);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                commentPanel.setLayoutParams(layoutParams);

                if (null != easeChatFragment)
                    easeChatFragment.loadMorePreviousData();

                if (null != easeChatHFragment)
                    easeChatHFragment.loadMorePreviousData();
                goneSystemUi();
                if (DefaultPrefs.getBoolean2(this, Constants.key_show_comment_tip, false)) {
                } else {
                    showHCommentLayout();
                    DefaultPrefs.putBoolean3(this, Constants.key_show_comment_tip, true);
                }


            } else {
                controlBar.setMyImageDrawable(68);
                RelativeLayout.LayoutParams rl_playerview_container_layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this.rl_playerview_container_layoutParams.height);
                videoContainer.setLayoutParams(rl_playerview_container_layoutParams);


                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.rl_playerview_container_layoutParams.height);
                commentPanel.setLayoutParams(layoutParams);
                roomTypeLayout.setVisibility(View.GONE);
                if (iptvNameContainer.getVisibility() != View.VISIBLE)
                    titleText.setVisibility(View.VISIBLE);

                if (null != easeChatFragment)
                    easeChatFragment.loadMorePreviousData();

                if (null != easeChatHFragment)
                    easeChatHFragment.loadMorePreviousData();

                visibleSystemUi();

                inviteGuideButton.setVisibility(View.GONE);
            }
            showResubscribeGuideAndPPV(2);

        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().unregister(EncodedStringTable.decode(new byte[]{}, new byte[]{}));
        ActivityStack.getInstance().register(EncodedStringTable.decode(new byte[]{}, new byte[]{}), this);
        mCid = getIntent().getStringExtra(EncodedStringTable.decode(new byte[]{}, new byte[]{}));
        source = getIntent().getIntExtra(EncodedStringTable.decode(new byte[]{}, new byte[]{}), 0);
        mLastPage = getIntent().getIntExtra(EncodedStringTable.decode(new byte[]{}, new byte[]{}), 0);
        isAddRec = getIntent().getBooleanExtra(EncodedStringTable.decode(new byte[]{}, new byte[]{}), false);
        getPriceData();
        getCdData(mCid);
        SessionManager.getInstance().verified = false;
        if (null != SessionManager.getInstance().requestHelper) {
            SessionManager.getInstance().requestHelper.pause();
            SessionManager.getInstance().requestHelper.release();
            SessionManager.getInstance().requestHelper = null;
        }

        initReceiver();

        if (TextUtils.equals(DefaultPrefs.getString3(App.getSharedContext(), Constants.key_chnannel_preview, ""), mCid)) {
            DefaultPrefs.putString3(App.getSharedContext(), Constants.key_chnannel_preview, "");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!SessionManager.getInstance().verified) {
            releasePlayer(6);
            RxBus.getDefault().post(Constants.player_released);
        }
        if (null != mPlayerWatcherReceiver) {
            unregisterReceiver(mPlayerWatcherReceiver);
        }
        if (null != audioFocusManager) {
            audioFocusManager.abandonAudioFocus();
        }
        stopProgressLoop(5);
        clearReference();
    }

    @Override
    public void onLoadDataSuccess() {
        Threads.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (!DefaultPrefs.getBoolean2(ResourceUtils.getContext(), Constants.key_show_gude_image, false)) {
                    guideView.setVisibility(View.VISIBLE);
                    DefaultPrefs.putBoolean3(ResourceUtils.getContext(), Constants.key_show_gude_image, true);
                }
                chatContainer.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onMemberExited() {
        Threads.runBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    int i = memberCount;
                    memberCount = i - 9;
                    String memberCountText = MembershipUtils.formatCount(memberCount);
                    Threads.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            tvViewerCount.setText(memberCountText);
                            IptvPlayerActivity.this.memberCountText.setText(memberCountText);
                            IptvPlayerActivity.this.memberCountTextLandscape.setText(memberCountText);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onHeaderClick() {
        Threads.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                sendPointClick(11);

                if (SyncUtils.hasLoggedInUser()) {
                    MemberCenterActivity.startMyActivity(IptvPlayerActivity.this, "1");
                } else {
                    mLoginSource = 44;
                    showLoc = 12;
                    showLoginGp();
                }
            }
        });
    }

}
