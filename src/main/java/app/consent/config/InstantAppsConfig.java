package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.json.JsonMap;

/**
 * Instant apps configuration, the "instant_apps" section of the remote config.
 */
@AnyThread
public interface InstantAppsConfig {

    /**
     * Converts the config to a json object.
     *
     * @return The config json object.
     */
    @NonNull
    JsonMap toJson();
}
