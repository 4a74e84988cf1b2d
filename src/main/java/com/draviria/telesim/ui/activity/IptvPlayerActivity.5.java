package com.draviria.telesim.ui.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.hyphenate.easeui.interfaces.OnSendClickListener;
import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.AppConfigResponse;
import com.draviria.telesim.data.bean.MatchResponse;
import com.draviria.telesim.data.bean.ProductResponse;
import com.draviria.telesim.ui.dialog.LoginGuideDialog;
import com.draviria.telesim.ui.dialog.RefreshDialog;
import com.draviria.telesim.ui.dialog.StatusDialog;
import com.draviria.telesim.ui.fragment.ChatRoomFragment;
import com.draviria.telesim.ui.fragment.ProgramListFragment;
import com.draviria.telesim.ui.widget.ImageResourceView;

import lib.media.exo.ExoPlayerWrapper;
import app.config.SessionManager;
import app.span.ClickableColorSpan;
import app.util.TextFormatter;
import app.util.Reporter;
import app.util.RxBus;
import app.util.StorageHelper;
import app.util.EncodedStringTable;
import app.util.DefaultPrefs;
import app.util.MembershipUtils;
import app.util.ResourceUtils;
import app.util.ImageLoader;
import app.util.AppConfig;

public class IptvPlayerActivity extends BaseActivity implements Player.Listener, OnSendClickListener{

    public String mCid = "";

    public float mPlaySpeed = 1f; //播放器播放速率

    public int source = 9;

    public int mVote = 0;

    public ProductResponse.Data productBean;

    @BindView(R.id.dewp)
    public ImageResourceView ivNextIcon;
    @BindView(R.id.dcug)
    public ImageResourceView ivPrevIcon;
    @BindView(R.id.dAZD)
    public ImageResourceView ivMenuIcon;
    @BindView(R.id.dCnt)
    public ImageResourceView ivFollowIcon;

    //队伍1
    @BindView(R.id.dbna)
    public ImageResourceView team1LogoC; //Logo
    @BindView(R.id.dACY)
    public TextView team1PercentB; //百分比
    @BindView(R.id.dDol)
    public TextView team1NameC; //队名
    @BindView(R.id.daaa)
    public TextView team1VoteCountB; //（ **票）
    @BindView(R.id.dDQx)
    public RelativeLayout team1BarB; //占比条
    @BindView(R.id.deGf)
    public RelativeLayout team1ZanB; //点击按钮

    //队伍2
    @BindView(R.id.dfYg)
    public ImageResourceView team2LogoC; //Logo
    @BindView(R.id.dCoL)
    public TextView team2PercentB; //百分比
    @BindView(R.id.dAKa)
    public TextView team2NameC; //队名
    @BindView(R.id.dCyE)
    public TextView team2VoteCountB; //（ **票）
    @BindView(R.id.dCJU)
    public RelativeLayout team2BarB; //占比条
    @BindView(R.id.dfzT)
    public RelativeLayout team2ZanB; //点击按钮

    //队伍1
    @BindView(R.id.dArp)
    public ImageResourceView team1LogoB; //Logo
    @BindView(R.id.dbUK)
    public RelativeLayout team1BarA; //占比条
    @BindView(R.id.dbKT)
    public RelativeLayout team1ZanA; //点击按钮
    @BindView(R.id.dciP)
    public TextView team1VoteCountA; //（ **票）
    @BindView(R.id.daxj)
    public TextView team1NameA; //队名
    @BindView(R.id.dcHt)
    public TextView team1PercentA; //百分比

    //队伍2
    @BindView(R.id.dcsj)
    public ImageResourceView team2LogoB; //Logo
    @BindView(R.id.ddtG)
    public RelativeLayout team2BarA; //占比条
    @BindView(R.id.daDU)
    public RelativeLayout team2ZanA; //点击按钮
    @BindView(R.id.dcTw)
    public TextView team2VoteCountA; //（ **票）
    @BindView(R.id.dbLz)
    public TextView team2NameA; //队名
    @BindView(R.id.dEwC)
    public TextView team2PercentA; //百分比

