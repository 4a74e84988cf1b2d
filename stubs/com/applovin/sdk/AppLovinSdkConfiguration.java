package com.applovin.sdk;

/** Stand-in for AppLovin's AppLovinSdkConfiguration, handed to the init listener; the app reads nothing from it. (stubs/, not the real SDK) */
public final class AppLovinSdkConfiguration {

  AppLovinSdkConfiguration() {}
}
