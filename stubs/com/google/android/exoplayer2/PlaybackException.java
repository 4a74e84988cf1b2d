package com.google.android.exoplayer2;

import androidx.annotation.Nullable;

/** Stand-in for ExoPlayer 2's PlaybackException: a playback failure with an error code. (stubs/, not the real library) */
public class PlaybackException extends Exception {

  public static final int ERROR_CODE_UNSPECIFIED = 1000;
  /** The player fell behind the live window of a live stream. */
  public static final int ERROR_CODE_BEHIND_LIVE_WINDOW = 1002;

  public final int errorCode;

  public PlaybackException(@Nullable String message, @Nullable Throwable cause, int errorCode) {
    super(message, cause);
    this.errorCode = errorCode;
  }

  public String getErrorCodeName() {
    switch (errorCode) {
      case ERROR_CODE_UNSPECIFIED:
        return "ERROR_CODE_UNSPECIFIED";
      case ERROR_CODE_BEHIND_LIVE_WINDOW:
        return "ERROR_CODE_BEHIND_LIVE_WINDOW";
      default:
        return "error code " + errorCode;
    }
  }
}
