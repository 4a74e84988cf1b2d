package app.deeplink;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

/**
 * Receives queried deeplink data.
 */
@AnyThread
public interface DeeplinkListener {
    /**
     * Called when a deeplink result is available.
     *
     * @param deeplinkData The resolved deeplink data.
     */
    @UiThread
    void onResult(@NonNull DeeplinkData deeplinkData);
}
