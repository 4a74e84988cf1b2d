/*
 * Holds a retry policy: an enabled flag, a retry count, a wait between retries and a timeout, the
 * last two kept in seconds. fromJson reads "enabled", "retries", "retry_wait" and "timeout", and
 * toJson writes the same keys with the seconds unchanged. The millisecond getters convert through
 * Clock.secondsToMillis on each call. RemoteConfigImpl uses this type for its Samsung referrer
 * section.
 */
package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;

import app.json.JsonMap;
import app.json.JsonMapImpl;
import app.time.Clock;

/**
 * Retry configuration implementation.
 */
@AnyThread
public final class RetryConfigImpl implements RetryConfig {

    private static final boolean DEFAULT_ENABLED = true;
    /**
     * Default policy: enabled, 1 retry, a 1.0-second retry wait and a 10.0-second timeout.
     */
    private static final int DEFAULT_RETRIES = 1;
    private static final double DEFAULT_RETRY_WAIT_SECONDS = 1.0;
    private static final double DEFAULT_TIMEOUT_SECONDS = 10.0;

    public final boolean enabled;
    /**
     * An int read with optInt, while the two seconds fields are doubles and may be fractional.
     */
    public final int retries;
    public final double retryWaitSeconds;
    public final double timeoutSeconds;

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static RetryConfig createDefault() {
        return new RetryConfigImpl();
    }

    @NonNull
    @Contract("_ -> new")
    public static RetryConfig fromJson(@NonNull JsonMap json) {
        boolean enabled = json.optBoolean("enabled", DEFAULT_ENABLED);
        // Each key falls back to its DEFAULT_ constant, the same values the no-argument
        // constructor assigns.
        int retries = json.optInt("retries", DEFAULT_RETRIES);
        double retryWaitSeconds = json.optDouble("retry_wait", DEFAULT_RETRY_WAIT_SECONDS);
        double timeoutSeconds = json.optDouble("timeout", DEFAULT_TIMEOUT_SECONDS);
        return new RetryConfigImpl(enabled, retries, retryWaitSeconds, timeoutSeconds);
    }

    public RetryConfigImpl() {
        this.enabled = DEFAULT_ENABLED;
        this.retries = DEFAULT_RETRIES;
        this.retryWaitSeconds = DEFAULT_RETRY_WAIT_SECONDS;
        this.timeoutSeconds = DEFAULT_TIMEOUT_SECONDS;
    }

    /**
     * Parameter order is retries, then retry wait, then timeout; the last two are both doubles, so
     * swapping them would still compile.
     */
    public RetryConfigImpl(boolean enabled, int retries, double retryWaitSeconds, double timeoutSeconds) {
        this.enabled = enabled;
        this.retries = retries;
        this.retryWaitSeconds = retryWaitSeconds;
        this.timeoutSeconds = timeoutSeconds;
    }

    @Contract(pure = true)
    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Contract(pure = true)
    @Override
    public int getRetries() {
        return retries;
    }

    @Contract(pure = true)
    @Override
    public long getRetryWaitMillis() {
        return Clock.secondsToMillis(retryWaitSeconds);
    }

    @Contract(pure = true)
    @Override
    public long getTimeoutMillis() {
        return Clock.secondsToMillis(timeoutSeconds);
    }

    @NonNull
    @Override
    public JsonMap toJson() {
        // createDefault().toJson() yields {"enabled": true, "retries": 1, "retry_wait": 1.0,
        // "timeout": 10.0}.
        JsonMap json = JsonMapImpl.create();
        json.putBoolean("enabled", enabled);
        json.putInt("retries", retries);
        json.putDouble("retry_wait", retryWaitSeconds);
        json.putDouble("timeout", timeoutSeconds);
        return json;
    }
}
