package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;

import app.json.JsonMap;
import app.json.JsonMapImpl;

/**
 * Networking configuration implementation. No setting of this section is read by the app, so the
 * section is kept as received and written back unchanged.
 */
@AnyThread
public final class NetworkingConfigImpl implements NetworkingConfig {

    /**
     * A private copy, so later changes to the source map do not reach it.
     */
    @NonNull
    public final JsonMap json;

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static NetworkingConfig createDefault() {
        return new NetworkingConfigImpl();
    }

    @NonNull
    @Contract("_ -> new")
    public static NetworkingConfig fromJson(@NonNull JsonMap json) {
        return new NetworkingConfigImpl(json.copy());
    }

    public NetworkingConfigImpl() {
        this.json = JsonMapImpl.create();
    }

    public NetworkingConfigImpl(@NonNull JsonMap json) {
        this.json = json;
    }

    @Override
    @NonNull
    public JsonMap toJson() {
        return json.copy();
    }
}
