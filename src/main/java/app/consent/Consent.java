package app.consent;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Consent.
 */
@AnyThread
public interface Consent {

    /**
     * Converts the consent to a json object.
     *
     * @return The consent json object.
     */
    @NonNull JSONObject toJson();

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
}
