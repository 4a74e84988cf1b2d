package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.json.JsonMap;

/**
 * Attribution configuration.
 */
@AnyThread
public interface AttributionConfig {

    /**
     * Checks if Attribution is enabled.
     *
     * @return {@code true} if Attribution is enabled, otherwise {@code false}.
     */
    boolean isEnabled();

    /**
     * Gets the attribution wait duration in milliseconds.
     *
     * @return The number of milliseconds.
     */
    long getWaitMillis();

    /**
     * Converts the config to a json object.
     *
     * @return The config json object.
     */
    @NonNull
    JsonMap toJson();
}
