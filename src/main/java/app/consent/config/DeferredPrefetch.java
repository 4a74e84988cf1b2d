package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.json.JsonMap;

/**
 * Deferred prefetch: whether a deferred deeplink was matched, and the deeplink found.
 */
@AnyThread
public interface DeferredPrefetch {

    /**
     * Checks if a deferred deeplink was matched.
     *
     * @return {@code true} if matched, otherwise {@code false}.
     */
    boolean isMatch();

    /**
     * Gets the deeplink.
     *
     * @return The deeplink or {@code null} if not set.
     */
    @Nullable
    JsonMap getDeeplink();

    /**
     * Gets the detail.
     *
     * @return The detail or {@code null} if not set.
     */
    @Nullable
    String getDetail();

    /**
     * Converts the prefetch to a json object.
     *
     * @return The prefetch json object.
     */
    @NonNull
    JsonMap toJson();
}
