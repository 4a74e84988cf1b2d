package com.google.android.exoplayer2.source.smoothstreaming;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Stand-in for ExoPlayer 2's SsMediaSource (SmoothStreaming streams): holds the media item and the data source
 * factory it was built with. The stand-in player loads nothing from it. (stubs/, not the real library)
 */
public final class SsMediaSource implements MediaSource {

  public static final class Factory {

    private final DataSource.Factory dataSourceFactory;

    public Factory(DataSource.Factory dataSourceFactory) {
      this.dataSourceFactory = dataSourceFactory;
    }

    public SsMediaSource createMediaSource(MediaItem mediaItem) {
      return new SsMediaSource(mediaItem, dataSourceFactory);
    }
  }

  private final MediaItem mediaItem;
  public final DataSource.Factory dataSourceFactory;

  private SsMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory) {
    this.mediaItem = mediaItem;
    this.dataSourceFactory = dataSourceFactory;
  }

  @Override
  public MediaItem getMediaItem() {
    return mediaItem;
  }
}
