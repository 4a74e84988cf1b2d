package com.smaato.sdk.video.vast.model;

import androidx.annotation.Nullable;

/** Stand-in for the Smaato SDK's VastIconScenario: a VAST icon, by its size in dp (null when the markup gives none) and its resources. (stubs/, not the real SDK) */
public final class VastIconScenario {

  @Nullable public final Float width;
  @Nullable public final Float height;
  public final VastScenarioResourceData resourceData;

  public VastIconScenario(@Nullable Float width, @Nullable Float height, VastScenarioResourceData resourceData) {
    this.width = width;
    this.height = height;
    this.resourceData = resourceData;
  }
}
