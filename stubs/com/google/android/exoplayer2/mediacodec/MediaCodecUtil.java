package com.google.android.exoplayer2.mediacodec;

import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ExoPlayer 2's MediaCodecUtil: lists the device's decoders for a MIME type from
 * android.media.MediaCodecList. (stubs/, not the real library)
 */
public final class MediaCodecUtil {

  /** Thrown when the decoders cannot be queried. */
  public static class DecoderQueryException extends Exception {

    public DecoderQueryException(Throwable cause) {
      super("Failed to query underlying media codecs", cause);
    }
  }

  /**
   * The decoders for mimeType in the device's order. A secure or tunneling request keeps only the
   * decoders that support that feature.
   */
  public static List<MediaCodecInfo> getDecoderInfos(
      String mimeType, boolean secure, boolean tunneling) throws DecoderQueryException {
    List<MediaCodecInfo> decoders = new ArrayList<>();
    try {
      for (android.media.MediaCodecInfo codec : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
        if (codec.isEncoder()) {
          continue;
        }
        for (String type : codec.getSupportedTypes()) {
          if (!type.equalsIgnoreCase(mimeType)) {
            continue;
          }
          android.media.MediaCodecInfo.CodecCapabilities capabilities = codec.getCapabilitiesForType(type);
          boolean codecSecure = capabilities.isFeatureSupported(
              android.media.MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback);
          boolean codecTunneling = capabilities.isFeatureSupported(
              android.media.MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback);
          if ((!secure || codecSecure) && (!tunneling || codecTunneling)) {
            decoders.add(new MediaCodecInfo(codec.getName(), mimeType, codecSecure, codecTunneling));
          }
        }
      }
    } catch (RuntimeException e) {
      throw new DecoderQueryException(e);
    }
    return Collections.unmodifiableList(decoders);
  }

  private MediaCodecUtil() {}
}
