/*
 * Runs the live-channel player screen: onCreate reads the channel id and source from the intent
 * and starts the price and detail requests, and getCdData then picks one entry path (upgrade
 * dialog, login or bind step, discount check, or playerBeforeLogic, which shows a pay-per-view,
 * trial or login prompt or calls initPlayer). initPlayer releases any old PlayerFacade, builds an
 * ExoPlayer through initExoPlayer and starts a one-second progress loop; on paid channels the loop
 * counts watch time against a quota, and on free channels it drives the interstitial ad logic.
 * Player callbacks hide the loader on READY, and on errors they retry, switch decoders or show a
 * retry button. Shared state lives in fields and in the SessionManager singleton, whose verified
 * flag and requestHelper decide whether onStop and onDestroy release the player or leave it
 * running. RxBus events, chat-room callbacks, the vote panel and orientation changes feed back
 * into these same methods.
 */
package com.draviria.telesim.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Rational;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.playersdk.common.PlayerType;
import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.AppConfigResponse;
import com.draviria.telesim.data.bean.CachedChannel;
import com.draviria.telesim.data.bean.ChannelListResponse2;
import com.draviria.telesim.data.bean.MatchDetailResponse;
import com.draviria.telesim.data.bean.MatchResponse;
import com.draviria.telesim.data.bean.PriceConfigResponse;
import com.draviria.telesim.ui.activity.loogr.RegisterActivity;
import com.draviria.telesim.ui.activity.user.PersonInfoActivity;
import com.draviria.telesim.ui.dialog.CountdownDialog;
import com.draviria.telesim.ui.dialog.EmailNoticeDialog;
import com.draviria.telesim.ui.dialog.MoreInfoDialog;
import com.draviria.telesim.ui.dialog.PromptDialog;
import com.draviria.telesim.ui.dialog.RefreshDialog;
import com.draviria.telesim.ui.dialog.SliderDialog;
import com.draviria.telesim.ui.dialog.StatusDialog;
import com.draviria.telesim.ui.dialog.TimeRewardDialog;
import com.draviria.telesim.ui.dialog.prompt.BindAccountPopup;
import com.draviria.telesim.ui.dialog.prompt.RatingPopup;
import com.draviria.telesim.ui.fragment.ChatRoomFragment;
import com.draviria.telesim.ui.fragment.ProgramListFragment;
import com.draviria.telesim.ui.widget.CircleProgressView;
import com.draviria.telesim.ui.widget.ImageResourceView;
import com.draviria.telesim.util.MyAnimationUtils;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.interfaces.OnSendClickListener;
import com.hyphenate.easeui.model.QmsgData;
import com.hyphenate.easeui.modules.chat.EaseChatInputMenu;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.xutils.common.util.DensityUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import io.reactivex.schedulers.Schedulers;

import app.ads.InterstitialAdController;
import app.api.BillingManager;
import app.api.ConfigManager;
import app.api.Listener;
import app.config.SessionManager;
import app.config.PreferenceKeys;
import app.counters.ApiRequests;
import app.history.HistoryManager;
import app.net.BooleanHolder;
import app.net.IgnoredEvent;
import app.net.LoginMailEvent;
import app.net.IntHolderH;
import app.net.ResponseHandler;
import app.net.SpVerifyEvent;
import app.popup.MenuPopup;
import app.popup.PlaybackSettingsPopup;
import app.span.ClickableColorSpan;
import app.util.ActivityStack;
import app.util.AppConfig;
import app.util.AudioFocusHelper;
import app.util.ChatUserManager;
import app.util.Constants;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.ImageLoader;
import app.util.MembershipUtils;
import app.util.Navigator;
import app.util.Reporter;
import app.util.ResourceUtils;
import app.util.ResultCallback2;
import app.util.ResultCallback;
import app.util.RxBus;
import app.util.StorageHelper;
import app.util.SyncUtils;
import app.util.TextFormatter;
import app.util.Threads;
import app.util.ToastUtils;
import ext.app.base.util.cast.DLNACastManager;
import media.player.PlayerFacade;
import media.player.PlayerOptions;
import t.c.a.c.p;

// IPTV player activity: the guide, login and subscription prompts, and the code
// that shows or hides the player controls.

// The price lookup, playback setup and chat panel code (initExoPlayer, initView and the popups
// attached to them) calls these members of the class:
//   public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener
//   public TransferListener transferListener
//   private void getCastCDNUrl(ResultCallback2 callback)
//   private void getOneTimePriceData(String cachedPrice)
//   private boolean isLiveInterceptPlay()
//   private boolean isShowRoomType()
//   private void notifyFavState(boolean favorite)
//   private void regAudioFocusListener()
//   private void releasePlayer(int state)
//   private void savePlayLenTimerByFreeC()
//   private void selectTab(int index)
//   private void sendPointMshError(String message)
//   private void setEaseChatFragmentData(ChatRoomFragment fragment)
//   private void setPlaySpeed(float speed)
//   private void setPriceShow()
//   private void setVRoomFragment()
//   private void showGuideWfmt20MinTimer()
//   private void showGuideWfmt20MinTwo()
//   private void showResubscribeGuideAndPPV(int type)
//   private void showSubBanner()
//   public static void startActivity(Context context, String cid, int lastPage)
//   public static void startActivity(Context context, String cid, int lastPage, boolean flag, int type)
//   public void goneSystemUi()
//   public boolean isProgressLoopRunning()
//   public void onSendClick()
//   public void onVideoPlayPause(int position)
//   public void onVideoPlayStart()
//   public void sendPointClick(int point)
//   public void startProgressLoop()
//   public class HomeWatcherReceiver extends BroadcastReceiver
/**
 * 标准播放页
 */
