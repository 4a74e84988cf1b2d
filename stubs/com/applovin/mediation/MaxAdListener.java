package com.applovin.mediation;

/** Stand-in for AppLovin MAX's MaxAdListener: the full-screen ad events. (stubs/, not the real SDK) */
public interface MaxAdListener {

  void onAdLoaded(MaxAd ad);

  void onAdLoadFailed(String adUnitId, MaxError error);

  void onAdDisplayed(MaxAd ad);

  void onAdHidden(MaxAd ad);

  void onAdClicked(MaxAd ad);

  void onAdDisplayFailed(MaxAd ad, MaxError error);
}
