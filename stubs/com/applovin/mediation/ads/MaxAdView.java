package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for AppLovin MAX's MaxAdView (banner or MREC): an empty FrameLayout. There is no ad
 * server: each loadAd reports "no fill" to the listener on the main looper. Auto-refresh is only
 * a flag, since there is nothing to refresh. (stubs/, not the real SDK)
 */
public class MaxAdView extends FrameLayout {

  private final String adUnitId;
  private final MaxAdFormat adFormat;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private MaxAdViewAdListener listener;
  private boolean autoRefresh = true;
  private boolean destroyed;

  /** A banner. */
  public MaxAdView(String adUnitId, Context context) {
    this(adUnitId, null, context);
  }

  public MaxAdView(String adUnitId, MaxAdFormat adFormat, Context context) {
    super(context);
    this.adUnitId = adUnitId;
    this.adFormat = adFormat;
  }

  public void setListener(MaxAdViewAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    mainHandler.post(() -> {
      if (!destroyed && listener != null) {
        listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No Fill"));
      }
    });
  }

  public void startAutoRefresh() {
    autoRefresh = true;
  }

  public void stopAutoRefresh() {
    autoRefresh = false;
  }

  /** Drops the listener; reports still pending are not delivered. */
  public void destroy() {
    destroyed = true;
    listener = null;
    mainHandler.removeCallbacksAndMessages(null);
  }
}
