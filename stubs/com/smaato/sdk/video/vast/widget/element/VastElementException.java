package com.smaato.sdk.video.vast.widget.element;

/** Stand-in for the Smaato SDK's VastElementException: a VAST element failed. (stubs/, not the real SDK) */
public class VastElementException extends Exception {

  public VastElementException(String message) {
    super(message);
  }
}
