package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;

import app.json.JsonMap;
import app.json.JsonMapImpl;

/**
 * Install configuration implementation. No setting of this section is read by the app, so the
 * section is kept as received and written back unchanged.
 */
@AnyThread
public final class InstallConfigImpl implements InstallConfig {

    /**
     * A private copy, so later changes to the source map do not reach it.
     */
    @NonNull
    public final JsonMap json;

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static InstallConfig createDefault() {
        return new InstallConfigImpl();
    }

    @NonNull
    @Contract("_ -> new")
    public static InstallConfig fromJson(@NonNull JsonMap json) {
        return new InstallConfigImpl(json.copy());
    }

    public InstallConfigImpl() {
        this.json = JsonMapImpl.create();
    }

    public InstallConfigImpl(@NonNull JsonMap json) {
        this.json = json;
    }

    @Override
    @NonNull
    public JsonMap toJson() {
        return json.copy();
    }
}
