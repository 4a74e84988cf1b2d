package com.smaato.sdk.video.vast.utils;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.video.vast.model.VastScenarioResourceData;

/**
 * Stand-in for the Smaato SDK's VastScenarioResourceDataConverter: picks the URI a VAST element
 * view loads from its resources. (stubs/, not the real SDK)
 */
public class VastScenarioResourceDataConverter {

  /**
   * The static resource, else the iframe, else the HTML as a data: URI; null when there is none.
   * The view is sized by the caller, so width and height do not change the choice.
   */
  @Nullable
  public String getUriFromResources(VastScenarioResourceData resourceData, int width, int height) {
    if (!TextUtils.isEmpty(resourceData.staticResource)) {
      return resourceData.staticResource;
    }
    if (!TextUtils.isEmpty(resourceData.iFrameResource)) {
      return resourceData.iFrameResource;
    }
    if (!TextUtils.isEmpty(resourceData.htmlResource)) {
      return "data:text/html;charset=utf-8," + Uri.encode(resourceData.htmlResource);
    }
    return null;
  }
}
