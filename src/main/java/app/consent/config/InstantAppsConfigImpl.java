package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;

import app.json.JsonMap;
import app.json.JsonMapImpl;

/**
 * Instant apps configuration implementation. No setting of this section is read by the app, so the
 * section is kept as received and written back unchanged.
 */
@AnyThread
public final class InstantAppsConfigImpl implements InstantAppsConfig {

    /**
     * A private copy, so later changes to the source map do not reach it.
     */
    @NonNull
    public final JsonMap json;

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static InstantAppsConfig createDefault() {
        return new InstantAppsConfigImpl();
    }

    @NonNull
    @Contract("_ -> new")
    public static InstantAppsConfig fromJson(@NonNull JsonMap json) {
        return new InstantAppsConfigImpl(json.copy());
    }

    public InstantAppsConfigImpl() {
        this.json = JsonMapImpl.create();
    }

    public InstantAppsConfigImpl(@NonNull JsonMap json) {
        this.json = json;
    }

    @Override
    @NonNull
    public JsonMap toJson() {
        return json.copy();
    }
}
