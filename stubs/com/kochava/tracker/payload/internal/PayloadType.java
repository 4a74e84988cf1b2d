package com.kochava.tracker.payload.internal;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Stand-in for Kochava's PayloadType: the kinds of payload the app's deeplink jobs send, by key.
 * The stand-in knows no tracker host, so getUrl is Uri.EMPTY; the testing overrides are kept
 * until resetAll and not read. (stubs/, not the real SDK)
 */
public enum PayloadType {
  Smartlink("smartlink"),
  Click("click");

  @Nullable private static Object overrideUrls;
  @Nullable private static List<?> overrideRotationUrls;

  private final String key;

  PayloadType(String key) {
    this.key = key;
  }

  /** The type with this key, or null. */
  @Nullable
  public static PayloadType fromKeyNullable(@Nullable String key) {
    for (PayloadType type : values()) {
      if (type.key.equals(key)) {
        return type;
      }
    }
    return null;
  }

  public Uri getUrl() {
    return Uri.EMPTY;
  }

  /** Keeps the tracker's URL config override (the JSON map of the "urls" advanced instruction). */
  public static synchronized void setTestingOverrideUrls(@Nullable Object urlConfig) {
    overrideUrls = urlConfig;
  }

  /** Keeps the tracker's rotation URL override (a list of the app's RotationSet). */
  public static synchronized void setTestingOverrideRotationUrls(@Nullable List<?> rotationSets) {
    overrideRotationUrls = rotationSets;
  }

  /** Drops both overrides. */
  public static synchronized void resetAll() {
    overrideUrls = null;
    overrideRotationUrls = null;
  }
}
