package com.applovin.mediation;

/** Stand-in for AppLovin MAX's MaxAd, a type named by the ad listeners. There is no ad server, so no ad is ever loaded and none is made. (stubs/, not the real SDK) */
public interface MaxAd {}
