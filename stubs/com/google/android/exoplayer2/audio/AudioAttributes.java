package com.google.android.exoplayer2.audio;

/** Stand-in for ExoPlayer 2's AudioAttributes, a type named by Player.Listener; the stand-in never reports one. (stubs/, not the real library) */
public final class AudioAttributes {}