public class IptvPlayerActivity extends BaseActivity implements Player.Listener, OnSendClickListener {
    /**
     * Tick period of the progress loop in milliseconds; getProgressReactor ticks with the same
     * one-second period.
     */
    public static final int PROGRESS_LOOP_INTERVAL = 1000;
    public static final String TAG = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    /**
     * Created once by regAudioFocusListener and then reused; onVideoPlayPause and onDestroy give
     * up audio focus through it.
     */
    public AudioFocusHelper audioFocusManager;
    public EmailNoticeDialog bindAccountDialog;
    /**
     * Program-guide fragment, created on the first successful detail response. While it exists,
     * getCdData skips initView on later reloads, so the chat fragments are not rebuilt by a
     * fallback reload.
     */
    public ProgramListFragment epgFragment;
    public String curProgramme;
    /**
     * Chat fragment placed in the tab container R.id.dfYv by setVRoomFragment. easeChatHFragment
     * below is the second copy, placed in the side comment panel by setHRoomFragment. initView
     * builds both, and sendZan picks one of them by its autoSend argument.
     */
    public ChatRoomFragment easeChatFragment;
    public ChatRoomFragment easeChatHFragment;
    @BindView(R.id.deir) public LinearLayout voteContainer;
    @BindView(R.id.dbXu) public RelativeLayout dialogLayout;
    @BindView(R.id.dBmd) public View lineView;
    @BindView(R.id.dDRI) public ImageResourceView speedIcon;
    @BindView(R.id.debl) public TextView speedText;
    @BindView(R.id.dCHb) public TextView programmeText;
    @BindView(R.id.deop) public ImageResourceView volumeIcon;
    @BindView(R.id.dCwv) public TextView errorText;
    @BindView(R.id.dBWz) public ImageResourceView inviteIcon;
    @BindView(R.id.dfyk) public TextView subscribeText;
    @BindView(R.id.dEYK) public ImageResourceView subscribeIcon;
    @BindView(R.id.dCyY) public LinearLayout trialLayout;
    @BindView(R.id.dBYj) public TextView ppvText;
    @BindView(R.id.dDpQ) public TextView tvSubHint;
    @BindView(R.id.dcDb) public RelativeLayout messylayout;
    @BindView(R.id.ddUs) public FrameLayout adContainer;
    @BindView(R.id.dcrb) public ImageResourceView chatIcon;
    @BindView(R.id.dcrc) public TextView chatText;
    @BindView(R.id.dbSZ) public TextView inviteText;
    @BindView(R.id.dfXS) public ImageResourceView recordIcon;
    @BindView(R.id.dDyj) public View shadowView;
    @BindView(R.id.dBgM) public TextView recordText;
    @BindView(R.id.ddvS) public ProgressBar bufferProgress;
    @BindView(R.id.ddpq) public LinearLayout resubscribeLayout;
    @BindView(R.id.ddcp) public RelativeLayout followLayout;
    @BindView(R.id.dCtz) public TextView resubscribeText;
    /**
     * Channel kind sent with reports. getCdData sets 1 for paid channels and 2 for free ones, and
     * sets 6 when ptype matches its marker.
     */
    public int iptv_type;
    /**
     * Set just before entering picture-in-picture from the heart button or the home watcher.
     * goLastPage opens another screen only when this is true.
     */
    public boolean isClickHome;
    /**
     * Set while gotoDLAN opens the cast screen, so autoEnterPip and autoEnterPipsetVal do nothing
     * during that switch. onResume clears it.
     */
    public boolean isClickNativeCast;
    /**
     * Mirrors the mode reported to onPictureInPictureModeChanged. While true, the landscape title
     * and the room tab stay hidden on rotation and banner refresh.
     */
    public boolean isPIPMode;
    public RatingPopup loginGooglePop;
    public BindAccountPopup loginMailPhonePop;
    public MatchDetailResponse.GameData mCrace;
    /**
     * Built lazily by enterPlayPicInPic and reused on later entries; only its aspect ratio is set
     * each time.
     */
    public PictureInPictureParams.Builder mPictureInPictureParamsBuilder;
    public HomeWatcherReceiver mPlayerWatcherReceiver;
    public String mUseragent;
    /**
     * Viewer count shown in three text views. onMemberJoined seeds it from the room size on the
     * first join, and after that each join adds 9 and each exit subtracts 9.
     */
    public int memberCount;
    public MoreInfoDialog noFreeSubDialog;
    public PromptDialog noFreeSubTryTipsDialog;
    /**
     * Result stored by getOneTimePriceData. buyOneTimeProduct returns without starting a purchase
     * while this is null.
     */
    public p oneTimeProductDetails;
    /**
     * Set in onResume. sendTimePoint turns the gap up to onPause into seconds watched and then
     * resets it.
     */
    public long openTime;
    /**
     * Pay-per-view countdown dialog. While it shows, isLiveInterceptPlay blocks playback, and the
     * price loaders and re-checks push updates into it.
     */
    public CountdownDialog ppvOneTimeDialog;
    /**
     * Price config from ConfigManager. setPriceShow reads its trial entry directly, so this must
     * be set before that call.
     */
    public PriceConfigResponse.Data productBean;
    /**
     * Subscription of the one-second progress loop. Non-null and not disposed means the loop is
     * running, which is what isProgressLoopRunning checks.
     */
    public Disposable progressUpdateReactor;
    /**
     * Portrait layout params of commentPanel, captured in setViewText. onConfigurationChanged
     * reuses their height when the screen returns to portrait.
     */
    public LinearLayout.LayoutParams rl_playerview_container_layoutParams;
    public int root_height;
    public long stayTime;
    /**
     * isClickHomeInvite is set when the no-free-subscription dialog is cancelled. Both flags stop
     * autoEnterPip and autoEnterPipsetVal, and onResume clears them.
     */
    public boolean isClickHomeInvite = false;
    public boolean isClickGuideBanner = false;
    /**
     * Channel id from the intent. Every detail, vote, cast, one-time check and report request uses
     * it.
     */
    public String mCid = "";
    /**
     * From the intent. addLiveTVHistory saves the channel to the recent list and posts
     * EVENT_RECENT_UPDATED only when this is true.
     */
    public boolean isAddRec = false;
    /**
     * Page the user came from. goLastPage opens the detail screen for 2 and the launcher for
     * anything else, and isShowwfmt20MinFirstTips is false for 3.
     */
    public int mLastPage = 0;
    /**
     * Set when the response's ptype matches the marker in getCdData. showHideControls then keeps
     * the favorite button hidden.
     */
    public boolean isDPlayC = false;
    /**
     * True when checkShowOneTimePPVDialogState finds a pay-per-view program for a user without
     * access. While true, startProgressLoop and both quota guides return early, and casting
     * follows the one-time order rules.
     */
    public boolean showOneTimePPVDialog = false;
    /**
     * Set after the first detail or vote response that is not status 500. startProgressLoop
     * refuses to run before then, so no quota time is counted before the channel is known.
     */
    public boolean getApiDataFlag = false;
    /**
     * Last channel detail response. The favorite toggle and the chat quick-message lists read from
     * it.
     */
    public MatchDetailResponse iptvDetailsBean = null;
    /**
     * Set to 1 once setVoteData receives a team. The keyboard listener restores the vote container
     * only when this is 1, and the value is passed to the chat fragments and to progress reports.
     */
    public int mVote = 0;
    /**
     * Time of the last accepted trial-layout click, used by the five-second throttle in
     * onButtonClick.
     */
    public long startRTime = 0L;
    /**
     * Chat room id stored by initView. setEaseChatFragmentData passes it to the fragments, and
     * onMemberJoined fetches the room size with it.
     */
    public String conversationId = "";
    /**
     * Switches the vote panel and the chat fragments' keyboard state from the window's visible
     * area. initView registers it on the root layout after the fragments exist.
     */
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
                // The vote panel comes back only when a vote is running, so a channel without one
                // keeps it hidden after the keyboard closes.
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
    /**
     * movie_id, title and serverChannelId are filled from the detail response. They feed the
     * play-time report, the cast title and the feedback screen.
     */
    public String movie_id = "";
    public String title = "";
    public String serverChannelId = "";
    /**
     * Handed to PlayerFacade in initExoPlayer. It counts the bytes received in the current
     * one-second window.
     */
    public TransferListener transferListener = new TransferListener() {
        public long windowStartTime = 0L;
        public long bytesInWindow = 0L;

        @Override
        public void onBytesTransferred(DataSource source, DataSpec spec, boolean isNetwork, int bytesTransferred) {
            // The chunk is added first and the window may reset afterwards. Example: a window
            // started at 0 ms and a chunk arriving at 1500 ms starts a new window with a count of
            // 0, so that chunk's bytes are dropped.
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
    /**
     * Cleared by sendPointMshSuccess when playback reaches READY.
     */
    public int retryCount = 0;
    /**
     * Time of the first error in the current failure run. onPlayerError keeps retrying until 20
     * seconds past it and then shows the retry button.
     */
    public long playErrorTime = 0L;
    /**
     * Allows one error report per failure run. It is cleared when an error is reported and set
     * again on success or when the 20-second limit is reached.
     */
    public boolean playErrorTimeSendPoint = true;
    /**
     * While true, the buffering spinner stays hidden and autoEnterPip does nothing. The
     * restore-player-view event clears it.
     */
    public boolean isClickScreenDa = false;
    /**
     * Whether the player was playing when audio focus was lost, so regaining focus resumes only
     * playback that had been running.
     */
    public boolean audioFocusChangeBeforePlayerState = false;
    /**
     * Last URL reported as a successful start, so each stream is reported at most once in a row.
     */
    public String upLoadMovieUrl = "";
    /**
     * Set when an interstitial is about to show and the loop is stopped. onPause then pauses
     * playback, and onResume restarts playback and the progress loop and clears the flag.
     */
    public boolean isShowAdInterstitial = false;
    /**
     * One-shot flags, one per report code: 36 (ad layer shown), 37 (name bar shown) and 33 (quota
     * guide shown). Each report is sent at most once per screen.
     */
    public boolean isSendShowAdPointPaly = false;
    public boolean isSendTvCutPointPaly = false;
    public boolean isSendShPointPaly = false;
    /**
     * Price strings built by selectBuyProduct and getOneTimePriceData. New dialogs receive them at
     * construction, and open dialogs receive updates.
     */
    public String noFreeSubPrice = "";
    public String subPrice = "";
    public String subName = "";
    public String subNextPrice = "";
    public String oneTimePrice = "";
    public int clickPipType = 0;
    /**
     * Set when a purchase starts in landscape. verifySp switches back to landscape once access is
     * confirmed.
     */
    public boolean onConfigLandClBuy = false;
    /**
     * Keeps showPPVTips from opening the landscape pay-per-view bar more than once.
     */
    public boolean isShowPPV = false;
    /**
     * Whether the current program is pay-per-view, taken from current_pro.ppv in getCdData. It is
     * false when there is no current program.
     */
    public boolean isPPVRes = false;
    /**
     * One-shot flags for the resubscribe banner reports (40, 41) and the invite-guide reports ("8"
     * in landscape, "7" in portrait).
     */
    public boolean sendPointReSubBanner = false;
    public boolean sendPointReSubLand = false;
    public boolean sendPointInviteguideShLand = false;
    public boolean sendPointInviteguideShVer = false;
    /**
     * Source code passed to the login popups and reports. Each caller sets it just before
     * showLoginGp.
     */
    public int mLoginSource = 0;
    /**
     * Which flow opened the login popup. In the popup callbacks, 0 resumes playback and any other
     * value retries it. showLoginInfo also acts on 1 (purchase result), 2 (retry) and 3 (verify,
     * then play or bind). Back closes the popups only when this is 0.
     */
    public int showLoc = 0;
    public String ePwd = "";
    /**
     * True while a cast session started here is active. onResume and onRestart do not resume local
     * playback while it holds, and stopCast clears it.
     */
    public boolean isGoCast = false;
    /**
     * Only the first join fetches the real room size from the server; later joins just adjust
     * memberCount.
     */
    public boolean isFirstInRoom = true;
    public boolean dealRecordShareGuideLogicFlag = false;
    public boolean hideRecordShareGuideUI = false;
    public boolean recordShareSwitch = false;
    @BindView(R.id.dDnh)
    public StyledPlayerView playerView;
    /**
     * onCreate overwrites this default from the intent, using 0 when the extra is absent. A value
     * of 100 selects the upgrade-dialog path in getCdData and lets StorageHelper.enabledFlagA
     * block playback, and the value goes into most reports.
     */
    public int source = 9;//9默认播放来源
    @BindView(R.id.ddui)
    public Button retryButton;
    @BindView(R.id.dejJ)
    public Button fallbackButton;
    @BindView(R.id.dDVP)
    public TextView liveTagText;
    @BindView(R.id.dbuN)
    public ImageResourceView loadingSpinner;
    //当前正在播放的r地址
    public String nowPlayingUrl = "";
    /**
     * Five-second auto-hide timer for the controls. controllerTimer disposes the previous timer
     * before starting another.
     */
    public Disposable disposable;
    public boolean isFreeChannel = false;//是否是免费频道
    public boolean oneTimeValid = false; // 是否是有效的ONETIME订单
    /**
     * Set by the first decoder error. From then on, initExoPlayer builds players with extension
     * renderers preferred and the H.264 decoder list reversed.
     */
    public boolean isFirstDecoderFailed = false;
    public long enterPageTime = 0L;
    // 标志位：是否已跳转到续订页
    public boolean clickResubscribeGuide = false;
    @BindView(R.id.dEPT)
    public ProgressBar loadingProgress;
    @BindView(R.id.dAvg)
    public RelativeLayout rootLayout;
    @BindView(R.id.dAkG)
    public RelativeLayout commentPanel;
    @BindView(R.id.dcEb)
    public RelativeLayout chatLayout;
    @BindView(R.id.dacy)
    public RelativeLayout hCommentLayout;
    @BindView(R.id.ddKQ)
    public RelativeLayout commentLayout;
    @BindView(R.id.daPh)
    public TextView priceText;
    @BindView(R.id.ddiX)
    public TextView originalPriceText;
    @BindView(R.id.dEEA)
    public TextView noFreeSubPriceText;
    @BindView(R.id.dcIK)
    public RelativeLayout guideLayout;
    @BindView(R.id.dCWL)
    public RelativeLayout guideOverlay;
    /**
     * Current player wrapper, or null when released. initPlayer always releases the old one before
     * building a new one.
     */
    public PlayerFacade player;
    @BindView(R.id.dDlo)
    public TextView tvRoomTagTop;
    @BindView(R.id.ddvg)
    public TextView epgTabTitle;
    @BindView(R.id.dbdJ)
    public TextView tvViewerCount;
    @BindView(R.id.dBts)
    public TextView subPriceNoteText;
    @BindView(R.id.deHC)
    public LinearLayout roomTypeLayout;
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
    @BindView(R.id.dbbO)
    public LinearLayout tryItLayout;
    @BindView(R.id.ddiJ)
    public TextView subDescText;
    @BindView(R.id.dbbn)
    public ImageResourceView controlBar;
    @BindView(R.id.dfGs)
    public ImageResourceView inviteGuideButton;
    @BindView(R.id.dAjw)
    public TextView subNextPriceText;
    /**
     * Monthly price entry. g_p_trial_id holds the trial entry only when its show flag is "1", and
     * buyProduct and setPriceShow prefer the trial when it is set.
     */
    public PriceConfigResponse.PriceData g_p_month_id;
    public PriceConfigResponse.PriceData g_p_trial_id;
    /**
     * setPlaySpeed stores every speed here except 3.0, so a rebuilt player goes back to the last
     * stored speed.
     */
    public float mPlaySpeed = 1f; //播放器播放速率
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
    public LinearLayout adLayout;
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
    /**
     * Purchase-result dialog. showBuySubResultDialog dismisses an open one before building a
     * replacement.
     */
    public RefreshDialog buySubResultDialog;
    /**
     * Exit login-guide dialog. While it shows, the heart button and the home watcher do not enter
     * picture-in-picture.
     */
    public TimeRewardDialog guideLDialog;
    //购买结果dialog控制
    public boolean isShowBuySubResultDialog = false;
    @BindView(R.id.deTo)
    public ImageResourceView backButton;
    @BindView(R.id.desh)
    public View subBannerView;
    @BindView(R.id.dEoU)
    public ImageResourceView ivHeartIcon;
    @BindView(R.id.deSX)
    public RelativeLayout titleBar;
    @BindView(R.id.dbHL)
    public LinearLayout landscapeControls;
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
    @BindView(R.id.deny)
    public ImageResourceView qualityView;
    @BindView(R.id.dbGX)
    public ImageResourceView ivFullscreenIcon;
    @BindView(R.id.dAPc)
    public TextView landscapeTitle;
    @BindView(R.id.ddfu)
    public RelativeLayout landscapeControlsLayout;
    @BindView(R.id.dArr)
    public RelativeLayout topControlsLayout;
    @BindView(R.id.dbnU)
    public RelativeLayout inviteGuideLayout;
    @BindView(R.id.deFT)
    public LinearLayout videoContainer;
    @BindView(R.id.ddSM)
    public ImageResourceView ivBodyState;
    @BindView(R.id.dCNO)
    public RelativeLayout resubscribeBanner;
    @BindView(R.id.dEJN)
    public LinearLayout castLayout;
    @BindView(R.id.dbEB)
    public ImageView premiumBadge;
    @BindView(R.id.degu)
    public ImageResourceView guideImage;
    @BindView(R.id.dBYF)
    public ImageResourceView guideView;
    @BindView(R.id.ddVD)
    public TextView memberCountText;
    @BindView(R.id.ddGr)
    public TextView memberCountTextLandscape;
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
    @BindView(R.id.dDYS)
    public ImageResourceView ivBannerIcon;
    @BindView(R.id.dDji)
    public TextView tvChatTitle;
    @BindView(R.id.dflu)
    public TextView tvTipLabel;
    @BindView(R.id.dCeS)
    public ImageResourceView ivMicIcon;
    @BindView(R.id.dfiG)
    public ImageResourceView ivGiftIcon;
    @BindView(R.id.dbgG)
    public ImageResourceView ivSearchIcon;
    @BindView(R.id.dEqA)
    public ImageResourceView ivBackIcon;
    @BindView(R.id.dAMn)
    public ImageResourceView ivLikeIcon;
    @BindView(R.id.dbYB)
    public ImageResourceView ivMuteIcon;
    @BindView(R.id.daDp)
    public ImageResourceView ivRefreshIcon;
    @BindView(R.id.dBEo)
    public ImageResourceView ivVipIcon;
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
    @BindView(R.id.dBJJ)
    public ImageResourceView ivCoinIcon;
    @BindView(R.id.dbMS)
    public ImageResourceView ivTopupIcon;
    @BindView(R.id.dcbr)
    public TextView tvNotice;
    @BindView(R.id.dcLa)
    public ImageResourceView ivCalendarIcon;
    @BindView(R.id.deIc)
    public ImageResourceView ivSettingsIcon;
    @BindView(R.id.dbif)
    public ImageResourceView ivShareIcon;
    @BindView(R.id.dAVE)
    public ImageResourceView ivChatIcon;
    @BindView(R.id.dbGK)
    public ImageResourceView ivVoteIcon;
    /**
     * Account and password carried from a LoginMailEvent into the next mail/phone popup.
     * subscribeEvents resets both before copying the event's non-empty fields.
     */
    public String eAccount = ""; //登录
    @BindView(R.id.dDZP)
    public RelativeLayout overlayLayout;
    // setViewText labels these views, but no id in the layout binds them (the binding has no field
    // under these names), so they stay null and setViewText skips them.
    public ImageResourceView ivGuideFrameIcon;
    public ImageResourceView ivLandscapeIcon;
    public ImageResourceView ivStarGuideIcon;
    public ImageResourceView ivGuideIcon;
    public ImageResourceView ivChatGuideIcon;
    public ImageResourceView ivEmojiGuideIcon;
    public ImageResourceView ivDetailIcon;
    public TextView tvNoticeText;
    public TextView tvHotText;
    public TextView tvSubscribeHint;
    public TextView tvSubscribeTitle;
    public TextView tvGuideText;
    public TextView tvGuideTitle;
    public TextView tvInviteText;
    public TextView tvInviteTitle;
    public TextView tvGuideHint;
    public TextView tvInviteHint;
    public RelativeLayout guideLayout1;

    /**
     * Builds a cached channel from the detail response and toggles it in the favorites. ctype
     * records what the entry shows: 1 when s1 matches the first marker and the current program has
     * an image, 2 or 3 for channelType "1" or "0" otherwise, and 4 when s1 matches the second
     * marker. With neither marker, jLogo, jTitle and ctype stay unset.
     */
    private void addLiveTVFavData(MatchDetailResponse detailBean) {
        CachedChannel channel = new CachedChannel();
        channel.setTvg_id(detailBean.data.tvg_id);
        channel.setCountry(detailBean.data.country);
        channel.setId("" + detailBean.data.id);
        channel.setS1(detailBean.data.s1);
        channel.setLogo(detailBean.data.logo);
        channel.setTitle(detailBean.data.title);
        if (TextUtils.equals(detailBean.data.s1, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            if (detailBean.data.current_pro != null && !TextUtils.isEmpty(detailBean.data.current_pro.img)) {
                channel.setjLogo(detailBean.data.current_pro.img);
                channel.setjTitle(detailBean.data.current_pro.name);
                channel.setCtype(1);
            } else {
                // Without a program image, the channel logo is used, and the title falls back to
                // the channel title when the program has no name.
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
        } else if (TextUtils.equals(detailBean.data.s1, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            channel.setjLogo(detailBean.data.logo);
            if (detailBean.data.current_pro != null && !TextUtils.isEmpty(detailBean.data.current_pro.name)) {
                channel.setjTitle(detailBean.data.current_pro.name);
            } else {
                channel.setjTitle(detailBean.data.title);
            }
            channel.setCtype(4);
        }
        // This is a toggle: it removes a channel that is already a favorite. onButtonClick then
        // calls notifyFavState(true) to redraw the button from the stored state.
        HistoryManager.getInstance().toggleFavoriteChannel(channel);
    }


    /**
     * Loads the channel detail and drives the rest of the screen from it. Status 500 or a failure
     * shows the fallback button and stops there. Otherwise the fields and history are filled, the
     * guide and chat are set up on the first load, vote polling starts and one entry path is
     * chosen.
     */
    private void getCdData(String channelId) {
        // chatContainer shows while the request runs. It is hidden again when data arrives, on
        // status 500 and on failure.
        chatContainer.setVisibility(View.VISIBLE);
        fallbackButton.setVisibility(View.GONE);
        BillingManager.getInstance().resumePurchase(null);
        // The stored last subscription label goes with the request; checkOneTimeValid sends the
        // same value.
        String subLastLabel = DefaultPrefs.getString3(App.getInstance(), EncodedStringTable.KEY_SUB_LAST_LABEL, "");
        SyncUtils.getCurrentUserId();
        ApiRequests.fetchMatchDetail(channelId, SyncUtils.getCurrentUserId(), subLastLabel, new ResponseHandler<MatchDetailResponse>() {

            @Override
            public void handleSuccess(Call<MatchDetailResponse> call, Response<MatchDetailResponse> response) {
                if (response.body() != null) {
                    // A 500 status is handled like a failure, and the fallback button lets the
                    // user reload.
                    if (response.body().status == 500) {
                        chatContainer.setVisibility(View.GONE);
                        if (fallbackButton != null) {
                            fallbackButton.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                }

                // From here on, startProgressLoop is allowed to run.
                getApiDataFlag = true;

                if (response.body() != null && response.body().data != null) {
                    chatContainer.setVisibility(View.GONE);
                    MatchDetailResponse iptvResponse = response.body();
                    iptvDetailsBean = iptvResponse;
                    if (iptvDetailsBean != null) {
                        if (iptvDetailsBean.data != null) {
                            nowPlayingUrl = response.body().data.m3u8;
                            title = response.body().data.title;
                            liveTagText.setText(title);
                            movie_id = response.body().data.tvg_id;
                            serverChannelId = response.body().data.id + "";
                            // isValidCode on s1 decides free versus paid. That choice later
                            // decides whether each progress tick counts quota time or runs the ad
                            // logic.
                            if (MembershipUtils.isValidCode(response.body().data.s1)) {
                                iptv_type = 2;
                                isFreeChannel = true;
                            } else {
                                isFreeChannel = false;
                                iptv_type = 1;
                            }
                            // Records the channel as the session's tab config before any playback
                            // decision, because sendPointIPTV, sendPointMshError and
                            // notifyFavState read that config.
                            addLiveTVHistory(response.body());

                            // The title shows the current program name when there is one and the
                            // channel title otherwise. curProgramme carries the same text to the
                            // invite screen and the purchase-result dialog.
                            if (response.body().data.current_pro != null) {//如果有节目和直播组合
                                //判断是否是pay per view
                                if (TextUtils.equals(response.body().data.current_pro.ppv, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                                    isPPVRes = true;
                                } else {
                                    isPPVRes = false;
                                }

                                if (response.body().data.current_pro != null) {
                                    if (TextUtils.isEmpty(response.body().data.current_pro.name)) {
                                        titleText.setText(response.body().data.title);
                                        curProgramme = response.body().data.title;
                                    } else {
                                        titleText.setText(response.body().data.current_pro.name);
                                        curProgramme = response.body().data.current_pro.name;
                                    }
                                }
                            }

                            DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.KEY_K3, response.body().data.k3);

                            // The guide fragment and chat views are built only on the first
                            // successful response, so a reload through the fallback button keeps
                            // them.
                            if (epgFragment == null) {
                                epgFragment = ProgramListFragment.newInstance(0);
                                epgFragment.setData(response.body());
                                initView(iptvResponse.data.chat);
                            }
                            mCrace = response.body().data.crace;

                            // Vote data loads in a separate request, and startRlData then reloads
                            // it on the stored interval.
                            getCdData2(channelId);

                            startRlData();

                            // A matching ptype switches the report type to 6 and keeps the
                            // favorite button hidden.
                            if (TextUtils.equals(response.body().data.ptype, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                                isDPlayC = true;
                                iptv_type = 6;
                            }
                            // Exactly one entry path runs, in this order: the upgrade dialog (d3
                            // status non-zero, source 100 and the session enabled), login binding
                            // for verified users, the two discount checks, and otherwise
                            // playerBeforeLogic.
                            AppConfigResponse.DataBean.D3Bean d3Bean = StatusDialog.sharedData;
                            if (d3Bean != null && d3Bean.getStatus() != 0 && source == 100 && SessionManager.getInstance().isEnabled()) {//判断是否应该显示升级页
                                showGuideNewAppDialog(StatusDialog.sharedData);
                            } else {
                                // bindGp sets finished, so after one bind attempt this branch is
                                // skipped on later loads.
                                if (MembershipUtils.isVerified() && source != 100&&!SessionManager.getInstance().finished) {
                                    dealXjLoginBind();
                                } else if (MembershipUtils.isTrialActive() &&
                                        MembershipUtils.isNotPremium() &&
                                        MembershipUtils.isNotifyEnabled()) {
                                    getDiscountProductFree(2, 2, AppConfig.xorDecode(new byte[]{}, new byte[]{}), response.body());//获取优惠信息
                                } else if (MembershipUtils.isUnlockPending() &&
                                        MembershipUtils.isSubscriptionActive() &&
                                        MembershipUtils.shouldShowBanner()) {
                                    getDiscountProductFree(1, 1, AppConfig.xorDecode(new byte[]{}, new byte[]{}), response.body());
                                } else {
                                    playerBeforeLogic(response.body());//无其他场景弹框执行直接播放
                                }
                            }
                        }
                    }
                }
                // Runs for every response that is not status 500, including one without data.
                showPremFlag();
            }

            @Override
            public void handleError(Call<MatchDetailResponse> call, Throwable t) {
                // When the throwable has no cause, getCause().getMessage() throws, and the catch
                // skips the report instead of crashing the callback.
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

    /**
     * Loads the vote data for a channel while spinning the loading icon. The animator is local to
     * this call, and the callbacks cancel it once the request fails or its data has been handled.
     * The trial layout click, sendZan, login events and startRlData also call this method.
     */
    private void getCdData2(String channelId) {
        AnimatorSet animatorSet = new AnimatorSet();
        try {
            // 正在加载
            ObjectAnimator translationAnimator;
            // One full turn per second, restarting at 0 degrees and repeating until the set is
            // cancelled.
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
        ApiRequests.fetchMatch(channelId, SyncUtils.getCurrentUserId(), new ResponseHandler<MatchResponse>() {
            @Override
            public void handleError(Call<MatchResponse> call, Throwable t) {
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
            public void handleSuccess(Call<MatchResponse> call, Response<MatchResponse> response) {
                if (response.body() != null) {
                    if (response.body().status == 500) {
                        if (fallbackButton != null) {
                            fallbackButton.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                }

                getApiDataFlag = true;

                if (response.body() != null && response.body().data != null) {
                    MatchResponse iptvResponse = response.body();
                    if (iptvResponse != null) {
                        if (iptvResponse.data != null) {
                            // setVoteData itself hides the vote guide when the data has no first
                            // team.
                            setVoteData(iptvResponse.data);
                        }
                    }
                }
                animatorSet.cancel();
            }
        });
    }

    /**
     * Syncs the mute icon with the player's volume: 0 or less shows the muted icon, and anything
     * higher shows the sound-on icon.
     */
    private void getDeviceVolume() {
        if (player != null && player.getExoPlayer() != null) {
            if (player.getExoPlayer().getVolume() <= 0.0F) {
                setDeviceMutedState(true);
            } else {
                setDeviceMutedState(false);
            }
        }
    }

    /**
     * Asks BillingManager for the offer price of productId under the preferred key.
     * PriceCheckCallback receives the result together with the discount type and the detail
     * response.
     */
    private void getDiscountProductFree(int showType, int discountType, String productId, MatchDetailResponse detailResponse) {
        BillingManager.getInstance().loadOfferPrice(PreferenceKeys.getPreferredKey(), productId,
                new PriceCheckCallback(this, discountType, detailResponse));
    }

    /**
     * Same mapping as addLiveTVFavData, but for the recent-channel list. The item always becomes
     * the session's tab config. It is saved to history and announced on RxBus only when isAddRec
     * is true.
     */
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
        // Set even when isAddRec is false, so reports and the favorite state always refer to the
        // channel that is open.
        SessionManager.getInstance().setTabConfig(homeItemT);

        if (isAddRec) {
            HistoryManager.getInstance().saveRecentChannel(homeItemT, true, false);
            RxBus.getDefault().post(EncodedStringTable.EVENT_RECENT_UPDATED);
        }

    }

    /**
     * 启动计时器5s自动隐藏controller
     */
    private void controllerTimer() {
        // Each call restarts the countdown because the old timer is disposed first. Controls
        // therefore hide five seconds after the last interaction, not the first.
        if (disposable != null) {
            disposable.dispose();
        }
        // Waits on the io scheduler and delivers on the main thread, because showHideControls
        // changes views.
        disposable = Observable.timer(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    showHideControls(false);
                });
    }


    /**
     * Loads the in-app price for the given product id and keeps the result for buyOneTimeProduct.
     * An open pay-per-view dialog gets the price text at once; otherwise the next dialog reads
     * oneTimePrice when it is built.
     */
    private void getOneTimePriceData(String oneTimeProductId) {

        BillingManager.getInstance().loadInAppPrice(oneTimeProductId, new Listener() {
            @Override
            public void onResult(Object result) {
                // Results of any other type are ignored, and onError leaves the earlier price in
                // place.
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


    /**
     * Re-checks the one-time order with the server and updates oneTimeValid. Only a "1" result is
     * pushed into an open pay-per-view dialog, so a failed check never downgrades what the dialog
     * shows.
     */
    private void dealOneTimeShowRaming() {
        checkOneTimeValid(new app.util.ResultCallback2() {
            @Override
            public void onResult(Object result) {
                // Closes the progress dialog that checkOneTimeValid opened, on every path
                // including its synchronous "0" answer.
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

    /**
     * Answers the prace k2 value from a fresh detail response. It answers "0" when the channel id
     * or the stored subscription label is empty, when the request fails, or when prace or k2 is
     * missing. The progress dialog opened here must be dismissed by the listener.
     */
    private void checkOneTimeValid(app.util.ResultCallback2 listener) {
        showProgressDialog(0);
        String subLastLabel = DefaultPrefs.getString3(App.getInstance(), EncodedStringTable.KEY_SUB_LAST_LABEL, "");
        if (TextUtils.isEmpty(mCid) || TextUtils.isEmpty(subLastLabel)) {
            // In this case the answer is delivered synchronously, before any network call.
            listener.onResult("0");
            return;
        }
        ApiRequests.fetchMatchDetail(mCid, SyncUtils.getCurrentUserId(), subLastLabel, new ResponseHandler<MatchDetailResponse>() {
            @Override
            public void handleError(Call<MatchDetailResponse> call, Throwable t) {
                listener.onResult("0");
            }

            @Override
            public void handleSuccess(Call<MatchDetailResponse> call, Response<MatchDetailResponse> response) {
                String result = "0";
                if (response.body() != null) {
                    if (response.body().data != null && response.body().data.prace != null) {
                        MatchDetailResponse matchDetailResponse = response.body();
                        if (!TextUtils.isEmpty(matchDetailResponse.data.prace.k2)) {
                            result = matchDetailResponse.data.prace.k2;
                        }
                    }
                }
                listener.onResult(result);
            }
        });
    }

    /**
     * Changes the flag only when the user has no access and prace exists; otherwise the previous
     * value stays. k2 "1" or k1 "1" turns the pay-per-view path on, and anything else turns it
     * off.
     */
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

    /**
     * Posts EVENT_ENTER_PIP and detaches the view from the player, but only when playing locally
     * with no invite, guide or screen action in progress. The retry button must be hidden and the
     * user must have access.
     */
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
                    // The player keeps running while the view no longer renders it; the restore
                    // and resume events in subscribeEvents reattach it.
                    playerView.setPlayer(null);
                }
            }
        }
    }

    /**
     * Runs the same checks as autoEnterPip, but instead of posting an event it marks the session
     * verified and stores the player in SessionManager.requestHelper. From then on, onStop and
     * onDestroy leave the player running.
     */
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


    /**
     * When the session now has access, refreshes an open pay-per-view dialog so it drops its
     * purchase prompt state.
     */
    private void dealSubShowRaming(int experience) {
        if (SessionManager.getInstance().hasAccess()) {
            if (ppvOneTimeDialog != null && ppvOneTimeDialog.isShowing()) {
                ppvOneTimeDialog.refreshState();//刷新状态
            }
        }
    }

    /**
     * Checks existing purchases, records the outcome in SessionManager.finished and starts
     * playback on both outcomes, so the bind step never blocks the stream.
     */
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

    /**
     * Logged-in users with ubt set play at once. Logged-in users without it go through
     * showBindAccountDialog, which runs bindGp. Anyone else gets the login popup with showLoc 3,
     * so showLoginInfo finishes the bind after login.
     */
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

    /**
     * Fetches the URL to cast without the subscription label. A failure, an empty body or a
     * missing m3u8 answers an empty string. The progress dialog shown here is closed by the
     * caller.
     */
    private void getCastCDNUrl(app.util.ResultCallback2 listener) {
        showProgressDialog(0);
        if (TextUtils.isEmpty(mCid)) {
            listener.onResult("");
        } else {
            ApiRequests.fetchMatchDetail(mCid, SyncUtils.getCurrentUserId(), "", new ResponseHandler<MatchDetailResponse>() {
                @Override
                public void handleError(Call<MatchDetailResponse> call, Throwable t) {
                    listener.onResult("");
                }

                @Override
                public void handleSuccess(Call<MatchDetailResponse> call, Response<MatchDetailResponse> response) {
                    if (response.body() != null && response.body().data != null) {
                        MatchDetailResponse matchDetailResponse = response.body();
                        String castUrl = !TextUtils.isEmpty(matchDetailResponse.data.m3u8) ? matchDetailResponse.data.m3u8 : "";
                        listener.onResult(castUrl);
                    } else {
                        listener.onResult("");
                    }
                }
            });
        }
    }

    /**
     * Starts the in-app purchase for the loaded one-time product; nothing happens until
     * getOneTimePriceData has stored a result.
     */
    private void buyOneTimeProduct() {
        if (oneTimeProductDetails == null) {
            return;
        }
        BillingManager.getInstance().purchaseInApp(this, oneTimeProductDetails, null);
    }

    /**
     * Starts a subscription purchase, preferring the trial entry over the monthly one. If neither
     * price is loaded yet, getPriceDataTry loads the config and submits the purchase when it
     * arrives. In landscape, the screen first switches to portrait.
     */
    private void buyProduct() {
        //横屏会有逻辑修正
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Remembered so verifySp can return to landscape once the purchase grants access.
            onConfigLandClBuy = true;
            setConfigPortrait();//切换竖屏
        } else {
            onConfigLandClBuy = false;
        }
        PriceConfigResponse.PriceData curData = g_p_trial_id;
        if (curData == null) {
            curData = g_p_month_id;
        }
        if (curData != null) {
            ConfigManager.getInstance().submitData(this, SessionManager.getInstance().playType, curData, null);
        } else {
            getPriceDataTry();
        }
    }


    /**
     * Registers for the price config and shows or hides the three price views depending on whether
     * it arrives. It then looks up the one-time product from the id stored under
     * ONE_TIME_PRICE_KEY, fetching the config first when nothing is stored.
     */
    private void getPriceData() {
        ConfigManager.getInstance().addListener(new Listener() {
            @Override
            public void onResult(Object data) {
                if (data instanceof PriceConfigResponse.Data) {
                    productBean = (PriceConfigResponse.Data) data;
                    g_p_month_id = productBean.getMonth();

                    if (originalPriceText != null)
                        originalPriceText.setVisibility(View.VISIBLE);
                    if (noFreeSubPriceText != null)
                        noFreeSubPriceText.setVisibility(View.VISIBLE);

                    if (priceText != null)
                        priceText.setVisibility(View.VISIBLE);


                    // setPriceShow dereferences productBean, so it runs only on this path, after
                    // productBean is set.
                    setPriceShow();
                    return;
                } else {

                    if (priceText != null)
                        priceText.setVisibility(View.GONE);
                    if (originalPriceText != null)
                        originalPriceText.setVisibility(View.GONE);
                    if (noFreeSubPriceText != null)
                        noFreeSubPriceText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Object data) {
                if (priceText != null)
                    priceText.setVisibility(View.GONE);
                if (originalPriceText != null)
                    originalPriceText.setVisibility(View.GONE);
                if (noFreeSubPriceText != null)
                    noFreeSubPriceText.setVisibility(View.GONE);
            }
        });

        String oneTimePrice = DefaultPrefs.getString3(App.getInstance(), EncodedStringTable.ONE_TIME_PRICE_KEY, "");

        if (TextUtils.isEmpty(oneTimePrice)) {
            ConfigManager.getInstance().fetchConfig(this, false, new ConfigManager.ConfigCallback() {
                @Override
                public void onSuccess(PriceConfigResponse data) {
                    // P2 of K14 is passed on as the product id to look up; a failed fetch leaves
                    // the one-time price unloaded.
                    String price = data.getData().getK14().getP2();
                    getOneTimePriceData(price);
                }

                @Override
                public void onFailure(String msg) {

                }
            });
        } else {
            getOneTimePriceData(oneTimePrice);
        }

    }

    /**
     * Waits for the price config, keeps the trial entry only when its show flag is "1", and
     * submits the purchase at once with the trial or monthly entry. Errors are swallowed, so a
     * failed load simply starts no purchase.
     */
    private void getPriceDataTry() {
        ConfigManager.getInstance().addListener(new Listener() {
            @Override
            public void onResult(Object data) {

                if (data instanceof PriceConfigResponse.Data) {
                    productBean = (PriceConfigResponse.Data) data;
                    g_p_month_id = productBean.getMonth();
                    PriceConfigResponse.PriceData tryPriceData = productBean.getTrail();
                    if (tryPriceData != null && TextUtils.equals("1", tryPriceData.getShow())) {
                        g_p_trial_id = tryPriceData;
                    }

                    PriceConfigResponse.PriceData time = null;
                    if (g_p_trial_id != null) {
                        time = g_p_trial_id;
                    } else {
                        time = g_p_month_id;
                    }

                    if (time != null) {
                        ConfigManager.getInstance().submitData(IptvPlayerActivity.this, SessionManager.getInstance().playType, time, null);
                        setPriceShow();
                    }

                }
            }

            @Override
            public void onError(Object err) {

            }
        });


    }

    // Ticks once a second on the main thread while the progress loop runs
    private Disposable getProgressReactor() {
        // The first tick comes one second after subscribing, after startProgressLoop has stored
        // the subscription, so the filter passes while that subscription is live and drops ticks
        // once stopProgressLoop has disposed or cleared it.
        return Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(aLong -> isProgressLoopRunning())
                .subscribe(aLong -> {
                    if (!isFreeChannel) {
                        showGuideWfmt20MinTimer();
                    } else {
                        savePlayLenTimerByFreeC();
                    }
                });
    }

    /**
     * Opens the market page for the first purchased product and sets clickResubscribeGuide, so
     * onResume re-verifies on return. Without a purchase id nothing happens.
     */
    private void goGpSubRenewing() {
        String productId = MembershipUtils.getFirstPurchaseId();
        if (!TextUtils.isEmpty(productId)) {
            MembershipUtils.openMarket(this, productId);
            clickResubscribeGuide = true;
        }
    }

    /**
     * Acts only after the home or picture-in-picture path set isClickHome. mLastPage 2 opens the
     * detail screen, and any other value opens the launcher.
     */
    private void goLastPage() {
        if (isClickHome) {
            if (mLastPage == 2) {

                Navigator.openDetail(this, 7, "");

            } else {

                Navigator.openLauncher(this);

            }
        }
    }

    /**
     * Prefers the freshly fetched cast URL and falls back to the URL already playing; with
     * neither, it stops after closing the progress dialog. The cast screen is started with request
     * code 400, which onActivityResult handles.
     */
    private void gotoDLAN() {
        getCastCDNUrl(new ResultCallback2() {
            @Override
            public void onResult(Object data) {
                dismissProgressDialog();
                String cdnUrl = (String) data;
                if (TextUtils.isEmpty(cdnUrl)) {
                    cdnUrl = nowPlayingUrl;
                }
                if (TextUtils.isEmpty(cdnUrl)) {
                    return;
                }
                isClickNativeCast = true;
                Navigator.startResultActivity(IptvPlayerActivity.this, cdnUrl, title, mCid, 0, 1, 400);
                isGoCast = true;
            }
        });

    }

    /**
     * Decides whether casting is allowed. In pay-per-view mode, a valid one-time order or session
     * access allows it. Otherwise free channels always cast and paid channels need access. Blocked
     * users are sent to SearchActivity with code 21.
     */
    private void gotoNativecast() {
        boolean loginStatus = SessionManager.getInstance().hasAccess();
        if (showOneTimePPVDialog) {
            // 是否有效的ONETIME订单
            if (!oneTimeValid) {
                if (!loginStatus) {
                    SearchActivity.startActivity(IptvPlayerActivity.this, 21);
                } else {
                    gotoDLAN();
                }
            } else {
                gotoDLAN();
            }
        } else {
            if (!isFreeChannel && loginStatus) {
                gotoDLAN();
            } else if (isFreeChannel) {
                gotoDLAN();
            } else {
                SearchActivity.startActivity(IptvPlayerActivity.this, 21);
            }
        }
    }

    /**
     * Closes the side comment panel and gives the player the full width. State 0 animates
     * commentPanel from four sevenths of the screen width back to full and then restores
     * match_parent. Any other state, as used by onBackPressed, resets at once.
     */
    private void hideHCommentLayout(int state) {
        goneSystemUi();
        hCommentLayout.setVisibility(View.VISIBLE);
        if (state == 0) {
            // Example: a 2100 px wide screen gives 300 px per seventh, so the animation starts at
            // 1200 px and ends at 2100 px.
            int width = DensityUtil.getScreenWidth() / 7;
            int h = width * 4;
            MyAnimationUtils.animateLayout(commentPanel, h, DensityUtil.getScreenWidth(), new ResultCallback() {
                @Override
                public void onResult(int height) {
                    LinearLayout.LayoutParams layParam = new LinearLayout.LayoutParams(-1, -1);
                    commentPanel.setLayoutParams(layParam);
                    commentLayout.setVisibility(View.GONE);
                }
            });

        } else {
            commentLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams layParam = new LinearLayout.LayoutParams(-1, -1);
            commentPanel.setLayoutParams(layParam);
        }
    }

    /**
     * Either login popup being visible counts; isLiveInterceptPlay uses this to keep playback
     * paused.
     */
    private boolean isExistLoginPop() {
        if (loginGooglePop != null && loginGooglePop.isShowing()) {
            return true;
        }

        if (loginMailPhonePop != null && loginMailPhonePop.isShowing()) {
            return true;
        }

        return false;
    }

    /**
     * Dismisses both login popups and then tries to resume; onVideoPlayStart still refuses while
     * the bind or pay-per-view dialog is up.
     */
    private void hidePop() {
        if (loginGooglePop != null && loginGooglePop.isShowing()) {
            loginGooglePop.dismiss();
        }

        if (loginMailPhonePop != null && loginMailPhonePop.isShowing()) {
            loginMailPhonePop.dismiss();
        }
        onVideoPlayStart();
    }

    /**
     * Builds a PlayerFacade around ExoPlayer with the byte-counting listener and user agent, binds
     * it to the view with this activity as listener, and prepares the URI. Parse or prepare
     * failures are only printed, which leaves a player with no media.
     */
    private void initExoPlayer(String uri) {
        PlayerOptions playerOptions = new PlayerOptions("");
        try {
            playerOptions.setDebug(false);
        } catch (Exception ex) {
            playerOptions.setDebug(false);
        }

        DefaultRenderersFactory renderersFactory;
        // After a decoder failure, extension renderers are preferred and the platform's H.264
        // decoder list is reversed, so the decoder normally tried last is tried first. Other MIME
        // types keep the default order.
        if (isFirstDecoderFailed) {
            DefaultRenderersFactory defaultFactory = new DefaultRenderersFactory(getApplicationContext());
            renderersFactory =
                    defaultFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
                            .setMediaCodecSelector(new MediaCodecSelector() {
                                @Override
                                public List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
                                    List<MediaCodecInfo> decoderInfos = MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
                                    if (MimeTypes.VIDEO_H264.equals(mimeType)) {
                                        //修改解码器优先级
                                        ArrayList<MediaCodecInfo> mediaCodecInfoList = new ArrayList<>(decoderInfos);

                                        Collections.reverse(mediaCodecInfoList);
                                        decoderInfos = mediaCodecInfoList;
                                    }
                                    return decoderInfos;
                                }
                            });
        } else {
            // 解码器初始化失败时回退到其他解码器
            DefaultRenderersFactory defaultFactory = new DefaultRenderersFactory(getApplicationContext());
            renderersFactory = defaultFactory.setEnableDecoderFallback(true);
        }

        player = new PlayerFacade(IptvPlayerActivity.this, PlayerType.EXO_PLAYER, playerOptions, transferListener, mUseragent, renderersFactory, false);
        // Playback starts by itself as soon as preparation completes.
        player.getExoPlayer().setPlayWhenReady(true);
        playerView.setPlayer(player.getExoPlayer());
        player.addListener(this);

        try {
            Uri urli = Uri.parse(uri);
            player.setDataSource(this, urli);
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Published so other holders can reach this player. onCreate of the next player screen
        // pauses and releases whatever is stored here.
        SessionManager.getInstance().requestHelper = player;
        // Reapplies the stored speed, because every new ExoPlayer starts at normal speed.
        setPlaySpeed(mPlaySpeed);

        // If a login popup or a blocking dialog is already up, the new player is paused right away
        // (code 14).
        if (isLiveInterceptPlay()) {
            onVideoPlayPause(14);
        }
    }

    /**
     * Listens for ACTION_CLOSE_SYSTEM_DIALOGS so HomeWatcherReceiver can enter picture-in-picture;
     * onDestroy unregisters it.
     */
    private void initReceiver() {
        mPlayerWatcherReceiver = new HomeWatcherReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mPlayerWatcherReceiver, filter);
    }

    private void hideLoadProgress(int state) {

        if (loadingProgress != null) {
            loadingProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Single entry point for starting or restarting the stream. Banners and guides are refreshed,
     * the loader is shown, the old player is released, and then a new one is built and the
     * progress loop started. An empty URI only sends an error report.
     */
    private void initPlayer(String uri) {
        showSubBanner();
        showResubscribeGuideAndPPV(1);
        guideLayout.setVisibility(View.GONE);
        guideOverlay.setVisibility(View.GONE);
        if (loadingProgress != null) {
            loadingProgress.setVisibility(View.VISIBLE);
        }

        // 用当前时间作为本次进入的时间戳
        enterPageTime = System.currentTimeMillis();

        // Users who lack access see the trial guide at once, and the session's player handoff is
        // cleared.
        if (MembershipUtils.lacksAccess()) {
            showGuideWfmt20MinTwo();
        }

        notifyFavState(false);

        regAudioFocusListener();
        // Must come before initExoPlayer: the old player loses this activity as listener before it
        // is stopped and released, and the old progress loop stops.
        releasePlayer(3);
        nowPlayingUrl = uri;
        if (!TextUtils.isEmpty(uri)) {
            initExoPlayer(uri);
            startProgressLoop();
        } else {
            sendPointMshError(AppConfig.xorDecode(new byte[]{78, 110, 108, 108, 34, 78, 113, 39, 76, 114, 110, 107}, new byte[]{2, 7}));
        }

    }

    /**
     * When room mode is on, rebuilds both chat fragments for the given room, leaving and removing
     * any old ones first; otherwise it selects the guide tab and hides chat. Both paths report
     * progress and register the keyboard layout listener.
     */
    private void initView(String conversationId) {
        boolean isNeedRoom = isShowRoomType();
        if (isNeedRoom) {
            chatLayout.setVisibility(View.VISIBLE);
            if (easeChatHFragment != null) {
                easeChatHFragment.leaveRoom();
                getSupportFragmentManager().beginTransaction().remove(easeChatHFragment).commit();
            }
            if (easeChatFragment != null) {
                easeChatFragment.leaveRoom();
                getSupportFragmentManager().beginTransaction().remove(easeChatFragment).commit();
            }
            this.conversationId = conversationId;
            easeChatHFragment = new ChatRoomFragment();
            setEaseChatFragmentData(easeChatHFragment);
            easeChatFragment = new ChatRoomFragment();
            setEaseChatFragmentData(easeChatFragment);
            // Both fragments start without a team color; setVoteData later sends the voted team's
            // color.
            if (easeChatFragment != null) {
                easeChatFragment.sendColor("");
                easeChatHFragment.sendColor("");
            }
            setVRoomFragment();
            easeChatFragment.setChannel_name(title);
            easeChatHFragment.setChannel_name(title);
            // Input-menu callbacks report click codes: 1 input tap (after onSendClick), 2 emoji, 5
            // message, 3 send, 6 quick message, 8 avatar, 9 popup action, 12 avatar long press, 10
            // badge and 13 menu action.
            easeChatFragment.setOnEditClickLister(new EaseChatInputMenu.onEditClickLister() {
                @Override
                public void OnClick() {
                    onSendClick();
                    sendPointClick(1);
                }

                @Override
                public void OnClickEMJ() {
                    sendPointClick(2);
                }

                @Override
                public void OnClickMSG() {
                    sendPointClick(5);
                }

                @Override
                public void OnClickSend() {
                    sendPointClick(3);

                }

                @Override
                public void OnMSGClickSend(QmsgData msg) {
                    sendPointClick(6);
                    easeChatFragment.sendDescMessage(msg);
                }

                // Quick messages come from the last detail response; null means none are offered.
                @Override
                public List<QmsgData> getMsgData() {
                    if (iptvDetailsBean != null && iptvDetailsBean.data != null && iptvDetailsBean.data.qmsg != null) {
                        return iptvDetailsBean.data.qmsg;
                    } else {
                        return null;
                    }
                }

                @Override
                public void onClickUserAvatar(boolean isUsePoints, String userName, CharSequence message, Drawable drawable) {

                    IptvPlayerActivity.this.sendPointClick(8);
                    if (isUsePoints) {
                        PlaybackSettingsPopup popUserInfo = new PlaybackSettingsPopup(IptvPlayerActivity.this);

                        popUserInfo.setListener(new PlaybackSettingsPopup.SettingsListener() {
                            @Override
                            public void onAction() {

                                IptvPlayerActivity.this.sendPointClick(9);
                            }
                        });
                        popUserInfo.show(isUsePoints, userName, message, drawable);
                    } else {
                        PlaybackSettingsPopup popUserInfo = new PlaybackSettingsPopup(IptvPlayerActivity.this);

                        popUserInfo.setListener(new PlaybackSettingsPopup.SettingsListener() {
                            @Override
                            public void onAction() {
                                IptvPlayerActivity.this.sendPointClick(9);
                            }
                        });
                        popUserInfo.show(isUsePoints, userName, message, drawable);
                    }
                }

                @Override
                public void onLongClickUserAvatar(String userName) {
                    sendPointClick(12);
                }

                @Override
                public void onPremClick(Drawable drawable) {
                    sendPointClick(10);
                    MenuPopup popMenu = new MenuPopup(IptvPlayerActivity.this);
                    popMenu.setListener(new MenuPopup.MenuListener() {
                        @Override
                        public void onAction() {
                            sendPointClick(13);
                        }
                    });
                    popMenu.show(drawable);

                }

                // Users without access are sent to SearchActivity with code 63.
                @Override
                public void onShowPrem() {
                    boolean isHas = SessionManager.getInstance().hasAccess();
                    if (!isHas) {
                        SearchActivity.startActivity(IptvPlayerActivity.this, 63);
                    }
                }
            });
            // Same callbacks for the side-panel fragment, except that onShowPrem here also reports
            // code 7.
            easeChatHFragment.setOnEditClickLister(new EaseChatInputMenu.onEditClickLister() {
                @Override
                public void OnClick() {
                    onSendClick();
                    sendPointClick(1);
                }

                @Override
                public void OnClickEMJ() {
                    sendPointClick(2);
                }

                @Override
                public void OnClickMSG() {
                    sendPointClick(5);
                }

                @Override
                public void OnClickSend() {
                    sendPointClick(3);

                }

                @Override
                public void OnMSGClickSend(QmsgData msg) {
                    sendPointClick(6);
                    easeChatHFragment.sendDescMessage(msg);
                }

                @Override
                public List<QmsgData> getMsgData() {
                    if (iptvDetailsBean != null && iptvDetailsBean.data != null && iptvDetailsBean.data.qmsg != null) {
                        return iptvDetailsBean.data.qmsg;
                    } else {
                        return null;
                    }
                }

                @Override
                public void onClickUserAvatar(boolean isUsePoints, String userName, CharSequence message, Drawable drawable) {
                    IptvPlayerActivity.this.sendPointClick(8);
                    if (isUsePoints) {
                        PlaybackSettingsPopup popUserInfo = new PlaybackSettingsPopup(IptvPlayerActivity.this);

                        popUserInfo.setListener(new PlaybackSettingsPopup.SettingsListener() {
                            @Override
                            public void onAction() {
                                IptvPlayerActivity.this.sendPointClick(9);
                            }
                        });

                        popUserInfo.show(isUsePoints, userName, message, drawable);
                    } else {
                        PlaybackSettingsPopup popUserInfo = new PlaybackSettingsPopup(IptvPlayerActivity.this);

                        popUserInfo.setListener(new PlaybackSettingsPopup.SettingsListener() {
                            @Override
                            public void onAction() {

                                IptvPlayerActivity.this.sendPointClick(9);
                            }
                        });

                        popUserInfo.show(isUsePoints, userName, message, drawable);
                    }
                }

                @Override
                public void onLongClickUserAvatar(String userName) {
                    sendPointClick(12);
                }

                @Override
                public void onPremClick(Drawable drawable) {
                    sendPointClick(10);
                    MenuPopup popMenu = new MenuPopup(IptvPlayerActivity.this);
                    popMenu.setListener(new MenuPopup.MenuListener() {
                        @Override
                        public void onAction() {
                            sendPointClick(13);
                        }
                    });
                    popMenu.show(drawable);

                }

                @Override
                public void onShowPrem() {
                    sendPointClick(7);
                    boolean isHas = SessionManager.getInstance().hasAccess();
                    if (!isHas) {
                        SearchActivity.startActivity(IptvPlayerActivity.this, 63);
                    }
                }
            });
        } else {
            selectTab(2);
            chatLayout.setVisibility(View.GONE);
        }
        int cli = SyncUtils.hasLoggedInUser() ? 1 : 0;
        int fll = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;

        // Login state "1" logged in or "2" not; orientation "1" portrait or "2" landscape, the
        // same encoding the other reports use.
        Reporter.reportProgress(cli == 1 ? "1" : "2", fll == 1 ? "2" : "1", mVote, 0, 0);

        root_height = rootLayout.getHeight();
        // Attached only after the chat fragments exist, because the listener calls into them.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

    }

    /**
     * Puts the side-panel chat fragment into R.id.dAOi the first time only.
     * commitAllowingStateLoss lets this run even after the activity state has been saved.
     */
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

    /**
     * True while something must keep the stream paused: a login popup, the upgrade dialog flow
     * from source 100, the bind dialog or the pay-per-view dialog. initExoPlayer, onVideoPlayStart
     * and retryPlayIptv all check it.
     */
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

    /**
     * Gate for the first trial tips dialog: a paid channel, a free-user session, quota not used
     * up, neither an unexpired nor a full access state, and not arriving from page 3.
     */
    private boolean isShowwfmt20MinFirstTips() {
        boolean result =  !isFreeChannel && isUseNewLogicDialog()
                && !MembershipUtils.isQuotaExceeded()
                && !SessionManager.getInstance().isNotExpired()
                && !SessionManager.getInstance().hasAccess() && mLastPage != 3;

        return result;
    }

    /**
     * Gate for the exit login dialog: the stored counter is 0, the channel is paid, the mode is
     * enabled, no reward is active, the user has no access and is not logged in, and no
     * pay-per-view prompt is pending.
     */
    private boolean isShowGuideLoginDialog() {
        boolean isShow = DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.dialogShownKey, 0) == 0
                && !isFreeChannel && MembershipUtils.isModeEnabled()&& !MembershipUtils.isRewardActive()
                && !SessionManager.getInstance().hasAccess() && !SyncUtils.hasLoggedInUser()
                && !showOneTimePPVDialog;
        return isShow;
    }

    /**
     * Reads the stored room mode. Empty or "0" hides the chat room, "1" shows it only with access,
     * and "2" or any other value shows it.
     */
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

    /**
     * Tab 1 shows chat and reports 168; any other value shows the guide and reports 169. Both tab
     * colors and indicators are reset first, so exactly one tab looks selected.
     */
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

    /**
     * Adds the guide fragment on first use and hides the chat fragment in the same transaction. It
     * does nothing until the guide fragment exists.
     */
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

    /**
     * Requests audio focus. On loss it remembers whether the stream was playing and pauses it; on
     * regain it resumes only in that case.
     */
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

    /**
     * Draws the favorite button from the stored favorites of the current tab channel (icon 6 when
     * favorite, 57 otherwise). With isTips it also toasts, reports 142 or 143 and posts bus events
     * after a user toggle. It returns early when no channel id is known.
     */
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

    /**
     * Restarts the stream with the current URL on the UI thread, unless a blocking prompt is up or
     * no URL is known yet.
     */
    private void retryPlayIptv(int reason) {
        if (isLiveInterceptPlay()) {
            return;
        }
        // Posted to the UI thread because initPlayer changes views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(nowPlayingUrl)) {
                    initPlayer(nowPlayingUrl);
                }
            }
        });
    }



    /**
     * Sends the message with the channel, current URL and type to both report calls. Nothing is
     * sent before addLiveTVHistory has set the tab config.
     */
    private void sendPointMshError(String reason) {
        ChannelListResponse2.ChannelItem channelItem = SessionManager.getInstance().tabConfig;
        if (channelItem == null) {
            return;
        }
        Reporter.reportRecordStart(channelItem.getId(), reason, nowPlayingUrl, "7", "");
        Reporter.reportTaskEvent(6, channelItem.getTvg_id(), channelItem.getTitle(), channelItem.getId(), reason, source, String.valueOf(iptv_type));
    }

    /**
     * Called on READY. It resets the retry state and reports the start through sendPointMshError
     * once per distinct URL with a known movie id. Example: READY again on the URL already
     * reported sends nothing.
     */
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
        // Pay-per-view path: oneTimeValid follows k2. The dialog replaces playback when the event
        // has not started or when the user has neither a valid order nor access, but only when k1
        // is "1"; otherwise the stream plays.
        checkShowOneTimePPVDialogState(fileBeanX);
        if (showOneTimePPVDialog && fileBeanX != null && fileBeanX.data != null && fileBeanX.data.prace != null) {
            if (TextUtils.equals(fileBeanX.data.prace.k2, "1")) {
                oneTimeValid = true;
            } else {
                oneTimeValid = false;
            }
            // start is compared in seconds. Example: a start 1000 seconds in the future gives a
            // positive difference, so the countdown dialog opens even for a valid order.
            if ((Long.parseLong(fileBeanX.data.prace.start) - System.currentTimeMillis() / 1000) > 0 || (!oneTimeValid && !SessionManager.getInstance().hasAccess())) {
                if (TextUtils.equals(fileBeanX.data.prace.k1, "1")) {
                    showPpvOneTimeDialog(fileBeanX);
                } else {
                    initPlayer(nowPlayingUrl);
                }
            } else {
                initPlayer(nowPlayingUrl);
            }
            // Trial and guide overlays are hidden in pay-per-view mode, whichever branch ran
            // above.
            playerContainer.setVisibility(View.GONE);
            tryItLayout.setVisibility(View.GONE);
            guideLayout.setVisibility(View.GONE);
            guideOverlay.setVisibility(View.GONE);
        } else if (isShowwfmt20MinFirstTips()) {
            showTryItTipsDialog();
        } else {
            // Paid channel, session access, not logged in and the tip allowed: ask for login first
            // with showLoc 2, so showLoginInfo retries playback after login.
            if (!MembershipUtils.isValidCode(fileBeanX.data.s1) && SessionManager.getInstance().hasAccess() && !SyncUtils.hasLoggedInUser()
                    && MembershipUtils.shouldShowTip()) {
                showLoc = 2;
                mLoginSource = 43;
                showLoginGp();
            } else {
                initPlayer(nowPlayingUrl);
            }
        }
    }

    /**
     * Runs in onResume after the market page was opened. It re-verifies the subscription and
     * refreshes the banner with case 4, which keeps the landscape title hidden.
     */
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


    /**
     * Removes this activity as listener before stopping and releasing, then clears the field, so
     * later code sees no player. The progress loop stops even when no player existed.
     */
    private void releasePlayer(int reason) {
        if (player != null) {
            player.removeListener(this);
            player.stop();
            player.release();
            player = null;
        }
        stopProgressLoop(1);
    }

    /**
     * Range event for channel actions with the report type and source; silent until the tab config
     * exists.
     */
    private void sendPointIPTV(int pn, int ptm) {
        ChannelListResponse2.ChannelItem channelItem = SessionManager.getInstance().tabConfig;
        if (channelItem == null) {
            return;
        }
        Reporter.reportRangeEventWithSource(channelItem.getCountry(),
                channelItem.getmIptvType(), channelItem.getTvg_id(),
                pn, 6, channelItem.getTitle(), ptm, channelItem.getId(), "", "", "", "",
                "", source, String.valueOf(iptv_type));
    }

    /**
     * Adds one second of paid watch time per progress tick; showTryWatchCut compares this counter
     * with the quota.
     */
    private void savePlayLenTimer() {
        long lastIptvPlayLen = DefaultPrefs.getLong2(ResourceUtils.getContext(), EncodedStringTable.WATCH_TIME, 0);
        DefaultPrefs.putLong3(ResourceUtils.getContext(), EncodedStringTable.WATCH_TIME, ++lastIptvPlayLen);
    }

    /**
     * Per-tick work on free channels. It counts free play time, may stop the loop to show an
     * interstitial, and shows the ad prompt layer once the countdown finishes.
     */
    private void savePlayLenTimerByFreeC() {
        long lastFreePlayLen = DefaultPrefs.getLong2(ResourceUtils.getContext(), EncodedStringTable.PARSE_ELAPSED, 0);
        DefaultPrefs.putLong3(ResourceUtils.getContext(), EncodedStringTable.PARSE_ELAPSED, ++lastFreePlayLen);
        if (MembershipUtils.tryClaimReward()) {
            if (InterstitialAdController.getInstance().isInterstitialReady()) {
                isShowAdInterstitial = true;
                // The loop stops while the interstitial covers the screen; onResume restarts it
                // because isShowAdInterstitial is set.
                stopProgressLoop(6);
            }
            adLayout.setVisibility(View.GONE);
            InterstitialAdController.getInstance().tryShowInterstitial(IptvPlayerActivity.this, null);
        }
        // When the free countdown has finished, the ad prompt layer shows and report 36 is sent
        // once.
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

    /**
     * Reports seconds since onResume. Example: openTime 10,000 ms and a pause at 75,500 ms give 65
     * seconds. A zero result sends nothing and keeps openTime.
     */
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

    /**
     * Casts a vote for a team; anonymous users get the login popup with showLoc 11 instead. On
     * success the vote data reloads and the team's message is sent in that team's color, through
     * the tab chat for autoSend 1 and the side-panel chat otherwise.
     */
    private void sendZan(String cid, long mCount, String word, String description, int autoSend, String color) {
        sendPointClick(5);

        if (!SyncUtils.hasLoggedInUser()) {
            showLoc = 11;
            mLoginSource = 45;
            showLoginGp();
            return;
        }
        chatContainer.setVisibility(View.VISIBLE);

        app.net.api.ApiRequests.submitFourFields(SyncUtils.getCurrentUserId(),
                cid, "" + mCount, word, new app.net.api.ResultCallback() {

                    @Override
                    public void onSuccess(int code, String content) {
                        // Reloading redraws the counts, bars and voted state.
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

    /**
     * Icon 70 for muted, 62 for sound on; the mute toggle and getDeviceVolume both route through
     * here.
     */
    private void setDeviceMutedState(boolean muted) {
        if (muted) {
            muteButton.setMyImageDrawable(70);
        } else {
            muteButton.setMyImageDrawable(62);
        }
    }

    /**
     * Arguments are set before the fragment is added, with the room id, chatType 3 and isRoaming
     * true, and this activity receives its send clicks.
     */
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

    /**
     * Returns to portrait, hides the room tab and hides the invite button for VIP packages.
     */
    private void setConfigPortrait() {
        roomTypeLayout.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (MembershipUtils.isVipPackage()) {
            inviteGuideButton.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to sensor landscape, shows the room tab when room mode allows it, and shows the
     * invite button for VIP packages with a one-time report "8".
     */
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


    /**
     * Builds every price text from the chosen entry. For the trial entry, cntNew splits at "##"
     * into a short name and an after-text, e.g. "A##B" gives "A" and "B"; without cntNew, the
     * trial price is used. The month entry uses its price. Open tips and pay-per-view dialogs get
     * the new strings.
     */
    private void selectBuyProduct(String nameStr, PriceConfigResponse.PriceData infoBean) {
        if (TextUtils.isEmpty(nameStr) && infoBean == null) {
            return;
        }
        String subStr = "";
        String freeSubName = "";
        String freeSubPrice = "";
        // Identity comparison: only the exact objects held in g_p_trial_id or g_p_month_id match,
        // and any other entry skips both branches.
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
        // Without a trial short name, one price goes everywhere and the next-price notes hide.
        // Otherwise the name is shown and the real price appears in the notes.
        if (TextUtils.isEmpty(freeSubName)) {
            priceLabel = freeSubPrice + AppConfig.xorDecode(new byte[]{}, new byte[]{});
            this.noFreeSubPrice = priceLabel;
            subPrice = freeSubPrice;
            originalPriceText.setText(noFreeSubPrice);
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
            originalPriceText.setText(noFreeSubPrice);
            noFreeSubPriceText.setText(noFreeSubPrice);
            String price1 = "* " + infoBean.getPrice() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
            subNextPriceText.setText(price1);
            subPriceNoteText.setText(price1);
            priceText.setText(priceLabel);
            subDescText.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}) + subStr);
        }
        // Which hint template is used depends on a membership flag and on subPrice matching a
        // marker.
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


    //IPTV名称控件显示隐藏
    private void setIPTVNameWidgetState() {
        // The name bar and its guide show only for a free-user session on a paid channel with
        // quota left and no access; report 37 is sent the first time.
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

    /**
     * Does nothing without a player. A speed of 3.0 is applied but not remembered, so
     * initExoPlayer later restores the previous stored speed. Example: stored 1.5, then
     * setPlaySpeed(3.0) plays at 3x, and a retry plays at 1.5x again.
     */
    private void setPlaySpeed(float speed) {
        if (player != null) {
            if (3.0f != speed) {
                mPlaySpeed = speed;
            }
            PlaybackParameters speed1 = new PlaybackParameters(speed, 1);
            player.getExoPlayer().setPlaybackParameters(speed1);
        }
    }

    /**
     * Requires productBean. It promotes the trial entry when its show flag is "1", then fills the
     * price views from the trial entry or else the monthly entry.
     */
    private void setPriceShow() {

        PriceConfigResponse.PriceData trail = productBean.getTrail();
        if (trail != null && TextUtils.equals("1", trail.getShow())) {
            g_p_trial_id = trail;
        }
        if (null != g_p_trial_id) {
            selectBuyProduct("", g_p_trial_id);
        } else {
            selectBuyProduct("", g_p_month_id);
        }
    }


    /**
     * Marks the invite guide as seen the first time and posts INVITE_GUIDE_FLAG on RxBus; later
     * calls do nothing.
     */
    private void setShowInviteGuideFlag() {
        int mInviteGuide = DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.INVITE_GUIDE_FLAG, 0);
        if (mInviteGuide == 0) {
            DefaultPrefs.putInt3(ResourceUtils.getContext(), EncodedStringTable.INVITE_GUIDE_FLAG, 1);
            RxBus.getDefault().post(EncodedStringTable.INVITE_GUIDE_FLAG);
        }
    }

    /**
     * Adds the tab chat fragment on first use (showing chatContainer meanwhile) and hides the
     * guide fragment in the same transaction.
     */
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

    /**
     * Fills the vote panel from the vote response. It sets logos, names, team colors and totals,
     * sizes the bars, switches between voted and unvoted layouts, and wires the vote buttons.
     * Without a first team, it only hides the vote guide.
     */
    private void setVoteData(MatchResponse.GameData gameData) {
        if (gameData == null || TextUtils.isEmpty(gameData.team1)) {
            voteGuideLayout.setVisibility(View.GONE);
            return;
        }
        // From here on the keyboard listener may restore the vote container.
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
        // The divisions run before the zero check, so with a zero total their result is replaced
        // by 0.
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
        // Widths are layout weights against team 1's weight 1. Example: 30 and 60 votes give
        // weights 1 and 2, so team 2's bar takes two thirds. A team with 0 votes gets weight 0 and
        // the other bar fills the row.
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

        // Same weights for the second set of bars.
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
            // The voted team's marker icons show, and both chat fragments take that team's color.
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
                // The A buttons send through the tab chat (autoSend 1) and the B buttons through
                // the side panel (2); gameData.start goes in as the count argument.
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
        // ad_text2 is the clickable part of ad_text.
        String ad_text2 = AppConfig.getInstance().getValueByIndex(1699);
        SpannableString sp = new SpannableString(ad_text);

        ClickableColorSpan sp_color = new ClickableColorSpan(this, AppConfig.xorDecode(new byte[]{}, new byte[]{}), new ClickableColorSpan.ClickListener() {
            @Override
            public void onSpanClicked() {
                // The link opens SearchActivity with the current source, hides the ad layer and
                // reports 5, 36.
                SearchActivity.startActivity(IptvPlayerActivity.this, source);
                adLayout.setVisibility(View.GONE);
                Reporter.reportTwoInts(5, 36);
            }
        });

        // The span covers the last occurrence. Example: text starting at index 20 with length 8
        // gives a span from 20 to 28, end exclusive.
        int xIndex = ad_text.lastIndexOf(ad_text2);

        sp.setSpan(sp_color, xIndex, xIndex + ad_text2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        adTipText.setMovementMethod(LinkMovementMethod.getInstance());
        adTipText.setHighlightColor(getResources().getColor(R.color.abe));
        adTipText.setText(sp);
    }

    /**
     * Shows the purchase result, but only between onResume and onStop and when retry is enabled.
     * Any open result dialog is replaced.
     */
    private void showBuySubResultDialog(boolean buyResult) {
        if (!isShowBuySubResultDialog) return;
        if (!SessionManager.getInstance().retryEnabled) return;

        if (buySubResultDialog != null && buySubResultDialog.isShowing()) {
            buySubResultDialog.dismiss();
        }

        // Confirm buys again; close retries playback unless the flow started from the plain resume
        // path (showLoc 0).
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

    /**
     * Pauses playback (code 13) and offers login. Close leaves through onBackPressed, and confirm
     * opens the login popup with source 41.
     */
    private void showExitGuideLoginDialog() {
        guideLDialog = new TimeRewardDialog(this, new TimeRewardDialog.Listener() {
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

    /**
     * Shows the upgrade dialog with the subscription info while the session is enabled. Its close
     * handler continues with the trial tips dialog or playback.
     */
    private void showGuideNewAppDialog(AppConfigResponse.DataBean.D3Bean d3) {
        if (SessionManager.getInstance().isEnabled()) {
            String[] uas = MembershipUtils.getSubscriptionInfo();
            // At least three subscription entries are required; the first two are passed to the
            // dialog.
            if (uas == null || (uas != null && uas.length < 3)) return;
            String ua = uas[0], ux = uas[1];
            boolean buy = TextUtils.equals(d3.getK3(), AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            // When K1 matches and the status is 2, the dialog shows only until NEW_APP_GUIDE_FLAG
            // is stored; otherwise it shows every time this path runs.
            if ((TextUtils.equals(d3.getK1(), AppConfig.xorDecode(new byte[]{}, new byte[]{}))) && d3.getStatus() == 2) {
                String flag = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.NEW_APP_GUIDE_FLAG, "");
                if (TextUtils.isEmpty(flag)) {
                    // enabledFlagA, together with source 100, makes isLiveInterceptPlay block
                    // playback while this dialog flow runs.
                    StorageHelper.enabledFlagA = true;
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
                StorageHelper.enabledFlagA = true;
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

    /**
     * Opens the no-free-subscription dialog unless it is disabled in preferences or already
     * showing, and hides the name bar widgets meanwhile. Confirm buys; cancel sets
     * isClickHomeInvite; close may offer the VIP slider.
     */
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

    /**
     * Only onLaterClick acts, by starting the purchase.
     */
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

    /**
     * Per-tick work on paid channels. Logged-in users with a reward have the guides hidden. Users
     * without access, once past the quota, get the guide and dialog; otherwise one second is
     * counted and the ring redrawn.
     */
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

    /**
     * Shows the trial guide, portrait layout or landscape overlay, hides the loader and retry
     * button, and clears the player handoff. It is skipped in pay-per-view mode.
     */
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
        // Clearing the handoff makes onStop and onDestroy release this player again.
        SessionManager.getInstance().verified =false;
        SessionManager.getInstance().requestHelper =null;
    }

    /**
     * Opens the side comment panel. The screen width is split into sevenths: the comment layout
     * gets three, and commentPanel animates from full width to four. Example: 2100 px gives 900 px
     * and 1200 px. The side chat fragment is added first.
     */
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
        videoContainer.setLayoutParams(containerParams);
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

    /**
     * true shows the full control set and refreshes the banner, name bar and mute icon. false
     * hides the controls; in portrait the landscape controls layout is left as it is.
     */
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

            // Showing the controls also refreshes the resubscribe banner (case 3), the name
            // widgets and the mute icon.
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

    /**
     * Shakes the view 10 px left and back. A repeat count of 3 in REVERSE mode gives four 300 ms
     * legs, about 1.2 seconds in all.
     */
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
    /**
     * Builds the login popup for the current source and location and pauses playback (code 12).
     * Options below 3 open the mail/phone popup, 3 opens registration, and 5 resumes or retries
     * depending on showLoc.
     */
    private void showLoginGp() {
        loginGooglePop = new RatingPopup(this,mLoginSource,showLoc);
        loginGooglePop.setListener(new RatingPopup.OptionListener() {
            @Override
            public void onOptionSelected(int s) {
                if (s < 3) {
                    showLoginMailPhone(s);
                } else if(s==3){
                    RegisterActivity.startMyActivity(IptvPlayerActivity.this, 1,"",mLoginSource);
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
    /**
     * Replaces any open mail/phone popup with one prefilled from eAccount and ePwd. Result 1 goes
     * back to the first login popup; any other result hides both popups and retries playback for
     * non-zero showLoc.
     */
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
    /**
     * Runs after a login that came through this screen's popup and finishes the flow recorded in
     * showLoc, with a toast in every case.
     */
    private void showLoginInfo(int type) {
        if (SyncUtils.hasLoggedInUser()&&loginGooglePop!=null) {
            // The first login from the plain path stores a flag and the time in preferences and
            // resumes playback once.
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
    /**
     * Builds the pay-per-view dialog from the current price strings and prace. Primary buys the
     * subscription, secondary buys the one-time product, timeout starts the stream, and cancel
     * leaves through onBackPressed.
     */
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
    /**
     * The premium badge shows on paid channels and is invisible, but keeps its space, on free
     * ones.
     */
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
    /**
     * l is 1 from initPlayer, 2 from a configuration change, 3 when controls show and 4 after
     * re-verification; only 4 changes behavior, by keeping the landscape title hidden.
     */
    private void showResubscribeGuideAndPPV(int l) {
        // VIP packages show the invite guide. Users without a purchase have resubscribe items
        // hidden and may get the pay-per-view bar. A pay-per-view program not yet tipped gets the
        // bar. Otherwise a past purchaser sees the resubscribe banner unless the pay-per-view
        // prompt is active.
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
    /**
     * Opens the landscape pay-per-view bar once; in portrait nothing happens and isShowPPV stays
     * false, so a later call can still show it.
     */
    private void showPPVTips() {
        if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE) {
            if(landscapeControls.getVisibility()!=View.VISIBLE) {
                landscapeControls.setVisibility(View.VISIBLE);
                isShowPPV=true;
            }
        }
    }

    /**
     * Hidden with access. It is shown with report 32 only to users who never purchased; past
     * purchasers without access keep its current state.
     */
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
            public void onConfirm() {
                initPlayer(nowPlayingUrl);
                buyProduct();
            }

            @Override
            public void onChoice(int action) {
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
        // The try block keeps a formatting or color lookup failure from breaking the progress
        // tick.
        try {
            watchTimeText.setText(MembershipUtils.getRemainingTrialTime());
            long playedTime = DefaultPrefs.getLong2(ResourceUtils.getContext(), EncodedStringTable.WATCH_TIME, 0L);
            // Thresholds sit at 70% and 90% of the quota, with integer division first. Example: a
            // 1250 second quota gives 12*70 = 840 and 12*90 = 1080 seconds, where the ring changes
            // color.
            long warnTime = MembershipUtils.quotaLimitSeconds / 100L * 70L;
            long alertTime = MembershipUtils.quotaLimitSeconds / 100L * 90L;
            if (playedTime < warnTime) {
                progressRing.setProgressColor(ResourceUtils.getColor(R.color.aDB));
            } else if (playedTime >= warnTime && playedTime < alertTime) {
                progressRing.setProgressColor(ResourceUtils.getColor(R.color.afP));
            } else if (playedTime >= alertTime) {
                progressRing.setProgressColor(ResourceUtils.getColor(R.color.aBZ));
                // Past 90% the body icon shakes on every thirtieth second and switches to the
                // full-state image.
                if (playedTime % 30L == 0L) {
                    showIvSwing(ivBodyState);
                }
                ivBodyState.setImageResource(R.drawable.s8full_prefers);
            }
            int progress = MembershipUtils.getTrialProgressPercent();
            // A zero or negative percent leaves the ring at its last value.
            if (progress > 0) {
                progressRing.setProgress(progress);
            }
        }catch (Exception ignored){

        }
    }

    /**
     * Hands a listener to ConfigManager.removeListener. When a result arrives it refreshes the
     * banner, retries playback once the quota is exceeded, stops the loop and restores landscape
     * or the invite guide once access is granted, and then passes the Boolean result to callback.
     */
    private void verifySp(ConfigManager.StatusCallback callback) {
        ConfigManager.getInstance().removeListener(new Listener() {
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

    /**
     * Drops view and listener references during onDestroy; the player's listener is removed here
     * as well in case the player was handed over instead of released.
     */
    public void clearReference() {
        if (playerView!=null) {
            playerView.setPlayer(null);
            playerView.removeAllViews();
            playerView=null;
        }
        if (player!=null)player.removeListener(this);
        if (transferListener!=null)transferListener=null;
        if (commentPanel!=null)commentPanel=null;
        if (loadingProgress!=null)loadingProgress=null;
    }

    /**
     * Starts the screen for a channel id and page type; onCreate reads the extras back.
     */
    public static void startActivity(Context context, String nowItem,int pageType) {
        Intent intent = new Intent(context, IptvPlayerActivity.class);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), nowItem);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), pageType);
        context.startActivity(intent);
    }
    /**
     * Interval in seconds from refreshIntervalKey, default "60", which gives a 60,000 ms delay.
     * Each run reloads the vote data and schedules the next run until the activity is finishing or
     * destroyed.
     */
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

    /**
     * Ends the cast session, hides the cast bar and restarts local playback.
     */
    private void stopCast() {
        isGoCast=false;
        DLNACastManager.getInstance().disconnect();
        castLayout.setVisibility(View.GONE);
        retryPlayIptv(0);
    }

    public boolean isPlaying() {
        return null != player && player.isPlaying();
    }

    /**
     * Check if the progress loop is running.
     */
    public boolean isProgressLoopRunning() {
        return progressUpdateReactor != null && !progressUpdateReactor.isDisposed();
    }

    /**
     * Requests 16:9 picture-in-picture on API 26 and later when the device has the feature. true
     * means the request was made; false means unsupported or an exception.
     */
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
        // One handler for all bound clicks, switching on the view id.
        switch (v.getId()) {
            case R.id.dbnU:
                // Invite
                Reporter.reportAddressEvent("7", "1");
                VipInviteActivity.startMyActivity(IptvPlayerActivity.this, 10, curProgramme, "");
                break;
            // Name-bar guide: buys, then reports 4 or 27 depending on whether subPrice matches the
            // marker, with location 37.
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
                adLayout.setVisibility(View.GONE);
                Reporter.reportTwoInts(5, 36);
                break;
            case R.id.deny:
                // error feedback
                FeedbackActivity.startMyActivity(IptvPlayerActivity.this, serverChannelId, 1);
                break;
            // Back arrow. Landscape returns to portrait. In portrait, the exit login dialog may
            // intercept; a playing stream goes through onBackPressed, otherwise goLastPage runs
            // and the screen finishes.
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
            // The favorite toggle needs a loaded detail and a channel id.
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
            // Rotation button: toggles orientation and reports 5.
            case R.id.dbbn:
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setConfigPortrait();
                } else {
                    setConfigLandScape();
                }
                sendPointIPTV(5, 1);
                break;
            // Tapping the video toggles the controls; showing them restarts the five-second
            // auto-hide timer.
            case R.id.dacy:
                if (controlBar.getVisibility() == View.GONE) {
                    showHideControls(true);
                    controllerTimer();
                } else {
                    showHideControls(false);
                }
                hideRecordShareGuideUI();

                break;
            // Retry button: hides itself, shows the loader, reports 136 and restarts the stream.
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
            // Toggles the side comment panel and reports 168 with type 2.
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
            // Appends this channel to the preview-count preference. Example: a stored "[7}" and
            // channel "42" give "[7}[42}".
            case R.id.dBQf:
                // hide preview info
                adLayout.setVisibility(View.GONE);
                String new_s = DefaultPrefs.getString3(App.getSharedContext(), Constants.key_chnannel_preview_count, "") + "[" + mCid + "}";
                DefaultPrefs.putString3(IptvPlayerActivity.this, Constants.key_chnannel_preview_count, new_s);

                break;
            // Restarts the control timer and tries to cast, reporting 13.
            case R.id.dArr:
                controllerTimer();
                gotoNativecast();
                sendPointIPTV(13, 1);
                break;
            case R.id.dAoD:
                stopCast();
                break;
            case R.id.dejJ:
                fallbackButton.setVisibility(View.GONE);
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
            // Sub banner: buys, then reports 4 with a trial entry or 5 without one, or 27 when
            // subPrice matches the marker, with location 32.
            case R.id.desh:
                buyProduct();
                int sr = g_p_trial_id != null ? 4 : 5;
                Reporter.reportTwoInts(!TextUtils.equals(EncodedStringTable.decode(new byte[]{}, new byte[]{}), subPrice) ? sr : 27, 32);


                break;
            // Mute toggle. The current volume is saved in SessionManager.scale before muting and
            // restored from it when unmuting.
            case R.id.dEhf:
                // toggle player mute
                if (null != player && null != player.getExoPlayer()) {
                    if (player.getExoPlayer().getVolume() <= 0) {
                        setDeviceMutedState(false);
                        player.getExoPlayer().setVolume(SessionManager.getInstance().scale);
                        sendPointIPTV(131, 1);
                    } else {
                        setDeviceMutedState(true);
                        SessionManager.getInstance().scale = player.getExoPlayer().getVolume();
                        player.getExoPlayer().setVolume(0);
                        sendPointIPTV(130, 1);
                    }
                }
                break;
            // Heart button enters picture-in-picture only while playing with no retry, fallback,
            // guide or dialog on screen.
            case R.id.dEoU:
                if (null == player) return;
                if (!player.isPlaying()) return;
                if (null != retryButton && retryButton.getVisibility() == View.VISIBLE)
                    return;
                if (null != fallbackButton && fallbackButton.getVisibility() == View.VISIBLE)
                    return;
                if (null != noFreeSubDialog && noFreeSubDialog.isShowing()) return;
                if (null != guideLDialog && guideLDialog.isShowing()) return;
                if (guideLayout.getVisibility() == View.VISIBLE || guideOverlay.getVisibility() == View.VISIBLE) {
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

    /**
     * With access, returns the logged-in user's level, or -1 when there is no user or the level is
     * 0; without access it returns 0.
     */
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

    /**
     * On API 19 and later, hides the navigation and status bars in sticky immersive mode and sets
     * the fullscreen window flag; visibleSystemUi undoes both.
     */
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

    /**
     * Sign-in result for the login popup: it is dismissed when the user is now logged in,
     * otherwise the data is passed to it. Request 400 is the cast screen: a connected device shows
     * the cast bar and pauses local playback, and no device clears isGoCast. Both outcomes report
     * the cast state.
     */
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

    /**
     * An open login popup consumes Back but closes only when showLoc is 0; with any other value
     * the press does nothing. Next come the exit login dialog, then landscape to portrait with the
     * side panel closed, then the normal back with the loop stopped and goLastPage.
     */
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

    /**
     * Landscape makes the video and comment panel fill the screen, hides system bars and opens the
     * side panel the first time. Portrait restores the stored height and system bars. Both reload
     * chat history and refresh the banner with case 2.
     */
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
                // The side comment panel opens by itself only the first time the device turns
                // landscape; the preference then stays set.
                if (DefaultPrefs.getBoolean2(this, Constants.key_show_comment_tip, false)) {
                } else {
                    showHCommentLayout();
                    DefaultPrefs.putBoolean3(this, Constants.key_show_comment_tip, true);
                }


            } else {
                controlBar.setMyImageDrawable(68);
                // The portrait height comes from the params captured in setViewText.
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

    /**
     * Reads the channel id, source, last page and add-to-recent flag from the intent, then starts
     * the price and detail requests. Playback begins later, from whichever entry path getCdData
     * chooses.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().finishAll(EncodedStringTable.decode(new byte[]{}, new byte[]{}));
        ActivityStack.getInstance().add(EncodedStringTable.decode(new byte[]{}, new byte[]{}), this);
        mCid = getIntent().getStringExtra(EncodedStringTable.decode(new byte[]{}, new byte[]{}));
        source = getIntent().getIntExtra(EncodedStringTable.decode(new byte[]{}, new byte[]{}), 0);
        mLastPage = getIntent().getIntExtra(EncodedStringTable.decode(new byte[]{}, new byte[]{}), 0);
        isAddRec = getIntent().getBooleanExtra(EncodedStringTable.decode(new byte[]{}, new byte[]{}), false);
        getPriceData();
        getCdData(mCid);
        SessionManager.getInstance().verified = false;
        // A player left in SessionManager by an earlier screen is paused and released before this
        // screen builds its own.
        if (null != SessionManager.getInstance().requestHelper) {
            SessionManager.getInstance().requestHelper.pause();
            SessionManager.getInstance().requestHelper.release();
            SessionManager.getInstance().requestHelper = null;
        }

        initReceiver();

        // Clears the stored preview channel when it is the channel being opened.
        if (TextUtils.equals(DefaultPrefs.getString3(App.getSharedContext(), Constants.key_chnannel_preview, ""), mCid)) {
            DefaultPrefs.putString3(App.getSharedContext(), Constants.key_chnannel_preview, "");
        }

    }

    /**
     * Releases the player only when it was not handed over through SessionManager.verified, and
     * then posts player_released. Unregistering the receiver, abandoning focus and stopping the
     * loop happen in every case before the view references are dropped.
     */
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

    /**
     * Shows the guide image the first time chat data loads and records that in preferences;
     * chatContainer is hidden either way.
     */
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

    /**
     * Subtracts 9 on a background thread and updates the three count views on the main thread.
     * Example: 45 becomes 36.
     */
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
                    PersonInfoActivity.startMyActivity(IptvPlayerActivity.this, "1");
                } else {
                    mLoginSource = 44;
                    showLoc = 12;
                    showLoginGp();
                }
            }
        });
    }

    public void showBindAccountDialog(Context context, String title, String content) {
        bindGp();
    }

    /**
     * The first join fetches the room from the server on a background thread and shows (members +
     * 1) * 9: a room reporting 4 members shows 45. Later joins add 9.
     */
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
                                memberCountText.setText(count);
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
                                memberCountText.setText(count);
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

    /**
     * Reports watch time and pauses playback if an interstitial is about to cover the screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        sendTimePoint();
        if (isShowAdInterstitial) {
            onVideoPlayPause(11);
        }
    }

    /**
     * Entering the mode hides the side panel and fullscreen icon and removes any
     * MiniControllerFragment. Leaving restores them and clears the handoff flag and the stored
     * player.
     */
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


                // A lifecycle state of CREATED after leaving the mode means the activity is no
                // longer started, which is the case when the small window is closed. The stored
                // player is then paused and the close events are posted.
                if (getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
                    if (SessionManager.getInstance().requestHelper != null) {
                        SessionManager.getInstance().requestHelper.pause();
                    }
                    RxBus.getInstance().post(EncodedStringTable.pipClosedEvent);
                    RxBus.getInstance().post(EncodedStringTable.pipClosedPlayerEvent);

                }
                SessionManager.getInstance().requestHelper = null;
            }
        } catch (Exception ignored) {

        }

    }

    /**
     * BUFFERING shows the loader unless the player was handed over or a screen action is active.
     * READY hides the loader and retry button, shows the controls with the five-second timer, and
     * reports a successful start.
     */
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

    /**
     * Builds a report text from the cause, error code name and stack, then picks a recovery path.
     * A first decoder error switches decoders, falling behind the live window seeks back, and a
     * matching network error retries for up to 20 seconds.
     */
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
        // Each stack frame is appended with a separator, so the report text grows with the depth
        // of the trace.
        for (StackTraceElement element : error.getStackTrace()) {
            element.getMethodName();
            errorMsg += AppConfig.xorDecode(new byte[]{}, new byte[]{});
            errorMsg += element;
        }

        // The decoder switch happens only once per screen because isFirstDecoderFailed stays true.
        if (!isFirstDecoderFailed && errorMsg.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            isFirstDecoderFailed = true;
            retryPlayIptv(6);
            return;
        }

        // Only the first error of a failure run is reported.
        if (playErrorTimeSendPoint) {
            playErrorTimeSendPoint = false;
            sendPointMshError(errorMsg);
        }
        //落后于直播窗口时，回到默认（最新）位置重新准备
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            // Jumps back to the default live position and prepares again, keeping the same player
            // and loop.
            player.getExoPlayer().seekToDefaultPosition();
            player.getExoPlayer().prepare();
        } else {
            // Other errors stop the loop so no quota time is counted while nothing plays.
            stopProgressLoop(2);
            if (playErrorTime == 0L) {
                playErrorTime = System.currentTimeMillis();
            }
            // Example for a matching error: the first at 0 s sets playErrorTime; errors at 5 s and
            // 15 s retry; an error at 21 s shows the retry button and resets the run.
            if (error != null && !TextUtils.isEmpty(error.toString()) && error.toString().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                // A handed-over player signals its holder with IntHolderH(1) instead of retrying
                // here.
                if (SessionManager.getInstance().verified) {
                    RxBus.getInstance().post(new IntHolderH(1));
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
        // Non-matching errors, and the behind-live path, end here with the loader hidden.
        hideLoadProgress(2);
    }

    /**
     * Back from another screen: restarts the stream unless it was handed over, no URL is known,
     * casting is active or the trial tips dialog is showing. An open pay-per-view dialog has its
     * state refreshed.
     */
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

    /**
     * Re-enables the purchase result dialog, starts the watch-time clock and clears the click
     * flags. Playback resumes unless casting; after an interstitial, playback and the progress
     * loop restart.
     */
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

    /**
     * Anonymous users get the login popup with showLoc 12. Separately, the chat client logs in
     * automatically whenever it is logged out.
     */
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

    /**
     * Stops the loop, lets the screen sleep, pauses the player and gives up audio focus.
     */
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


    /**
     * Refuses while a blocking prompt is up; otherwise starts the loop, keeps the screen on,
     * resumes the player and requests audio focus again.
     */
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


    /**
     * Detail event with login state "1"/"2", orientation "1" portrait or "2" landscape, the click
     * type, channel and cast state.
     */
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



    /**
     * Sets icons, localized texts and enlarged touch areas once the views are bound, captures
     * commentPanel's portrait params, hides the name bar widgets and prepares the ad link text.
     */
    @Override
    public void setViewText() {
        muteButton.setMyImageDrawable(62);
        ivMicIcon.setMyImageDrawable(55);
        ivHeartIcon.setMyImageDrawable(66);
        controlBar.setMyImageDrawable(68);

        if (ivGuideFrameIcon != null) ivGuideFrameIcon.setMyImageDrawable(66);
        ivEmojiIcon.setMyImageDrawable(65);
        if (ivLandscapeIcon != null) ivLandscapeIcon.setMyImageDrawable(805);
        if (ivStarGuideIcon != null) ivStarGuideIcon.setMyImageDrawable(811);
        if (ivGuideIcon != null) ivGuideIcon.setMyImageDrawable(810);
        closeVoteGuideButton.setMyImageDrawable(124);
        ivVoteIcon.setMyImageDrawable(194);
        if (ivChatGuideIcon != null) ivChatGuideIcon.setMyImageDrawable(114);
        qualityView.setMyImageDrawable(127);
        ivStarIcon.setMyImageDrawable(146);
        ivTopupIcon.setMyImageDrawable(150);
        ivGiftIcon.setMyImageDrawable(153);
        if (ivEmojiGuideIcon != null) ivEmojiGuideIcon.setMyImageDrawable(153);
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
        if (ivDetailIcon != null) ivDetailIcon.setMyImageDrawable(815);
        MembershipUtils.setInviteIcon(inviteGuideButton);
        tvViewerCount.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        memberCountText.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        memberCountTextLandscape.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        if (tvNoticeText != null) tvNoticeText.setText(AppConfig.getInstance().getValueByIndex(1432));
        priceHintText.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG);  //下划线
        priceHintText.getPaint().setAntiAlias(true);//抗锯齿
        if (tvHotText != null) tvHotText.setText(AppConfig.getInstance().getValueByIndex(1718));
        tvSubTitle.setText(AppConfig.getInstance().getValueByIndex(1717));
        if (tvSubscribeHint != null) tvSubscribeHint.setText(AppConfig.getInstance().getValueByIndex(1765));
        tvHotLabel.setText(AppConfig.getInstance().getValueByIndex(1758));
        if (tvSubscribeTitle != null) tvSubscribeTitle.setText(AppConfig.getInstance().getValueByIndex(1767));
        tvSubscribeLabel.setText(AppConfig.getInstance().getValueByIndex(1767));
        tvLiveStatus.setText(AppConfig.getInstance().getValueByIndex(1755));
        tvPriceLabel.setText(AppConfig.getInstance().getValueByIndex(890));
        landscapeTitle.setText(AppConfig.getInstance().getValueByIndex(890));
        tvChatTitle.setText(AppConfig.getInstance().getValueByIndex(2027));
        tvRoomTagTop.setText(AppConfig.getInstance().getValueByIndex(2027));
        epgTabTitle.setText(AppConfig.getInstance().getValueByIndex(2028));
        if (tvGuideText != null) tvGuideText.setText(AppConfig.getInstance().getValueByIndex(2147));
        if (tvGuideTitle != null) tvGuideTitle.setText(AppConfig.getInstance().getValueByIndex(2153));
        if (tvInviteText != null) tvInviteText.setText(AppConfig.getInstance().getValueByIndex(2148));
        if (tvInviteTitle != null) tvInviteTitle.setText(AppConfig.getInstance().getValueByIndex(2152));
        if (tvGuideHint != null) tvGuideHint.setText(AppConfig.getInstance().getValueByIndex(2154));
        if (tvInviteHint != null) tvInviteHint.setText(AppConfig.getInstance().getValueByIndex(688));
        tvNotice.setText(AppConfig.getInstance().getValueByIndex(2051));
        ivLikeIcon.setMyImageDrawable(782);
        ivNoticeIcon.setMyImageDrawable(782);
        ivSettingsIcon.setMyImageDrawable(780);
        ivFollowIcon.setMyImageDrawable(781);
        ivNextIcon.setMyImageDrawable(781);
        ivCalendarIcon.setMyImageDrawable(779);
        tvDiscountHint.setText(AppConfig.getInstance().getValueByIndex(2051));
        ivShowIcon.setMyImageDrawable(782);
        ivRefreshIcon.setMyImageDrawable(782);
        ivBannerIcon.setMyImageDrawable(780);
        ivPrevIcon.setMyImageDrawable(781);
        ivMenuIcon.setMyImageDrawable(781);
        tvTipLabel.setText(AppConfig.getInstance().getValueByIndex(2060));
        tvNoticeHint.setText(AppConfig.getInstance().getValueByIndex(1822));
        ivBodyState.setImageResource(R.drawable.v4state_body);
        progressRing.setOutLineColor(ResourceUtils.getColor(R.color.abB));
        progressRing.setProgressType(CircleProgressView.ProgressType.COUNT);

        if (muteButton != null) {
            MembershipUtils.expandTouchArea(muteButton, 10);
        }
        if (ivHeartIcon != null) {
            MembershipUtils.expandTouchArea(ivHeartIcon, 10);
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
            // Captured here before any rotation, because onConfigurationChanged builds portrait
            // params from this height.
            rl_playerview_container_layoutParams = (LinearLayout.LayoutParams) commentPanel.getLayoutParams();
        }
        iptvNameContainer.setVisibility(View.GONE);
        iptvNameBar.setVisibility(View.GONE);
        guideLayout2.setVisibility(View.GONE);
        if (guideLayout1 != null) guideLayout1.setVisibility(View.GONE);
        showAdTanPao();
    }

    /**
     * Starts the one-second loop only after channel data has arrived, outside pay-per-view mode
     * and for users without access. Any running loop is disposed first, so two loops never tick
     * together.
     */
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


    @Override
    public String pageName() {
        return null;
    }

    /**
     * Disposes and clears the loop; calling it when no loop runs does nothing.
     */
    public void stopProgressLoop(int magicNumber) {
        Disposable reactor = progressUpdateReactor;
        if (reactor != null) {
            reactor.dispose();
        }
        progressUpdateReactor = null;
    }

    /**
     * Routes RxBus events on the main thread to player, login, purchase and chat actions for as
     * long as the returned subscription is kept.
     */
    @Override
    public Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.EVENT_RESTORE_PLAYER_VIEW)) {
                    // Hides the overlay and reattaches the player that autoEnterPip detached, then
                    // clears isClickScreenDa.
                    overlayLayout.setVisibility(View.GONE);
                    if (player != null) {
                        playerView.setPlayer(player.getExoPlayer());
                    }
                    isClickScreenDa = false;
                } else if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.EVENT_RELEASE_PLAYER)) {
                    // Release event: drops the player without posting player_released, unlike
                    // onDestroy.
                    releasePlayer(8);
                } else if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.EVENT_RESUME_PLAYER_VIEW)) {
                    // Reattaches the player like the restore event but leaves it paused (code 4).
                    overlayLayout.setVisibility(View.GONE);
                    if (player != null) {
                        playerView.setPlayer(player.getExoPlayer());
                    }
                    onVideoPlayPause(4);
                } else if (event != null && event instanceof IntHolderH) {
                    // Only value 4 restarts playback here; the value 1 that onPlayerError posts
                    // for handed-over players is not handled by this screen.
                    IntHolderH holder = (IntHolderH) event;
                    if (holder != null && holder.uri == 4) {
                        retryPlayIptv(3);
                    }
                } else if (event instanceof SpVerifyEvent) {
                    // Re-runs the subscription check without a follow-up callback.
                    verifySp(null);
                } else if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.EVENT_STOP_PLAYER)) {
                    // Stop event: releases the player and stops the loop.
                    releasePlayer(7);
                } else if (event instanceof BooleanHolder) {
                    // Purchase result. Success in pay-per-view mode refreshes the dialog. Success
                    // without login, when the tip is allowed, asks for login with showLoc 1, so
                    // showLoginInfo shows the result dialog afterwards. Other successes show it
                    // directly, and failure shows it with false.
                    BooleanHolder holder = (BooleanHolder) event;
                    if (holder != null) {
                        if (holder.uri) {
                            if (showOneTimePPVDialog) {
                                dealSubShowRaming(1);
                            } else {
                                if (!SyncUtils.hasLoggedInUser() && MembershipUtils.shouldShowTip()) {
                                    showLoc = 1;
                                    mLoginSource = 43;
                                    showLoginGp();
                                } else {
                                    showBuySubResultDialog(true);
                                }
                            }
                        } else {
                            showBuySubResultDialog(false);
                        }
                    }
                } else if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.EVENT_CLOSE_PLAYER)) {
                    // Close event finishes the screen without running onBackPressed logic.
                    finish();
                } else if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.EVENT_LOGIN_REFRESH)) {
                    // After login, the popups close, showLoginInfo runs the follow-up for showLoc,
                    // and the vote data reloads for the new user.
                    hidePop();
                    showLoginInfo(2);
                    getCdData2(mCid);
                } else if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.EVENT_CHAT_REFRESH)) {
                    // Rebuilds both chat fragments for the same room, but only once they exist.
                    if (easeChatFragment != null) {
                        initView(conversationId);
                    }
                } else if (event instanceof IgnoredEvent) {
                    // no action for this event here
                } else if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.EVENT_PASS_THROUGH)) {
                    // no action for this event here
                } else if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.EVENT_ACCOUNT_REFRESH)) {
                    // Account refresh follows the same steps as the login refresh.
                    hidePop();
                    showLoginInfo(5);
                    getCdData2(mCid);
                } else if (event instanceof LoginMailEvent) {

                    // Carries credentials into a fresh mail/phone popup. Missing fields stay
                    // empty, and any open popup is dismissed inside showLoginMailPhone.
                    eAccount = "";
                    ePwd = "";
                    LoginMailEvent mail = (LoginMailEvent) event;
                    if (mail != null) {
                        if (!TextUtils.isEmpty(mail.account)) {
                            eAccount = mail.account;
                        }
                        if (!TextUtils.isEmpty(mail.password)) {
                            ePwd = mail.password;
                        }
                        showLoginMailPhone(mail.type);
                    }
                } else if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.EVENT_DISMISS_LOGIN_MAIL_PHONE)) {
                    // Closes the mail/phone popup on request without resuming playback.
                    if (loginMailPhonePop != null && loginMailPhonePop.isShowing()) {
                        loginMailPhonePop.dismiss();
                    }
                } else if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.EVENT_ONE_TIME_SHOW)) {
                    // Re-checks the one-time order and updates an open pay-per-view dialog.
                    dealOneTimeShowRaming();
                }
            }
        }).subscribe(RxBus.defaultSubscriber());
    }

    /**
     * Leaves fullscreen and clears the system UI flags, undoing goneSystemUi.
     */
    public void visibleSystemUi() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.u2innately_shape;
    }

    private void hideRecordShareGuideUI() {
    }

    private void dealRecordShareGuideLogic() {

    }

    /**
     * Starts the screen with the channel id, source, add-to-recent flag and last page; onCreate
     * reads these four extras back.
     */
    public static void startActivity(Context context, String channelId, int channelSource, boolean isFavourite, int sourceUid) {
        Intent intent = new Intent(context,IptvPlayerActivity.class);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}),channelId);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}),channelSource);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}),isFavourite);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), sourceUid);
        context.startActivity(intent);
    }
    /**
     * Every override from here to onPlayerErrorChanged only forwards to the interface default.
     * onPlaybackStateChanged and onPlayerError above are the player callbacks this screen acts on.
     */
    @Override
    public void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    @Deprecated
    public void onSeekProcessed() {
        Player.Listener.super.onSeekProcessed();
    }

    @Override
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }

    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override
    @Deprecated
    public void onCues(List<Cue> cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        Player.Listener.super.onAvailableCommandsChanged(availableCommands);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    @Deprecated
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    // Enters picture-in-picture when the system dialogs close for the matching reason while playing.
    public class HomeWatcherReceiver extends BroadcastReceiver {
        /**
         * Intent extra key and the reason value that onReceive compares against.
         */
        public final String extraKey = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        public final String triggerReason = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        public final String altReason = AppConfig.xorDecode(new byte[]{}, new byte[]{});

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                // Only the trigger reason leads on; each guard below returns when nothing plays or
                // a retry, fallback, guide or dialog is on screen, matching the heart button's
                // checks.
                String reason = intent.getStringExtra(extraKey);
                if (TextUtils.equals(triggerReason, reason)) {

                    if (player == null) return;

                    if (!player.isPlaying()) return;
                    if (retryButton != null && retryButton.getVisibility() == View.VISIBLE)
                        return;
                    if (fallbackButton != null && fallbackButton.getVisibility() == View.VISIBLE)
                        return;
                    if (noFreeSubDialog != null && noFreeSubDialog.isShowing()) return;
                    if (guideLDialog != null && guideLDialog.isShowing()) return;
                    if (guideLayout.getVisibility() == View.VISIBLE || guideOverlay.getVisibility() == View.VISIBLE)
                        return;

                    isClickHome = true;
                    enterPlayPicInPic();
                }
            }
        }

    }
}
