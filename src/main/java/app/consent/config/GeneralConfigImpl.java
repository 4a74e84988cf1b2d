package app.consent.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;

import app.json.JsonMap;
import app.json.JsonMapImpl;

/**
 * General configuration implementation. No setting of this section is read by the app, so the
 * section is kept as received and written back unchanged.
 */
@AnyThread
public final class GeneralConfigImpl implements GeneralConfig {

    /**
     * A private copy, so later changes to the source map do not reach it.
     */
    @NonNull
    public final JsonMap json;

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static GeneralConfig createDefault() {
        return new GeneralConfigImpl();
    }

    @NonNull
    @Contract("_ -> new")
    public static GeneralConfig fromJson(@NonNull JsonMap json) {
        return new GeneralConfigImpl(json.copy());
    }

    public GeneralConfigImpl() {
        this.json = JsonMapImpl.create();
    }

    public GeneralConfigImpl(@NonNull JsonMap json) {
        this.json = json;
    }

    @Override
    @NonNull
    public JsonMap toJson() {
        return json.copy();
    }
}
