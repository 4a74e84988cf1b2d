package com.smaato.sdk.video.vast.widget.element;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Stand-in for the Smaato SDK's VastElementView: an empty FrameLayout that keeps the URI it was
 * asked to load and takes the size it is given. It fetches and draws nothing.
 * (stubs/, not the real SDK)
 */
public class VastElementView extends FrameLayout {

  @Nullable private String loadedUri;

  public VastElementView(Context context) {
    super(context);
  }

  public void load(String uri) {
    loadedUri = uri;
  }

  /** Sets the view's layout size in pixels. */
  public void setSize(int width, int height) {
    ViewGroup.LayoutParams params = getLayoutParams();
    if (params == null) {
      params = new ViewGroup.LayoutParams(width, height);
    } else {
      params.width = width;
      params.height = height;
    }
    setLayoutParams(params);
  }
}
