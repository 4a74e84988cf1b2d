/*
 * Each setter only stores its argument in a public field and returns this, so a chained setup can
 * be read back from the fields.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

/**
 * Stand-in for ExoPlayer 2's DefaultRenderersFactory: keeps the renderer options the app sets.
 * The stand-in player builds no renderers. (stubs/, not the real library)
 */
public class DefaultRenderersFactory implements RenderersFactory {

  public static final int EXTENSION_RENDERER_MODE_OFF = 0;
  public static final int EXTENSION_RENDERER_MODE_ON = 1;
  public static final int EXTENSION_RENDERER_MODE_PREFER = 2;

  public final Context context;
  public int extensionRendererMode = EXTENSION_RENDERER_MODE_OFF;
  public MediaCodecSelector mediaCodecSelector = MediaCodecSelector.DEFAULT;
  public boolean enableDecoderFallback;

  public DefaultRenderersFactory(Context context) {
    this.context = context;
  }

  public DefaultRenderersFactory setExtensionRendererMode(int extensionRendererMode) {
    this.extensionRendererMode = extensionRendererMode;
    return this;
  }

  public DefaultRenderersFactory setMediaCodecSelector(MediaCodecSelector mediaCodecSelector) {
    this.mediaCodecSelector = mediaCodecSelector;
    return this;
  }

  public DefaultRenderersFactory setEnableDecoderFallback(boolean enableDecoderFallback) {
    this.enableDecoderFallback = enableDecoderFallback;
    return this;
  }
}
