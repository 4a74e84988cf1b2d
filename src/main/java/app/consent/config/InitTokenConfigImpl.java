/*
 * Holds the init token and how long it stays fresh, with staleness kept in seconds. fromJson reads
 * "staleness" and "init_token", and toJson writes both keys back with the seconds unchanged.
 * getStalenessMillis converts to milliseconds through Clock.secondsToMillis on each call.
 * RemoteConfigImpl stores this section under the key "config".
 */
package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;

import app.json.JsonMap;
import app.json.JsonMapImpl;
import app.time.Clock;

/**
 * Init Token configuration implementation.
 */
@AnyThread
public final class InitTokenConfigImpl implements InitTokenConfig {

    /**
     * 14,400 seconds, which is four hours; stored as a double like the other seconds values.
     */
    private final static double DEFAULT_STALENESS_SECONDS = 14_400;
    private final static String DEFAULT_INIT_TOKEN = "";

    public final double stalenessSeconds;

    @NonNull
    public final String initToken;

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static InitTokenConfig createDefault() {
        return new InitTokenConfigImpl();
    }

    @NonNull
    @Contract("_ -> new")
    public static InitTokenConfig fromJson(@NonNull JsonMap json) {
        double stalenessSeconds = json.optDouble("staleness", DEFAULT_STALENESS_SECONDS);
        // Uses getString with DEFAULT_INIT_TOKEN as its fallback; the @NonNull on initToken
        // depends on this call not yielding null.
        String initToken = json.getString("init_token", DEFAULT_INIT_TOKEN);
        return new InitTokenConfigImpl(stalenessSeconds, initToken);
    }

    public InitTokenConfigImpl() {
        this.stalenessSeconds = DEFAULT_STALENESS_SECONDS;
        this.initToken = DEFAULT_INIT_TOKEN;
    }

    public InitTokenConfigImpl(double stalenessSeconds, @NonNull String initToken) {
        this.stalenessSeconds = stalenessSeconds;
        this.initToken = initToken;
    }

    @Override
    @Contract(pure = true)
    public long getStalenessMillis() {
        return Clock.secondsToMillis(stalenessSeconds);
    }

    @NonNull
    @Override
    @Contract(pure = true)
    public String getInitToken() {
        return initToken;
    }

    @Override
    @NonNull
    public JsonMap toJson() {
        JsonMap json = JsonMapImpl.create();
        json.putDouble("staleness", stalenessSeconds);
        // Written without a null check because initToken is @NonNull.
        json.putString("init_token", initToken);
        return json;
    }
}
