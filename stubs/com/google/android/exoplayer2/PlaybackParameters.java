package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer 2's PlaybackParameters: playback speed and pitch, both above zero. (stubs/, not the real library) */
public final class PlaybackParameters {

  public final float speed;
  public final float pitch;

  public PlaybackParameters(float speed) {
    this(speed, 1f);
  }

  public PlaybackParameters(float speed, float pitch) {
    if (!(speed > 0) || !(pitch > 0)) {
      throw new IllegalArgumentException("speed and pitch must be greater than zero");
    }
    this.speed = speed;
    this.pitch = pitch;
  }
}
