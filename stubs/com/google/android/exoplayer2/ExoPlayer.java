package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ExoPlayer 2's ExoPlayer: keeps the player state and calls its listeners, and
 * decodes and draws nothing. prepare goes IDLE → BUFFERING, then READY on the player's looper;
 * the position advances with SystemClock while playing; the duration stays C.TIME_UNSET unless
 * setDuration is called; an error is reported only when setPlayerError is called.
 * (stubs/, not the real library)
 */
public class ExoPlayer implements Player {

  /** Builds an ExoPlayer on the calling thread's looper (the main looper if it has none). */
  public static final class Builder {

    /** The stand-in needs nothing from the context: it opens no decoders and no audio output. */
    public Builder(Context context) {}

    /** As {@link #Builder(Context)}; the stand-in player takes no renderers from the factory. */
    public Builder(Context context, RenderersFactory renderersFactory) {}

    public ExoPlayer build() {
      Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
      return new ExoPlayer(looper);
    }
  }

  private final Handler handler;
  private final List<Listener> listeners = new CopyOnWriteArrayList<>();

  @Nullable private MediaItem mediaItem;
  @Nullable private MediaSource mediaSource;
  @Nullable private Surface videoSurface;
  @Nullable private PlaybackException playerError;
  private SeekParameters seekParameters = SeekParameters.NEXT_SYNC;
  private PlaybackParameters playbackParameters = new PlaybackParameters(1f);

  private int playbackState = STATE_IDLE;
  private boolean playWhenReady;
  private boolean playing;
  private boolean released;
  private float volume = 1f;
  private long durationMs = C.TIME_UNSET;
  /** The position when playing last started or stopped, or at the last seek. */
  private long positionMs;
  /** SystemClock.elapsedRealtime() when playing last started, or -1 while not playing. */
  private long playingSinceMs = -1;
  /** Bumped on each prepare, stop, release and error, so a pending READY from before is dropped. */
  private int preparation;

  private ExoPlayer(Looper looper) {
    this.handler = new Handler(looper);
  }

