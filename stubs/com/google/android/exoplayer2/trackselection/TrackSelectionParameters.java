package com.google.android.exoplayer2.trackselection;

/** Stand-in for ExoPlayer 2's TrackSelectionParameters, a type named by Player.Listener; the stand-in never reports one. (stubs/, not the real library) */
public final class TrackSelectionParameters {}
