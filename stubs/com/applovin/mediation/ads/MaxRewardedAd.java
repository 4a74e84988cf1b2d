package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AppLovin MAX's MaxRewardedAd: one instance per ad unit id. There is no ad server:
 * each loadAd reports "no fill" to the listener on the main looper, isReady() stays false, and
 * showAd has nothing to show. (stubs/, not the real SDK)
 */
public class MaxRewardedAd {

  private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

  /** The instance for adUnitId, made on first use and again after destroy. */
  public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
    MaxRewardedAd ad = instances.get(adUnitId);
    if (ad == null) {
      ad = new MaxRewardedAd(adUnitId);
      instances.put(adUnitId, ad);
    }
    return ad;
  }

  private final String adUnitId;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private MaxRewardedAdListener listener;
  private boolean destroyed;

  private MaxRewardedAd(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setListener(MaxRewardedAdListener listener) {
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

  /** Drops the listener and this instance; the next getInstance makes a new one. */
  public void destroy() {
    destroyed = true;
    listener = null;
    mainHandler.removeCallbacksAndMessages(null);
    synchronized (MaxRewardedAd.class) {
      instances.remove(adUnitId, this);
    }
  }
}
