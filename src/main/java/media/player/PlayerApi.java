package media.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import com.android.playersdk.common.SeekType;

import java.io.IOException;
import java.util.Map;

import media.player.state.ToggleState;

/**
 * Playback contract. PlayerFacade implements it by passing every call through unchanged to a
 * BasePlayer.
 */
public interface PlayerApi {

  void setPlaybackSpeed(float speed);

  void prepare() throws IllegalStateException;

  void setDataSource(
      Context context, Uri uri, Map<String, String> headers)
      throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;



  void setOnCompletionListener(CompletionListener listener);

  void setOnInfoListener(InfoListener listener);

  void setOnPreparedListener(PreparedListener listener);

  void setSeekMode(SeekType type);

  long getBufferedPosition();

  long getCurrentPosition();

  long getDuration();

  /**
   * The flag is kept by reference, so later setValue calls change how the buffered position is
   * reported without calling this again.
   */
  void setPercentSeek(ToggleState percentSeekFlag);

  void setOnVideoSizeChangedListener(VideoSizeListener listener);

  boolean isPlaying();

  void setOnErrorListener(ErrorListener listener);

  void pause() throws IllegalStateException;

  void release();

  void reset();

  /**
   * The position goes to ExoPlayer.seekTo unchanged, so it is in milliseconds.
   */
  void seekTo(long position) throws IllegalStateException;

  /**
   * Passing null detaches the video output.
   */
  void setSurface(Surface surface);

  void start() throws IllegalStateException;

  void stop() throws IllegalStateException;

  interface CompletionListener {

    void onCompletion();
  }

  interface ErrorListener {

    void onError(int what, String message);
  }

  interface PreparedListener {

    void onPrepared();
  }

  interface InfoListener {

    void onInfo(int what, Map<String,Object> extras);
  }

  interface VideoSizeListener {

    /**
     * Called to report the video size.
     *
     * @param width The reported width of the video.
     * @param height The reported height of the video.
     * @param unappliedRotationDegrees The clockwise rotation in degrees still to be applied to the video.
     * @param pixelWidthHeightRatio The width to height ratio of each pixel.
     */
     void onVideoSizeChanged(
        int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio, float duration);
  }
}
