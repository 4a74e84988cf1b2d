package com.applovin.mediation;

/** Stand-in for AppLovin MAX's MaxRewardedAdListener: the ad events of a rewarded ad. (stubs/, not the real SDK) */
public interface MaxRewardedAdListener extends MaxAdListener {

  void onRewardedVideoStarted(MaxAd ad);

  void onRewardedVideoCompleted(MaxAd ad);

  void onUserRewarded(MaxAd ad, MaxReward reward);
}
