package com.smaato.sdk.core.util;

/** Stand-in for the Smaato SDK's Size: a width and height in pixels. (stubs/, not the real SDK) */
public final class Size {

  public final int width;
  public final int height;

  public Size(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public String toString() {
    return width + "x" + height;
  }
}
