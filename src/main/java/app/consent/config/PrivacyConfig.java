package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.json.JsonMap;

/**
 * Privacy configuration, the "privacy" section of the remote config.
 */
@AnyThread
public interface PrivacyConfig {

    /**
     * Converts the config to a json object.
     *
     * @return The config json object.
     */
    @NonNull
    JsonMap toJson();
}
