/*
 * Adapts ExoPlayer to BasePlayer. setDataSource works out the stream type from the URI, or forces
 * HLS, then builds a DASH, SmoothStreaming, HLS or progressive MediaSource over an HTTP-capable
 * data source and keeps it. prepare attaches the internal listener once, hands that source to
 * ExoPlayer and prepares with play-when-ready on, so playback starts once ready. The other methods
 * map onto ExoPlayer calls, and getBufferedPosition switches to a percentage of the duration when
 * the shared flag is on. setDataSource must come before prepare, and setPercentSeek before the
 * methods that read the flag.
 */
package media.player.exo;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import com.android.playersdk.common.SeekType;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.Map;

public class ExoPlayerAdapter extends BasePlayer {

  public static final int TYPE_DASH = 0;
  public static final int TYPE_SS = 1;
  public static final int TYPE_HLS = 2;

  public static final String TAG = "ExoPlayerImpl";

  /**
   * Built by setDataSource and consumed by prepare; null until a source is set.
   */
  public MediaSource mediaSource;

  public ExoPlayer exoPlayer;

  public PlayerListener listener;

  public int playbackState = 0;

  /**
   * Guards attachListener so that repeated prepare calls register the internal listener only once.
   */
  public boolean listenerAttached = false;

  /**
   * Told of every network transfer; null when no one counts them.
   */
  public TransferListener transferListener;

  /**
   * Sent with every HTTP request; null keeps the library's default.
   */
  public String userAgent;

  public ExoPlayerAdapter(Context context) {
    super(context);
    // Uses ExoPlayer's default renderers; transferListener and userAgent stay null.
    exoPlayer = new ExoPlayer.Builder(context).build();
  }

  /**
   * Builds the ExoPlayer on the caller's renderers factory (decoder order, fallback). Network
   * sources send userAgent and report their transfers to transferListener.
   */
  public ExoPlayerAdapter(Context context, DefaultRenderersFactory renderersFactory,
      TransferListener transferListener, String userAgent) {
    super(context);
    this.transferListener = transferListener;
    this.userAgent = userAgent;
    exoPlayer = new ExoPlayer.Builder(context, renderersFactory).build();
  }

  private DataSource.Factory buildDataSourceFactory() {
    DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
    // Connecting and reading each time out after 8000 ms, so a stalled server ends the load with
    // an error instead of waiting indefinitely.
    httpDataSourceFactory.setConnectTimeoutMs(8000);
    httpDataSourceFactory.setReadTimeoutMs(8000);
    // Lets redirects switch between http and https, which the HTTP factory otherwise refuses.
    httpDataSourceFactory.setAllowCrossProtocolRedirects(true);
    httpDataSourceFactory.setUserAgent(userAgent);
    httpDataSourceFactory.setTransferListener(transferListener);

    // DefaultDataSource reads file, asset and content URIs itself and hands http and https URIs to
    // the HTTP factory above.
    return new DefaultDataSource.Factory(appContext, httpDataSourceFactory);
  }

  private MediaSource buildMediaSource(Uri uri, String overrideExtension) {
    // With a null override the type comes from the URI path, e.g. a path ending in .m3u8 gives HLS
    // and .mpd gives DASH; an unrecognised path gives CONTENT_TYPE_OTHER.
    @C.ContentType int type = Util.inferContentType(uri, overrideExtension);

    if(forceHls) {
      // Overrides the inferred type, so e.g. an .mp4 URL is parsed as an HLS playlist.
      type = C.CONTENT_TYPE_HLS;
    }

    DataSource.Factory dataSourceFactory = buildDataSourceFactory();
    MediaItem mediaItem = new MediaItem.Builder().setDrmSessionForClearPeriods(true).setUri(uri).build();

    // Puts the item on the player at once; prepare later replaces it with the built MediaSource.
    exoPlayer.setMediaItem(mediaItem);

    switch (type) {
      case C.CONTENT_TYPE_DASH:
        return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
      case C.CONTENT_TYPE_SS:
        return new SsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
      case C.CONTENT_TYPE_HLS:
        return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
      case C.CONTENT_TYPE_OTHER:
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
      default:
        // Any type outside the four cases, as the library may report for some URIs, ends here and
        // fails setDataSource.
        throw new IllegalStateException("Unsupported type: " + type);
    }
  }

