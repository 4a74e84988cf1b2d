package com.google.android.exoplayer2.mediacodec;

/** Stand-in for ExoPlayer 2's MediaCodecInfo: one decoder, by codec name and the MIME type it decodes. (stubs/, not the real library) */
public final class MediaCodecInfo {

  public final String name;
  public final String mimeType;
  public final boolean secure;
  public final boolean tunneling;

  public MediaCodecInfo(String name, String mimeType, boolean secure, boolean tunneling) {
    this.name = name;
    this.mimeType = mimeType;
    this.secure = secure;
    this.tunneling = tunneling;
  }

  @Override
  public String toString() {
    return name;
  }
}
