package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for AppLovin MAX's MaxInterstitialAd. There is no ad server: each loadAd reports
 * "no fill" to the listener on the main looper, isReady() stays false, and showAd has nothing to
 * show. (stubs/, not the real SDK)
 */
public class MaxInterstitialAd {

  private final String adUnitId;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private MaxAdListener listener;
  private boolean destroyed;

  public MaxInterstitialAd(String adUnitId, Activity activity) {
    this.adUnitId = adUnitId;
  }

  public void setListener(MaxAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    mainHandler.post(() -> {
      if (!destroyed && listener != null) {
        listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No Fill"));
      }
    });
  }

  public boolean isReady() {
    return false;
  }

  /** No ad is ever loaded, so nothing is shown. */
  public void showAd() {}

  /** Drops the listener; reports still pending are not delivered. */
  public void destroy() {
    destroyed = true;
    listener = null;
    mainHandler.removeCallbacksAndMessages(null);
  }
}
