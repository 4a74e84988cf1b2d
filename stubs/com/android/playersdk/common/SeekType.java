package com.android.playersdk.common;

/** Stand-in for the player SDK's SeekType: where a seek may land relative to sync frames. (stubs/, not the real SDK) */
public enum SeekType {
  CLOSEST_SYNC,
  EXACT_SYNC,
  PREVIOUS_SYNC,
  NEXT_SYNC
}
