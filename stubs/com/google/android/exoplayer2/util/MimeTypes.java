package com.google.android.exoplayer2.util;

/** Stand-in for ExoPlayer 2's MimeTypes: the MIME type names the app compares against. (stubs/, not the real library) */
public final class MimeTypes {

  /** H.264 / AVC video. */
  public static final String VIDEO_H264 = "video/avc";

  private MimeTypes() {}
}
