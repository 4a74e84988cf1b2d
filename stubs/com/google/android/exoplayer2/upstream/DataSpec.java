package com.google.android.exoplayer2.upstream;

import android.net.Uri;

/** Stand-in for ExoPlayer 2's DataSpec: the URI a transfer reads, as named in TransferListener callbacks. (stubs/, not the real library) */
public final class DataSpec {

  public final Uri uri;

  public DataSpec(Uri uri) {
    this.uri = uri;
  }
}
