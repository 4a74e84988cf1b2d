/*
 * Holds the attribution settings of the remote config: an enabled flag and a wait kept in seconds.
 * fromJson reads the keys "enabled" and "wait" and toJson writes the same keys with the seconds
 * value unchanged. getWaitMillis converts through Clock.secondsToMillis only when called, so the
 * seconds value is what round-trips through JSON.
 */
package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;

import app.json.JsonMap;
import app.json.JsonMapImpl;
import app.time.Clock;

/**
 * Attribution configuration implementation.
 */
@AnyThread
public final class AttributionConfigImpl implements AttributionConfig {

    private static final boolean DEFAULT_ENABLED = true;
    /**
     * Stored as a double, so fractional seconds are allowed; callers get milliseconds from
     * getWaitMillis, not this value.
     */
    private static final double DEFAULT_WAIT_SECONDS = 3.0;

    public final boolean enabled;
    public final double waitSeconds;

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static AttributionConfig createDefault() {
        return new AttributionConfigImpl();
    }

    @NonNull
    @Contract("_ -> new")
    public static AttributionConfig fromJson(@NonNull JsonMap json) {
        // The DEFAULT_ constants are passed as the fallbacks, so the same defaults serve both the
        // no-argument constructor and parsing.
        boolean enabled = json.optBoolean("enabled", DEFAULT_ENABLED);
        double waitSeconds = json.optDouble("wait", DEFAULT_WAIT_SECONDS);
        return new AttributionConfigImpl(enabled, waitSeconds);
    }

    public AttributionConfigImpl() {
        this.enabled = DEFAULT_ENABLED;
        this.waitSeconds = DEFAULT_WAIT_SECONDS;
    }

    public AttributionConfigImpl(boolean enabled, double waitSeconds) {
        this.enabled = enabled;
        this.waitSeconds = waitSeconds;
    }

    @Contract(pure = true)
    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Contract(pure = true)
    @Override
    public long getWaitMillis() {
        return Clock.secondsToMillis(waitSeconds);
    }

    @Override
    @NonNull
    public JsonMap toJson() {
        // For a default instance this yields {"enabled": true, "wait": 3.0}.
        JsonMap json = JsonMapImpl.create();
        json.putBoolean("enabled", enabled);
        json.putDouble("wait", waitSeconds);
        return json;
    }
}
