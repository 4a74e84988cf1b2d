/*
 * Builds the deeplink result handed to listeners: a destination string plus the raw JSON map it
 * came from. Each constructor writes the chosen destination back into the raw map under
 * "destination". toJson wraps both as {"destination", "raw"}, which is the shape fromJson reads
 * back.
 */
package app.deeplink;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.Contract;
import org.json.JSONObject;

import app.json.JsonMap;
import app.json.JsonMapImpl;

/**
 * The data returned by deeplink results.
 */
@AnyThread
public final class DeeplinkResult implements DeeplinkData {
    @NonNull
    @Contract("_, _ -> new")
    public static DeeplinkData create(@Nullable JsonMap deeplink, @NonNull String originalDestination) {
        // A null map is replaced by an empty one, so rawData is never null.
        if (deeplink != null) return new DeeplinkResult(deeplink, originalDestination);
        return new DeeplinkResult(JsonMapImpl.create(), originalDestination);
    }

    @NonNull
    @Contract(" -> new")
    public static DeeplinkData empty() {
        return new DeeplinkResult();
    }

    @NonNull
    @Contract("_ -> new")
    public static DeeplinkData fromJson(@NonNull JsonMap source) {
        String destination = source.getString("destination", "");
        // The constructor lets the raw map's own "destination" key override this outer value; maps
        // produced by toJson hold the same value in both places.
        JsonMap raw = source.getJsonMap("raw", true);
        return new DeeplinkResult(raw, destination);
    }

    @NonNull
    public final String destination;
    @NonNull
    public final JsonMap rawData;

    public DeeplinkResult() {
        destination = "";

        rawData = JsonMapImpl.create();
        rawData.putString("destination", destination);
    }

    public DeeplinkResult(@NonNull JsonMap deeplink, @NonNull String originalDestination) {
        // An existing "destination" key wins; e.g. a map holding "a" with original "b" yields "a",
        // while an empty map yields "b".
        destination = deeplink.getString("destination", originalDestination);

        // Writes into the caller's map, so rawData always carries the resolved destination.
        deeplink.putString("destination", destination);
        rawData = deeplink;
    }

    @Override
    @NonNull
    public JSONObject toJson() {
        JsonMap map = JsonMapImpl.create();
        map.putString("destination", destination);
        map.putJsonMap("raw", rawData);
        return map.toJSONObject();
    }

    @Override
    @NonNull
    @Contract(pure = true)
    public JSONObject toJsonCopy() {
        return rawData.copy().toJSONObject();
    }

    @Override
    @NonNull
    @Contract(pure = true)
    public String getDestination() {
        return destination;
    }
}
