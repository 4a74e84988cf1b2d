package com.kochava.tracker.privacy.internal;

/** Stand-in for Kochava's ConsentState: the user's answer to the consent question. (stubs/, not the real SDK) */
public enum ConsentState {
  NOT_ANSWERED,
  GRANTED,
  DECLINED
}
