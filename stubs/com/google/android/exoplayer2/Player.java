package com.google.android.exoplayer2;

import android.view.Surface;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * Stand-in for ExoPlayer 2's Player: the playback calls the app makes, the state constants, and
 * the Listener whose callbacks are all default no-ops. (stubs/, not the real library)
 */
public interface Player {

  int STATE_IDLE = 1;
  int STATE_BUFFERING = 2;
  int STATE_READY = 3;
  int STATE_ENDED = 4;

  int PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1;

  int MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED = 3;

  void addListener(Listener listener);

  void removeListener(Listener listener);

  void setMediaItem(MediaItem mediaItem);

  void prepare();

  void setPlayWhenReady(boolean playWhenReady);

  boolean getPlayWhenReady();

  int getPlaybackState();

  boolean isPlaying();

  void seekTo(long positionMs);

  void seekToDefaultPosition();

  void stop();

  void release();

  long getCurrentPosition();

  long getContentPosition();

  long getBufferedPosition();

  int getBufferedPercentage();

  long getDuration();

  void setPlaybackParameters(PlaybackParameters playbackParameters);

  PlaybackParameters getPlaybackParameters();

  void setVolume(float volume);

  float getVolume();

  void setVideoSurface(@Nullable Surface surface);

  /** The set of events reported together to onEvents. The stand-in does not send it. */
  final class Events {}

  /** The commands a player accepts. The stand-in does not send it. */
  final class Commands {}

  /** A playback position, as reported to onPositionDiscontinuity. The stand-in does not send it. */
  final class PositionInfo {}

  /** Player events. Every method does nothing unless the listener overrides it. */
  interface Listener {

    default void onEvents(Player player, Events events) {}

    default void onTimelineChanged(Timeline timeline, int reason) {}

    default void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {}

    default void onTracksChanged(Tracks tracks) {}

    default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

    default void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {}

    default void onIsLoadingChanged(boolean isLoading) {}

    default void onLoadingChanged(boolean isLoading) {}

    default void onAvailableCommandsChanged(Commands availableCommands) {}

    default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}

    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

    default void onPlaybackStateChanged(int playbackState) {}

    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

    default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}

    default void onIsPlayingChanged(boolean isPlaying) {}

    default void onRepeatModeChanged(int repeatMode) {}

    default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

    default void onPlayerError(PlaybackException error) {}

    default void onPlayerErrorChanged(@Nullable PlaybackException error) {}

    default void onPositionDiscontinuity(int reason) {}

    default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {}

    default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

    default void onSeekBackIncrementChanged(long seekBackIncrementMs) {}

    default void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {}

    default void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {}

    default void onSeekProcessed() {}

    default void onAudioSessionIdChanged(int audioSessionId) {}

    default void onAudioAttributesChanged(AudioAttributes audioAttributes) {}

    default void onVolumeChanged(float volume) {}

    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}

    default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}

    default void onDeviceVolumeChanged(int volume, boolean muted) {}

    default void onVideoSizeChanged(VideoSize videoSize) {}

    default void onSurfaceSizeChanged(int width, int height) {}

    default void onRenderedFirstFrame() {}

    default void onCues(List<Cue> cues) {}

    default void onCues(CueGroup cueGroup) {}

    default void onMetadata(Metadata metadata) {}
  }
}