  /**
   * 初始化内部监听器.
   */
  private void attachListener() {
    listener = new PlayerListener();
    exoPlayer.addListener(listener);
    listenerAttached = true;
  }

  @Override
  public long getBufferedPosition() {
    // Example with the flag on: bufferPercent 25 and a 200000 ms duration give 25 * 200000 / 100 =
    // 50000 ms.
    if(percentSeekFlag.getValue()) {
      // bufferPercent is a percentage of the total duration
      return (long)(bufferPercent*getDuration()/100.0f);
    } else {
      return exoPlayer.getBufferedPosition();
    }
  }

  @Override
  public long getCurrentPosition() {
    return exoPlayer.getCurrentPosition();
  }

  @Override
  public long getDuration() {
    return exoPlayer.getDuration();
  }


  @Override
  public boolean isPlaying() {
    return exoPlayer.isPlaying();
  }

  @Override
  public void pause() throws IllegalStateException {
    percentSeekFlag.getValue();
    // Only clears play-when-ready; the player keeps its position and buffer, and start sets it
    // again.
    exoPlayer.setPlayWhenReady(false);
  }

  @Override
  public void prepare() throws IllegalStateException {
    if(!listenerAttached) {
      attachListener();
    }
    playbackState = 1;
    // Set before prepare, so playback begins as soon as enough is buffered, with no separate start
    // call.
    exoPlayer.setPlayWhenReady(true);

    // mediaSource comes from setDataSource, which must have run first.
    exoPlayer.setMediaSource(mediaSource);
    exoPlayer.prepare();
  }


  @Override
  public void release() {
    percentSeekFlag.getValue();
    // After release this ExoPlayer cannot be prepared again; a new adapter is needed.
    exoPlayer.release();
  }


  @Override
  public void reset() {
    // Makes the same call as stop: playback halts and resources are freed, but the player can be
    // prepared again.
    exoPlayer.stop();
  }


  @Override
  public void seekTo(long position) throws IllegalStateException {
    percentSeekFlag.getValue();
    // Takes milliseconds and passes them as given, with the flag on or off.
    exoPlayer.seekTo(position);
  }

  @Override
  public void setDataSource(Context context, Uri uri, Map<String,String> headers)
      throws IllegalArgumentException, SecurityException, IllegalStateException {
    mediaSource = buildMediaSource(uri,
        null); // 默认用EXO指定的
  }

  @Override
  public void setSeekMode(SeekType type) {
    if(type== SeekType.CLOSEST_SYNC){
      exoPlayer.setSeekParameters(SeekParameters.CLOSEST_SYNC);
    } else if(type== SeekType.EXACT_SYNC) {
      // EXACT_SYNC maps to SeekParameters.EXACT, which seeks to the precise position rather than a
      // sync frame.
      exoPlayer.setSeekParameters(SeekParameters.EXACT);
    } else if(type==SeekType.PREVIOUS_SYNC) {
      exoPlayer.setSeekParameters(SeekParameters.PREVIOUS_SYNC);
    } else {
      // Any other value, including null, falls through to NEXT_SYNC.
      exoPlayer.setSeekParameters(SeekParameters.NEXT_SYNC);
    }
  }

  @Override
  public void setPlaybackSpeed(float speed){
    // Pitch stays at 1.0; the library rejects a speed of zero or less.
    PlaybackParameters playbackParameters = new PlaybackParameters(speed);
    exoPlayer.setPlaybackParameters(playbackParameters);
  }

  @Override
  public void setSurface(Surface surface) {
    // A null surface detaches the video output.
    exoPlayer.setVideoSurface(surface);
  }

  @Override
  public void start() throws IllegalStateException {
    percentSeekFlag.getValue();
    exoPlayer.setPlayWhenReady(true);
  }

  @Override
  public void stop() throws IllegalStateException {
    exoPlayer.stop();
  }

  /**
   * Lets callers reach ExoPlayer listeners and settings that this adapter does not wrap.
   */
  public ExoPlayer getExoPlayer() {
    return exoPlayer;
  }

  /**
   * Registered on the ExoPlayer by attachListener, once per adapter.
   */
  public class PlayerListener implements Player.Listener {

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {

    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
    }
  }
}
