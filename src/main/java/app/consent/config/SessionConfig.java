package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.json.JsonMap;

/**
 * Session configuration.
 */
@AnyThread
public interface SessionConfig {

    /**
     * Checks if Sessions is enabled.
     *
     * @return {@code true} if Sessions is enabled, otherwise {@code false}.
     */
    boolean isEnabled();

    /**
     * Gets the session window in milliseconds.
     *
     * @return The number of milliseconds.
     */
    long getWindowMillis();

    /**
     * Gets the session minimum in milliseconds.
     *
     * @return The number of milliseconds.
     */
    long getMinimumMillis();

    /**
     * Converts the config to a json object.
     *
     * @return The config json object.
     */
    @NonNull
    JsonMap toJson();
}
