package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2's SeekParameters: how far a seek may land before or after the asked
 * position, to reach a sync frame. The stand-in seeks exactly whatever is set.
 * (stubs/, not the real library)
 */
public final class SeekParameters {

  public static final SeekParameters EXACT = new SeekParameters(0, 0);
  public static final SeekParameters CLOSEST_SYNC = new SeekParameters(Long.MAX_VALUE, Long.MAX_VALUE);
  public static final SeekParameters PREVIOUS_SYNC = new SeekParameters(Long.MAX_VALUE, 0);
  public static final SeekParameters NEXT_SYNC = new SeekParameters(0, Long.MAX_VALUE);

  public final long toleranceBeforeUs;
  public final long toleranceAfterUs;

  public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
    this.toleranceBeforeUs = toleranceBeforeUs;
    this.toleranceAfterUs = toleranceAfterUs;
  }
}
