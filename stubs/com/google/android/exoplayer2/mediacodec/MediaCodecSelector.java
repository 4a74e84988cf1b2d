package com.google.android.exoplayer2.mediacodec;

import java.util.List;

/**
 * Stand-in for ExoPlayer 2's MediaCodecSelector, which the app implements to reorder decoders.
 * DEFAULT lists the device's decoders through MediaCodecUtil. The stand-in player decodes
 * nothing, so it never asks. (stubs/, not the real library)
 */
public interface MediaCodecSelector {

  MediaCodecSelector DEFAULT = MediaCodecUtil::getDecoderInfos;

  List<MediaCodecInfo> getDecoderInfos(
      String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder)
      throws MediaCodecUtil.DecoderQueryException;
}
