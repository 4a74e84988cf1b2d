package com.draviria.telesim.ui.activity;

import app.util.EncodedStringTable;
import app.util.DefaultPrefs;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.player.PlayerType;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.util.MimeTypes;
import com.hyphenate.easeui.interfaces.OnSendClickListener;
import com.hyphenate.easeui.model.QmsgData;
import com.hyphenate.easeui.modules.chat.EaseChatInputMenu;
import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.ConfigResponse;
import com.draviria.telesim.data.bean.MatchDetailResponse;
import com.draviria.telesim.ui.dialog.prompt.BindAccountPopup;
import com.draviria.telesim.ui.dialog.prompt.RatingPopup;
import com.draviria.telesim.ui.fragment.ChatRoomFragment;
import com.draviria.telesim.util.MyAnimationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.xutils.common.util.DensityUtil;

import app.api.ConfigManager;
import app.api.Listener;
import app.config.SessionManager;
import app.popup.MenuPopup;
import app.popup.PlaybackSettingsPopup;
import app.util.AppConfig;
import app.util.MembershipUtils;
import app.util.Navigator;
import app.util.Reporter;
import app.util.ResultCallback;
import app.util.ResultCallback2;
import app.util.SyncUtils;

import shared.media.player.ExoPlayerWrapper;
import shared.media.player.PlayerOptions;

import w.a.n0.b;
import w.a.w_2;

// This section of the player activity covers price lookup, playback setup, the chat panels
// and the popups attached to them. Members declared in other sections that this section calls:
//   public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener
//   public TransferListener transferlister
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
public class IptvPlayerActivity extends BaseActivity implements Player.Listener, OnSendClickListener {

    public String mCid = "";
    public int mLastPage = 0;
    public boolean isFreeChannel = false;//是否是免费频道
    public boolean showOneTimePPVDialog = false;
    public boolean oneTimeValid = false; // 是否是有效的ONETIME订单
    public MatchDetailResponse iptvDetailsBean = null;
    public int mVote = 0;
    public String conversationId = "";
    /**
     * Chooses the renderer setup the next time initExoPlayer runs.
     */
    public boolean isFirstDecoderFailed = false;
    /**
     * Reapplied to every newly built player.
     */
    public float mPlaySpeed = 1.0f;

    public String nowPlayingUrl = "";
    public String title = "";
    /**
     * Wall-clock milliseconds, reset on every initPlayer call.
     */
    public long enterPageTime = 0L;
    public RatingPopup loginGooglePop;
    public BindAccountPopup loginMailPhonePop;

    // 标志位：是否已跳转到续订页
    public boolean clickResubscribeGuide = false;

    @BindView(R.id.dDnh)
    public StyledPlayerView playerView;
    @BindView(R.id.dEPT)
    public ProgressBar loadingProgress;

    @BindView(R.id.dAvg)
    public RelativeLayout rootLayout;
    @BindView(R.id.dAkG)
    public RelativeLayout commentPanel;
    @BindView(R.id.dcEb)
    public RelativeLayout chatLayout;
    public ChatRoomFragment easeChatHFragment;
    public ChatRoomFragment easeChatFragment;
    @BindView(R.id.dacy)
    public RelativeLayout hCommentLayout;
    @BindView(R.id.ddKQ)
    public RelativeLayout commentLayout;
    public int root_height;
    @BindView(R.id.daPh)
    public TextView priceText;
    @BindView(R.id.ddiX)
    public TextView originalPriceText;
    @BindView(R.id.dEEA)
    public TextView noFreeSubPriceText;
    @BindView(R.id.dcIK)
    public RelativeLayout guideLayout;
    @BindView(R.id.dCWL)
    public RelativeLayout guideBannerLayout;
    public ExoPlayerWrapper player;

    public String mUseragent;
    public ConfigResponse.PriceData g_p_month_id;
    /**
     * Preferred over g_p_month_id when a price is submitted.
     */
    public ConfigResponse.PriceData g_p_trial_id;
    public ConfigResponse.Data productBean;

    public boolean isClickNativeCast = false;
    public boolean isClickHome;
    public boolean isGoCast = false;

    public HomeWatcherReceiver mPlayerWatcherReceiver;


