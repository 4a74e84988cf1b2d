package com.applovin.sdk;

import android.content.Context;

/** Stand-in for AppLovin's AppLovinPrivacySettings: keeps the age-restricted-user flag. (stubs/, not the real SDK) */
public final class AppLovinPrivacySettings {

  private static boolean ageRestrictedUser;

  public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {
    ageRestrictedUser = isAgeRestrictedUser;
  }

  private AppLovinPrivacySettings() {}
}
