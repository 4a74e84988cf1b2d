/*
 * Runs a replay screen that plays either a whole replay topic or a single video with ExoPlayer,
 * wrapped in a PlayerFacade. onCreate reads the launch extras, and loadData fetches the replay
 * sections and picks the current episode from the guide id, the saved history or the first entry.
 * Membership, discount and login checks then lead to getPlayUrlData, which fetches a token link
 * and builds the player through initPlayer. While playing, a 500 ms loop refreshes both seek bars
 * and can trigger mid-roll ads by position, and the end of an episode advances to the next one.
 * Login and purchase results come back as RxBus events, and showLoc and mLoginSource decide where
 * each login flow resumes.
 */
package com.draviria.telesim.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.playersdk.common.PlayerType;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.MimeTypes;
import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.PlayHistory;
import com.draviria.telesim.data.bean.PlayRecord;
import com.draviria.telesim.data.bean.PriceConfigResponse;
import com.draviria.telesim.data.bean.ReplayResponse;
import com.draviria.telesim.data.bean.ReplayTabData;
import com.draviria.telesim.data.bean.TokenResponse;
import com.draviria.telesim.ui.activity.loogr.RegisterActivity;
import com.draviria.telesim.ui.adapter.ChannelSectionAdapter;
import com.draviria.telesim.ui.dialog.EmailNoticeDialog;
import com.draviria.telesim.ui.dialog.OptionsDialog;
import com.draviria.telesim.ui.dialog.PlaybackSpeedDialog;
import com.draviria.telesim.ui.dialog.PriceDialog;
import com.draviria.telesim.ui.dialog.RefreshDialog;
import com.draviria.telesim.ui.dialog.prompt.BindAccountPopup;
import com.draviria.telesim.ui.dialog.prompt.RatingPopup;
import com.draviria.telesim.ui.dialog.prompt.SelectPopup;
import com.draviria.telesim.ui.fragment.ReplayListFragment;
import com.draviria.telesim.ui.widget.AdBannerView;
import com.draviria.telesim.ui.widget.ImageResourceView;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import app.api.BillingManager;
import app.api.ConfigManager;
import app.api.Listener;
import app.counters.ApiRequests;
import app.ads.InterstitialAdController;
import app.ads.RewardedAdManager;
import app.net.BooleanHolder;
import app.net.IgnoredEvent;
import app.net.SpVerifyEvent;
import app.net.LoginMailEvent;
import app.net.ResponseHandler;
import app.history.HistoryManager;
import media.player.PlayerFacade;
import media.player.PlayerOptions;
import app.popup.VideoListPopup;
import app.config.PreferenceKeys;
import app.config.SessionManager;
import app.util.AppConfig;
import app.util.AudioFocusHelper;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.MembershipUtils;
import app.util.Navigator;
import app.util.ResourceUtils;
import app.util.ResultCallback2;
import app.util.Reporter;
import app.util.RxBus;
import app.util.SyncUtils;
import app.util.Threads;
import app.util.TimeFormatter;
import app.util.ToastUtils;
import app.util.WeakContextHandler;

/**
 * Receives player state and error callbacks, drag events from both seek bars, and episode clicks
 * from the list fragment and the section adapter, so one instance drives all of them.
 */
