/*
 * Holds session settings: an enabled flag, a minimum and a window, the last two kept in seconds.
 * fromJson reads "enabled", "minimum" and "window", and toJson writes the same keys with the
 * seconds unchanged. getMinimumMillis and getWindowMillis convert through Clock.secondsToMillis on
 * each call.
 */
package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;

import app.json.JsonMap;
import app.json.JsonMapImpl;
import app.time.Clock;

/**
 * Session configuration implementation.
 */
@AnyThread
public final class SessionConfigImpl implements SessionConfig {

    private static final boolean DEFAULT_ENABLED = true;
    /**
     * Defaults are a 30-second minimum and a 600-second window, with sessions enabled.
     */
    private static final double DEFAULT_MINIMUM_SECONDS = 30.0;
    private static final double DEFAULT_WINDOW_SECONDS = 600.0;

    public final boolean enabled;
    public final double minimumSeconds;
    public final double windowSeconds;

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static SessionConfig createDefault() {
        return new SessionConfigImpl();
    }

    @NonNull
    @Contract("_ -> new")
    public static SessionConfig fromJson(@NonNull JsonMap json) {
        boolean enabled = json.optBoolean("enabled", DEFAULT_ENABLED);
        // Each key falls back to its DEFAULT_ constant, the same values the no-argument
        // constructor assigns.
        double minimumSeconds = json.optDouble("minimum", DEFAULT_MINIMUM_SECONDS);
        double windowSeconds = json.optDouble("window", DEFAULT_WINDOW_SECONDS);
        return new SessionConfigImpl(enabled, minimumSeconds, windowSeconds);
    }

    public SessionConfigImpl() {
        this.enabled = DEFAULT_ENABLED;
        this.minimumSeconds = DEFAULT_MINIMUM_SECONDS;
        this.windowSeconds = DEFAULT_WINDOW_SECONDS;
    }

    /**
     * The constructor takes the minimum before the window, the reverse of the interface's getter
     * order; both are doubles, so a swapped call would still compile.
     */
    public SessionConfigImpl(boolean enabled, double minimumSeconds, double windowSeconds) {
        this.enabled = enabled;
        this.minimumSeconds = minimumSeconds;
        this.windowSeconds = windowSeconds;
    }

    @Contract(pure = true)
    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Contract(pure = true)
    @Override
    public long getMinimumMillis() {
        return Clock.secondsToMillis(minimumSeconds);
    }

    @Contract(pure = true)
    @Override
    public long getWindowMillis() {
        return Clock.secondsToMillis(windowSeconds);
    }

    @NonNull
    @Override
    public JsonMap toJson() {
        // createDefault().toJson() yields {"enabled": true, "minimum": 30.0, "window": 600.0}.
        JsonMap json = JsonMapImpl.create();
        json.putBoolean("enabled", enabled);
        json.putDouble("minimum", minimumSeconds);
        json.putDouble("window", windowSeconds);
        return json;
    }
}