    //队伍logo
    @BindView(R.id.dAAT)
    public ImageResourceView team1LogoD;
    @BindView(R.id.dDkq)
    public ImageResourceView team2LogoD;
    @BindView(R.id.dCXi)
    public ImageResourceView team1LogoA;
    @BindView(R.id.ddZm)
    public ImageResourceView team2LogoA;

    //队名
    @BindView(R.id.daPo)
    public TextView team1NameD;
    @BindView(R.id.dCyS)
    public TextView team2NameD;
    @BindView(R.id.daYv)
    public TextView team1NameTop;
    @BindView(R.id.dcIU)
    public TextView team2NameTop;

    //总票数
    @BindView(R.id.deRJ)
    public TextView topTotalVotes;
    @BindView(R.id.dABG)
    public TextView bottomTotalVotes;

    //未投票状态
    @BindView(R.id.dBED)
    public LinearLayout unvotedLayoutA;
    @BindView(R.id.dfcb)
    public LinearLayout unvotedLayoutB;

    //已投票布局
    @BindView(R.id.dBxH)
    public LinearLayout votedLayoutB;
    @BindView(R.id.ddct)
    public LinearLayout votedLayoutA;

    //投票弹层
    @BindView(R.id.dfaF)
    public LinearLayout voteGuideLayout;
    @BindView(R.id.dbAy)
    public ImageResourceView closeVoteGuideButton;

    //广告弹层
    @BindView(R.id.derL)
    public LinearLayout adTipLayout;
    @BindView(R.id.dfxf)
    public TextView adTipText;

    //聊天容器
    @BindView(R.id.dAwk)
    public LinearLayout chatContainer;

    //名称控件
    @BindView(R.id.dfoi)
    public TextView titleText;
    @BindView(R.id.dEJK)
    public RelativeLayout iptvNameContainer;
    @BindView(R.id.dBGj)
    public RelativeLayout iptvNameBar;
    @BindView(R.id.dASz)
    public RelativeLayout guideLayout2;

    public RefreshDialog buySubResultDialog;
    public LoginGuideDialog guideLDialog;
    public ExoPlayerWrapper player;
    public boolean isFreeChannel = false; // as a tag : free channel or pay channel
    public ChatRoomFragment easeChatFragment;
    public ChatRoomFragment easeChatHFragment;
    public ProgramListFragment epgFragment;
    public boolean isSendTvCutPointPaly = false;
    public String nowPlayingUrl = "";

    public String curProgramme;
    //购买结果dialog控制
    public boolean isShowBuySubResultDialog = false;
    public ProductResponse.PriceData g_p_trial_id, g_p_month_id;
    public int mLoginSource = 0;

    public int showLoc = 0;


