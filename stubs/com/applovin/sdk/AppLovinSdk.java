package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AppLovin's AppLovinSdk: one instance per process, keeping the mediation provider;
 * initializeSdk reports "initialized" to its listener on the main looper. It contacts no server.
 * (stubs/, not the real SDK)
 */
public final class AppLovinSdk {

  /** Told when the SDK has initialized. */
  public interface SdkInitializationListener {

    void onSdkInitialized(AppLovinSdkConfiguration configuration);
  }

  private static AppLovinSdk instance;

  public static synchronized AppLovinSdk getInstance(Context context) {
    if (instance == null) {
      instance = new AppLovinSdk();
    }
    return instance;
  }

  public static void initializeSdk(Context context, SdkInitializationListener listener) {
    AppLovinSdk sdk = getInstance(context);
    new Handler(Looper.getMainLooper()).post(() -> {
      sdk.initialized = true;
      if (listener != null) {
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
      }
    });
  }

  private String mediationProvider;
  private boolean initialized;

  private AppLovinSdk() {}

  public void setMediationProvider(String mediationProvider) {
    this.mediationProvider = mediationProvider;
  }
}
