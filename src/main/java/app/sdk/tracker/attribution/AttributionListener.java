package app.sdk.tracker.attribution;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

/**
 * Told the install attribution once the tracker has it.
 */
@AnyThread
public interface AttributionListener
{
    @UiThread
    void onAttributionReceived(@NonNull InstallAttributionApi installAttribution);
}