    //IPTV名称控件显示隐藏
    private void setIPTVNameWidgetState() {
        if (isUseNewLogicDialog()
                && !isFreeChannel
                && !MembershipUtils.isQuotaExceeded()
                && !SessionManager.getInstance().hasAccess()
                && !SessionManager.getInstance().isNotExpired()) {
            iptvNameContainer.setVisibility(View.VISIBLE);
            iptvNameBar.setVisibility(View.VISIBLE);
            guideLayout2.setVisibility(View.VISIBLE);
            if (!isSendTvCutPointPaly) {
                Reporter.reportIntOnlyCode(37);
                isSendTvCutPointPaly = true;
            }
        } else {
            iptvNameContainer.setVisibility(View.GONE);
            iptvNameBar.setVisibility(View.GONE);
            guideLayout2.setVisibility(View.GONE);
        }

        if (isUseNewLogicDialog()) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                titleText.setVisibility(View.VISIBLE);
            } else {
                if (!isFreeChannel
                        && !MembershipUtils.isQuotaExceeded()
                        && !SessionManager.getInstance().hasAccess()
                        && !SessionManager.getInstance().isNotExpired()) {
                    titleText.setVisibility(View.VISIBLE);
                } else {
                    titleText.setVisibility(View.VISIBLE);

                }
            }
        } else {
            titleText.setVisibility(View.VISIBLE);
        }
    }

    private void setPlaySpeed(float speed) {
        if (player != null) {
            if (3.0f != speed) {
                mPlaySpeed = speed;
            }
            PlaybackParameters speed1 = new PlaybackParameters(speed, 1);
            player.getPlayer().setPlaybackParameters(speed1);
        }
    }

    private void setPriceShow() {

        ProductResponse.PriceData trail = productBean.getTrail();
        if (trail != null && TextUtils.equals("1", trail.getShow())) {
            g_p_trial_id = trail;
        }
        if (null != g_p_trial_id) {
            selectBuyProduct("", g_p_trial_id);
        } else {
            selectBuyProduct("", g_p_month_id);
        }
    }


    private void setShowInviteGuideFlag() {
        int mInviteGuide = DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.INVITE_GUIDE_FLAG, 0);
        if (mInviteGuide == 0) {
            DefaultPrefs.putInt3(ResourceUtils.getContext(), EncodedStringTable.INVITE_GUIDE_FLAG, 1);
            RxBus.getDefault().post(EncodedStringTable.INVITE_GUIDE_FLAG);
        }
    }

    private void setVRoomFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //聊天
        if (easeChatFragment != null && !easeChatFragment.isAdded()) {
            chatContainer.setVisibility(View.VISIBLE);
            transaction.add(R.id.dfYv, easeChatFragment);
        }
        //节目单
        if (epgFragment != null && epgFragment.isAdded()) {
            transaction.hide(epgFragment);
        }
        transaction.show(easeChatFragment);
        transaction.commitAllowingStateLoss();
    }

    private void setVoteData(MatchResponse.GameData gameData) {
        if (gameData == null || TextUtils.isEmpty(gameData.team1)) {
            voteGuideLayout.setVisibility(View.GONE);
            return;
        }
        mVote = 1;
        //头像
        ImageLoader.displayImageDirect(team1LogoA, gameData.logo1);
        ImageLoader.displayImageDirect(team2LogoB, gameData.logo2);
        ImageLoader.displayImageDirect(team1LogoB, gameData.logo1);
        ImageLoader.displayImageDirect(team2LogoA, gameData.logo2);
        ImageLoader.displayImageDirect(team1LogoC, gameData.logo1);
        ImageLoader.displayImageDirect(team2LogoC, gameData.logo2);
        ImageLoader.displayImageDirect(team1LogoD, gameData.logo1);
        ImageLoader.displayImageDirect(team2LogoD, gameData.logo2);

        //队名
        team1NameTop.setText(gameData.team1);
        team2NameTop.setText(gameData.team2);
        team1NameA.setText(gameData.team1);
        team2NameA.setText(gameData.team2);
        team1NameC.setText(gameData.team1);
        team2NameC.setText(gameData.team2);
        team1NameD.setText(gameData.team1);
        team2NameD.setText(gameData.team2);

        //点赞区域
        team1ZanA.setBackgroundColor(Color.parseColor(gameData.color1));
        team2ZanA.setBackgroundColor(Color.parseColor(gameData.color2));
        ivFollowIcon.setBackgroundColor(Color.parseColor(gameData.color1));
        ivNextIcon.setBackgroundColor(Color.parseColor(gameData.color2));
        team1BarA.setBackgroundColor(Color.parseColor(gameData.color1));
        team2BarA.setBackgroundColor(Color.parseColor(gameData.color2));
        team1ZanB.setBackgroundColor(Color.parseColor(gameData.color1));
        team2ZanB.setBackgroundColor(Color.parseColor(gameData.color2));
        ivPrevIcon.setBackgroundColor(Color.parseColor(gameData.color1));
        ivMenuIcon.setBackgroundColor(Color.parseColor(gameData.color2));
        team1BarB.setBackgroundColor(Color.parseColor(gameData.color1));
        team2BarB.setBackgroundColor(Color.parseColor(gameData.color2));

        //票
        topTotalVotes.setText(TextFormatter.format(AppConfig.getInstance().getValueByIndex(2053), gameData.vote_total));

        team1VoteCountA.setText("(" + gameData.vote1 + ")");
        team2VoteCountA.setText("(" + gameData.vote2 + ")");

        bottomTotalVotes.setText(TextFormatter.format(AppConfig.getInstance().getValueByIndex(2053), gameData.vote_total));

        team1VoteCountB.setText("(" + gameData.vote1 + ")");
        team2VoteCountB.setText("(" + gameData.vote2 + ")");

        //计算百分比
        float vote1 = Float.parseFloat(gameData.vote1);
        float vote2 = Float.parseFloat(gameData.vote2);
        float voteTotal = Float.parseFloat(gameData.vote_total);
        float percent1 = vote1 / voteTotal;
        float percent2 = vote2 / voteTotal;
        if (voteTotal == 0) {
            percent1 = 0;
            percent2 = 0;
        }
        String per1_str = String.format("", (percent1 * 100));
        String per2_str = String.format("", (percent2 * 100));

        //只需设置两个值，同时为0则平均显示，其中一个为0则显示另一个即可，否则按照 vote2/vote1（vote1/vote2）进行显示
        LinearLayout.LayoutParams llp1, llp2;
        if (vote1 == 0 && vote2 == 0) {//同时为0则平均
            llp1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            llp2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);

        } else if (vote1 == 0) { //vote1为0
            llp1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            llp2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);

        } else if (vote2 == 0) { //vote2为0
            llp1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            llp2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);

        } else {
            llp1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            llp2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, vote2 / vote1);
        }

        team1BarA.setLayoutParams(llp1);
        team2BarA.setLayoutParams(llp2);
        team1PercentA.setText(per1_str);
        team2PercentA.setText(per2_str);

        LinearLayout.LayoutParams llp3, llp4;
        if (vote1 == 0 && vote2 == 0) {//同时为0则平均
            llp3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            llp4 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);

        } else if (vote1 == 0) { //vote1为0
            llp3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            llp4 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);

        } else if (vote2 == 0) { //vote2为0
            llp3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            llp4 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);

        } else {
            llp3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            llp4 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, vote2 / vote1);
        }
        team1BarB.setLayoutParams(llp3);
        team2BarB.setLayoutParams(llp4);

        team1PercentB.setText(per1_str);
        team2PercentB.setText(per2_str);


        //已投票状态设置 投票不为空则说明用户已经经过点赞
        if (!TextUtils.isEmpty(gameData.voted)) {
            unvotedLayoutA.setVisibility(View.GONE);
            votedLayoutA.setVisibility(View.VISIBLE);

            unvotedLayoutB.setVisibility(View.GONE);
            votedLayoutB.setVisibility(View.VISIBLE);
            if (TextUtils.equals(gameData.voted, gameData.team1)) { //为队伍1
                ivFollowIcon.setVisibility(View.VISIBLE);
                ivNextIcon.setVisibility(View.GONE);

                ivPrevIcon.setVisibility(View.VISIBLE);
                ivMenuIcon.setVisibility(View.GONE);

                if (easeChatFragment != null) {
                    easeChatFragment.sendColor(gameData.color1);
                    easeChatHFragment.sendColor(gameData.color1);
                }

            } else {//队伍2
                ivFollowIcon.setVisibility(View.GONE);
                ivNextIcon.setVisibility(View.VISIBLE);

                ivPrevIcon.setVisibility(View.GONE);
                ivMenuIcon.setVisibility(View.VISIBLE);


                if (easeChatFragment != null) {
                    easeChatFragment.sendColor(gameData.color2);
                    easeChatHFragment.sendColor(gameData.color2);
                }
            }
        } else {//未投票
            unvotedLayoutA.setVisibility(View.VISIBLE);
            votedLayoutA.setVisibility(View.GONE);

            unvotedLayoutB.setVisibility(View.VISIBLE);
            votedLayoutB.setVisibility(View.GONE);

            ivFollowIcon.setVisibility(View.GONE);
            ivNextIcon.setVisibility(View.GONE);

            ivPrevIcon.setVisibility(View.GONE);
            ivMenuIcon.setVisibility(View.GONE);
        }

        //队伍1点赞事件
        team1ZanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendZan(mCid, gameData.start, gameData.team1, gameData.dmsg1, 1, gameData.color1);
            }
        });
        //队伍2点赞事件
        team2ZanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendZan(mCid, gameData.start, gameData.team2, gameData.dmsg2, 1, gameData.color2);
            }
        });
        //队伍1点赞事件
        team1ZanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendZan(mCid, gameData.start, gameData.team1, gameData.dmsg1, 2, gameData.color1);
            }
        });
        //队伍2点赞事件
        team2ZanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendZan(mCid, gameData.start, gameData.team2, gameData.dmsg2, 2, gameData.color2);
            }
        });


        closeVoteGuideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voteGuideLayout.setVisibility(View.GONE);
            }
        });
    }

    //广告弹层
    private void showAdTanPao() {
        //准备一段带点击事件的文字
        String ad_text = AppConfig.getInstance().getValueByIndex(1710);
        String ad_text2 = AppConfig.getInstance().getValueByIndex(1699);
        SpannableString sp = new SpannableString(ad_text);

        ClickableColorSpan sp_color = new ClickableColorSpan(this, AppConfig.xorDecode(new byte[]{}, new byte[]{}), new ClickableColorSpan.ClickListener() {
            @Override
            public void onSpanClicked() {
                ChannelNavigator.startActivity(IptvPlayerActivity.this, source);
                adTipLayout.setVisibility(View.GONE);
                Reporter.reportTwoInts(5, 36);
            }
        });

        int xIndex = ad_text.lastIndexOf(ad_text2);

        sp.setSpan(sp_color, xIndex, xIndex + ad_text2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        adTipText.setMovementMethod(LinkMovementMethod.getInstance());
        adTipText.setHighlightColor(getResources().getColor(R.color.abe));
        adTipText.setText(sp);
    }

    private void showBuySubResultDialog(boolean buyResult) {
        if (!isShowBuySubResultDialog) return;
        if (!SessionManager.getInstance().retryEnabled) return;

        if (buySubResultDialog != null && buySubResultDialog.isShowing()) {
            buySubResultDialog.dismiss();
        }

        buySubResultDialog = new RefreshDialog(this, buyResult, curProgramme, new RefreshDialog.RefreshDialogListener() {
            @Override
            public void onConfirm() {
                buyProduct();
            }

            @Override
            public void onClose() {
                if (showLoc != 0) {
                    retryPlayIptv(10);
                }
            }
        });

        buySubResultDialog.show();
    }

    private void showExitGuideLoginDialog() {
        guideLDialog = new LoginGuideDialog(this, new LoginGuideDialog.Listener() {
            @Override
            public void onClose() {
                onBackPressed();
            }

            @Override
            public void onConfirm() {
                mLoginSource = 41;
                showLoginGp();
            }
        });
        guideLDialog.show();
        onVideoPlayPause(13);
    }

    private void showGuideNewAppDialog(AppConfigResponse.DataBean.D3Bean d3) {
        if (SessionManager.getInstance().isEnabled()) {
            String[] uas = MembershipUtils.getSubscriptionInfo();
            if (uas == null || (uas != null && uas.length < 3)) return;
            String ua = uas[0], ux = uas[1];
            boolean buy = TextUtils.equals(d3.getK3(), AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            if ((TextUtils.equals(d3.getK1(), AppConfig.xorDecode(new byte[]{}, new byte[]{}))) && d3.getStatus() == 2) {
                String flag = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.NEW_APP_GUIDE_FLAG, "");
                if (TextUtils.isEmpty(flag)) {
                    StorageHelper.guideDialogShown = true;
                    StatusDialog statusDialog = new StatusDialog(this, ua, ux, AppConfig.xorDecode(new byte[]{}, new byte[]{}), buy, d3);
                    statusDialog.show();
                    DefaultPrefs.putString3(this, EncodedStringTable.NEW_APP_GUIDE_FLAG, "1");
                    statusDialog.setOnCloseListener(new StatusDialog.OnCloseListener() {
                        @Override
                        public void onClose() {
                            if (isShowwfmt20MinFirstTips()) showTryItTipsDialog();
                            else initPlayer(nowPlayingUrl);
                        }
                    });
                }
            } else {
                StorageHelper.guideDialogShown = true;
                StatusDialog statusDialog = new StatusDialog(this, ua, ux, AppConfig.xorDecode(new byte[]{}, new byte[]{}), buy, d3);
                statusDialog.show();
                statusDialog.setOnCloseListener(new StatusDialog.OnCloseListener() {
                    @Override
                    public void onClose() {
                        if (isShowwfmt20MinFirstTips()) showTryItTipsDialog();
                        else initPlayer(nowPlayingUrl);

                    }
                });
            }
        }
    }

}
