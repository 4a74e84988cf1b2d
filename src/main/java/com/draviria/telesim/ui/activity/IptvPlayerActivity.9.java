package com.draviria.telesim.ui.activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.video.VideoSize;
import com.hyphenate.easeui.interfaces.OnSendClickListener;
import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.ui.dialog.MoreInfoDialog;
import com.draviria.telesim.ui.dialog.PlayGuideDialog;
import com.draviria.telesim.ui.dialog.prompt.BindAccountPopup;
import com.draviria.telesim.ui.fragment.ChatRoomFragment;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.net.BooleanHolder;
import app.net.IgnoredEvent;
import app.net.LoginMailEvent;
import app.net.PlayRetryEvent;
import app.net.SpVerifyEvent;
import app.player.ExoPlayerWrapper;
import app.util.AppConfig;
import app.util.EncodedStringTable;
import app.util.MembershipUtils;
import app.util.RxBus;
import app.util.SyncUtils;

import w.a.n0.b;

public class IptvPlayerActivity extends BaseActivity implements Player.Listener, OnSendClickListener {

    public ExoPlayerWrapper player;
    public int showLoc = 0;
    public boolean isClickHome;
    public String eAccount = ""; //登录
    public String ePwd = "";
    public MoreInfoDialog noFreeSubDialog;
    public PlayGuideDialog guideLDialog;
    public boolean hideRecordShareGuideUI = false;
    public ChatRoomFragment easeChatFragment;
    public BindAccountPopup loginMailPhonePop;
    public b progressUpdateReactor;
    public String mCid = "";
    public boolean isClickScreenDa = false;
    public int mLoginSource = 0;

    @BindView(R.id.dDnh)
    public StyledPlayerView playerView;
    @BindView(R.id.dDZP)
    public RelativeLayout overlayLayout;
    @BindView(R.id.ddui)
    public Button retryButton;
    @BindView(R.id.dcIK)
    public RelativeLayout guideLayout;
    @BindView(R.id.dCWL)
    public RelativeLayout tipLayout;
    @BindView(R.id.dejJ)
    public Button secondaryButton;


    @Override
    public String pageName() {
        return null;
    }

    public void stopProgressLoop(int magicNumber) {
        b reactor = progressUpdateReactor;
        if (reactor != null) {
            reactor.dispose();
        }
        progressUpdateReactor = null;
    }

    @Override
    public Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.EVENT_RESTORE_PLAYER_VIEW)) {
                    overlayLayout.setVisibility(View.GONE);
                    if (player != null) {
                        playerView.setPlayer(player.getPlayer());
                    }
                    isClickScreenDa = false;
                } else if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.EVENT_RELEASE_PLAYER)) {
                    releasePlayer(8);
                } else if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.EVENT_RESUME_PLAYER_VIEW)) {
                    overlayLayout.setVisibility(View.GONE);
                    if (player != null) {
                        playerView.setPlayer(player.getPlayer());
                    }
                    onVideoPlayPause(4);
                } else if (event != null && event instanceof PlayRetryEvent) {
                    PlayRetryEvent holder = (PlayRetryEvent) event;
                    if (holder != null && holder.value == 4) {
                        retryPlayIptv(3);
                    }
                } else if (event instanceof SpVerifyEvent) {
                    verifySp(null);
                } else if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.EVENT_STOP_PLAYER)) {
                    releasePlayer(7);
                } else if (event instanceof BooleanHolder) {
                    BooleanHolder holder = (BooleanHolder) event;
                    if (holder != null) {
                        if (holder.flag) {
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
                    finish();
                } else if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.EVENT_LOGIN_REFRESH)) {
                    hidePop();
                    showLoginInfo(2);
                    getCdData2(mCid);
                } else if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.EVENT_CHAT_REFRESH)) {
                    if (easeChatFragment != null) {
                        initView(conversationId);
                    }
                } else if (event instanceof IgnoredEvent) {
                    // no action for this event here
                } else if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.EVENT_PASS_THROUGH)) {
                    // no action for this event here
                } else if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.EVENT_ACCOUNT_REFRESH)) {
                    hidePop();
                    showLoginInfo(5);
                    getCdData2(mCid);
                } else if (event instanceof LoginMailEvent) {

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
                        showLoginMailPhone(mail.mode);
                    }
                } else if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.EVENT_DISMISS_LOGIN_MAIL_PHONE)) {
                    if (loginMailPhonePop != null && loginMailPhonePop.isShowing()) {
                        loginMailPhonePop.dismiss();
                    }
                } else if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.EVENT_ONE_TIME_SHOW)) {
                    dealOneTimeShowRaming();
                }
            }
        }).subscribe(RxBus.defaultSubscriber());
    }

    public void visibleSystemUi() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public boolean showOneTimePPVDialog = false;

    public String conversationId = "";

    @Override
    public int getLayoutId() {
        return R.layout.u2innately_shape;
    }

    private void hideRecordShareGuideUI() {
    }

    private void dealRecordShareGuideLogic() {

    }

    public static void startActivity(Context context, String channelId, int channelSource, boolean isFavourite, int sourceUid) {
        Intent intent = new Intent(context,IptvPlayerActivity.class);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}),channelId);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}),channelSource);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}),isFavourite);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), sourceUid);
        context.startActivity(intent);
    }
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
        public final String extraKey = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        public final String triggerReason = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        public final String altReason = AppConfig.xorDecode(new byte[]{}, new byte[]{});

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(extraKey);
                if (TextUtils.equals(triggerReason, reason)) {

                    if (player == null) return;

                    if (!player.isPlaying()) return;
                    if (retryButton != null && retryButton.getVisibility() == View.VISIBLE)
                        return;
                    if (secondaryButton != null && secondaryButton.getVisibility() == View.VISIBLE)
                        return;
                    if (noFreeSubDialog != null && noFreeSubDialog.isShowing()) return;
                    if (guideLDialog != null && guideLDialog.isShowing()) return;
                    if (guideLayout.getVisibility() == View.VISIBLE || tipLayout.getVisibility() == View.VISIBLE)
                        return;

                    isClickHome = true;
                    enterPlayPicInPic();
                }
            }
        }

    }

}
