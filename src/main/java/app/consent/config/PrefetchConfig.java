package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.json.JsonMap;

/**
 * Prefetch configuration.
 */
@AnyThread
public interface PrefetchConfig {

    /**
     * Checks if deferred deeplinks are allowed.
     *
     * @return {@code true} if deferred deeplinks are allowed, otherwise {@code false}.
     */
    boolean isAllowDeferred();

    /**
     * Gets the minimum timeout in milliseconds.
     *
     * @return The number of milliseconds.
     */
    long getTimeoutMinimumMillis();

    /**
     * Gets the maximum timeout in milliseconds.
     *
     * @return The number of milliseconds.
     */
    long getTimeoutMaximumMillis();

    /**
     * The deferred prefetch.
     *
     * @return The deferred prefetch or {@code null} if not set.
     */
    @Nullable
    DeferredPrefetch getDeferredPrefetch();

    /**
     * Converts the config to a json object.
     *
     * @return The config json object.
     */
    @NonNull
    JsonMap toJson();
}
