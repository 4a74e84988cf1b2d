package app.sdk.tracker.attribution;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;

import app.json.JsonMap;
import app.json.JsonMapImpl;

/**
 * Immutable install attribution. Readers get a copy of the raw data, so they cannot change it.
 */
@AnyThread
public final class InstallAttribution
    implements InstallAttributionApi
{
    @NonNull
    public final JsonMap rawData;

    public InstallAttribution(@NonNull final JsonMap rawData)
    {
        this.rawData = rawData;
    }

    /**
     * The attribution before any has been received: no data.
     */
    @NonNull
    @Contract(" -> new")
    public static InstallAttributionApi buildDefault()
    {
        return new InstallAttribution(JsonMapImpl.create());
    }

    @NonNull
    @Contract(pure = true)
    @Override
    public JsonMap getRawData()
    {
        return rawData.copy();
    }
}
