/*
 * Holds an install app id, install URL and install time and converts them to and from a JsonMap
 * under the keys install_app_id, install_url and install_time. fromPayload reads exactly the keys
 * toPayload writes and falls back to empty strings and 0 for missing values.
 */
package app.deeplink.job;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.json.JsonMap;
import app.json.JsonMapImpl;

@AnyThread
public final class InstallAttribution implements AttributionPayload {
    @NonNull
    public static AttributionPayload create(@NonNull String appId, @NonNull String installUrl, long installTime) {
        return new InstallAttribution(appId, installUrl, installTime);
    }

    @NonNull
    public static AttributionPayload fromPayload(@NonNull JsonMap payload) {
        String appId = payload.getString("install_app_id", "");
        String installUrl = payload.getString("install_url", "");
        // A missing install_time yields 0, the same value the no-argument constructor stores.
        long installTime = payload.optLong("install_time", 0L);
        return new InstallAttribution(appId, installUrl, installTime);
    }

    @NonNull
    public final String installAppId;
    @NonNull
    public final String installUrl;
    public final long installTime;

    public InstallAttribution() {
        installAppId = "";
        installUrl = "";
        installTime = 0;
    }

    public InstallAttribution(@NonNull String appId, @NonNull String installUrl, long installTime) {
        this.installAppId = appId;
        this.installUrl = installUrl;
        this.installTime = installTime;
    }

    //region AttributionPayload Implementation

    /**
     * Returns the install attribution in the form of a payload.
     *
     * @return A non-null payload.
     */
    @Override
    @NonNull
    public JsonMap toPayload() {
        // A new map is built on each call, so callers do not share one payload map.
        JsonMap payload = JsonMapImpl.create();
        payload.putString("install_app_id", installAppId);
        payload.putString("install_url", installUrl);
        payload.putLong("install_time", installTime);
        return payload;
    }
    //endregion
}
