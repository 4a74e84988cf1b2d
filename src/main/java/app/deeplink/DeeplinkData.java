package app.deeplink;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Holds the resolved deeplink data.
 */
@AnyThread
public interface DeeplinkData {
    /**
     * Returns the resolved destination.
     *
     * @return A non-null string.
     */
    @NonNull
    String getDestination();

    /**
     * Returns the destination and the raw deeplink data as json.
     *
     * @return A non-null json object.
     */
    @NonNull
    JSONObject toJson();

    /**
     * Returns a copy of the raw deeplink data as json.
     *
     * @return A non-null json object.
     */
    @NonNull
    JSONObject toJsonCopy();
}
