package com.applovin.mediation;

/** Stand-in for AppLovin MAX's MaxAdFormat: the ad view formats the app asks for. (stubs/, not the real SDK) */
public final class MaxAdFormat {

  public static final MaxAdFormat MREC = new MaxAdFormat("MREC");

  private final String label;

  private MaxAdFormat(String label) {
    this.label = label;
  }

  @Override
  public String toString() {
    return label;
  }
}
