package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.json.JsonMap;

/**
 * Push configuration.
 */
@AnyThread
public interface PushConfig {

    /**
     * Checks if Push is enabled.
     *
     * @return {@code true} if Push is enabled, otherwise {@code false}.
     */
    boolean isEnabled();

    /**
     * Gets the resend ID.
     *
     * @return The resend ID.
     */
    @NonNull
    String getResendId();

    /**
     * Converts the config to a json object.
     *
     * @return The config json object.
     */
    @NonNull
    JsonMap toJson();
}
