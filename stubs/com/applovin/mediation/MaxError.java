package com.applovin.mediation;

/** Stand-in for AppLovin MAX's MaxError: why an ad did not load or show. (stubs/, not the real SDK) */
public final class MaxError {

  /** No ad network had an ad for the request. */
  public static final int NO_FILL = 204;

  private final int code;
  private final String message;

  public MaxError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  /** The networks tried; the stand-in has none. */
  public String getWaterfall() {
    return "";
  }

  public String getAdLoadFailureInfo() {
    return code + ": " + message;
  }

  @Override
  public String toString() {
    return "MaxError{code=" + code + ", message=" + message + "}";
  }
}
