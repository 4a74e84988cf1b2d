package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer 2's MediaMetadata, a type named by Player.Listener; the stand-in never reports one. (stubs/, not the real library) */
public final class MediaMetadata {}
