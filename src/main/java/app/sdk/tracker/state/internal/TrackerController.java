package app.sdk.tracker.state.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.deeplink.DeeplinkListener;
import app.json.JsonMap;
import app.sdk.tracker.attribution.AttributionListener;
import app.sdk.tracker.attribution.InstallAttributionApi;
import app.task.TaskExecutor;

/**
 * The started tracker, as TrackerImpl drives it.
 */
@AnyThread
public interface TrackerController
{
    void start();

    /**
     * Stops the controller; with deleteData, what it stored is deleted too.
     */
    void shutdown(boolean deleteData);

    @NonNull
    String getDeviceId();

    @NonNull
    InstallAttributionApi getInstallAttribution();

    /**
     * Tells listener the install attribution, on the UI thread.
     */
    @WorkerThread
    void retrieveInstallAttribution(@NonNull AttributionListener listener);

    /**
     * Tells listener the deeplink for url, on the UI thread, within timeoutMillis.
     */
    @WorkerThread
    void processDeeplink(@NonNull String url, long timeoutMillis, @NonNull DeeplinkListener listener);

    @NonNull
    TaskExecutor getTaskManager();

    @WorkerThread
    void setActiveStateOverride(boolean activeState);

    @WorkerThread
    void setInstallWatchedValuesOverride(@NonNull JsonMap watchedValues);

    @WorkerThread
    void setPushNotificationsWatchedValuesOverride(@NonNull JsonMap watchedValues);
}
