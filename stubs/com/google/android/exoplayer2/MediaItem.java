/*
 * Each build copies the builder's URI, which may be null, and its DRM flag into a new MediaItem
 * with final fields.
 */
package com.google.android.exoplayer2;

import android.net.Uri;

import androidx.annotation.Nullable;

/** Stand-in for ExoPlayer 2's MediaItem: the URI to play, built with MediaItem.Builder. (stubs/, not the real library) */
public final class MediaItem {

  public static final class Builder {

    @Nullable private Uri uri;
    private boolean drmSessionForClearPeriods;

    public Builder setUri(@Nullable Uri uri) {
      this.uri = uri;
      return this;
    }

    public Builder setDrmSessionForClearPeriods(boolean sessionForClearPeriods) {
      this.drmSessionForClearPeriods = sessionForClearPeriods;
      return this;
    }

    public MediaItem build() {
      return new MediaItem(uri, drmSessionForClearPeriods);
    }
  }

  @Nullable public final Uri uri;
  public final boolean drmSessionForClearPeriods;

  private MediaItem(@Nullable Uri uri, boolean drmSessionForClearPeriods) {
    this.uri = uri;
    this.drmSessionForClearPeriods = drmSessionForClearPeriods;
  }
}
