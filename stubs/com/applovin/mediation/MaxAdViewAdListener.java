package com.applovin.mediation;

/** Stand-in for AppLovin MAX's MaxAdViewAdListener: the ad events of a banner or MREC view. (stubs/, not the real SDK) */
public interface MaxAdViewAdListener extends MaxAdListener {

  void onAdExpanded(MaxAd ad);

  void onAdCollapsed(MaxAd ad);
}
