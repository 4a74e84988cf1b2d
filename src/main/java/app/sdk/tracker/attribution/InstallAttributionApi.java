package app.sdk.tracker.attribution;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.json.JsonMap;

/**
 * The install attribution: what the attribution service said about how this install came about.
 */
@AnyThread
public interface InstallAttributionApi
{
    /**
     * The attribution data as received; empty while none has been received.
     */
    @NonNull
    JsonMap getRawData();
}