  @Override
  public void addListener(Listener listener) {
    if (!released && !listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  @Override
  public void removeListener(Listener listener) {
    listeners.remove(listener);
  }

  @Override
  public void setMediaItem(MediaItem mediaItem) {
    if (released) {
      return;
    }
    this.mediaItem = mediaItem;
    this.mediaSource = null;
    onNewMedia();
  }

  public void setMediaSource(MediaSource mediaSource) {
    if (released) {
      return;
    }
    this.mediaSource = mediaSource;
    this.mediaItem = mediaSource.getMediaItem();
    onNewMedia();
  }

  private void onNewMedia() {
    moveTo(0);
    for (Listener listener : listeners) {
      listener.onMediaItemTransition(mediaItem, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
    }
    // A prepared player starts buffering the new item at once.
    if (playbackState != STATE_IDLE) {
      startBuffering();
    }
  }

  @Override
  public void prepare() {
    if (released || playbackState != STATE_IDLE) {
      return;
    }
    if (playerError != null) {
      playerError = null;
      for (Listener listener : listeners) {
        listener.onPlayerErrorChanged(null);
      }
    }
    if (mediaItem == null) {
      // Nothing to play.
      setState(STATE_ENDED);
      return;
    }
    startBuffering();
  }

  private void startBuffering() {
    final int thisPreparation = ++preparation;
    setState(STATE_BUFFERING);
    handler.post(() -> {
      if (!released && preparation == thisPreparation && playbackState == STATE_BUFFERING) {
        setState(STATE_READY);
      }
    });
  }

  @Override
  public void setPlayWhenReady(boolean playWhenReady) {
    if (released || this.playWhenReady == playWhenReady) {
      return;
    }
    this.playWhenReady = playWhenReady;
    for (Listener listener : listeners) {
      listener.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
      listener.onPlayerStateChanged(playWhenReady, playbackState);
    }
    updatePlaying();
  }

  @Override
  public boolean getPlayWhenReady() {
    return playWhenReady;
  }

  @Override
  public int getPlaybackState() {
    return playbackState;
  }

  @Override
  public boolean isPlaying() {
    return playing;
  }

  @Override
  public void seekTo(long positionMs) {
    if (!released) {
      moveTo(positionMs);
    }
  }

  @Override
  public void seekToDefaultPosition() {
    seekTo(0);
  }

  public void setSeekParameters(@Nullable SeekParameters seekParameters) {
    this.seekParameters = seekParameters == null ? SeekParameters.NEXT_SYNC : seekParameters;
  }

  @Override
  public void stop() {
    if (released) {
      return;
    }
    preparation++;
    setState(STATE_IDLE);
  }

  @Override
  public void release() {
    if (released) {
      return;
    }
    preparation++;
    positionMs = getCurrentPosition();
    playingSinceMs = -1;
    playing = false;
    playbackState = STATE_IDLE;
    released = true;
    listeners.clear();
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public long getCurrentPosition() {
    long position = positionMs;
    if (playingSinceMs >= 0) {
      position += (long) ((SystemClock.elapsedRealtime() - playingSinceMs) * playbackParameters.speed);
    }
    return durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
  }

  @Override
  public long getContentPosition() {
    return getCurrentPosition();
  }

  /** Nothing is loaded ahead, so the buffered position is the current one. */
  @Override
  public long getBufferedPosition() {
    return getCurrentPosition();
  }

  @Override
  public int getBufferedPercentage() {
    if (durationMs == C.TIME_UNSET || durationMs <= 0) {
      return 0;
    }
    return (int) Math.min(100, getBufferedPosition() * 100 / durationMs);
  }

  @Override
  public long getDuration() {
    return durationMs;
  }

  /** Stand-in only: the duration of the current media, for a test that needs a known one. */
  public void setDuration(long durationMs) {
    this.durationMs = durationMs;
  }

  @Override
  public void setPlaybackParameters(PlaybackParameters playbackParameters) {
    if (released) {
      return;
    }
    // The position so far was played at the old speed.
    moveTo(getCurrentPosition());
    this.playbackParameters = playbackParameters;
    for (Listener listener : listeners) {
      listener.onPlaybackParametersChanged(playbackParameters);
    }
  }

  @Override
  public PlaybackParameters getPlaybackParameters() {
    return playbackParameters;
  }

  @Override
  public void setVolume(float volume) {
    float clamped = Math.max(0f, Math.min(1f, volume));
    if (released || clamped == this.volume) {
      return;
    }
    this.volume = clamped;
    for (Listener listener : listeners) {
      listener.onVolumeChanged(clamped);
    }
  }

  @Override
  public float getVolume() {
    return volume;
  }

  @Override
  public void setVideoSurface(@Nullable Surface surface) {
    this.videoSurface = surface;
  }

  @Nullable
  public PlaybackException getPlayerError() {
    return playerError;
  }

  /**
   * Stand-in only: fails playback with the given error, as a broken stream would. The player goes
   * IDLE, then its listeners get onPlayerErrorChanged and onPlayerError; prepare starts again.
   */
  public void setPlayerError(PlaybackException error) {
    if (released) {
      return;
    }
    preparation++;
    setState(STATE_IDLE);
    playerError = error;
    for (Listener listener : listeners) {
      listener.onPlayerErrorChanged(error);
      listener.onPlayerError(error);
    }
  }

  private void moveTo(long positionMs) {
    long position = Math.max(0, positionMs);
    this.positionMs = durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
    if (playingSinceMs >= 0) {
      playingSinceMs = SystemClock.elapsedRealtime();
    }
  }

  private void setState(int state) {
    if (playbackState == state) {
      return;
    }
    playbackState = state;
    for (Listener listener : listeners) {
      listener.onPlaybackStateChanged(state);
      listener.onPlayerStateChanged(playWhenReady, state);
    }
    updatePlaying();
  }

  private void updatePlaying() {
    boolean nowPlaying = !released && playWhenReady && playbackState == STATE_READY;
    if (nowPlaying == playing) {
      return;
    }
    if (nowPlaying) {
      playingSinceMs = SystemClock.elapsedRealtime();
    } else {
      positionMs = getCurrentPosition();
      playingSinceMs = -1;
    }
    playing = nowPlaying;
    for (Listener listener : listeners) {
      listener.onIsPlayingChanged(nowPlaying);
    }
  }
}
