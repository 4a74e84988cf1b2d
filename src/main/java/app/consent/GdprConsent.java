/*
 * Holds two GDPR flags as a consent value and converts them to and from JSON under the keys
 * "consentGdprEnabled" and "consentGdprApplies". Instances come from createDefault, create or
 * fromJson, and the two final fields are set once in a constructor. toJson writes the same keys
 * fromJson reads, but it returns a JSONObject while fromJson takes a JsonMap, so a round trip
 * needs a conversion between the two types.
 */
package app.consent;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;
import org.json.JSONObject;

import app.json.JsonMap;
import app.json.JsonMapImpl;

/**
 * GDPR consent implementation.
 */
@AnyThread
public final class GdprConsent implements Consent {

    public final boolean gdprEnabled;
    public final boolean gdprApplies;

    @NonNull
    @Contract(" -> new")
    public static Consent createDefault() {
        return new GdprConsent();
    }

    @NonNull
    @Contract(pure = true, value = "_, _ -> new")
    public static Consent create(boolean gdprEnabled, boolean gdprApplies) {
        return new GdprConsent(gdprEnabled, gdprApplies);
    }

    @NonNull
    @Contract("_ -> new")
    public static Consent fromJson(@NonNull JsonMap json) {
        // DEFAULT values are not named here; false is passed directly as each key's fallback,
        // which matches the flags the no-argument constructor sets.
        return new GdprConsent(
            json.optBoolean("consentGdprEnabled", false),
            json.optBoolean("consentGdprApplies", false)
        );
    }

    public GdprConsent() {
        this.gdprEnabled = false;
        this.gdprApplies = false;
    }

    public GdprConsent(boolean gdprEnabled, boolean gdprApplies) {
        this.gdprEnabled = gdprEnabled;
        this.gdprApplies = gdprApplies;
    }

    @NonNull
    @Contract(pure = true)
    @Override
    public JSONObject toJson() {
        // Builds the map through JsonMap and only converts at the end, because this interface
        // returns a JSONObject while the config classes return the JsonMap itself.
        JsonMap json = JsonMapImpl.create();
        json.putBoolean("consentGdprEnabled", gdprEnabled);
        json.putBoolean("consentGdprApplies", gdprApplies);
        return json.toJSONObject();
    }

    @Contract(pure = true)
    @Override
    public boolean isGdprEnabled() {
        return gdprEnabled;
    }

    @Contract(pure = true)
    @Override
    public boolean isGdprApplies() {
        return gdprApplies;
    }
}
