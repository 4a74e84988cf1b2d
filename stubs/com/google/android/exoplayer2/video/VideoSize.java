package com.google.android.exoplayer2.video;

/** Stand-in for ExoPlayer 2's VideoSize, a type named by Player.Listener; the stand-in decodes no video and never reports one. (stubs/, not the real library) */
public final class VideoSize {}
