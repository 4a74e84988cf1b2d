package com.google.android.exoplayer2.text;

/** Stand-in for ExoPlayer 2's CueGroup, a type named by Player.Listener; the stand-in never reports one. (stubs/, not the real library) */
public final class CueGroup {}
