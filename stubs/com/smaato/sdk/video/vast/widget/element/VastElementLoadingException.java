package com.smaato.sdk.video.vast.widget.element;

/** Stand-in for the Smaato SDK's VastElementLoadingException: a VAST element could not be loaded. (stubs/, not the real SDK) */
public class VastElementLoadingException extends VastElementException {

  public VastElementLoadingException(String message) {
    super(message);
  }
}
