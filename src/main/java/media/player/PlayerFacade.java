/*
 * Implements the player interface by passing each call to one BasePlayer, which the constructors
 * always build as an ExoPlayerAdapter. Callers set a source, attach listeners, then prepare,
 * start, pause, seek and finally release through this class, and the adapter's order rules apply
 * unchanged. getExoPlayer, addListener and removeListener reach past the adapter to the underlying
 * ExoPlayer, for events the interface does not carry.
 */
package media.player;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.android.playersdk.common.PlayerType;
import com.android.playersdk.common.SeekType;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.util.Map;

import media.player.exo.BasePlayer;
import media.player.exo.ExoPlayerAdapter;
import media.player.state.ToggleState;

public class PlayerFacade implements PlayerApi {

  public static final String TAG = "PlayerFacade";

  /**
   * Public and replaceable; getExoPlayer and the listener methods assume it still holds an
   * ExoPlayerAdapter.
   */
  public BasePlayer player;

  public PlayerFacade(Context appContext) {
    this(appContext, PlayerType.EXO_PLAYER);
  }

  // The player type is ignored; an ExoPlayer-backed player is always created.
  public PlayerFacade(Context appContext, PlayerType playerType) {
    // Neither this nor the one-argument constructor sets the percent-seek flag, so setPercentSeek
    // must be called before start, pause, seekTo, release or getBufferedPosition, which read it.
    player = new ExoPlayerAdapter(appContext);
  }

  /**
   * The player the screens build: an ExoPlayer on their renderers factory, reporting network
   * transfers to transferListener and sending userAgent. forceHls reads every source as HLS. The
   * percent-seek flag starts off, so positions and sources are used as given.
   */
  public PlayerFacade(Context context, PlayerType playerType, PlayerOptions options,
      TransferListener transferListener, String userAgent, DefaultRenderersFactory renderersFactory,
      boolean forceHls) {
    player = new ExoPlayerAdapter(context, renderersFactory, transferListener, userAgent);
    // Set before any setDataSource, because the adapter reads forceHls each time it builds a
    // source.
    player.forceHls = forceHls;
    // The adapter's start, pause, seekTo, release and getBufferedPosition dereference this flag,
    // so an object must be in place before any of them runs.
    player.setPercentSeek(new ToggleState());
    if (options != null && options.isDebug()) {
      // A null or empty tag falls back to TAG, so an options.tag of "" logs under "PlayerFacade".
      String tag = TextUtils.isEmpty(options.tag) ? TAG : options.tag;
      addListener(new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
          // The state is logged as ExoPlayer's integer constant: 1 idle, 2 buffering, 3 ready, 4
          // ended.
          Log.d(tag, "playback state " + playbackState);
        }

        @Override
        public void onPlayerError(PlaybackException error) {
          Log.d(tag, "player error " + error.getErrorCodeName(), error);
        }
      });
    }
  }

  public void addListener(Player.Listener listener) {
    // Goes straight to the ExoPlayer, beside the adapter's internal listener; pass the same
    // instance to removeListener to detach it.
    getExoPlayer().addListener(listener);
  }

  public void removeListener(Player.Listener listener) {
    getExoPlayer().removeListener(listener);
  }

  /**
   * Sets the source to play, with no extra request headers.
   */
  public void setDataSource(Context context, Uri uri)
      throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
    // Delegates to the three-argument overload with null headers.
    setDataSource(context, uri, null);
  }

  @Override
  public void setPlaybackSpeed(float speed) {
    player.setPlaybackSpeed(speed);
  }

  @Override
  public void prepare() throws IllegalStateException{
    player.prepare();
  }

  @Override
  public void setDataSource(
      Context context, Uri uri, Map<String, String> headers)
      throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
    player.setDataSource(context, uri, headers);
  }


  @Override
  public void setOnCompletionListener(CompletionListener listener) {
    player.setOnCompletionListener(listener);
  }

  @Override
  public void setOnInfoListener(InfoListener listener) {
    player.setOnInfoListener(listener);
  }

  @Override
  public void setOnPreparedListener(PreparedListener listener) {
    player.setOnPreparedListener(listener);
  }

  @Override
  public void setSeekMode(SeekType type) {
    player.setSeekMode(type);
  }

  @Override
  public long getBufferedPosition() {
    return player.getBufferedPosition();
  }

  @Override
  public long getCurrentPosition() {
    return player.getCurrentPosition();
  }

  @Override
  public long getDuration() {
    return player.getDuration();
  }

  @Override
  public void setPercentSeek(ToggleState percentSeekFlag) {
    player.setPercentSeek(percentSeekFlag);
  }

  @Override
  public void setOnVideoSizeChangedListener(VideoSizeListener listener) {
    player.setOnVideoSizeChangedListener(listener);
  }

  @Override
  public boolean isPlaying() {
    return player.isPlaying();
  }

  @Override
  public void setOnErrorListener(ErrorListener listener) {
    player.setOnErrorListener(listener);
  }

  public ExoPlayer getExoPlayer() {
    // Casts the public player field, so this throws ClassCastException if that field holds any
    // other BasePlayer.
    return ((ExoPlayerAdapter) player).getExoPlayer();
  }

  @Override
  public void pause() throws IllegalStateException {
    player.pause();
  }

  @Override
  public void release() {
    player.release();
  }

  @Override
  public void reset() {
    player.reset();
  }

  @Override
  public void seekTo(long position) throws IllegalStateException {
    player.seekTo(position);
  }


  @Override
  public void setSurface(Surface surface) {
    player.setSurface(surface);
  }

  @Override
  public void start() throws IllegalStateException {
    player.start();
  }

  @Override
  public void stop() throws IllegalStateException {
    player.stop();
  }
}
