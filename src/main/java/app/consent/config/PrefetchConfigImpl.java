/*
 * Holds the deeplink prefetch settings: whether deferred deeplinks are allowed, a minimum and a
 * maximum timeout in seconds, and an optional nested DeferredPrefetch. fromJson reads the flat
 * keys and parses the nested value with PrefetchImpl.fromJson only when a "deferred_prefetch" map
 * comes back. toJson writes the same keys and leaves out "deferred_prefetch" when the nested value
 * is null, so an absent section stays absent across a round trip. The two timeout getters convert
 * seconds to milliseconds on each call.
 */
package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.Contract;

import app.json.JsonMap;
import app.json.JsonMapImpl;
import app.time.Clock;

/**
 * Prefetch configuration implementation.
 */
@AnyThread
public final class PrefetchConfigImpl implements PrefetchConfig {

    /**
     * The default allow deferred state;
     */
    private final static boolean DEFAULT_ALLOW_DEFERRED = true;

    /**
     * The default min timeout in seconds.
     */
    private final static double DEFAULT_MIN_TIMEOUT_SECONDS = 0.25;

    /**
     * The default max timeout in seconds.
     */
    private final static double DEFAULT_MAX_TIMEOUT_SECONDS = 30.0;

    public final boolean allowDeferred;
    /**
     * Kept in seconds as read from "timeout_minimum" and "timeout_maximum"; only the getters
     * produce milliseconds.
     */
    public final double timeoutMinimumSeconds;
    public final double timeoutMaximumSeconds;

    /**
     * Null when the parsed map had no deferred_prefetch section; the no-argument constructor also
     * leaves it null.
     */
    @Nullable
    public final DeferredPrefetch deferredPrefetch;

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static PrefetchConfig createDefault() {
        return new PrefetchConfigImpl();
    }

    @NonNull
    @Contract("_ -> new")
    public static PrefetchConfig fromJson(@NonNull JsonMap json) {
        // Each key falls back to its DEFAULT_ constant, the values the no-argument constructor
        // uses.
        boolean allowDeferred = json.optBoolean("allow_deferred", DEFAULT_ALLOW_DEFERRED);
        double timeoutMinimumSeconds = json.optDouble("timeout_minimum", DEFAULT_MIN_TIMEOUT_SECONDS);
        double timeoutMaximumSeconds = json.optDouble("timeout_maximum", DEFAULT_MAX_TIMEOUT_SECONDS);
        // The false flag is used where a null result is expected, as the next line checks;
        // RemoteConfigImpl passes true and uses its results without a check.
        JsonMap deferredPrefetchJson = json.getJsonMap("deferred_prefetch", false);
        // Only a returned map is parsed; otherwise the field stays null rather than holding
        // PrefetchImpl.createDefault().
        DeferredPrefetch deferredPrefetch = deferredPrefetchJson != null ? PrefetchImpl.fromJson(deferredPrefetchJson) : null;
        return new PrefetchConfigImpl(allowDeferred, timeoutMinimumSeconds, timeoutMaximumSeconds, deferredPrefetch);
    }

    public PrefetchConfigImpl() {
        this.allowDeferred = DEFAULT_ALLOW_DEFERRED;
        this.timeoutMinimumSeconds = DEFAULT_MIN_TIMEOUT_SECONDS;
        this.timeoutMaximumSeconds = DEFAULT_MAX_TIMEOUT_SECONDS;
        this.deferredPrefetch = null;
    }

    public PrefetchConfigImpl(boolean allowDeferred,
                               double timeoutMinimumSeconds,
                               double timeoutMaximumSeconds,
                               @Nullable DeferredPrefetch deferredPrefetch) {
        this.allowDeferred = allowDeferred;
        this.timeoutMinimumSeconds = timeoutMinimumSeconds;
        this.timeoutMaximumSeconds = timeoutMaximumSeconds;
        this.deferredPrefetch = deferredPrefetch;
    }

    @Contract(pure = true)
    @Override
    public boolean isAllowDeferred() {
        return this.allowDeferred;
    }

    @Contract(pure = true)
    @Override
    public long getTimeoutMinimumMillis() {
        return Clock.secondsToMillis(timeoutMinimumSeconds);
    }

    @Contract(pure = true)
    @Override
    public long getTimeoutMaximumMillis() {
        return Clock.secondsToMillis(timeoutMaximumSeconds);
    }

    @Contract(pure = true)
    @Override
    public @Nullable DeferredPrefetch getDeferredPrefetch() {
        return this.deferredPrefetch;
    }

    @NonNull
    @Override
    public JsonMap toJson() {
        // For a default instance this yields {"allow_deferred": true, "timeout_minimum": 0.25,
        // "timeout_maximum": 30.0} with no deferred_prefetch key.
        JsonMap json = JsonMapImpl.create();
        json.putBoolean("allow_deferred", allowDeferred);
        json.putDouble("timeout_minimum", timeoutMinimumSeconds);
        json.putDouble("timeout_maximum", timeoutMaximumSeconds);
        // Skipping the key when the value is null mirrors fromJson, which stores null when it gets
        // no map for that key.
        if (deferredPrefetch != null) {
            json.putJsonMap("deferred_prefetch", deferredPrefetch.toJson());
        }
        return json;
    }
}
