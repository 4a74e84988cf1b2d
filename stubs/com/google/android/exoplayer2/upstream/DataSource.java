package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2's DataSource, a type named in TransferListener callbacks, and its
 * Factory. The stand-in player reads no media, so no source is ever opened.
 * (stubs/, not the real library)
 */
public interface DataSource {

  /** Makes the sources a media source reads from. */
  interface Factory {}
}
