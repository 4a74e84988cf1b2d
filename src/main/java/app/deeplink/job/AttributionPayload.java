/*
 * Attribution data that can render itself as a JsonMap payload.
 */
package app.deeplink.job;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.json.JsonMap;

@AnyThread
public interface AttributionPayload {
    @NonNull
    JsonMap toPayload();
}
