package com.smaato.sdk.video.vast.model;

import androidx.annotation.Nullable;

/**
 * Stand-in for the Smaato SDK's VastScenarioResourceData: a VAST element's resources, as the
 * static image URI, the iframe URI and the inline HTML (any may be null). (stubs/, not the real SDK)
 */
public final class VastScenarioResourceData {

  @Nullable public final String staticResource;
  @Nullable public final String iFrameResource;
  @Nullable public final String htmlResource;

  public VastScenarioResourceData(@Nullable String staticResource, @Nullable String iFrameResource,
      @Nullable String htmlResource) {
    this.staticResource = staticResource;
    this.iFrameResource = iFrameResource;
    this.htmlResource = htmlResource;
  }

  @Override
  public String toString() {
    return "VastScenarioResourceData{static=" + staticResource + ", iframe=" + iFrameResource
        + ", html=" + htmlResource + "}";
  }
}
