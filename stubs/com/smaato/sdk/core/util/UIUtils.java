package com.smaato.sdk.core.util;

import androidx.annotation.Nullable;

/** Stand-in for the Smaato SDK's UIUtils: size helpers for VAST elements. (stubs/, not the real SDK) */
public final class UIUtils {

  /** dp to whole pixels at the given display density. */
  public static int dpToPx(float dp, float density) {
    return Math.round(dp * density);
  }

  /** A size from VAST markup: a missing or negative one counts as 0. */
  public static float getNormalizedSize(@Nullable Float size) {
    return size == null || size < 0 ? 0f : size;
  }

  private UIUtils() {}
}