public class ReplayPlayerActivity
extends BaseActivity
implements Player.Listener,
SeekBar.OnSeekBarChangeListener,
ReplayListFragment.ItemClickListener,
ChannelSectionAdapter.ItemClickListener {
  public static final String TAG = AppConfig.xorDecode(new byte[]{}, new byte[]{});
  public static final int PROGRESS_LOOP_INTERVAL = 500;
  public String mTopicName = "";
  public String mCover = "";
  public String mRestDay = "";
  /**
   * Set to the current time in onResume and used by sendTimePoint to work out how many seconds the
   * screen stayed open; sendTimePoint sets it back to zero after a report.
   */
  public long openTime;
  /**
   * Read from the launch extras in onCreate and then overwritten with 3 straight away, so reports
   * always send 3.
   */
  public int iptv_type;
  /**
   * Time of the last granted reward. showAdRewarded and startVideoAd only show another ad once the
   * time since this value is larger than jiange_data.
   */
  public long showTime;
  @BindView(R.id.dCeS)
  public ImageResourceView btnBack;
  @BindView(R.id.dArr)
  public RelativeLayout layoutTopBar;
  @BindView(R.id.dAPH)
  public TextView tvTitleLabel;
  @BindView(R.id.dCbq)
  public ImageResourceView btnMoreOptions;
  @BindView(R.id.dDoD)
  public TextView tvVideoTitle;
  @BindView(R.id.dDnh)
  public StyledPlayerView playerView;
  @BindView(R.id.dCpF)
  public View viewLoadingProgress;
  @BindView(R.id.dEPT)
  public ProgressBar pbLoading;
  @BindView(R.id.daVE)
  public RelativeLayout layoutReplayCover;
  @BindView(R.id.dacy)
  public RelativeLayout layoutPlayerContainer;
  @BindView(R.id.dAkG)
  public RelativeLayout layoutPlayerFrame;
  @BindView(R.id.dcYF)
  public FrameLayout flEpisodePanel;
  @BindView(R.id.dbWt)
  public TextView tvTip;
  @BindView(R.id.deWC)
  public TextView tvVipHint;
  @BindView(R.id.daqm)
  public LinearLayout layoutControlsBottom;
  @BindView(R.id.dbuQ)
  public ImageResourceView btnScreenLock;
  @BindView(R.id.dETT)
  public ImageResourceView btnBackward10;
  @BindView(R.id.dfso)
  public ImageResourceView btnPlayPause;
  @BindView(R.id.daXU)
  public ImageResourceView btnForward10;
  @BindView(R.id.dezc)
  public TextView tvPlaySpeed;
  @BindView(R.id.dbbn)
  public ImageResourceView btnLandscape;
  @BindView(R.id.dfvK)
  public View viewControlsMask;
  @BindView(R.id.dAEY)
  public LinearLayout layoutPortraitBar;
  @BindView(R.id.dAyl)
  public View viewShade;
  @BindView(R.id.dCZe)
  public TextView tvCurrentTime;
  @BindView(R.id.dEuu)
  public SeekBar sbPortraitProgress;
  @BindView(R.id.derH)
  public TextView tvTotalTime;
  @BindView(R.id.dBqK)
  public ImageResourceView btnEpisodeMore;
  @BindView(R.id.dBff)
  public AdBannerView rvEpisodeList;
  @BindView(R.id.dbEB)
  public ImageView ivPremFlag;
  @BindView(R.id.dbgx)
  public ImageResourceView btnPlayPauseBig;
  @BindView(R.id.dEWO)
  public ImageResourceView btnPlayPauseSmall;
  @BindView(R.id.dEss)
  public ImageResourceView btnFavorite;
  @BindView(R.id.dczN)
  public Button btnReloadList;
  @BindView(R.id.dBBn)
  public RelativeLayout layoutLandscapeBar;
  @BindView(R.id.dEvZ)
  public TextView tvDuration;
  @BindView(R.id.dcRN)
  public SeekBar sbLandscapeProgress;
  @BindView(R.id.dCKA)
  public TextView tvCurPositionLandscape;
  @BindView(R.id.ddui)
  public Button btnRetryPlay;
  @BindView(R.id.ddfu)
  public RelativeLayout layoutLandscapeTop;
  @BindView(R.id.dAId)
  public RelativeLayout layoutLoginTip;
  public String mTopicId = "";
  /**
   * Tab type passed at launch. isReplayTopic compares it when mReplayTypeNew is empty, it goes to
   * the fetch and history calls, and dealWithData parses it as an integer for type-3 sections.
   */
  public String mReplayVideoType = "";
  /**
   * Item type of the topic. When the launch does not supply it, loadData fills it from the
   * response detail, and it takes priority over mReplayVideoType in isReplayTopic.
   */
  public String mReplayTypeNew = "";
  /**
   * Id of the episode being played. It is the token id for getPlayUrlData and the cast link, the
   * highlighted row in the adapter and fragment, and the saved current episode in history.
   */
  public String curPlayerId;
  public String curPlayerName;
  /**
   * Episode id supplied at launch; when it is set, loadData prefers it over the episode stored in
   * history.
   */
  public String guidePartid;
  /**
   * Flat row list behind radioAdapter. Type 0 rows are section headers or spacers, other rows
   * carry section content, and the type-1 row holds the episode list that setNextOnePlayer and the
   * episode popup read.
   */
  public List<ReplayTabData> dataList;
  public ChannelSectionAdapter radioAdapter;
  /**
   * Entry-source code. onCreate reads it with a default of 0, and it goes into every report and
   * into onVideoPlayStart after a reward.
   */
  public int source = 1;
  public String mreplay_name;
  public boolean isPrem = false;
  /**
   * Cleared by showAdRewarded just before a rewarded ad is shown, and set again when the reward is
   * granted.
   */
  public boolean isiVideoAdShowing = true;
  /**
   * Rewarded-ad callbacks registered in initRewarded. Only the hide and reward events act; the
   * rest are empty.
   */
  public MaxRewardedAdListener adlistener4 = new MaxRewardedAdListener(){

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
      // The shared showing flag is cleared before the next load, so later checks do not treat the
      // closed ad as still on screen.
      RewardedAdManager.adShowing = false;
      RewardedAdManager.getInstance().loadAd(ReplayPlayerActivity.this);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
      // Granting the reward restarts the minimum ad gap measured from showTime.
      ReplayPlayerActivity.this.showTime = System.currentTimeMillis();
      ReplayPlayerActivity.this.isiVideoAdShowing = true;
      // A value of 1 means the user paused with the play button, so the reward does not start
      // playback against that choice.
      if (ReplayPlayerActivity.this.click_playing_Type == 1) return;
      if (!ReplayPlayerActivity.this.isiVideoAdShowing) return;
      ReplayPlayerActivity.this.onVideoPlayStart(ReplayPlayerActivity.this.source);
    }
  };
  /**
   * Monthly, weekly and trial prices from the price config. Wherever both exist, the trial price
   * is chosen ahead of the monthly one.
   */
  public PriceConfigResponse.PriceData g_p_month_id;
  public PriceConfigResponse.PriceData g_p_week_id;
  public PriceConfigResponse.PriceData g_p_trial_id;
  /**
   * Set to 1 when the user pauses with a play/pause button and to 0 when they resume. onResume and
   * the reward callback do not restart playback while it is 1.
   */
  public int click_playing_Type;
  /**
   * Created once, from the first replay response, in showRVideoList, and kept so the episode panel
   * can be told which id is current.
   */
  public ReplayListFragment replayDVideoListFragment;
  /**
   * Layout params of the player frame captured in setViewText; onConfigurationChanged reuses their
   * height to restore the portrait size after landscape.
   */
  public RelativeLayout.LayoutParams rl_playerview_container_layoutParams;
  public PlayerFacade player;
  /**
   * Subscription of the 500 ms progress loop. It is null or disposed whenever the loop is stopped,
   * which isProgressLoopRunning checks.
   */
  public Disposable progressUpdateReactor;
  public boolean isClickPlayPause = false;
  /**
   * Set on the first player error whose message contains the decoder marker. From then on
   * initExoPlayer uses the reversed H.264 decoder order, and later errors are only reported, so
   * the retry happens once.
   */
  public boolean isFirstDecoderFailed = false;
  public String mUseragent = "";
  public AudioFocusHelper audioFocusManager;
  public float mPlaySpeed = 1.0f;
  /**
   * Pending auto-hide timer for the controls; controllerTimer replaces it on every interaction.
   */
  public Disposable disposable;
  /**
   * Last stream link handed to initPlayer. retryPlayIptv reuses it, gotoDLAN falls back to it and
   * error reports include it.
   */
  public String nowPlayingUrl = "";
  /**
   * Last link already reported as started, so sendPointMshSuccess reports each link once even
   * though the player reaches READY again after seeks.
   */
  public String upLoadMovieUrl = "";
  public long stayTime;
  // Counts transferred bytes in windows of one second.
  public TransferListener transferListener = new TransferListener(){
    // Start time of the current one-second window; zero means no bytes have been seen yet.
    public long windowStart = 0L;
    public long windowBytes = 0L;

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
      // For example, the first callback at time T only opens the window and resets the count.
      // Callbacks up to T+1000 ms add to windowBytes, and the first one after that opens a new
      // window at its own time with the count back at zero.
      this.windowBytes += (long)bytesTransferred;
      long nowTime = new Date().getTime();
      if (this.windowStart == 0L) {
        this.windowStart = nowTime;
        this.windowBytes = 0L;
        return;
      }
      if (nowTime - this.windowStart > 1000L) {
        this.windowStart = nowTime;
        this.windowBytes = 0L;
        return;
      }
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }
  };
  /**
   * Records at audio-focus loss whether the player was running, so regaining focus resumes only
   * playback that the loss interrupted.
   */
  public boolean audioFocusChangeBeforePlayerState = false;
  /**
   * Minimum gap in milliseconds between rewarded or interstitial ads, read from preferences when
   * the field is initialised; the default is 0.
   */
  public int jiange_data = DefaultPrefs.getInt3(this, EncodedStringTable.adIntervalKey, 0);
  /**
   * Playback seconds at which a mid-roll ad has already been triggered. The 500 ms loop sees each
   * second about twice, and this map keeps it to one ad per second position.
   */
  public HashMap<Long, Long> startVideoAdtime = new HashMap<>();
  public boolean isShowHideControls = false;
  public boolean isSeekBarTo = false;
  /**
   * 1 in portrait and 2 in landscape, set in onConfigurationChanged and sent with the range
   * reports.
   */
  public int ori_type = 1;
  /**
   * Index in dataList of the type-1 content row (the last one if several exist), which switchEps
   * refreshes when the current episode changes.
   */
  public int type1Pos = 0;
  public PriceConfigResponse.Data subProductBean;
  public boolean isTrial = false;
  public String subPrice = "";
  public String subPriceStr = "";
  /**
   * Subscription offer dialog. selectBuyProduct updates its price text while it is showing.
   */
  public OptionsDialog replaySubDialog;
  public boolean isClickCloseReplaySubDialog = false;
  /**
   * Login source code passed to the login popups and RegisterActivity: 42 by default, 43 for gated
   * or explicit login, 44 for the verified-but-unfinished path.
   */
  public int mLoginSource = 42;
  public RatingPopup loginGooglePop;
  /**
   * Where the current login flow started: 0 from a tap or the guest prompt, 1 after a purchase
   * result, 2 from the access gate, 3 from the bind check. It decides what closing a popup and a
   * later login success do.
   */
  public int showLoc = 0;
  public BindAccountPopup loginMailPhonePop;
  /**
   * Set when the user closes a gated login popup. switchEps then skips the login gate and plays;
   * choosing another episode clears it.
   */
  public boolean isClickLoginCloseBt = false;
  /**
   * Account and password carried by the last LoginMailEvent, used to prefill the mail/phone popup.
   */
  public String eAccount = "";
  public String ePwd = "";
  public RefreshDialog buySubResultDialog;
  /**
   * Becomes true after the first restore attempt from history; nothing in this class clears it, so
   * history is applied once per activity.
   */
  public boolean isSetHistory;
  /**
   * While true, only the lock button is shown and tapping the player does not bring the controls
   * back.
   */
  public boolean isScreenLockStatus;
  public EmailNoticeDialog bindAccountDialog;

  /**
   * Asks the billing manager whether a purchase exists and stores the answer in
   * SessionManager.finished. Both outcomes continue to playerBeforeLogic, so the check never
   * blocks playback.
   */
  private void bindGp() {
    BillingManager.getInstance().checkPurchased(new BillingManager.PurchaseCheckListener(){

      @Override
      public void onSuccess() {
        SessionManager.getInstance().finished = true;
        ReplayPlayerActivity.this.playerBeforeLogic();
      }

      @Override
      public void onFail() {
        SessionManager.getInstance().finished = false;
        ReplayPlayerActivity.this.playerBeforeLogic();
      }
    });
  }

  /**
   * Buys the trial product when one was loaded, otherwise the monthly one. When neither price has
   * arrived yet, getPriceDataTry waits for the config and submits the purchase then.
   */
  private void buyProduct() {
    PriceConfigResponse.PriceData data = this.g_p_trial_id == null ? this.g_p_month_id : this.g_p_trial_id;
    if (data != null) {
      ConfigManager.getInstance().submitData(this, SessionManager.getInstance().playType, data, null);
      return;
    }
    this.getPriceDataTry();
  }

  /**
   * Disposing the previous timer first means each interaction pushes the hide back to a full 5 s
   * instead of stacking several timers.
   */
  private void controllerTimer() {
    if (this.disposable != null) {
      this.disposable.dispose();
    }
    this.disposable = Observable.timer(5000L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(l_2 -> this.showHideControls(false));
  }

  /**
   * Flattens the response into adapter rows. For example, a topic name X and sections A (type 1)
   * and B (type 3) give [header X, header A, content A, header B, content B, spacer, spacer], with
   * type1Pos set to 2. The list is appended to, not cleared.
   */
  private void dealWithData(ReplayResponse replayData) {
        int i;
        List<ReplayResponse.ReplayDDTO> list = replayData.data;
        // The episode-list fragment is set up from the same response before the rows are built.
        this.showRVideoList(replayData);
        ReplayTabData emptyTab = new ReplayTabData();
        emptyTab.type = 0;
        emptyTab.secdisplayname = this.mTopicName;
        // Headers with an empty name are skipped, while the content row for the section is still
        // added.
        if (!TextUtils.isEmpty(emptyTab.secdisplayname)) {
            this.dataList.add(emptyTab);
        }
        for (i = 0; i < list.size(); ++i) {
            ReplayTabData replayTab;
            ReplayResponse.ReplayDDTO replayDDTO = list.get(i);
            replayTab = new ReplayTabData();
            replayTab.type = 0;
            replayTab.open_mode = replayDDTO.type;
            replayTab.secdisplayname = replayDDTO.name;
            replayTab.moreTitle = replayDDTO.seeall_value;
            if (!TextUtils.isEmpty(replayTab.secdisplayname)) {
                this.dataList.add(replayTab);
            }
            replayTab = new ReplayTabData();
            replayTab.mReplayListData = replayDDTO.ep_list;
            replayTab.mVipChannelData = replayDDTO.channel;
            // Recommendation data is optional per section, so mReplayRecData stays unset when the
            // section has none.
            if (replayDDTO.data != null) {
                replayTab.mReplayRecData = replayDDTO.data.reply;
            }
            replayTab.type = replayDDTO.type;
            // Type-3 content rows carry the launch tab type as an integer; a value that is not
            // numeric would throw NumberFormatException here.
            if (replayTab.type == 3 && !TextUtils.isEmpty(this.mReplayVideoType)) {
                replayTab.mType3ReplayVideoType = Integer.parseInt(this.mReplayVideoType);
            }
            this.dataList.add(replayTab);
            if (replayDDTO.type != 1) continue;
            this.type1Pos = this.dataList.size() - 1;
        }
        emptyTab = new ReplayTabData();
        emptyTab.type = 0;
        emptyTab.secdisplayname = "";
        // Two trailing spacer rows that share one instance, both with an empty name.
        this.dataList.add(emptyTab);
        this.dataList.add(emptyTab);
        this.radioAdapter.setDatas(this.dataList);
        this.radioAdapter.setCurPlayerId(this.curPlayerId);
        this.radioAdapter.notifyDataSetChanged();
        // When no type-1 row exists there are no episodes to browse, so the more-episodes button
        // is hidden.
        Iterator<ReplayTabData> iterator = this.dataList.iterator();
        boolean flag = false;
        while (iterator.hasNext()) {
            if (iterator.next().type != 1) continue;
            flag = true;
        }
        if (!flag) {
            this.btnEpisodeMore.setVisibility(View.GONE);
        }
    }

    /**
     * Runs when the membership is verified but the purchase state is not marked finished. A
     * logged-in user with the ubt flag plays at once, a logged-in user without it goes through the
     * purchase check, and a guest gets the login popup with showLoc 3.
     */
    private void dealXjLoginBind() {
        if (SyncUtils.hasLoggedInUser()) {
            if (SyncUtils.getCurrentUser().ubt) {
                this.playerBeforeLogic();
            } else {
                this.showBindAccountDialog(this, AppConfig.getInstance().getValueByIndex(1936), "3");
            }
        } else {
            this.showLoc = 3;
            this.mLoginSource = 44;
            this.showLoginGp();
        }
    }

    /**
     * Always answers through the listener, with an empty string when there is no current id, no
     * body, no data or a network error. It opens a progress dialog that the caller has to dismiss.
     */
    private void getCastCDNUrl(ResultCallback2 listener) {
        this.showProgressDialog(0);
        if (TextUtils.isEmpty(this.curPlayerId)) {
            listener.onResult("");
            return;
        }
        // Asks for a fresh token link for the current episode, which is used instead of the link
        // that is already playing.
        ApiRequests.fetchToken(this.curPlayerId, new ResponseHandler<TokenResponse>() {

            @Override
            public void handleSuccess(Call<TokenResponse> call, Response<TokenResponse> response) {
                String playerUrl;
                if (response.body() == null || response.body().getData() == null) {
                    listener.onResult("");
                    return;
                }
                TokenResponse bean = response.body();
                playerUrl = (!TextUtils.isEmpty(bean.getData().getLink())) ? bean.getData().getLink() : "";
                listener.onResult(playerUrl);
            }

            @Override
            public void handleError(Call<TokenResponse> call, Throwable t) {
                listener.onResult("");
            }
        });
    }

    /**
     * Loads the offer price for the given product. A price with new-price text opens PriceDialog
     * and continues to playerBeforeLogic when it closes; any other result and any error continue
     * at once. A null result starts nothing.
     */
    private void getDiscountProductFree(int status, int category, String subProductId) {
        BillingManager.getInstance().loadOfferPrice(PreferenceKeys.getPreferredKey(), subProductId, new Listener() {

            @Override
            public void onResult(Object o1) {
                if (o1 != null) {
                    PriceConfigResponse.PriceData data = (PriceConfigResponse.PriceData) o1;
                    if (!TextUtils.isEmpty(data.getCntNew())) {
                        PriceDialog priceDialog = new PriceDialog(ReplayPlayerActivity.this, PreferenceKeys.getPreferredKey(), 2, category, data);
                        priceDialog.show();
                        priceDialog.setCloseListener(new PriceDialog.CloseListener() {

                            @Override
                            public void onClose() {
                                ReplayPlayerActivity.this.playerBeforeLogic();
                            }
                        });
                        return;
                    }
                    ReplayPlayerActivity.this.playerBeforeLogic();
                }
            }

            @Override
            public void onError(Object o1) {
                ReplayPlayerActivity.this.playerBeforeLogic();
            }
        });
    }

    /**
     * Hides the cover and shows the spinner, then asks for a token link for curPlayerId. On
     * success the link goes to initPlayer and the episode is saved to history.
     */
    private void getPlayUrlData() {
        this.layoutReplayCover.setVisibility(View.GONE);
        if (this.pbLoading != null) {
            this.pbLoading.setVisibility(View.VISIBLE);
        }
        ApiRequests.fetchToken(this.curPlayerId, new ResponseHandler<TokenResponse>() {

            @Override
            public void handleSuccess(Call<TokenResponse> call, Response<TokenResponse> response) {
                ReplayPlayerActivity.this.pbLoading.setVisibility(View.VISIBLE);
                ReplayPlayerActivity.this.btnRetryPlay.setVisibility(View.GONE);
                // A body with status 500 only reveals the retry button; no ad and no player
                // follow.
                if (response.body() != null && response.body().getStatus() == 500) {
                    if (ReplayPlayerActivity.this.btnRetryPlay != null) {
                        ReplayPlayerActivity.this.btnRetryPlay.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                // The ad check and showing the player container run before the body is checked, so
                // an empty body still shows the container but creates no player.
                ReplayPlayerActivity.this.showAd();
                ReplayPlayerActivity.this.layoutPlayerContainer.setVisibility(View.VISIBLE);
                if (response.body() == null || response.body().getData() == null) {
                    return;
                }
                TokenResponse bean = response.body();
                ReplayPlayerActivity.this.initPlayer(bean.getData().getLink());
                ReplayPlayerActivity.this.saveReplayHistory();
            }

            @Override
            public void handleError(Call<TokenResponse> call, Throwable t) {
                // On a network failure the spinner stays visible, the retry button appears and the
                // error text is reported.
                ReplayPlayerActivity.this.pbLoading.setVisibility(View.VISIBLE);
                if (ReplayPlayerActivity.this.btnRetryPlay != null) {
                    ReplayPlayerActivity.this.btnRetryPlay.setVisibility(View.VISIBLE);
                }
                ReplayPlayerActivity.this.sendPointMshError(AppConfig.xorDecode(new byte[]{}, new byte[]{}) + t.getMessage());
            }
        });
    }

    /**
     * Users with access skip price loading. Otherwise the config is fetched, and getSubProduct
     * runs on success and on failure alike.
     */
    private void getPriceData() {
        if (SessionManager.getInstance().hasAccess()) {
            return;
        }
        ConfigManager.getInstance().fetchConfig(this, false, new ConfigManager.ConfigCallback() {

            @Override
            public void onSuccess(PriceConfigResponse bundle) {
                ReplayPlayerActivity.this.getSubProduct();
            }

            @Override
            public void onFailure(String msg) {
                ReplayPlayerActivity.this.getSubProduct();
            }
        });
    }

    /**
     * Waits for price data and then submits the purchase directly, choosing the trial price when
     * its show flag is "1" and the monthly price otherwise.
     */
    private void getPriceDataTry() {
        ConfigManager.getInstance().addListener(new Listener() {

            @Override
            public void onResult(Object o1) {
                if (o1 instanceof PriceConfigResponse.Data) {
                    ReplayPlayerActivity.this.subProductBean = (PriceConfigResponse.Data) o1;
                    ReplayPlayerActivity.this.g_p_month_id = ReplayPlayerActivity.this.subProductBean.getMonth();
                    PriceConfigResponse.PriceData trial_price = ReplayPlayerActivity.this.subProductBean.getTrail();
                    if (trial_price != null && TextUtils.equals("1", trial_price.getShow())) {
                        ReplayPlayerActivity.this.g_p_trial_id = trial_price;
                    }
                    PriceConfigResponse.PriceData showbean = ReplayPlayerActivity.this.g_p_trial_id == null ? ReplayPlayerActivity.this.g_p_month_id : ReplayPlayerActivity.this.g_p_trial_id;
                    if (showbean != null) {
                        ConfigManager.getInstance().submitData(ReplayPlayerActivity.this, SessionManager.getInstance().playType, showbean, null);
                    }
                }
            }

            @Override
            public void onError(Object o1) {
            }
        });
    }

    /**
     * Emits every 500 ms and moves each tick to the main thread, so triggerProgressUpdate can
     * update views. The filter drops ticks once the loop is stopped.
     */
    private Disposable getProgressReactor() {
        return Observable.interval(500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).filter(new Predicate<Long>() {
            @Override
            public boolean test(@NonNull Long aLong) throws Exception {
                return ReplayPlayerActivity.this.isProgressLoopRunning();
            }
        }).subscribe(new Consumer<Long>() {

            @Override
            public void accept(Long aLong) throws Exception {
                ReplayPlayerActivity.this.triggerProgressUpdate();
            }
        });
    }

    /**
     * Returns the episode id last saved for this topic or video, or an empty string. The history
     * key joins the record id and a type tag with decoded constants: topics use the topic id,
     * single videos the episode id.
     */
    private String getReplayTopicHistoryById() {
        if (TextUtils.isEmpty(this.mTopicId)) {
            return "";
        }
        String rid = isReplayTopic() ? this.mTopicId : this.curPlayerId;
        String mType = isReplayTopic() ? AppConfig.xorDecode(new byte[]{}, new byte[]{}) : AppConfig.xorDecode(new byte[]{}, new byte[]{});
        String id_type = rid + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + mType;
        String res = "";
        PlayRecord playRecord = HistoryManager.getInstance().getPlayHistory(id_type);
        if (playRecord != null && !TextUtils.isEmpty(playRecord.getrId())) {
            res = playRecord.getCurPlayId();
        }
        return res;
    }

    /**
     * Stores the monthly and weekly prices once the config listener delivers data, then works out
     * the displayed price in setPriceShow.
     */
    private void getSubProduct() {
        ConfigManager.getInstance().addListener(new Listener() {

            @Override
            public void onResult(Object o1) {
                if (o1 instanceof PriceConfigResponse.Data) {
                    ReplayPlayerActivity.this.subProductBean = (PriceConfigResponse.Data) o1;
                    ReplayPlayerActivity.this.g_p_month_id = ReplayPlayerActivity.this.subProductBean.getMonth();
                    ReplayPlayerActivity.this.g_p_week_id = ReplayPlayerActivity.this.subProductBean.getWeek();
                    ReplayPlayerActivity.this.setPriceShow();
                }
            }

            @Override
            public void onError(Object o1) {
            }
        });
    }

    /**
     * Prefers a fresh token link and falls back to the link already playing. With neither
     * available nothing opens; otherwise the result screen starts with the link, the title and the
     * episode id.
     */
    private void gotoDLAN() {
        getCastCDNUrl(new ResultCallback2() {

            @Override
            public void onResult(Object o1) {
                ReplayPlayerActivity.this.dismissProgressDialog();
                String url = (String) o1;
                if (TextUtils.isEmpty(url)) {
                    url = ReplayPlayerActivity.this.nowPlayingUrl;
                }
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Navigator.startResultActivity(ReplayPlayerActivity.this, url, ReplayPlayerActivity.this.mTopicName, ReplayPlayerActivity.this.curPlayerId, 0, 2, 0);
            }
        });
    }

    /**
     * Only users with access reach casting; others are sent to SearchActivity with code 21. The
     * watch position is saved in both cases.
     */
    private void gotoNativecast() {
        if (SessionManager.getInstance().hasAccess()) {
            this.gotoDLAN();
        } else {
            SearchActivity.startActivity(this, 21);
        }
        this.saveReplayHistoryTime();
    }

    /**
     * After closing both login popups, the login tip is hidden for logged-in users and playback
     * resumes. onVideoPlayStart still refuses while the bind dialog is showing.
     */
    private void hidePop() {
        if (this.loginGooglePop != null && this.loginGooglePop.isShowing()) {
            this.loginGooglePop.dismiss();
        }
        if (this.loginMailPhonePop != null && this.loginMailPhonePop.isShowing()) {
            this.loginMailPhonePop.dismiss();
        }
        if (SyncUtils.hasLoggedInUser()) {
            this.layoutLoginTip.setVisibility(View.GONE);
        }
        this.onVideoPlayStart(6);
    }

    /**
     * Builds a new ExoPlayer-backed facade for the link, attaches it to the view and listener, and
     * starts preparing with play-when-ready on.
     */
    private void initExoPlayer(String nowPlayingUrl) {
        PlayerOptions playerOptions = new PlayerOptions("");
        try {
            playerOptions.setDebug(false);
        } catch (Exception e) {
            playerOptions.setDebug(false);
        }
        // After a decoder failure, H.264 decoders are tried in reverse order.
        DefaultRenderersFactory renderersFactory = this.isFirstDecoderFailed ? new DefaultRenderersFactory(this.getApplicationContext()).setExtensionRendererMode(2).setMediaCodecSelector(new MediaCodecSelector(){

            @Override
            public List<MediaCodecInfo> getDecoderInfos(String stringValue, boolean varBool, boolean varBool1) throws MediaCodecUtil.DecoderQueryException {
                // The default decoder list is kept for every type except H.264, whose list is
                // copied and reversed, so the decoder that failed first is tried last.
                List<MediaCodecInfo> infos = MediaCodecSelector.DEFAULT.getDecoderInfos(stringValue, varBool, varBool1);
                if (MimeTypes.VIDEO_H264.equals(stringValue)) {
                    List<MediaCodecInfo> list = new ArrayList<>(infos);
                    Collections.reverse(list);
                    return list;
                }
                return infos;
            }
        }) : new DefaultRenderersFactory(this.getApplicationContext()).setEnableDecoderFallback(true);
        // The facade receives the byte-counting transfer listener, the user agent and the chosen
        // renderer factory.
        this.player = new PlayerFacade(this, PlayerType.EXO_PLAYER, playerOptions, this.transferListener, this.mUseragent, renderersFactory, true);
        this.player.getExoPlayer().setPlayWhenReady(true);
        this.playerView.setPlayer(this.player.getExoPlayer());
        this.player.addListener(this);
        // A bad link or a prepare failure is only printed; the player then exists with no working
        // source and no error report is sent.
        try {
            Uri datass = Uri.parse(nowPlayingUrl);
            this.player.setDataSource(this, datass);
            this.player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The chosen speed is applied again to each new player, so episode changes and retries
        // keep it.
        this.setPlaySpeed(this.mPlaySpeed);
        // Preparation continues, but playback is paused at once while a login popup or the bind
        // dialog is showing.
        if (this.isLiveInterceptPlay()) {
            this.onVideoPlayPause(13);
        }
    }

    /**
     * Releases any previous player first, so at most one exists. An empty link reports an error
     * and leaves no player, while the favourite icon is refreshed in both cases.
     */
    private void initPlayer(String nowPlayingUrl) {
        if (this.pbLoading != null) {
            this.pbLoading.setVisibility(View.VISIBLE);
        }
        this.tvVideoTitle.setText(this.mTopicName);
        this.regAudioFocusListener();
        this.releasePlayer(1);
        this.nowPlayingUrl = nowPlayingUrl;
        if (!TextUtils.isEmpty(nowPlayingUrl)) {
            this.initExoPlayer(nowPlayingUrl);
            this.startProgressLoop();
        } else {
            this.sendPointMshError(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }
        this.notifyFavState(false);
    }

    /**
     * Preloads a rewarded ad on resume only for users without access.
     */
    private void initRewardAd() {
        if (!SessionManager.getInstance().hasAccess()) {
            RewardedAdManager.getInstance().loadAd(this);
        }
    }

    /**
     * Registers adlistener4 with the rewarded-ad manager before the first load, so reward and hide
     * events reach this activity.
     */
    private void initRewarded() {
        RewardedAdManager.getInstance().setListener(this.adlistener4, this);
        RewardedAdManager.getInstance().loadAd(this);
    }

    /**
     * Sets up the section list as a two-column vertical staggered grid. It keeps up to 300 views
     * cached and pools up to 5 recycled views of view type 101.
     */
    private void initRv() {
        this.dataList = new ArrayList<>();
        this.rvEpisodeList.setFocusableInTouchMode(false);
        this.rvEpisodeList.setFocusable(false);
        this.rvEpisodeList.setHasFixedSize(true);
        this.rvEpisodeList.setNestedScrollingEnabled(false);
        this.rvEpisodeList.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(101, 5);
        this.rvEpisodeList.setRecycledViewPool(pool);
        this.rvEpisodeList.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        this.radioAdapter = new ChannelSectionAdapter(this);
        this.rvEpisodeList.setAdapter(this.radioAdapter);
        this.radioAdapter.setOnItemClick(this);
    }

    /**
     * True while either the option login popup or the mail/phone login popup is on screen.
     */
    private boolean isExistLoginPop() {
        if (this.loginGooglePop != null && this.loginGooglePop.isShowing()) {
            return true;
        }
        return this.loginMailPhonePop != null && this.loginMailPhonePop.isShowing();
    }

    /**
     * Playback is held back while any login popup or the bind dialog is showing; onVideoPlayStart
     * and initExoPlayer both check this.
     */
    private boolean isLiveInterceptPlay() {
        if (this.isExistLoginPop()) {
            return true;
        }
        return this.bindAccountDialog != null && this.bindAccountDialog.isShowing();
    }

    /**
     * When mReplayTypeNew is set, it decides alone by equality with one constant. Otherwise the
     * item counts as a topic unless mReplayVideoType equals one of three constants.
     */
    private boolean isReplayTopic() {
        return !TextUtils.isEmpty(this.mReplayTypeNew) ? TextUtils.equals(this.mReplayTypeNew, AppConfig.xorDecode(new byte[]{}, new byte[]{})) : !TextUtils.equals(this.mReplayVideoType, AppConfig.xorDecode(new byte[]{}, new byte[]{})) && !TextUtils.equals(this.mReplayVideoType, AppConfig.xorDecode(new byte[]{}, new byte[]{})) && !TextUtils.equals(this.mReplayVideoType, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fetches the sections, resolves which episode to play, builds the rows and then runs the
     * access checks before playback starts.
     */
    private void loadData() {
        this.viewLoadingProgress.setVisibility(View.VISIBLE);
        ApiRequests.fetchReplay(this.mTopicId, this.mReplayVideoType, this.mReplayTypeNew, new ResponseHandler<ReplayResponse>() {

            @Override
            public void handleSuccess(Call<ReplayResponse> call, Response<ReplayResponse> response) {
                List<ReplayResponse.ReplayDDTO.ReplayListDTO> listDTOS;
                String id;
                List<ReplayResponse.ReplayDDTO> _temData;
                ReplayPlayerActivity.this.viewLoadingProgress.setVisibility(View.GONE);
                // Status 500 only shows the reload button; no rows are built and nothing plays.
                if (response.body() != null && response.body().status == 500) {
                    if (ReplayPlayerActivity.this.btnReloadList != null) {
                        ReplayPlayerActivity.this.btnReloadList.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                if (response.body() == null || response.body().data == null) {
                    return;
                }
                ReplayResponse resData = response.body();
                // The type from the response detail is used only when the launch did not supply
                // one. A non-topic item is its own episode, so the topic id and name become the
                // current episode.
                if (TextUtils.isEmpty(ReplayPlayerActivity.this.mReplayTypeNew) && resData.vdetail != null) {
                    ReplayPlayerActivity.this.mReplayTypeNew = resData.vdetail.i_type;
                    if (!ReplayPlayerActivity.this.isReplayTopic()) {
                        ReplayPlayerActivity.this.curPlayerId = ReplayPlayerActivity.this.mTopicId;
                        ReplayPlayerActivity.this.curPlayerName = ReplayPlayerActivity.this.mTopicName;
                    }
                }
                listDTOS = null;
                // Only topics look for episodes, using the first type-1 section whose episode list
                // is not empty.
                if (ReplayPlayerActivity.this.isReplayTopic() && (_temData = response.body().data).size() > 0) {
                    for (ReplayResponse.ReplayDDTO data : _temData) {
                        if (data.type != 1 || data.ep_list == null || data.ep_list.size() <= 0) continue;
                        listDTOS = data.ep_list;
                        break;
                    }
                }
                if (listDTOS != null && listDTOS.size() > 0) {
                    // The guide id from the launch wins over the episode stored in history.
                    id = ReplayPlayerActivity.this.getReplayTopicHistoryById();
                    if (!TextUtils.isEmpty(ReplayPlayerActivity.this.guidePartid)) {
                        id = ReplayPlayerActivity.this.guidePartid;
                    }
                    if (!TextUtils.isEmpty(id)) {
                        boolean isFind = false;
                        ReplayResponse.ReplayDDTO.ReplayListDTO findDto = null;
                        for (ReplayResponse.ReplayDDTO.ReplayListDTO dto : listDTOS) {
                            if (!TextUtils.equals(id, dto.id)) continue;
                            isFind = true;
                            findDto = dto;
                            break;
                        }
                        // When the wanted id is not in the list, the current episode stays as it
                        // was; for a topic that is usually empty, and the next check then shows
                        // the reload button.
                        if (isFind) {
                            ReplayPlayerActivity.this.curPlayerId = findDto.id;
                            ReplayPlayerActivity.this.curPlayerName = findDto.ep_name;
                            ReplayPlayerActivity.this.mRestDay = findDto.rd;
                        }
                    } else {
                        // With no guide id and no history, playback starts from the first episode.
                        ReplayResponse.ReplayDDTO.ReplayListDTO dto = listDTOS.get(0);
                        ReplayPlayerActivity.this.curPlayerId = dto.id;
                        ReplayPlayerActivity.this.curPlayerName = dto.ep_name;
                        ReplayPlayerActivity.this.mRestDay = dto.rd;
                    }
                }
                // Without an episode id there is nothing to request a token for, so the user can
                // only reload.
                if (TextUtils.isEmpty(ReplayPlayerActivity.this.curPlayerId)) {
                    ReplayPlayerActivity.this.btnReloadList.setVisibility(View.VISIBLE);
                    return;
                }
                // Single videos take the remaining-days text from the response detail instead of
                // from an episode entry.
                if (!ReplayPlayerActivity.this.isReplayTopic()) {
                    if (resData != null && resData.vdetail != null) {
                        ReplayPlayerActivity.this.mRestDay = resData.vdetail.rd;
                    }
                }
                ReplayPlayerActivity.this.dealWithData(resData);
                // The checks run in order and the first match wins: verified but not finished goes
                // to the bind check, then the two discount offers, and otherwise
                // playerBeforeLogic2 with the response's lrd list.
                if (MembershipUtils.isVerified() && !SessionManager.getInstance().finished) {
                    ReplayPlayerActivity.this.dealXjLoginBind();
                    return;
                }
                if (MembershipUtils.isTrialActive() && MembershipUtils.isNotPremium() && MembershipUtils.isNotifyEnabled()) {
                    ReplayPlayerActivity.this.getDiscountProductFree(2, 2, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    return;
                }
                if (MembershipUtils.isUnlockPending() && MembershipUtils.isSubscriptionActive() && MembershipUtils.shouldShowBanner()) {
                    ReplayPlayerActivity.this.getDiscountProductFree(1, 1, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    return;
                }
                ReplayPlayerActivity.this.playerBeforeLogic2(resData.lrd);
            }

            @Override
            public void handleError(Call<ReplayResponse> call, Throwable t) {
                ReplayPlayerActivity.this.viewLoadingProgress.setVisibility(View.GONE);
                if (ReplayPlayerActivity.this.btnReloadList != null) {
                    ReplayPlayerActivity.this.btnReloadList.setVisibility(View.VISIBLE);
                }
                ReplayPlayerActivity.this.sendPointMshError(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            }
        });
    }

    /**
     * Shows the saved favourite state with drawable 6 or 57. needProgress is true only after a
     * user toggle, and adds the toast, the report and the RxBus events. Nothing happens when the
     * id or the type tag is empty.
     */
    private void notifyFavState(boolean needProgress) {
        String rid = this.isReplayTopic() ? this.mTopicId : this.curPlayerId;
        String mType = this.isReplayTopic() ? AppConfig.xorDecode(new byte[]{}, new byte[]{}) : AppConfig.xorDecode(new byte[]{}, new byte[]{});
        String id_type = rid + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + mType;
        if (TextUtils.isEmpty(rid) || TextUtils.isEmpty(mType)) {
            return;
        }
        // Runs after toggleFavoriteItem in the click handler, so "present" means the item was just
        // added.
        if (HistoryManager.getInstance().hasFavoriteItem(id_type)) {
            this.btnFavorite.setMyImageDrawable(6);
            if (needProgress) {
                ToastUtils.show(AppConfig.getInstance().getValueByIndex(1457));
            }
            if (needProgress) {
                this.sendPointIPTV(142, 6);
            }
            if (needProgress) {
                RxBus.getDefault().post(EncodedStringTable.favoriteAddedEvent);
            }
        } else {
            this.btnFavorite.setMyImageDrawable(57);
            if (needProgress) {
                this.sendPointIPTV(143, 6);
            }
        }
        if (needProgress) {
            RxBus.getDefault().post(EncodedStringTable.favoriteChangedEvent);
        }
    }

    /**
     * Users with access who are not logged in get the login popup when the tip setting allows it,
     * and playback waits for that flow; everyone else goes straight to the token request.
     */
    private void playerBeforeLogic() {
        if (SessionManager.getInstance().hasAccess() && !SyncUtils.hasLoggedInUser() && MembershipUtils.shouldShowTip()) {
            this.showLoc = 2;
            this.mLoginSource = 43;
            this.showLoginGp();
            return;
        }
        this.getPlayUrlData();
    }

    /**
     * Guests see the selection popup, but the token request runs either way, so the popup does not
     * hold back playback; its button opens the login popup with showLoc 0.
     */
    private void playerBeforeLogic2(List<String> list) {
        if (!SyncUtils.hasLoggedInUser()) {
            SelectPopup selectPopup = new SelectPopup(this, 2, list);
            selectPopup.setListener(new SelectPopup.OnSelectListener() {

                @Override
                public void onClick() {
                    ReplayPlayerActivity.this.showLoc = 0;
                    ReplayPlayerActivity.this.mLoginSource = 42;
                    ReplayPlayerActivity.this.showLoginGp();
                }
            });
            selectPopup.showPopup();
        }
        this.getPlayUrlData();
    }

    /**
     * Focus loss pauses only a running player and remembers that it was running; focus regain
     * resumes only in that case.
     */
    private void regAudioFocusListener() {
        if (this.audioFocusManager == null) {
            this.audioFocusManager = new AudioFocusHelper(this);
        }
        this.audioFocusManager.requestAudioFocus(new AudioFocusHelper.PlaybackCallback() {

            @Override
            public void play() {
                if (ReplayPlayerActivity.this.audioFocusChangeBeforePlayerState) {
                    ReplayPlayerActivity.this.onVideoPlayStart(1);
                }
            }

            @Override
            public void pause() {
                ReplayPlayerActivity.this.audioFocusChangeBeforePlayerState = ReplayPlayerActivity.this.isPlaying();
                if (ReplayPlayerActivity.this.audioFocusChangeBeforePlayerState) {
                    ReplayPlayerActivity.this.onVideoPlayPause(3);
                }
            }
        });
    }

    /**
     * The listener is removed before stop and release, so their state changes do not reach this
     * activity's callbacks. The progress loop stops even when there was no player.
     */
    private void releasePlayer(int type) {
        if (this.player != null) {
            this.player.removeListener(this);
            this.player.stop();
            this.player.release();
            this.player = null;
        }
        this.stopProgressLoop();
    }

    /**
     * Rebuilds the player on the UI thread with the last link rather than fetching a new token;
     * nothing happens when no link has been played.
     */
    private void retryPlayIptv(int type) {
        this.runOnUiThread(new Runnable(){

            @Override
            public void run() {
                if (!TextUtils.isEmpty(ReplayPlayerActivity.this.nowPlayingUrl)) {
                    ReplayPlayerActivity.this.initPlayer(ReplayPlayerActivity.this.nowPlayingUrl);
                }
            }
        });
    }

    /**
     * Writes the history record on a background thread, keyed the same way as the favourites. It
     * keeps the total length from an existing record and points the record at the current episode.
     */
    private void saveReplayHistory() {
        if (TextUtils.isEmpty(this.curPlayerId)) {
            return;
        }
        Threads.runBackground(new Runnable(){

            @Override
            public void run() {
                PlayRecord record = new PlayRecord();
                String rid = ReplayPlayerActivity.this.isReplayTopic() ? ReplayPlayerActivity.this.mTopicId : ReplayPlayerActivity.this.curPlayerId;
                String mType = ReplayPlayerActivity.this.isReplayTopic() ? AppConfig.xorDecode(new byte[]{}, new byte[]{}) : AppConfig.xorDecode(new byte[]{}, new byte[]{});
                String id_type = rid + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + mType;
                record.setId_type(id_type);
                record.setrId(rid);
                record.setMtype(mType);
                record.setCurPlayId(ReplayPlayerActivity.this.curPlayerId);
                record.setTitle(ReplayPlayerActivity.this.mTopicName);
                record.setCover(ReplayPlayerActivity.this.mCover);
                record.setTabid(ReplayPlayerActivity.this.mReplayVideoType);
                PlayRecord exit = HistoryManager.getInstance().getPlayHistory(id_type);
                if (exit != null) {
                    record.totalPlayProgress = exit.totalPlayProgress;
                }
                HistoryManager.getInstance().savePlayHistory(record, true, false);
            }
        });
    }

    /**
     * Updates an existing record only when the portrait bar shows progress above zero, saving the
     * position and the duration from the bar in milliseconds. Nothing is created when there is no
     * record.
     */
    private void saveReplayHistoryTime() {
        if (TextUtils.isEmpty(this.curPlayerId)) {
            return;
        }
        Threads.runBackground(new Runnable(){

            @Override
            public void run() {
                if (ReplayPlayerActivity.this.sbPortraitProgress.getProgress() > 0) {
                    String rid = ReplayPlayerActivity.this.isReplayTopic() ? ReplayPlayerActivity.this.mTopicId : ReplayPlayerActivity.this.curPlayerId;
                    String mType = ReplayPlayerActivity.this.isReplayTopic() ? AppConfig.xorDecode(new byte[]{}, new byte[]{}) : AppConfig.xorDecode(new byte[]{}, new byte[]{});
                    String id_type = rid + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + mType;
                    PlayRecord record = HistoryManager.getInstance().getPlayHistory(id_type);
                    if (record != null) {
                        record.setPlayProgress(ReplayPlayerActivity.this.sbPortraitProgress.getProgress());
                        record.setTotalPlayProgress(ReplayPlayerActivity.this.sbPortraitProgress.getMax());
                        record.totalPlayProgress = ReplayPlayerActivity.this.sbPortraitProgress.getMax();
                        HistoryManager.getInstance().savePlayHistory(record, true, false);
                    }
                }
            }
        });
    }

    /**
     * Builds the price text for the offer dialog. Prices are matched by object identity with the
     * stored fields, so only those exact instances pick a branch.
     */
    private void selectBuyProduct(String id, PriceConfigResponse.PriceData priceData) {
        if (TextUtils.isEmpty(id) && priceData == null) {
            return;
        }
        // A trial price may hold two parts separated by "##".
        String firstPrice = "";
        String secondPrice = "";
        String price = "";
        String suffix = "";
        if (priceData == this.g_p_trial_id) {
            if (!TextUtils.isEmpty(priceData.getCntNew())) {
                // For example, new-price text "A##B" gives A as the first part and B as the
                // second. Text without "##" would throw ArrayIndexOutOfBoundsException here.
                firstPrice = priceData.getCntNew().split("##")[0];
                secondPrice = priceData.getCntNew().split("##")[1];
                price = firstPrice + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + secondPrice;
            } else {
                price = priceData.getPrice();
            }
        } else if (priceData == this.g_p_month_id) {
            price = this.g_p_month_id.getPrice();
            suffix = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        } else if (priceData == this.g_p_week_id) {
            price = this.g_p_week_id.getPrice();
            suffix = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        }
        // Monthly and weekly prices get their period suffix; a split trial price uses its two
        // parts joined by a decoded constant.
        if (TextUtils.isEmpty(firstPrice)) {
            this.subPrice = price;
            this.subPriceStr = price + suffix;
        } else {
            this.subPrice = firstPrice;
            this.subPriceStr = firstPrice + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + secondPrice;
        }
        // Updates a dialog that is already open, so a late price load still shows the right text.
        if (this.replaySubDialog != null && this.replaySubDialog.isShowing()) {
            this.replaySubDialog.setLink(this.subPriceStr, this.isTrial);
        }
    }

    /**
     * Opens the episode popup over the same rows and current id; its clicks come back through
     * onVideoListHClick.
     */
    private void selectHMoreEps() {
        new VideoListPopup(this).showList(this.dataList, this.curPlayerId, this);
    }

    private void sendPointIPTV(int id, int type) {
        Reporter.reportRangeEvent(id, type, this.mTopicName, this.ori_type, this.mTopicId, this.source, String.valueOf(this.iptv_type), this.curPlayerId, this.curPlayerName, this.mreplay_name);
    }

    /**
     * Sends one record report and one task event, both carrying the link and the current episode;
     * sendPointMshSuccess also uses it to report a start.
     */
    private void sendPointMshError(String error) {
        Reporter.reportRecordStart(this.mTopicId, error, this.nowPlayingUrl, "8", this.curPlayerId);
        Reporter.reportTaskEventExtended(6, "", this.mTopicName, this.mTopicId, error, this.source, String.valueOf(this.iptv_type), this.curPlayerId, this.curPlayerName, this.mreplay_name);
    }

    /**
     * Reports each link once, when playback first becomes ready with it.
     */
    private void sendPointMshSuccess() {
        if (!TextUtils.isEmpty(this.nowPlayingUrl) && !TextUtils.equals(this.upLoadMovieUrl, this.nowPlayingUrl)) {
            this.upLoadMovieUrl = this.nowPlayingUrl;
            this.sendPointMshError(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For example, opened at 10:00:00 and paused at 10:01:30 reports 90 seconds and clears
     * openTime. A stay shorter than one second rounds to 0, so nothing is sent and openTime is
     * kept.
     */
    private void sendTimePoint() {
        this.stayTime = 0L;
        this.stayTime = (System.currentTimeMillis() - this.openTime) / 1000L;
        if (this.stayTime < 0L) {
            this.stayTime = Math.abs(this.stayTime);
        }
        if (this.stayTime != 0L) {
            Reporter.reportPlayEvent("", this.mTopicName, 6, String.valueOf(this.stayTime), this.mTopicId, String.valueOf(this.iptv_type), this.source, this.curPlayerId, this.curPlayerName, this.mreplay_name);
            this.openTime = 0L;
        }
    }

    /**
     * Only requests the orientation and swaps the bars; resizing the player and going full screen
     * happen in onConfigurationChanged.
     */
    private void setConfigLandScape() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        this.layoutLandscapeBar.setVisibility(View.VISIBLE);
        this.layoutPortraitBar.setVisibility(View.GONE);
    }

    private void setConfigPortrait() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.layoutLandscapeBar.setVisibility(View.GONE);
        this.layoutPortraitBar.setVisibility(View.VISIBLE);
    }

    // Moves on to the next episode; nothing happens after the last one.
    private void setNextOnePlayer() {
        // A value of 0 means there is no next episode. For ids [a, b, c], current b gives index 2
        // and plays c, while current c, or an id not in the list, stops here.
        int nextIndex = 0;
        if (this.dataList != null && this.dataList.size() != 0) {
            List<ReplayResponse.ReplayDDTO.ReplayListDTO> list = null;
            for (ReplayTabData replayTabData : this.dataList) {
                if (replayTabData.type != 1) continue;
                list = replayTabData.mReplayListData;
                break;
            }
            if (list == null || list.size() == 0) {
                return;
            }
            for (int i = 0; i < list.size(); ++i) {
                ReplayResponse.ReplayDDTO.ReplayListDTO replayListDTO = list.get(i);
                if (!TextUtils.equals(this.curPlayerId, replayListDTO.id)) continue;
                if (i != list.size() - 1) {
                    nextIndex = i + 1;
                    break;
                }
                nextIndex = 0;
                break;
            }
            if (nextIndex == 0) {
                return;
            }
            if (nextIndex < list.size()) {
                ReplayResponse.ReplayDDTO.ReplayListDTO replayDDTOV = list.get(nextIndex);
                this.curPlayerId = replayDDTOV.id;
                this.curPlayerName = replayDDTOV.ep_name;
                this.mRestDay = replayDDTOV.rd;
                this.isClickLoginCloseBt = false;
            }
            // Refreshes the highlighted row and requests the new episode's token, passing through
            // the same login gate as a user choice.
            this.switchEps(true, 3);
            // The open episode panel is updated only while it is visible.
            if (this.flEpisodePanel.getVisibility() != 0) return;
            if (this.replayDVideoListFragment == null) return;
            this.replayDVideoListFragment.setCurPlayId(this.curPlayerId);
        }
    }

    /**
     * Does nothing before a player exists. The speed is shown and applied with normal pitch, but
     * 3.0 is not stored, so a later player falls back to the previous speed.
     */
    private void setPlaySpeed(float speed) {
        if (this.player != null) {
            this.tvPlaySpeed.setText(speed + AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            if (3.0f != speed) {
                this.mPlaySpeed = speed;
            }
            PlaybackParameters playbackParameters = new PlaybackParameters(speed, 1.0f);
            this.player.getExoPlayer().setPlaybackParameters(playbackParameters);
        }
    }

    /**
     * A trial price whose show flag is "1" wins over the monthly one and also sets isTrial, which
     * the offer dialog uses.
     */
    private void setPriceShow() {
        PriceConfigResponse.PriceData trial_price = this.subProductBean.getTrail();
        if (trial_price != null && TextUtils.equals("1", trial_price.getShow())) {
            this.g_p_trial_id = trial_price;
        }
        if (this.g_p_trial_id != null) {
            this.selectBuyProduct("", this.g_p_trial_id);
            this.isTrial = true;
        } else {
            this.selectBuyProduct("", this.g_p_month_id);
            this.isTrial = false;
        }
    }

    /**
     * On the first ready state, seeks to the saved position when the record has one above zero;
     * isSeekBarTo marks the jump as programmatic.
     */
    private void setReplayHistoryProgress() {
        if (TextUtils.isEmpty(this.curPlayerId)) {
            return;
        }
        if (!this.isSetHistory) {
            String rid = this.isReplayTopic() ? this.mTopicId : this.curPlayerId;
            String mType = this.isReplayTopic() ? AppConfig.xorDecode(new byte[]{}, new byte[]{}) : AppConfig.xorDecode(new byte[]{}, new byte[]{});
            String id_type = rid + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + mType;
            PlayRecord record = HistoryManager.getInstance().getPlayHistory(id_type);
            if (record != null && record.getPlayProgress() > 0 && this.player != null) {
                this.isSeekBarTo = true;
                this.player.seekTo(record.getPlayProgress());
            }
            this.isSetHistory = true;
        }
    }

    /**
     * The counter is raised by onBackPressed and capped at 2. After two exits from this screen,
     * every later token request also tries to show a rewarded ad.
     */
    private void showAd() {
        int DisplayWay = DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.adShowCountKey, 0);
        if (DisplayWay == 2) {
            this.showNormalAwardVideo();
        }
    }

    /**
     * Users with access see no ads, and the gap since the last reward must exceed jiange_data.
     * With minVersion 1 a ready rewarded ad pauses playback and shows, otherwise one is loaded;
     * other versions try an interstitial.
     */
    private void showAdRewarded() {
        if (SessionManager.getInstance().hasAccess()) {
            return;
        }
        if (System.currentTimeMillis() - this.showTime > this.jiange_data) {
            if (SessionManager.getInstance().minVersion == 1) {
                if (RewardedAdManager.getInstance().isReady(this)) {
                    this.isiVideoAdShowing = false;
                    this.onVideoPlayPause(this.source);
                    RewardedAdManager.getInstance().show(this);
                } else {
                    RewardedAdManager.getInstance().loadAd(this);
                }
            } else {
                InterstitialAdController.getInstance().tryShowInterstitial(this, null);
            }
        }
    }

    /**
     * Works only when retries are enabled in the session. Any open result dialog is replaced;
     * confirming buys again, and closing resumes playback through switchEps when the flow did not
     * start from showLoc 0.
     */
    private void showBuySubResultDialog(boolean success) {
        if (!SessionManager.getInstance().retryEnabled) {
            return;
        }
        if (this.buySubResultDialog != null && this.buySubResultDialog.isShowing()) {
            this.buySubResultDialog.dismiss();
        }
        this.buySubResultDialog = new RefreshDialog(this, success, new RefreshDialog.RefreshDialogListener(){

            @Override
            public void onConfirm() {
                ReplayPlayerActivity.this.buyProduct();
            }

            @Override
            public void onClose() {
                if (ReplayPlayerActivity.this.showLoc != 0) {
                    ReplayPlayerActivity.this.switchEps(false, 6);
                }
            }
        });
        this.buySubResultDialog.show();
    }

    /**
     * Does nothing while the player container is GONE. Orientation 2 is landscape and chooses
     * which bar to toggle. The more-options button appears only for users without access, and
     * hiding leaves the landscape top bar alone in portrait.
     */
    private void showHideControls(boolean isShow) {
        if (this.layoutPlayerContainer.getVisibility() == 8) return;
        if (isShow) {
            this.layoutLandscapeTop.setVisibility(View.VISIBLE);
            this.tvVideoTitle.setVisibility(View.VISIBLE);
            this.layoutTopBar.setVisibility(View.VISIBLE);
            this.viewShade.setVisibility(View.VISIBLE);
            this.viewControlsMask.setVisibility(View.VISIBLE);
            if (this.getResources().getConfiguration().orientation == 2) {
                this.layoutLandscapeBar.setVisibility(View.VISIBLE);
            } else {
                this.layoutPortraitBar.setVisibility(View.VISIBLE);
            }
            this.layoutControlsBottom.setVisibility(View.VISIBLE);
            if (!SessionManager.getInstance().hasAccess()) {
                this.btnMoreOptions.setVisibility(View.VISIBLE);
            }
            this.btnScreenLock.setVisibility(View.VISIBLE);
            this.btnFavorite.setVisibility(View.VISIBLE);
            return;
        }
        if (this.getResources().getConfiguration().orientation == 2) {
            this.layoutLandscapeTop.setVisibility(View.GONE);
        }
        this.tvVideoTitle.setVisibility(View.GONE);
        this.layoutTopBar.setVisibility(View.GONE);
        this.viewShade.setVisibility(View.GONE);
        this.viewControlsMask.setVisibility(View.GONE);
        if (this.getResources().getConfiguration().orientation == 2) {
            this.layoutLandscapeBar.setVisibility(View.GONE);
        } else {
            this.layoutPortraitBar.setVisibility(View.GONE);
        }
        this.layoutControlsBottom.setVisibility(View.GONE);
        this.btnMoreOptions.setVisibility(View.GONE);
        this.btnScreenLock.setVisibility(View.GONE);
        this.btnFavorite.setVisibility(View.GONE);
    }

    /**
     * Option positions below 3 open the mail/phone popup for that account type, 3 opens
     * registration, and 5 closes. Closing resumes playback from showLoc 0 and otherwise continues
     * through switchEps without the login gate. Playback pauses while the popup exists.
     */
    private void showLoginGp() {
        this.loginGooglePop = new RatingPopup(this, this.mLoginSource, this.showLoc);
        this.loginGooglePop.setListener(new RatingPopup.OptionListener(){

            @Override
            public void onOptionSelected(int postion) {
                if (postion < 3) {
                    ReplayPlayerActivity.this.showLoginMailPhone(postion);
                    return;
                }
                if (postion == 3) {
                    RegisterActivity.startMyActivity(ReplayPlayerActivity.this, 1, "", ReplayPlayerActivity.this.mLoginSource);
                    return;
                }
                if (postion == 5) {
                    if (ReplayPlayerActivity.this.showLoc == 0) {
                        ReplayPlayerActivity.this.onVideoPlayStart(5);
                    } else {
                        ReplayPlayerActivity.this.isClickLoginCloseBt = true;
                        ReplayPlayerActivity.this.switchEps(false, 7);
                    }
                    return;
                }
            }
        });
        this.onVideoPlayPause(12);
    }

    /**
     * Runs after a login event only when the user is logged in and the option popup was created
     * here. The first login started from showLoc 0 stores a shown flag and its time and restarts
     * the episode; showLoc 1, 2 and 3 continue their own flows.
     */
    private void showLoginInfo(int tips) {
        if (!SyncUtils.hasLoggedInUser()) return;
        if (this.loginGooglePop == null) {
            return;
        }
        if (this.showLoc == 0 && DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.loginTipShownKey, 0) == 0) {
            DefaultPrefs.putInt3(App.getSharedContext(), EncodedStringTable.loginTipShownKey, 1);
            DefaultPrefs.putLong3(App.getSharedContext(), EncodedStringTable.loginTipTimeKey, System.currentTimeMillis());
            this.switchEps(false, 4);
        }
        ToastUtils.show(AppConfig.getInstance().getValueByIndex(1814));
        if (SessionManager.getInstance().retryEnabled && this.showLoc == 1) {
            this.showBuySubResultDialog(true);
        }
        if (this.showLoc == 2) {
            this.switchEps(false, 5);
        }
        if (this.showLoc == 3) {
            // For the bind path, the listener continues to play when the user has the ubt flag and
            // runs the purchase check otherwise; an error plays directly.
            ConfigManager.getInstance().removeListener(new Listener() {

                @Override
                public void onResult(Object o1) {
                    if (SyncUtils.getCurrentUser().ubt) {
                        ReplayPlayerActivity.this.playerBeforeLogic();
                    } else {
                        ReplayPlayerActivity.this.bindGp();
                    }
                }

                @Override
                public void onError(Object o1) {
                    ReplayPlayerActivity.this.playerBeforeLogic();
                }
            });
        }
    }

    /**
     * Replaces any open mail/phone popup with one prefilled from eAccount and ePwd. Status 1
     * returns to the option popup; any other status closes the popups and, for gated flows,
     * continues playback without the gate.
     */
    private void showLoginMailPhone(int account) {
        if (this.loginMailPhonePop != null && this.loginMailPhonePop.isShowing()) {
            this.loginMailPhonePop.dismiss();
        }
        this.loginMailPhonePop = new BindAccountPopup(this, this.mLoginSource, account, this.eAccount, this.ePwd, this.showLoc);
        this.loginMailPhonePop.setListener(new BindAccountPopup.ResultListener(){

            @Override
            public void onResult(int status) {
                if (1 == status) {
                    if (ReplayPlayerActivity.this.loginGooglePop != null) {
                        ReplayPlayerActivity.this.loginGooglePop.dismiss();
                    }
                    ReplayPlayerActivity.this.showLoginGp();
                } else {
                    ReplayPlayerActivity.this.hidePop();
                    if (ReplayPlayerActivity.this.showLoc != 0) {
                        ReplayPlayerActivity.this.isClickLoginCloseBt = true;
                        ReplayPlayerActivity.this.switchEps(false, 8);
                    }
                }
            }
        });
    }

    /**
     * Posts the show to a handler and shows the rewarded ad only if one is ready at that moment;
     * nothing is loaded here.
     */
    private void showNormalAwardVideo() {
        WeakContextHandler.getInstance(ResourceUtils.getCurrentContext()).post(new Runnable(){

            @Override
            public void run() {
                if (RewardedAdManager.getInstance().isReady(ReplayPlayerActivity.this)) {
                    RewardedAdManager.getInstance().show(ReplayPlayerActivity.this);
                }
            }
        });
    }

    private void showPremFlag() {
        try {
            this.ivPremFlag.setVisibility(View.VISIBLE);
        }
        catch (Exception exception) {
        }
    }

    /**
     * The fragment is built once from the first response and current id; later calls put the same
     * instance back into the episode panel.
     */
    private void showRVideoList(ReplayResponse listBean) {
        if (this.replayDVideoListFragment == null) {
            this.replayDVideoListFragment = ReplayListFragment.newInstance(listBean, this.curPlayerId, this.mTopicName);
        }
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.dcYF, this.replayDVideoListFragment);
        fragmentTransaction.commit();
    }

    /**
     * Does nothing while the dialog is open. Confirm buys, skip opens the login popup with source
     * 42 and the current showLoc, and close only records that it was closed.
     */
    private void showReplaySubDialog() {
        if (this.replaySubDialog != null && this.replaySubDialog.isShowing()) {
            return;
        }
        this.replaySubDialog = new OptionsDialog(this, this.subPriceStr, this.isTrial, this.mRestDay, new OptionsDialog.OptionsListener(){

            @Override
            public void onConfirm() {
                ReplayPlayerActivity.this.buyProduct();
            }

            @Override
            public void onSkip() {
                ReplayPlayerActivity.this.mLoginSource = 42;
                ReplayPlayerActivity.this.showLoginGp();
            }

            @Override
            public void onClose() {
                ReplayPlayerActivity.this.isClickCloseReplaySubDialog = true;
            }
        });
        this.replaySubDialog.show();
        this.isClickCloseReplaySubDialog = false;
    }

    private void showSpeedDialog() {
        new PlaybackSpeedDialog(this, this.mPlaySpeed, new PlaybackSpeedDialog.OnSpeedSelectedListener(){

            @Override
            public void onSpeedSelected(float speed) {
                ReplayPlayerActivity.this.setPlaySpeed(speed);
            }
        }).show();
    }

    /**
     * Passes ten extras whose keys are decoded constants that onCreate reads back. When called
     * from this activity, the old instance finishes so only one player screen remains.
     */
    public static void startActivity(Context context, int iptvId, String iptvName, String replay_video_type, int source, String guidePartid, boolean isPrem, String mReplayTypeNew, String cover, String topicId, String replay_name) {
        Intent intent = new Intent(context, ReplayPlayerActivity.class);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), iptvId);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), iptvName);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), replay_video_type);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), guidePartid);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), isPrem);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), mReplayTypeNew);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), cover);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), topicId);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), replay_name);
        context.startActivity(intent);
        if (context instanceof ReplayPlayerActivity) {
            ((ReplayPlayerActivity)context).finish();
        }
    }

    /**
     * Builds the same intent and finish behaviour as startActivity.
     */
    public static void startActivityMain(Context context, int iptvId, String iptvName, String replay_video_type, int source, String guidePartid, boolean isPrem, String mReplayTypeNew, String cover, String topicId, String replay_name) {
        Intent intent = new Intent(context, ReplayPlayerActivity.class);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), iptvId);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), iptvName);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), replay_video_type);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), guidePartid);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), isPrem);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), mReplayTypeNew);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), cover);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), topicId);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), replay_name);
        context.startActivity(intent);
        if (context instanceof ReplayPlayerActivity) {
            ((ReplayPlayerActivity)context).finish();
        }
    }

    /**
     * pos is the playback second. For example, with timeoutSeconds 300 the ad check fires at
     * seconds 300, 600 and so on, never at 0. A timeoutSeconds of 0 would throw
     * ArithmeticException.
     */
    private void startVideoAd(long pos) {
        long ral = pos % SessionManager.getInstance().timeoutSeconds;
        if (SessionManager.getInstance().minVersion == 1) {
            Long glp = this.startVideoAdtime.get(pos);
            // A position is recorded only when a ready ad is shown. If none is ready, a load
            // starts and a later tick in the same second can try again.
            if (pos > 0L && ral == 0L && System.currentTimeMillis() - this.showTime > this.jiange_data && glp == null) {
                if (RewardedAdManager.getInstance().isReady(this)) {
                    this.startVideoAdtime.put(pos, pos);
                    this.showAdRewarded();
                } else {
                    RewardedAdManager.getInstance().loadAd(this);
                }
            }
        } else {
            Long glp = this.startVideoAdtime.get(pos);
            // In the interstitial branch, the position is recorded only when tryShowInterstitial
            // reports that it showed.
            if (pos > 0L && ral == 0L && glp == null && InterstitialAdController.getInstance().tryShowInterstitial(this, null)) {
                this.startVideoAdtime.put(pos, pos);
            }
        }
    }

    /**
     * switch2 refreshes the highlighted episode row. The login gate matches playerBeforeLogic
     * unless the user closed a gated popup; otherwise a new token is requested and the current
     * player resumes until the new one replaces it.
     */
    private void switchEps(boolean switch2, int tag) {
        if (this.radioAdapter != null && switch2) {
            this.radioAdapter.setCurPlayerId(this.curPlayerId);
            this.radioAdapter.notifyItemChanged(this.type1Pos);
        }
        if (!this.isClickLoginCloseBt && SessionManager.getInstance().hasAccess() && (!SyncUtils.hasLoggedInUser() && MembershipUtils.shouldShowTip())) {
            this.showLoc = 2;
            this.mLoginSource = 43;
            this.showLoginGp();
            return;
        }
        this.getPlayUrlData();
        this.onVideoPlayStart(4);
    }

    /**
     * Positions are in milliseconds on both bars and the labels in seconds. For example, a 600000
     * ms duration with 50% buffered gives a secondary progress of 300000. Each tick also passes
     * the current second to the mid-roll check.
     */
    private void triggerProgressUpdate() {
        if (this.player != null) {
            this.player.getCurrentPosition();
            int bufferedPercentage1 = this.player.getExoPlayer().getBufferedPercentage();
            long currentPosition = this.player.getExoPlayer().getContentPosition();
            long duration = this.player.getDuration();
            String time = TimeFormatter.formatDuration(currentPosition / 1000L);
            this.tvCurPositionLandscape.setText(time);
            this.tvCurrentTime.setText(time);
            this.sbPortraitProgress.setMax((int)duration);
            this.sbLandscapeProgress.setMax((int)duration);
            this.sbPortraitProgress.setProgress((int)currentPosition);
            this.sbLandscapeProgress.setProgress((int)currentPosition);
            this.sbPortraitProgress.setSecondaryProgress((int)((float)this.sbPortraitProgress.getMax() * ((float)bufferedPercentage1 / 100.0f)));
            this.sbLandscapeProgress.setSecondaryProgress((int)((float)this.sbLandscapeProgress.getMax() * ((float)bufferedPercentage1 / 100.0f)));
            this.startVideoAd(currentPosition / 1000L);
        }
    }

    /**
     * The listener given to ConfigManager requests a token when the session now has access, and
     * forwards the boolean result to the callback if one was given.
     */
    private void verifySp(ConfigManager.StatusCallback callback) {
        ConfigManager.getInstance().removeListener(new Listener() {

            @Override
            public void onResult(Object o1) {
                if (SessionManager.getInstance().hasAccess()) {
                    ReplayPlayerActivity.this.getPlayUrlData();
                }
                if (callback != null) {
                    callback.onStatusChanged((Boolean) o1);
                }
            }

            @Override
            public void onError(Object o1) {
            }
        });
    }

    /**
     * API 12 to 18 sets only flag 8. From API 19 on, the navigation and status bars hide with
     * sticky immersive mode and the window goes full screen.
     */
    public void goneSystemUi() {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            this.getWindow().getDecorView().setSystemUiVisibility(8);
        } else if (Build.VERSION.SDK_INT >= 19) {
            View decorView = this.getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public boolean isPlaying() {
        return this.player != null && this.player.isPlaying();
    }

    public boolean isProgressLoopRunning() {
        return this.progressUpdateReactor != null && !this.progressUpdateReactor.isDisposed();
    }

    /**
     * Handles only the option popup's sign-in request; a user already logged in just closes the
     * popup, and otherwise the result goes to the popup.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RatingPopup.requestCode && this.loginGooglePop != null) {
            if (SyncUtils.hasLoggedInUser()) {
                this.loginGooglePop.dismiss();
                return;
            }
            this.loginGooglePop.onGoogleSignInResult(data);
        }
    }

    /**
     * Each press undoes one layer in order: the episode panel, then landscape, then the login
     * popups. A gated popup (showLoc not 0) stays open and swallows the press. Only then does the
     * screen close, saving the position and raising the ad counter.
     */
    @Override
    public void onBackPressed() {
        if (this.flEpisodePanel.getVisibility() == View.VISIBLE) {
            this.flEpisodePanel.setVisibility(View.GONE);
            return;
        }
        if (this.getResources().getConfiguration().orientation == 2) {
            this.setConfigPortrait();
            return;
        }
        if (this.loginGooglePop != null && this.loginGooglePop.isShowing()) {
            if (this.showLoc == 0) {
                this.loginGooglePop.dismiss();
                this.onVideoPlayStart(8);
            }
            return;
        }
        if (this.loginMailPhonePop != null && this.loginMailPhonePop.isShowing()) {
            if (this.showLoc == 0) {
                this.loginMailPhonePop.dismiss();
            }
            return;
        }
        this.visibleSystemUi();
        super.onBackPressed();
        this.saveReplayHistoryTime();
        int DisplayWay = DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.adShowCountKey, 0);
        if (DisplayWay < 2) {
            DisplayWay++;
            DefaultPrefs.putInt3(App.getSharedContext(), EncodedStringTable.adShowCountKey, DisplayWay);
        }
        // Leaving the screen clears the blocked session flag and announces the reset over RxBus.
        if (SessionManager.getInstance().blocked) {
            SessionManager.getInstance().blocked = false;
            RxBus.getDefault().post(EncodedStringTable.blockedResetEvent);
        }
    }

    /**
     * One handler for every bound button; ids sharing a case behave the same.
     */
    @OnClick({R.id.dAPH, R.id.dArr, R.id.dBKo, R.id.dBqK, R.id.dCbq, R.id.dDUM, R.id.dETT, R.id.dEWO, R.id.dEss, R.id.daXU, R.id.dacy, R.id.dbWt, R.id.dbbn, R.id.dbgx, R.id.dbuQ, R.id.dczN, R.id.ddfu, R.id.ddui, R.id.deWC, R.id.dezc, R.id.dfso})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // The title and VIP hint open the login popup from showLoc 0, so closing it just
            // resumes playback.
            case R.id.dAPH:
            case R.id.deWC: {
                this.showLoc = 0;
                this.mLoginSource = 43;
                this.showLoginGp();
                break;
            }
            // In landscape these back buttons return to portrait; in portrait they act as the
            // system back button.
            case R.id.ddfu:
            case R.id.dDUM:
            case R.id.dBKo: {
                if (this.getResources().getConfiguration().orientation == 2) {
                    this.setConfigPortrait();
                    break;
                }
                this.onBackPressed();
                break;
            }
            case R.id.dezc: {
                this.showSpeedDialog();
                break;
            }
            case R.id.dCbq: {
                SearchActivity.startActivity(this, -1);
                this.sendPointIPTV(32, 6);
                this.saveReplayHistoryTime();
                break;
            }
            // Hides the retry button and requests a new token for the same episode.
            case R.id.ddui: {
                this.btnRetryPlay.setVisibility(View.GONE);
                this.getPlayUrlData();
                break;
            }
            // Tapping the top bar also restarts the auto-hide timer and then starts casting or the
            // access screen.
            case R.id.dArr: {
                this.controllerTimer();
                this.gotoNativecast();
                this.sendPointIPTV(13, 6);
                break;
            }
            // Seeks ten seconds forward or back through progressAdjustment and restarts the
            // auto-hide timer.
            case R.id.daXU: {
                this.controllerTimer();
                this.progressAdjustment(1, 10);
                break;
            }
            case R.id.dETT: {
                this.controllerTimer();
                this.progressAdjustment(2, -10);
                break;
            }
            // With the screen locked, a tap only reveals the lock button; otherwise each tap flips
            // the controls, and showing them starts the auto-hide timer.
            case R.id.dacy: {
                if (this.isScreenLockStatus) {
                    this.btnScreenLock.setVisibility(View.VISIBLE);
                    break;
                }
                this.isShowHideControls = !this.isShowHideControls;
                if (this.isShowHideControls) {
                    this.showHideControls(true);
                    this.controllerTimer();
                    break;
                }
                this.showHideControls(false);
                break;
            }
            // Unlocking shows the controls with the auto-hide timer; locking hides them but keeps
            // the lock button visible.
            case R.id.dbuQ: {
                if (this.isScreenLockStatus) {
                    this.isScreenLockStatus = false;
                    this.btnScreenLock.setMyImageDrawable(133);
                    this.showHideControls(true);
                    this.controllerTimer();
                    break;
                }
                this.isScreenLockStatus = true;
                this.btnScreenLock.setMyImageDrawable(125);
                this.showHideControls(false);
                this.btnScreenLock.setVisibility(View.VISIBLE);
                break;
            }
            // Ignored until a player exists. click_playing_Type records whether the user paused,
            // which onResume and the reward callback respect.
            case R.id.dbgx:
            case R.id.dEWO:
            case R.id.dfso: {
                if (this.player == null) break;
                if (this.isPlaying()) {
                    this.isClickPlayPause = true;
                    this.click_playing_Type = 1;
                    this.onVideoPlayPause(2);
                    break;
                }
                this.click_playing_Type = 0;
                this.onVideoPlayStart(2);
                break;
            }
            case R.id.dbbn: {
                if (this.getResources().getConfiguration().orientation == 2) {
                    this.setConfigPortrait();
                    break;
                }
                this.setConfigLandScape();
                break;
            }
            // The tip leaves landscape first so the offer dialog opens in portrait.
            case R.id.dbWt: {
                if (this.getResources().getConfiguration().orientation == 2) {
                    this.setConfigPortrait();
                }
                this.showReplaySubDialog();
                break;
            }
            // Builds the favourite entry with the same key as history and toggles it; an empty key
            // returns without changes or feedback.
            case R.id.dEss: {
                PlayHistory history = new PlayHistory();
                String rid = this.isReplayTopic() ? this.mTopicId : this.curPlayerId;
                String mType = this.isReplayTopic() ? AppConfig.xorDecode(new byte[]{}, new byte[]{}) : AppConfig.xorDecode(new byte[]{}, new byte[]{});
                String id_type = rid + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + mType;
                history.setId_type(id_type);
                history.setrId(rid);
                history.setMtype(mType);
                history.setCurPlayId(this.curPlayerId);
                history.setTitle(this.mTopicName);
                history.setCover(this.mCover);
                history.setTabid(this.mReplayVideoType);
                if (TextUtils.isEmpty(history.getId_type())) {
                    return;
                }
                HistoryManager.getInstance().toggleFavoriteItem(history);
                this.notifyFavState(true);
                break;
            }
            case R.id.dBqK: {
                this.selectHMoreEps();
                this.sendPointIPTV(10, 7);
                break;
            }
            // Hides the reload button and fetches the sections again.
            case R.id.dczN: {
                this.btnReloadList.setVisibility(View.GONE);
                this.loadData();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Landscape makes the player frame fill the screen and hides the system UI. Portrait restores
     * the saved height; any exception, such as a missing saved layout, is ignored and the layout
     * stays as it was.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            if (newConfig.orientation == 2) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                this.layoutPlayerFrame.setLayoutParams(layoutParams);
                this.goneSystemUi();
                this.ori_type = 2;
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, this.rl_playerview_container_layoutParams.height);
                this.layoutPlayerFrame.setLayoutParams(layoutParams);
                this.visibleSystemUi();
                this.ori_type = 1;
            }
        }
        catch (Exception exception) {
        }
    }

    /**
     * Reads the launch extras with decoded keys; a single video becomes its own current episode.
     * Loading and price requests start before initRv creates dataList and radioAdapter, which
     * dealWithData needs when the response arrives.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getIntent() != null) {
            this.mTopicName = this.getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            this.iptv_type = this.getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), -1);
            this.mReplayVideoType = this.getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            this.mTopicId = this.getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            this.isPrem = this.getIntent().getBooleanExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), false);
            this.source = this.getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 0);
            this.guidePartid = this.getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            this.mReplayTypeNew = this.getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            this.mCover = this.getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            this.mRestDay = this.getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            this.mreplay_name = this.getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            this.iptv_type = 3;
            if (!this.isReplayTopic()) {
                this.curPlayerId = this.mTopicId;
                this.curPlayerName = this.mTopicName;
            }
        }
        if (!SyncUtils.hasLoggedInUser()) {
            this.layoutLoginTip.setVisibility(View.VISIBLE);
        }
        this.loadData();
        this.getPriceData();
        this.showHideControls(true);
        this.controllerTimer();
        // Any request helper left in the session is paused, released and cleared before this
        // screen plays.
        SessionManager.getInstance().verified = false;
        if (SessionManager.getInstance().requestHelper != null) {
            SessionManager.getInstance().requestHelper.pause();
            SessionManager.getInstance().requestHelper.release();
            SessionManager.getInstance().requestHelper = null;
        }
        RxBus.getDefault().post(EncodedStringTable.replayOpenedEvent);
        RxBus.getDefault().post(EncodedStringTable.playerOpenedEvent);
        this.initRv();
        this.initRewarded();
        // A stored tab play id equal to this topic is cleared.
        String tabPlayId = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.tabPlayIdKey, "");
        if (TextUtils.equals(tabPlayId, this.mTopicId)) {
            DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.tabPlayIdKey, "");
        }
    }

    /**
     * Stops the timer, the loop and the player before super.onDestroy, then releases audio focus,
     * drops references and destroys the rewarded-ad state.
     */
    @Override
    public void onDestroy() {
        if (this.disposable != null) {
            this.disposable.dispose();
            this.disposable = null;
        }
        this.stopProgressLoop();
        this.releasePlayer(2);
        super.onDestroy();
        if (this.audioFocusManager != null) {
            this.audioFocusManager.abandonAudioFocus();
        }
        if (this.layoutPlayerFrame != null) {
            this.layoutPlayerFrame = null;
        }
        if (this.dataList != null) {
            this.dataList.clear();
            this.dataList = null;
        }
        if (this.radioAdapter != null) {
            this.radioAdapter = null;
        }
        if (this.replayDVideoListFragment != null) {
            this.replayDVideoListFragment = null;
        }
        RewardedAdManager.adShowing = false;
        RewardedAdManager.getInstance().destroy(this);
    }

    /**
     * Opens the episode panel and marks the current episode in the list.
     */
    @Override
    public void onPartClick(ReplayTabData replayTabData) {
        this.flEpisodePanel.setVisibility(View.VISIBLE);
        if (this.replayDVideoListFragment != null) {
            this.replayDVideoListFragment.setCurPlayId(this.curPlayerId);
        }
    }

    /**
     * Pausing also reports how long the screen stayed open since onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.onVideoPlayPause(4);
        this.sendTimePoint();
    }

    /**
     * ExoPlayer states: 2 is buffering, 3 ready, 4 ended. In the ready state the duration labels
     * are filled; a screen in the background or a guest pauses at once, and the saved position is
     * applied once.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
        switch (state) {
            case 2: {
                this.pbLoading.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                this.pbLoading.setVisibility(View.GONE);
                this.startProgressLoop();
                if (this.player != null) {
                    long totalDuration = this.player.getDuration();
                    this.player.getExoPlayer().getContentPosition();
                    String timeDuration = TimeFormatter.formatDuration(totalDuration / 1000L);
                    this.tvDuration.setText(timeDuration);
                    this.tvTotalTime.setText(timeDuration);
                    if (!ResourceUtils.isForeground(this)) {
                        this.onVideoPlayPause(1);
                    }
                    if (!SyncUtils.hasLoggedInUser()) {
                        this.onVideoPlayPause(1);
                    }
                }
                if (this.isSeekBarTo) {
                    this.isSeekBarTo = false;
                }
                if (this.player != null) {
                    this.setReplayHistoryProgress();
                }
                this.sendPointMshSuccess();
                break;
            }
            // At the end the loop stops, playback pauses and the next episode in the type-1 list
            // starts, if there is one.
            case 4: {
                this.stopProgressLoop();
                this.onVideoPlayPause(11);
                this.setNextOnePlayer();
                break;
            }
        }
    }

    /**
     * Builds a message from the cause, or the error itself, plus every stack frame. Only the first
     * error whose message contains the decoder marker causes a retry with the reversed decoder
     * order; all others are reported.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        this.stopProgressLoop();
        String message = "";
        if (error.getCause() != null) {
            message = message + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + error.getCause().getMessage();
        } else {
            message = message + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + error.getMessage();
        }
        for (StackTraceElement ste : error.getStackTrace()) {
            ste.getMethodName();
            message = message + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + ste.toString();
        }
        // The first decoder failure is retried once with another decoder order.
        if (this.isFirstDecoderFailed || !message.contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            this.sendPointMshError(message);
            return;
        }
        this.isFirstDecoderFailed = true;
        this.retryPlayIptv(6);
    }

    /**
     * Only user drags update the time labels and delay the auto-hide; the seek itself happens when
     * the touch ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            long second = progress / 1000;
            String time = TimeFormatter.formatDuration(second);
            this.tvCurPositionLandscape.setText(time);
            this.tvCurrentTime.setText(time);
            this.controllerTimer();
            return;
        }
    }

    /**
     * Records the open time, resumes unless the user paused, shows the premium flag and preloads a
     * rewarded ad for users without access.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.openTime = System.currentTimeMillis();
        if (this.click_playing_Type != 1) {
            this.onVideoPlayStart(3);
        }
        this.showPremFlag();
        this.initRewardAd();
    }

    /**
     * Also pauses on stop, covering paths where the screen leaves without pause-only handling.
     */
    @Override
    public void onStop() {
        super.onStop();
        this.onVideoPlayPause(5);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Seeks to the bar's millisecond position and marks the jump as programmatic.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.isSeekBarTo = true;
        if (this.player != null) {
            this.player.seekTo(seekBar.getProgress());
        }
        this.controllerTimer();
    }

    /**
     * A choice from the episode popup; like a list click, it clears the closed-popup flag so the
     * login gate applies again.
     */
    @Override
    public void onVideoListHClick(ReplayResponse.ReplayDDTO.ReplayListDTO replayDDTO) {
        this.curPlayerId = replayDDTO.id;
        this.curPlayerName = replayDDTO.ep_name;
        this.mRestDay = replayDDTO.rd;
        this.isClickLoginCloseBt = false;
        this.switchEps(true, 1);
    }

    /**
     * A choice from the episode fragment; null clicks are ignored.
     */
    @Override
    public void onVideoListItemClick(ReplayResponse.ReplayDDTO.ReplayListDTO replayDDTO) {
        if (replayDDTO == null) {
            return;
        }
        this.curPlayerId = replayDDTO.id;
        this.curPlayerName = replayDDTO.ep_name;
        this.mRestDay = replayDDTO.rd;
        this.isClickLoginCloseBt = false;
        this.switchEps(true, 2);
    }

    /**
     * Clears keep-screen-on and releases audio focus even without a player; the loop also stops,
     * so the bars freeze while paused.
     */
    public void onVideoPlayPause(int type) {
        MembershipUtils.clearKeepScreenOn(this);
        if (this.player != null) {
            this.player.pause();
            this.btnPlayPause.setMyImageDrawable(138);
            this.btnPlayPauseBig.setMyImageDrawable(130);
            this.btnPlayPauseSmall.setMyImageDrawable(130);
        }
        if (this.audioFocusManager != null) {
            this.audioFocusManager.abandonAudioFocus();
        }
        this.stopProgressLoop();
    }

    /**
     * Refused while a login popup or the bind dialog is open. Otherwise it keeps the screen on,
     * starts the player if one exists, asks for audio focus and restarts the progress loop.
     */
    public void onVideoPlayStart(int type) {
        if (this.isLiveInterceptPlay()) {
            return;
        }
        MembershipUtils.keepScreenOn(this);
        if (this.player != null) {
            this.player.start();
            this.btnPlayPause.setMyImageDrawable(139);
            this.btnPlayPauseBig.setMyImageDrawable(137);
            this.btnPlayPauseSmall.setMyImageDrawable(137);
        }
        this.regAudioFocusListener();
        this.startProgressLoop();
    }

    /**
     * Type 1 adds and caps at the duration; type 2 adds a negative step and stays at 0 when the
     * result would go below 0. For example, 5 s minus 10 s lands on 0. Both bars and labels are
     * set right away.
     */
    public void progressAdjustment(int type, int adjustTime) {
        this.isSeekBarTo = true;
        long currentPosition = this.player != null ? this.player.getExoPlayer().getContentPosition() : 0L;
        long targetPosition = 0L;
        if (type == 1) {
            targetPosition = currentPosition + adjustTime * 1000;
            if (this.player != null && targetPosition > this.player.getDuration()) {
                targetPosition = this.player.getDuration();
            }
        } else if (type == 2) {
            long newPosition = currentPosition + adjustTime * 1000;
            if (newPosition >= 0L) {
                targetPosition = newPosition;
            }
        }
        if (this.player != null) {
            this.sbPortraitProgress.setProgress((int)targetPosition);
            this.sbLandscapeProgress.setProgress((int)targetPosition);
            this.player.seekTo(targetPosition);
            String time = TimeFormatter.formatDuration(targetPosition / 1000L);
            this.tvCurPositionLandscape.setText(time);
            this.tvCurrentTime.setText(time);
        }
    }

    /**
     * Sets the default texts and icons, shows the VIP hint to guests only in the enabled mode
     * without a reward, widens two touch areas, wires both seek bars and saves the portrait layout
     * of the player frame.
     */
    @Override
    public void setViewText() {
        this.tvCurPositionLandscape.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        this.tvCurrentTime.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        this.tvDuration.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        this.tvTotalTime.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        this.tvVideoTitle.setText(AppConfig.xorDecode(new byte[0], new byte[]{}));
        this.tvTitleLabel.setText(AppConfig.getInstance().getValueByIndex(2054));
        this.tvTip.setText(AppConfig.getInstance().getValueByIndex(1607));
        this.tvVipHint.setText(AppConfig.getInstance().getValueByIndex(1865));
        if (!SyncUtils.hasLoggedInUser() && MembershipUtils.isModeEnabled() && !MembershipUtils.isRewardActive()) {
            this.tvVipHint.setVisibility(View.VISIBLE);
        } else {
            this.tvVipHint.setVisibility(View.GONE);
        }
        this.btnBack.setMyImageDrawable(55);
        this.btnScreenLock.setMyImageDrawable(133);
        this.btnMoreOptions.setMyImageDrawable(132);
        this.btnBackward10.setMyImageDrawable(126);
        this.btnForward10.setMyImageDrawable(134);
        this.btnPlayPause.setMyImageDrawable(135);
        this.btnPlayPauseBig.setMyImageDrawable(137);
        this.btnPlayPauseSmall.setMyImageDrawable(137);
        this.btnLandscape.setMyImageDrawable(68);
        this.btnEpisodeMore.setMyImageDrawable(784);
        if (this.btnLandscape != null) {
            MembershipUtils.expandTouchArea(this.btnLandscape, 10);
        }
        if (this.btnFavorite != null) {
            MembershipUtils.expandTouchArea(this.btnFavorite, 10);
        }
        this.sbPortraitProgress.setOnSeekBarChangeListener(this);
        this.sbLandscapeProgress.setOnSeekBarChangeListener(this);
        if (this.layoutPlayerFrame != null) {
            this.rl_playerview_container_layoutParams = (RelativeLayout.LayoutParams)this.layoutPlayerFrame.getLayoutParams();
        }
    }

    /**
     * Runs the purchase check through bindGp, which continues to playerBeforeLogic on either
     * outcome.
     */
    public void showBindAccountDialog(Context context, String message, String source) {
        this.bindGp();
    }

    /**
     * Replaces any running loop, so repeated starts never leave two intervals ticking.
     */
    public void startProgressLoop() {
        if (this.progressUpdateReactor != null) {
            this.progressUpdateReactor.dispose();
        }
        this.progressUpdateReactor = this.getProgressReactor();
    }

    public void stopProgressLoop() {
        if (this.progressUpdateReactor != null) {
            this.progressUpdateReactor.dispose();
        }
        this.progressUpdateReactor = null;
    }

    /**
     * Purchase results either ask guests to log in or show the result dialog. Verify events run
     * verifySp, login events close popups and continue through showLoginInfo, and mail-login
     * events reopen the mail/phone popup with their data. Ignored and login-state events do
     * nothing.
     */
    @Override
    public Subscription subscribeEvents() {
        return RxBus.getDefault().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {

            @Override
            public void call(Object object) {
                if (object instanceof BooleanHolder) {
                    BooleanHolder bean = (BooleanHolder) object;
                    if (bean != null) {
                        if (bean.uri && !SyncUtils.hasLoggedInUser() && MembershipUtils.shouldShowTip()) {
                            ReplayPlayerActivity.this.showLoc = 1;
                            ReplayPlayerActivity.this.mLoginSource = 43;
                            ReplayPlayerActivity.this.showLoginGp();
                        } else {
                            ReplayPlayerActivity.this.showBuySubResultDialog(bean.uri);
                        }
                    }
                } else if (object instanceof SpVerifyEvent) {
                    ReplayPlayerActivity.this.verifySp(null);
                } else if (object instanceof String && TextUtils.equals((String) object, EncodedStringTable.loginSuccessEvent)) {
                    ReplayPlayerActivity.this.hidePop();
                    ReplayPlayerActivity.this.showLoginInfo(2);
                } else {
                    if (object instanceof IgnoredEvent) {
                        return;
                    }
                    if (object instanceof String && TextUtils.equals((String) object, EncodedStringTable.loginStateEvent)) {
                        return;
                    }
                    if (object instanceof String && TextUtils.equals((String) object, EncodedStringTable.accountLoginEvent)) {
                        ReplayPlayerActivity.this.hidePop();
                        ReplayPlayerActivity.this.showLoginInfo(5);
                    } else if (object instanceof LoginMailEvent) {
                        ReplayPlayerActivity.this.eAccount = "";
                        ReplayPlayerActivity.this.ePwd = "";
                        LoginMailEvent event = (LoginMailEvent) object;
                        if (event != null) {
                            if (!TextUtils.isEmpty(event.account)) {
                                ReplayPlayerActivity.this.eAccount = event.account;
                            }
                            if (!TextUtils.isEmpty(event.password)) {
                                ReplayPlayerActivity.this.ePwd = event.password;
                            }
                            ReplayPlayerActivity.this.showLoginMailPhone(event.type);
                        }
                    } else if (object instanceof String && TextUtils.equals((String) object, EncodedStringTable.closeMailLoginEvent) && ReplayPlayerActivity.this.loginMailPhonePop != null && ReplayPlayerActivity.this.loginMailPhonePop.isShowing()) {
                        ReplayPlayerActivity.this.loginMailPhonePop.dismiss();
                    }
                }
            }
        }).subscribe(RxBus.errorAction());
    }

    /**
     * Clears the full-screen window flag (1024) and resets the system UI flags, undoing
     * goneSystemUi.
     */
    public void visibleSystemUi() {
        this.getWindow().clearFlags(1024);
        this.getWindow().getDecorView().setSystemUiVisibility(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.z17comment_uses;
    }

    @Override
    public String pageName() {
        return null;
    }
}
