package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.json.JsonMap;

/**
 * Install referrer configuration, the "install_referrer" section of the remote config.
 */
@AnyThread
public interface InstallReferrerConfig {

    /**
     * Converts the config to a json object.
     *
     * @return The config json object.
     */
    @NonNull
    JsonMap toJson();
}
