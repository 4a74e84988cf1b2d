/*
 * Holds the state shared by player implementations: the application context, five callback
 * listeners, a buffered percentage, the percent-seek flag and the force-HLS switch. Subclasses
 * supply the playback operations. The listener setters only store their argument, so each later
 * call replaces the earlier listener and null clears it. The fields are public, and
 * ExoPlayerAdapter reads forceHls, bufferPercent and percentSeekFlag directly.
 */
package media.player.exo;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.android.playersdk.common.SeekType;

import java.io.IOException;
import java.util.Map;

import media.player.PlayerApi;
import media.player.state.ToggleState;

public abstract class BasePlayer {

  public Context appContext;
  /**
   * Read each time a source is built, so a change takes effect on the next setDataSource, not on
   * the current source.
   */
  public boolean forceHls = false;

  public PlayerApi.PreparedListener preparedListener;
  public PlayerApi.ErrorListener errorListener;
  public PlayerApi.CompletionListener completionListener;
  public PlayerApi.InfoListener infoListener;
  public PlayerApi.VideoSizeListener videoSizeListener;
  /**
   * Percentage of the duration buffered, 0 to 100, used by getBufferedPosition only while the
   * percent-seek flag is on.
   */
  public float bufferPercent = 0.0f;
  /**
   * Null until setPercentSeek runs; the subclass methods that read it need it set first.
   */
  public ToggleState percentSeekFlag;

  public BasePlayer(Context appContext) {
    // Keeps only the application context, so the player does not hold an Activity; the argument
    // must not be null.
    this.appContext = appContext.getApplicationContext();
  }

  /**
   * Stores the caller's object, not its value, so a later setValue on that object changes
   * behaviour without another call here.
   */
  public void setPercentSeek(@NonNull ToggleState percentSeekFlag) {
    this.percentSeekFlag = percentSeekFlag;
  }


  public abstract void setPlaybackSpeed(float speed);

  public abstract long getBufferedPosition();

  public abstract long getCurrentPosition();

  public abstract long getDuration();

  public abstract boolean isPlaying();

  public abstract void pause() throws IllegalStateException;

  public abstract void prepare() throws IllegalStateException;

  public abstract void release();

  public abstract void reset();

  public abstract void seekTo(long position) throws IllegalStateException;

  public abstract void setDataSource(Context context, Uri uri, Map<String, String> headers)
      throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

  public abstract void setSeekMode(SeekType type);

  public abstract void setSurface(Surface surface);

  public abstract void start() throws IllegalStateException;

  public abstract void stop() throws IllegalStateException;


  public void setOnCompletionListener(PlayerApi.CompletionListener listener) {
    this.completionListener = listener;
  }

  public void setOnErrorListener(PlayerApi.ErrorListener listener) {
    this.errorListener = listener;
  }

  public void setOnPreparedListener(PlayerApi.PreparedListener listener) {
    this.preparedListener = listener;
  }

  public void setOnInfoListener(PlayerApi.InfoListener listener) {
    this.infoListener = listener;
  }

  public void setOnVideoSizeChangedListener(PlayerApi.VideoSizeListener listener) {
    this.videoSizeListener = listener;
  }
}
