package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

/** Stand-in for ExoPlayer 2's MediaSource: the item a player is given to play. (stubs/, not the real library) */
public interface MediaSource {

  MediaItem getMediaItem();
}
