package com.smaato.sdk.core.util;

import androidx.annotation.Nullable;

/** Stand-in for the Smaato SDK's TextUtils: the empty check the VAST code uses. (stubs/, not the real SDK) */
public final class TextUtils {

  public static boolean isEmpty(@Nullable CharSequence text) {
    return text == null || text.length() == 0;
  }

  private TextUtils() {}
}