    /**
     * The listener shows the three price views only when config data arrives and hides them on any
     * other result or error. The one-time price comes from the cached preference, or from a fresh
     * config fetch when that is empty.
     */
    private void getPriceData() {
        ConfigManager.getInstance().addListener(new Listener() {
            @Override
            public void onResult(Object data) {
                if (data instanceof ConfigResponse.Data) {
                    productBean = (ConfigResponse.Data) data;
                    g_p_month_id = productBean.getMonth();

                    if (originalPriceText != null)
                        originalPriceText.setVisibility(View.VISIBLE);
                    if (noFreeSubPriceText != null)
                        noFreeSubPriceText.setVisibility(View.VISIBLE);

                    if (priceText != null)
                        priceText.setVisibility(View.VISIBLE);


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
            // On failure getOneTimePriceData is never called, so the one-time price stays unset
            // for this call.
            ConfigManager.getInstance().fetchConfig(this, false, new ConfigManager.ConfigCallback() {
                @Override
                public void onSuccess(ConfigResponse data) {
                    // This value is passed on directly; it is not written back to the preference
                    // here.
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
     * Picks the price to submit: the trial when one is marked shown, else the monthly price. When
     * neither exists, nothing is submitted and the price views are not refreshed.
     */
    private void getPriceDataTry() {
        ConfigManager.getInstance().addListener(new Listener() {
            @Override
            public void onResult(Object data) {

                if (data instanceof ConfigResponse.Data) {
                    productBean = (ConfigResponse.Data) data;
                    g_p_month_id = productBean.getMonth();
                    ConfigResponse.PriceData tryPriceData = productBean.getTrail();
                    // The trial counts only when its show flag is exactly "1". This method never
                    // clears g_p_trial_id, so a trial taken from an earlier result stays
                    // preferred.
                    if (tryPriceData != null && TextUtils.equals("1", tryPriceData.getShow())) {
                        g_p_trial_id = tryPriceData;
                    }

                    ConfigResponse.PriceData time = null;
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
    private b getProgressReactor() {
        return w_2.I2(1000L, TimeUnit.MILLISECONDS)
                .A3(w.a.l0.e.a.b())
                .J1(aLong -> isProgressLoopRunning())
                .d5(aLong -> {
                    // Paid channels drive the 20-minute guide timer; free channels only accumulate
                    // play length.
                    if (!isFreeChannel) {
                        showGuideWfmt20MinTimer();
                    } else {
                        savePlayLenTimerByFreeC();
                    }
                });
    }

    /**
     * The flag is set only when a purchase id exists and the store was opened; an empty id does
     * nothing.
     */
    private void goGpSubRenewing() {
        String productId = MembershipUtils.getFirstPurchaseId();
        if (!TextUtils.isEmpty(productId)) {
            MembershipUtils.openMarket(this, productId);
            clickResubscribeGuide = true;
        }
    }

    /**
     * Acts only after a home-key press. Coming from page 2 opens detail page 7; any other source
     * opens the launcher.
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
     * Dismisses the progress dialog as soon as the CDN lookup answers, whether or not casting goes
     * ahead.
     */
    private void gotoDLAN() {
        getCastCDNUrl(new ResultCallback2() {
            @Override
            public void onResult(Object data) {
                dismissProgressDialog();
                String cdnUrl = (String) data;
                // An empty CDN URL falls back to the current playback URL. If both are empty,
                // nothing happens and neither cast flag changes.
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
     * Casting is allowed when the one-time PPV dialog applies and the order is valid or the user
     * has access. It is also allowed when the dialog does not apply and the channel is free or the
     * user has access. Every other case opens page 21 instead.
     */
    private void gotoNativecast() {
        boolean loginStatus = SessionManager.getInstance().hasAccess();
        if (showOneTimePPVDialog) {
            // 是否有效的ONETIME订单
            if (!oneTimeValid) {
                if (!loginStatus) {
                    PageLauncher.startActivity(IptvPlayerActivity.this, 21);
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
                PageLauncher.startActivity(IptvPlayerActivity.this, 21);
            }
        }
    }

    /**
     * State 0 animates the comment panel from a height of 4/7 of the screen width up to the full
     * screen width. For example, a width of 1080 gives 1080 / 7 = 154 with integer division, so h
     * = 616. Any other state switches straight away. Both paths end with the panel filling its
     * parent and commentLayout gone.
     */
    private void hideHCommentLayout(int state) {
        goneSystemUi();
        hCommentLayout.setVisibility(View.VISIBLE);
        if (state == 0) {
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
     * Playback resumes even when neither popup was showing.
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
     * Builds a new player for uri. The renderer setup depends on isFirstDecoderFailed: when it is
     * set, extension renderers are preferred and the H.264 decoder order is reversed; otherwise
     * the default order is kept with decoder fallback on.
     */
    private void initExoPlayer(String uri) {
        PlayerOptions playerOptions = new PlayerOptions("");
        try {
            playerOptions.setLiveMode(false);
        } catch (Exception ex) {
            playerOptions.setLiveMode(false);
        }

        DefaultRenderersFactory renderersFactory;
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
            // With fallback enabled, ExoPlayer tries the next decoder in the list when one fails
            // to initialise, instead of failing playback at once.
            renderersFactory = defaultFactory.setEnableDecoderFallback(true);
        }

        player = new ExoPlayerWrapper(IptvPlayerActivity.this, PlayerType.EXO_PLAYER, playerOptions, transferlister, mUseragent, renderersFactory, false);
        // Set before prepare so playback starts as soon as enough is buffered, with no separate
        // play call.
        player.getExoPlayer().setPlayWhenReady(true);
        playerView.setPlayer(player.getExoPlayer());
        player.addPlayerListener(this);

        // A bad URI or a failed prepare is only printed here. The player is still kept and handed
        // to the session below, and no error point is sent.
        try {
            Uri urli = Uri.parse(uri);
            player.setDataSource(this, urli);
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }

        SessionManager.getInstance().requestHelper = player;
        // Applied after each new player is built, so the chosen speed carries over when a channel
        // is reloaded.
        setPlaySpeed(mPlaySpeed);

        // The player is still created and prepared, then paused at once with reason 14 when live
        // playback is intercepted.
        if (isLiveInterceptPlay()) {
            onVideoPlayPause(14);
        }
    }

    /**
     * ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when the home or recents key closes system dialogs.
     * The receiver is kept in a field so it can be unregistered later.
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
     * Resets the guide views, shows the loading bar and stamps the entry time before any player
     * work. The old player is released before nowPlayingUrl changes and a new one is built.
     */
    private void initPlayer(String uri) {
        showSubBanner();
        showResubscribeGuideAndPPV(1);
        guideLayout.setVisibility(View.GONE);
        guideBannerLayout.setVisibility(View.GONE);
        if (loadingProgress != null) {
            loadingProgress.setVisibility(View.VISIBLE);
        }

        // 用当前时间作为本次进入的时间戳
        enterPageTime = System.currentTimeMillis();

        if (MembershipUtils.lacksAccess()) {
            showGuideWfmt20MinTwo();
        }

        notifyFavState(false);

        regAudioFocusListener();
        releasePlayer(3);
        // Stored even when empty. gotoDLAN falls back to this value when no CDN URL comes back.
        nowPlayingUrl = uri;
        if (!TextUtils.isEmpty(uri)) {
            initExoPlayer(uri);
            startProgressLoop();
        } else {
            // With an empty URI no player is built and the progress loop is not started; only an
            // error point is sent.
            sendPointMshError(AppConfig.xorDecode(new byte[]{78, 110, 108, 108, 34, 78, 113, 39, 76, 114, 110, 107}, new byte[]{2, 7}));
        }

    }

    /**
     * Rebuilds both chat fragments when the room type needs chat, leaving and removing any earlier
     * ones first. Otherwise it switches to tab 2 and hides chat. The progress report and the
     * layout listener run in both cases.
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
            // Set before setEaseChatFragmentData runs, so anything that reads it there sees the
            // new conversation rather than the previous one.
            this.conversationId = conversationId;
            easeChatHFragment = new ChatRoomFragment();
            setEaseChatFragmentData(easeChatHFragment);
            easeChatFragment = new ChatRoomFragment();
            setEaseChatFragmentData(easeChatFragment);
            if (easeChatFragment != null) {
                easeChatFragment.sendColor("");
                easeChatHFragment.sendColor("");
            }
            setVRoomFragment();
            easeChatFragment.setChannel_name(title);
            easeChatHFragment.setChannel_name(title);
            // The portrait and horizontal fragments get the same listener. The only difference is
            // that the horizontal one also sends point 7 from onShowPrem.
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

                @Override
                public List<QmsgData> getMsgData() {
                    // Returns null, not an empty list, when match details or their quick messages
                    // are missing.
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
                    boolean isHas = SessionManager.getInstance().hasAccess();
                    if (!isHas) {
                        PageLauncher.startActivity(IptvPlayerActivity.this, 63);
                    }
                }
            });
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
                        PageLauncher.startActivity(IptvPlayerActivity.this, 63);
                    }
                }
            });
        } else {
            selectTab(2);
            chatLayout.setVisibility(View.GONE);
        }
        int cli = SyncUtils.hasLoggedInUser() ? 1 : 0;
        int fll = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;

        // The two codes map differently: logged in gives "1" and logged out gives "2", but
        // landscape gives "2" and portrait gives "1".
        Reporter.reportProgress(cli == 1 ? "1" : "2", fll == 1 ? "2" : "1", mVote, 0, 0);

        // Before the first layout pass this reads 0. The global layout listener added next sees
        // later size changes.
        root_height = rootLayout.getHeight();
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

    }


}
