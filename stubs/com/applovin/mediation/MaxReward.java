package com.applovin.mediation;

/** Stand-in for AppLovin MAX's MaxReward, a type named by MaxRewardedAdListener; no reward is ever granted. (stubs/, not the real SDK) */
public interface MaxReward {}
