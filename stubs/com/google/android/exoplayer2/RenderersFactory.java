package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2's RenderersFactory, the type ExoPlayer.Builder takes renderers from.
 * The stand-in player builds no renderers, so it asks the factory for none.
 * (stubs/, not the real library)
 */
public interface RenderersFactory {}
