package com.draviria.telesim.ui.activity;

import android.app.PictureInPictureParams;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.hyphenate.easeui.interfaces.OnSendClickListener;
import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.MatchDetailResponse;
import com.draviria.telesim.data.bean.CachedChannel;
import com.draviria.telesim.data.bean.ProductResponse;
import com.draviria.telesim.ui.dialog.MoreInfoDialog;
import com.draviria.telesim.ui.dialog.PromptDialog;
import com.draviria.telesim.ui.dialog.EmailNoticeDialog;
import com.draviria.telesim.ui.dialog.CountdownDialog;
import com.draviria.telesim.ui.dialog.SubscribeResultDialog;
import com.draviria.telesim.ui.dialog.GuideDialog;
import com.draviria.telesim.ui.dialog.prompt.RatingPopup;
import com.draviria.telesim.ui.dialog.prompt.BindAccountPopup;
import com.draviria.telesim.ui.fragment.ChatRoomFragment;
import com.draviria.telesim.ui.fragment.ProgramListFragment;
import com.draviria.telesim.ui.widget.ImageResourceView;
import com.draviria.telesim.ui.widget.CircleProgressView;
import java.util.Date;

import t.c.a.c.p;
import app.history.HistoryManager;
import app.util.AudioFocusHelper;
import app.util.StringDecoder;
import w.a.n0.b;

