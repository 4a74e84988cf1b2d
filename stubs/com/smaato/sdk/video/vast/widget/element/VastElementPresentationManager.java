package com.smaato.sdk.video.vast.widget.element;

import com.smaato.sdk.core.util.fi.Consumer;

/** Stand-in for the Smaato SDK's VastElementPresentationManager, which the app's companion and icon managers implement. (stubs/, not the real SDK) */
public interface VastElementPresentationManager {

  /** Loads the element into the view and sizes it, or reports why it cannot. */
  void prepare(VastElementView vastElementView, Consumer<VastElementException> errorConsumer);
}
