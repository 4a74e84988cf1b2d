/*
 * Holds the GDPR flags delivered in the remote config, kept apart from the GdprConsent value; both
 * flags default to false. fromJson reads "gdpr_enabled" and "gdpr_applies" and toJson writes the
 * same snake_case keys. GdprConsent uses camelCase keys instead, so a map written by one class
 * carries none of the keys the other's fromJson looks up.
 */
package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;

import app.json.JsonMap;
import app.json.JsonMapImpl;

/**
 * GDPR configuration implementation.
 */
@AnyThread
public final class GdprConfigImpl implements GdprConfig {

    /**
     * The default GDPR enabled state;
     */
    private final static boolean DEFAULT_GDPR_ENABLED = false;

    /**
     * The default GDPR applies state;
     */
    private final static boolean DEFAULT_GDPR_APPLIES = false;

    public final boolean gdprEnabled;
    public final boolean gdprApplies;

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static GdprConfig createDefault() {
        return new GdprConfigImpl();
    }

    @NonNull
    @Contract("_ -> new")
    public static GdprConfig fromJson(@NonNull JsonMap json) {
        // Passes the DEFAULT_ constants as fallbacks, the same values the no-argument constructor
        // assigns.
        boolean gdprEnabled = json.optBoolean("gdpr_enabled", DEFAULT_GDPR_ENABLED);
        boolean gdprApplies = json.optBoolean("gdpr_applies", DEFAULT_GDPR_APPLIES);
        return new GdprConfigImpl(gdprEnabled, gdprApplies);
    }

    public GdprConfigImpl() {
        this.gdprEnabled = DEFAULT_GDPR_ENABLED;
        this.gdprApplies = DEFAULT_GDPR_APPLIES;
    }

    public GdprConfigImpl(boolean gdprEnabled, boolean gdprApplies) {
        this.gdprEnabled = gdprEnabled;
        this.gdprApplies = gdprApplies;
    }

    @Contract(pure = true)
    @Override
    public boolean isGdprEnabled() {
        return this.gdprEnabled;
    }

    @Contract(pure = true)
    @Override
    public boolean isGdprApplies() {
        return this.gdprApplies;
    }

    @NonNull
    @Override
    public JsonMap toJson() {
        // createDefault().toJson() yields {"gdpr_enabled": false, "gdpr_applies": false}.
        JsonMap json = JsonMapImpl.create();
        json.putBoolean("gdpr_enabled", gdprEnabled);
        json.putBoolean("gdpr_applies", gdprApplies);
        return json;
    }
}
