package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.json.JsonMap;

/**
 * Retry configuration.
 */
@AnyThread
public interface RetryConfig {

    /**
     * Checks if the feature is enabled.
     *
     * @return {@code true} if enabled, otherwise {@code false}.
     */
    boolean isEnabled();

    /**
     * Gets the number of retries.
     *
     * @return The number of retries.
     */
    int getRetries();

    /**
     * Gets the timeout in milliseconds.
     *
     * @return The number of milliseconds.
     */
    long getTimeoutMillis();

    /**
     * Gets the duration in milliseconds to wait before a retry.
     *
     * @return The number of milliseconds.
     */
    long getRetryWaitMillis();

    /**
     * Converts the config to a json object.
     *
     * @return The config json object.
     */
    @NonNull
    JsonMap toJson();
}
