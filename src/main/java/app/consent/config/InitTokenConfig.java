package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.json.JsonMap;

/**
 * Init Token configuration.
 */
@AnyThread
public interface InitTokenConfig {

    /**
     * Gets the duration in milliseconds until the token is considered stale.
     *
     * @return The number of milliseconds.
     */
    long getStalenessMillis();

    /**
     * Gets the init token.
     */
    @NonNull
    String getInitToken();

    /**
     * Converts the config to a json object.
     *
     * @return The config json object.
     */
    @NonNull
    JsonMap toJson();
}
