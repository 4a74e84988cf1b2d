package com.smaato.sdk.core.util;

/** Stand-in for the Smaato SDK's Objects: the null check the VAST code uses. (stubs/, not the real SDK) */
public final class Objects {

  /** Returns object, or throws NullPointerException if it is null. */
  public static <T> T requireNonNull(T object) {
    if (object == null) {
      throw new NullPointerException();
    }
    return object;
  }

  private Objects() {}
}
