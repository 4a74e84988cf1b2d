package com.applovin.sdk;

import android.content.Context;

/** Stand-in for AppLovin's AppLovinSdkUtils: dp to pixel conversion for ad view sizes. (stubs/, not the real SDK) */
public final class AppLovinSdkUtils {

  public static int dpToPx(Context context, int dp) {
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }

  private AppLovinSdkUtils() {}
}
