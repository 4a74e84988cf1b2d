package app.consent;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

/**
 * Listener for consent changes.
 */
@AnyThread
public interface ConsentListener {

    /**
     * Called when the consent is changed.
     *
     * @param consent      The new consent.
     */
    @UiThread
    void onConsentChanged(@NonNull Consent consent);
}
