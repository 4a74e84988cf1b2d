package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.json.JsonMap;

/**
 * GDPR configuration.
 */
@AnyThread
public interface GdprConfig {

    /**
     * Checks if GDPR is enabled.
     *
     * @return {@code true} if GDPR is enabled, otherwise {@code false}.
     */
    boolean isGdprEnabled();

    /**
     * Checks if GDPR applies.
     *
     * @return {@code true} if GDPR applies, otherwise {@code false}.
     */
    boolean isGdprApplies();

    /**
     * Converts the config to a json object.
     *
     * @return The config json object.
     */
    @NonNull
    JsonMap toJson();
}