public class IptvPlayerActivity extends BaseActivity implements Player.Listener, OnSendClickListener {
    public static final int PROGRESS_LOOP_INTERVAL = 1000;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public AudioFocusHelper audioFocusManager;
    public EmailNoticeDialog bindAccountDialog;
    public SubscribeResultDialog buySubResultDialog;
    public ProgramListFragment epgFragment;
    public String curProgramme;
    public b disposable;
    public ChatRoomFragment easeChatFragment;
    public ChatRoomFragment easeChatHFragment;
    @BindView(R.id.dDlo) public TextView headerText;
    @BindView(R.id.ddvg) public TextView epgTabTitle;
    @BindView(R.id.dbfa) public CircleProgressView circleProgressView;
    @BindView(R.id.deRJ) public TextView topTotalVotes;
    @BindView(R.id.dEoU) public ImageResourceView backIcon;
    @BindView(R.id.dbYB) public ImageResourceView closeIcon;
    @BindView(R.id.deIc) public ImageResourceView shareIcon;
    @BindView(R.id.dEJK) public RelativeLayout iptvNameContainer;
    @BindView(R.id.dfoi) public TextView titleText;
    @BindView(R.id.dbif) public ImageResourceView fullscreenIcon;
    @BindView(R.id.dbdJ) public TextView subtitleText;
    @BindView(R.id.dAyl) public View topDivider;
    @BindView(R.id.dbEB) public ImageView coverImage;
    @BindView(R.id.dEqA) public ImageResourceView pipIcon;
    @BindView(R.id.daDp) public ImageResourceView vRoomIndicator;
    @BindView(R.id.dABG) public TextView captionText;
    @BindView(R.id.dBPk) public TextView hintText;
    @BindView(R.id.ddct) public LinearLayout votedLayoutA;
    @BindView(R.id.dbHL) public LinearLayout infoLayout;
    @BindView(R.id.dbGK) public ImageResourceView castIcon;
    @BindView(R.id.dAMn) public ImageResourceView lockIcon;
    @BindView(R.id.dDkq) public ImageResourceView team2LogoD;
    @BindView(R.id.dacy) public RelativeLayout hCommentLayout;
    @BindView(R.id.dArr) public RelativeLayout topControlsLayout;
    @BindView(R.id.dArp) public ImageResourceView settingsIcon;
    @BindView(R.id.dbAn) public ImageResourceView playIcon;
    @BindView(R.id.dCVf) public TextView statusText;
    @BindView(R.id.desh) public View bottomDivider;
    @BindView(R.id.dbad) public TextView messageText;
    @BindView(R.id.dBED) public LinearLayout unvotedLayoutA;
    @BindView(R.id.dfiG) public ImageResourceView refreshIcon;
    @BindView(R.id.daDU) public RelativeLayout headerLayout;
    @BindView(R.id.daxj) public TextView team1NameA;
    @BindView(R.id.dEEA) public TextView countText;
    @BindView(R.id.dEwC) public TextView team2PercentA;
    @BindView(R.id.dcTw) public TextView team2VoteCountA;
    @BindView(R.id.dCNO) public RelativeLayout footerLayout;
    @BindView(R.id.ddKQ) public RelativeLayout detailLayout;
    @BindView(R.id.dBmo) public TextView timeText;
    @BindView(R.id.dfNO) public ImageResourceView infoIcon;
    @BindView(R.id.dbLz) public TextView nameText;
    @BindView(R.id.dbGX) public ImageResourceView arrowIcon;
    @BindView(R.id.dfpC) public ImageResourceView menuIcon;
    @BindView(R.id.ddSM) public ImageResourceView ivBodyState;
    @BindView(R.id.dfcb) public LinearLayout unvotedLayoutB;
    @BindView(R.id.dEPT) public ProgressBar loadingProgress;
    @BindView(R.id.dcbr) public TextView tvNotice;
    @BindView(R.id.dDQx) public RelativeLayout team1BarB;
    @BindView(R.id.dBts) public TextView priceText;
    @BindView(R.id.ddui) public Button retryButton;
    @BindView(R.id.dbdn) public ImageResourceView starIcon;
    @BindView(R.id.dfvK) public View maskView;
    @BindView(R.id.dAVE) public ImageResourceView likeIcon;
    @BindView(R.id.dDji) public TextView tvChatTitle;
    @BindView(R.id.dCeS) public ImageResourceView micImg;
    @BindView(R.id.dfYg) public ImageResourceView team2LogoC;
    @BindView(R.id.dESM) public TextView descText;
    @BindView(R.id.dDYS) public ImageResourceView giftIcon;
    @BindView(R.id.ddZm) public ImageResourceView sendIcon;
    @BindView(R.id.daZq) public TextView tvPriceLabel;
    @BindView(R.id.dflu) public TextView tipText;
    @BindView(R.id.dego) public ImageResourceView ivEmojiIcon;
    @BindView(R.id.dbKT) public RelativeLayout bannerLayout;
    @BindView(R.id.dCnt) public ImageResourceView logoIcon;
    @BindView(R.id.dfzT) public RelativeLayout tipsLayout;
    @BindView(R.id.dciP) public TextView team1VoteCountA;
    @BindView(R.id.dcHt) public TextView team1PercentA;
    @BindView(R.id.ddiX) public TextView labelText;
    @BindView(R.id.dcug) public ImageResourceView dlbImg;
    @BindView(R.id.dDnh) public StyledPlayerView playerView;
    @BindView(R.id.dewp) public ImageResourceView dlbImg2;
    @BindView(R.id.deHC) public LinearLayout tryLayouten;
    @BindView(R.id.dfqr) public ImageResourceView bannerImage;
    @BindView(R.id.dAwk) public LinearLayout actionLayout;
    @BindView(R.id.ddVD) public TextView badgeText;
    @BindView(R.id.dEss) public ImageResourceView pauseIcon;
    @BindView(R.id.dbbn) public ImageResourceView moreIcon;
    @BindView(R.id.dCoL) public TextView actionText;
    @BindView(R.id.deir) public LinearLayout voteContainer;
    @BindView(R.id.dDCX) public TextView footerText;
    @BindView(R.id.dCyS) public TextView team2NameD;
    @BindView(R.id.deFT) public LinearLayout menuLayout;
    @BindView(R.id.dAvg) public RelativeLayout rootLayout;
    @BindView(R.id.dCyE) public TextView detailText;
    @BindView(R.id.dEJN) public LinearLayout castLayout;
    @BindView(R.id.dBJJ) public ImageResourceView checkIcon;
    @BindView(R.id.dCJU) public RelativeLayout team2BarB;
    @BindView(R.id.dCXi) public ImageResourceView tagIcon;
    @BindView(R.id.dbgG) public ImageResourceView avatarImage;
    @BindView(R.id.dfxf) public TextView adTipText;
    @BindView(R.id.dbUK) public RelativeLayout team1BarA;
    @BindView(R.id.dBGj) public RelativeLayout iptvNameBar;
    @BindView(R.id.dAKa) public TextView team2NameA;
    @BindView(R.id.dcIK) public RelativeLayout promptLayout;
    @BindView(R.id.dAPc) public TextView title_orientation;
    @BindView(R.id.dbbO) public LinearLayout priceLayout;
    @BindView(R.id.dbna) public ImageResourceView flagIcon;
    @BindView(R.id.dAZD) public ImageResourceView heartIcon;
    @BindView(R.id.ddiJ) public TextView summaryText;
    @BindView(R.id.dDVP) public TextView noteText;
    @BindView(R.id.daPh) public TextView dateText;
    @BindView(R.id.dcLa) public ImageResourceView crownIcon;
    @BindView(R.id.dbMS) public ImageResourceView bellIcon;
    @BindView(R.id.dBEo) public ImageResourceView ivVipIcon;
    @BindView(R.id.dACY) public TextView team1PercentB;
    @BindView(R.id.daaa) public TextView unitText;
    @BindView(R.id.dbTb) public TextView discountText;
    @BindView(R.id.dBYF) public ImageResourceView guideView;
    @BindView(R.id.dbAy) public ImageResourceView badgeIcon;
    @BindView(R.id.deny) public ImageResourceView helpIcon;
    @BindView(R.id.dfaF) public LinearLayout optionLayout;
    @BindView(R.id.dcIU) public TextView team2NameTop;
    @BindView(R.id.ddGr) public TextView confirmText;
    @BindView(R.id.dbXu) public RelativeLayout dialogLayout;
    @BindView(R.id.dBmd) public View lineView;
    @BindView(R.id.dDRI) public ImageResourceView speedIcon;
    @BindView(R.id.debl) public TextView speedText;
    @BindView(R.id.dCHb) public TextView programmeText;
    @BindView(R.id.dejJ) public Button confirmButton;
    @BindView(R.id.dfWQ) public ImageResourceView rewindIcon;
    @BindView(R.id.dcsj) public ImageResourceView forwardIcon;
    @BindView(R.id.dASz) public RelativeLayout controlLayout;
    @BindView(R.id.deop) public ImageResourceView volumeIcon;
    @BindView(R.id.ddtG) public RelativeLayout errorLayout;
    @BindView(R.id.dAkG) public RelativeLayout loginLayout;
    @BindView(R.id.dbuN) public ImageResourceView loadingSpinner;
    @BindView(R.id.dbQi) public FrameLayout playerContainer;
    @BindView(R.id.dCwv) public TextView errorText;
    @BindView(R.id.dDol) public TextView loginText;
    @BindView(R.id.dCWL) public RelativeLayout castingLayout;
    @BindView(R.id.dDZP) public RelativeLayout overlayLayout;
    @BindView(R.id.derL) public LinearLayout guideLayout;
    @BindView(R.id.daYv) public TextView team1NameTop;
    @BindView(R.id.dcEb) public RelativeLayout inviteLayout;
    @BindView(R.id.dEhf) public ImageResourceView muteButton;
    @BindView(R.id.dBWz) public ImageResourceView inviteIcon;
    @BindView(R.id.ddoA) public ImageResourceView keyboardIcon;
    @BindView(R.id.deGf) public RelativeLayout subscribeLayout;
    @BindView(R.id.dfyk) public TextView subscribeText;
    @BindView(R.id.dEYK) public ImageResourceView subscribeIcon;
    @BindView(R.id.dCyY) public LinearLayout trialLayout;
    @BindView(R.id.ddfu) public RelativeLayout ppvLayout;
    @BindView(R.id.dAAT) public ImageResourceView ppvIcon;
    @BindView(R.id.dBYj) public TextView ppvText;
    @BindView(R.id.derb) public TextView trialText;
    @BindView(R.id.daPo) public TextView team1NameD;
    @BindView(R.id.dDpQ) public TextView memberCountText;
    @BindView(R.id.dAjw) public TextView onlineText;
    @BindView(R.id.dBxH) public LinearLayout tabLayout;
    @BindView(R.id.degu) public ImageResourceView guideImage;
    @BindView(R.id.dbnU) public RelativeLayout chatLayout;
    @BindView(R.id.dcDb) public RelativeLayout messylayout;
    @BindView(R.id.ddUs) public FrameLayout chatContainer;
    @BindView(R.id.dcrb) public ImageResourceView chatIcon;
    @BindView(R.id.dfGs) public ImageResourceView noticeIcon;
    @BindView(R.id.dcrc) public TextView chatText;
    @BindView(R.id.dbSZ) public TextView inviteText;
    @BindView(R.id.dfXS) public ImageResourceView recordIcon;
    @BindView(R.id.deSX) public RelativeLayout recordLayout;
    @BindView(R.id.deTo) public ImageResourceView recordShareIcon;
    @BindView(R.id.dDyj) public View shadowView;
    @BindView(R.id.dBgM) public TextView recordText;
    @BindView(R.id.ddvS) public ProgressBar bufferProgress;
    @BindView(R.id.ddpq) public LinearLayout resubscribeLayout;
    @BindView(R.id.ddcp) public RelativeLayout resubscribeBanner;
    @BindView(R.id.dCtz) public TextView resubscribeText;
    public ProductResponse.PriceData g_p_month_id;
    public ProductResponse.PriceData g_p_trial_id;
    public GuideDialog guideLDialog;
    public int iptv_type;
    public boolean isClickHome;
    public boolean isClickNativeCast;
    public boolean isPIPMode;
    public RatingPopup loginGooglePop;
    public BindAccountPopup loginMailPhonePop;
    public MatchDetailResponse.GameData mCrace;
    public PictureInPictureParams.Builder mPictureInPictureParamsBuilder;
    public HomeWatcherReceiver mPlayerWatcherReceiver;
    public String mUseragent;
    public int memberCount;
    public MoreInfoDialog noFreeSubDialog;
    public PromptDialog noFreeSubTryTipsDialog;
    public p oneTimeProductDetails;
    public long openTime;
    public t.c.c.b player;
    public CountdownDialog ppvOneTimeDialog;
    public ProductResponse.Data productBean;
    public b progressUpdateReactor;
    public LinearLayout.LayoutParams rl_playerview_container_layoutParams;
    public int root_height;
    public long stayTime;
    public int source = 9;
    public boolean isClickHomeInvite = false;
    public boolean isClickGuideBanner = false;
    public String mCid = "";
    public boolean isAddRec = false;
    public int mLastPage = 0;
    public boolean isFreeChannel = false;
    public boolean isDPlayC = false;
    public boolean showOneTimePPVDialog = false;
    public boolean oneTimeValid = false;
    public boolean getApiDataFlag = false;
    public MatchDetailResponse iptvDetailsBean = null;
    public int mVote = 0;
    public long startRTime = 0L;
    public String conversationId = "";
    public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int height = IptvPlayerActivity.this.rootLayout.getRootView().getHeight();
            Rect rect = new Rect();
            IptvPlayerActivity.this.rootLayout.getRootView().getWindowVisibleDisplayFrame(rect);
            // The soft keyboard counts as shown once it covers more than a fifth of the root view.
            if (height - (rect.bottom - rect.top) > height * 0.2) {
                IptvPlayerActivity.this.voteContainer.setVisibility(View.GONE);
                if (IptvPlayerActivity.this.easeChatFragment != null) {
                    IptvPlayerActivity.this.easeChatFragment.showSoftKeyBoard();
                }
                if (IptvPlayerActivity.this.easeChatHFragment != null) {
                    IptvPlayerActivity.this.easeChatHFragment.showSoftKeyBoard();
                }
            } else {
                if (IptvPlayerActivity.this.mVote == 1) {
                    IptvPlayerActivity.this.voteContainer.setVisibility(View.VISIBLE);
                }
                if (IptvPlayerActivity.this.easeChatFragment != null) {
                    IptvPlayerActivity.this.easeChatFragment.hideSoftKeyBoard();
                }
                if (IptvPlayerActivity.this.easeChatHFragment != null) {
                    IptvPlayerActivity.this.easeChatHFragment.hideSoftKeyBoard();
                }
            }
        }
    };
    public long showCommentCurrentTime = 0L;
    public boolean isFirstDecoderFailed = false;
    public float mPlaySpeed = 1.0F;
    public String nowPlayingUrl = "";
    public String movie_id = "";
    public String title = "";
    public String serverChannelId = "";
    public TransferListener transferlister = new TransferListener() {
        public long windowStartTime = 0L;
        public long bytesInWindow = 0L;

        @Override
        public void onBytesTransferred(DataSource source, DataSpec spec, boolean isNetwork, int bytesTransferred) {
            bytesInWindow += (long) bytesTransferred;
            long time = new Date().getTime();
            long startTime = windowStartTime;
            // Restart the byte count at most once per second.
            if (startTime == 0L) {
                windowStartTime = time;
                bytesInWindow = 0L;
            } else if (time - startTime > 1000L) {
                windowStartTime = time;
                bytesInWindow = 0L;
            }
        }

        @Override
        public void onTransferEnd(DataSource source, DataSpec spec, boolean isNetwork) {}

        @Override
        public void onTransferInitializing(DataSource source, DataSpec spec, boolean isNetwork) {}

        @Override
        public void onTransferStart(DataSource source, DataSpec spec, boolean isNetwork) {}
    };
    public int retryCount = 0;
    public long playErrorTime = 0L;
    public boolean playErrorTimeSendPoint = true;
    public boolean isClickScreenDa = false;
    public boolean audioFocusChangeBeforePlayerState = false;
    public long enterPageTime = 0L;
    public String upLoadMovieUrl = "";
    public boolean isShowAdInterstitial = false;
    public boolean isSendShowAdPointPaly = false;
    public boolean isSendTvCutPointPaly = false;
    public boolean isSendShPointPaly = false;
    public String noFreeSubPrice = "";
    public String subPrice = "";
    public String subName = "";
    public String subNextPrice = "";
    public String oneTimePrice = "";
    public int clickPipType = 0;
    public boolean onConfigLandClBuy = false;
    public boolean isShowBuySubResultDialog = false;
    public boolean clickResubscribeGuide = false;
    public boolean isShowPPV = false;
    public boolean isPPVRes = false;
    public boolean sendPointReSubBanner = false;
    public boolean sendPointReSubLand = false;
    public boolean sendPointInviteguideShLand = false;
    public boolean sendPointInviteguideShVer = false;
    public int mLoginSource = 0;
    public int showLoc = 0;
    public String eAccount = "";
    public String ePwd = "";
    public boolean isGoCast = false;
    public boolean isFirstInRoom = true;
    public boolean dealRecordShareGuideLogicFlag = false;
    public boolean hideRecordShareGuideUI = false;
    public boolean recordShareSwitch = false;

    private void addLiveTVFavData(MatchDetailResponse detailBean) {
        CachedChannel channel = new CachedChannel();
        channel.setTvg_id(detailBean.data.tvg_id);
        channel.setCountry(detailBean.data.country);
        channel.setId("" + detailBean.data.id);
        channel.setS1(detailBean.data.s1);
        channel.setLogo(detailBean.data.logo);
        channel.setTitle(detailBean.data.title);
        if (TextUtils.equals(detailBean.data.s1, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (detailBean.data.current_pro != null && !TextUtils.isEmpty(detailBean.data.current_pro.img)) {
                channel.setjLogo(detailBean.data.current_pro.img);
                channel.setjTitle(detailBean.data.current_pro.name);
                channel.setCtype(1);
            } else {
                if (detailBean.data.current_pro != null && !TextUtils.isEmpty(detailBean.data.current_pro.name)) {
                    channel.setjTitle(detailBean.data.current_pro.name);
                } else {
                    channel.setjTitle(detailBean.data.title);
                }
                channel.setjLogo(detailBean.data.logo);
                if (detailBean.data.current_pro != null && TextUtils.equals(detailBean.data.current_pro.channelType, "1")) {
                    channel.setCtype(2);
                } else if (detailBean.data.current_pro != null && TextUtils.equals(detailBean.data.current_pro.channelType, "0")) {
                    channel.setCtype(3);
                }
            }
        } else if (TextUtils.equals(detailBean.data.s1, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            channel.setjLogo(detailBean.data.logo);
            if (detailBean.data.current_pro != null && !TextUtils.isEmpty(detailBean.data.current_pro.name)) {
                channel.setjTitle(detailBean.data.current_pro.name);
            } else {
                channel.setjTitle(detailBean.data.title);
            }
            channel.setCtype(4);
        }
        HistoryManager.getInstance().toggleFavoriteChannel(channel);
    }
}
