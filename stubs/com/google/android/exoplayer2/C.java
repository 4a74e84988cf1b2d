package com.google.android.exoplayer2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for ExoPlayer 2's C constants: the unset time and the stream content types. (stubs/, not the real library) */
public final class C {

  /** A time or duration that is not known. */
  public static final long TIME_UNSET = Long.MIN_VALUE + 1;

  public static final int CONTENT_TYPE_DASH = 0;
  public static final int CONTENT_TYPE_SS = 1;
  public static final int CONTENT_TYPE_HLS = 2;
  public static final int CONTENT_TYPE_OTHER = 4;

  /** Marks an int that holds one of the CONTENT_TYPE_* values. */
  @Documented
  @Retention(RetentionPolicy.SOURCE)
  public @interface ContentType {}

  private C() {}
}
