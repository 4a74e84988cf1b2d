/*
 * Drives the tracker after start. start asks the profile to load, and the profile calls
 * onProfileLoaded on the worker thread; that marks the privacy manager initialized and posts the
 * consent handler to the UI thread. Attribution and deeplink requests are answered by posting the
 * held or built result to the UI thread through the same executor. The attribution getter and the
 * three override setters lock this object.
 */
package app.sdk.tracker.state.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import org.jetbrains.annotations.Contract;

import app.consent.ConsentListener;
import app.consent.GdprConsent;
import app.deeplink.DeeplinkData;
import app.deeplink.DeeplinkListener;
import app.deeplink.DeeplinkResult;
import app.json.JsonMap;
import app.json.JsonMapImpl;
import app.sdk.core.log.internal.Logger;
import app.sdk.core.profile.internal.ProfileLoadedListener;
import app.sdk.tracker.attribution.AttributionListener;
import app.sdk.tracker.attribution.InstallAttribution;
import app.sdk.tracker.attribution.InstallAttributionApi;
import app.sdk.tracker.log.internal.LogManager;
import app.sdk.tracker.profile.internal.Profile;
import app.sdk.tracker.profile.internal.ProfileApi;
import app.task.TaskExecutor;
import app.tracker.state.JobParams;
import app.tracker.state.PrivacyManager;

/**
 * The started tracker. This host has no attribution or smartlink service, so nothing is sent: the
 * install attribution stays the default one, and a deeplink resolves to its own destination. The
 * profile (the device id) is loaded on the worker thread at start, and work queued after start
 * runs after it.
 */
@AnyThread
public final class TrackerControllerImpl
    implements TrackerController, ProfileLoadedListener
{
    @NonNull
    public static final Logger LOG = LogManager.getInstance().createLogger("Tracker", "Controller");

    @NonNull
    public final JobParams params;
    @NonNull
    public final ProfileApi profile;
    /**
     * Starts as the empty default attribution; getInstallAttribution reads it under this object's
     * lock.
     */
    @NonNull
    public InstallAttributionApi installAttribution = InstallAttribution.buildDefault();
    /**
     * Testing overrides from advanced instructions, null while not set.
     */
    @Nullable
    public Boolean activeStateOverride = null;
    @Nullable
    public JsonMap installWatchedValuesOverride = null;
    @Nullable
    public JsonMap pushNotificationsWatchedValuesOverride = null;

    public TrackerControllerImpl(@NonNull final JobParams params)
    {
        this.params = params;
        // The profile is given params' storage as its executor, the same one getTaskManager
        // returns, so its load runs on the tracker's serial worker thread.
        this.profile = Profile.build(params.getContext(), params.getStorage(), params.getStartTime());
    }

    @NonNull
    @Contract("_ -> new")
    public static TrackerController build(@NonNull final JobParams params)
    {
        return new TrackerControllerImpl(params);
    }

    @Override
    public void start()
    {
        LOG.trace("Starting, loading the profile");
        // Returns at once; onProfileLoaded follows on the worker thread unless the profile is shut
        // down before the load runs.
        profile.loadAsync(this);
    }

    @WorkerThread
    @Override
    public void onProfileLoaded()
    {
        final PrivacyManager privacyManager = params.getPrivacyManager();
        privacyManager.markInitialized();
        // This is the first read after the store opened, so it makes and stores the device id if
        // none exists yet.
        LOG.debug("Init completed, device id " + profile.getDeviceId());

        // No init service answers here, so the handler gets the default consent.
        final ConsentListener handler = privacyManager.getInitCompletedHandler();
        // With no handler registered, nothing is posted.
        if (handler != null)
        {
            getTaskManager().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    handler.onConsentChanged(GdprConsent.createDefault());
                }
            });
        }
    }

    @Override
    public void shutdown(final boolean deleteData)
    {
        LOG.trace("Shutting down" + (deleteData ? ", deleting data" : ""));
        // After this, getDeviceId returns an empty string, and a load still waiting on the worker
        // does nothing.
        profile.shutdown(deleteData);
    }

    @NonNull
    @Override
    public String getDeviceId()
    {
        return profile.getDeviceId();
    }

    @NonNull
    @Override
    public synchronized InstallAttributionApi getInstallAttribution()
    {
        return installAttribution;
    }

    @WorkerThread
    @Override
    public void retrieveInstallAttribution(@NonNull final AttributionListener listener)
    {
        // Read here on the calling thread, so the listener gets the attribution held at the time
        // of the request, even if the field changes before the UI thread runs.
        final InstallAttributionApi attribution = getInstallAttribution();
        LOG.trace("Install attribution requested, no attribution service, answering with the held attribution");
        getTaskManager().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                listener.onAttributionReceived(attribution);
            }
        });
    }

    @WorkerThread
    @Override
    public void processDeeplink(@NonNull final String url, final long timeoutMillis, @NonNull final DeeplinkListener listener)
    {
        // Without the smartlink service the destination is the one asked about, as when the
        // service cannot be reached.
        final DeeplinkData result = DeeplinkResult.create(JsonMapImpl.create(), url);
        LOG.trace("Deeplink requested, no smartlink service, answering with the original destination");
        // The result is built before posting; its raw data is an empty map.
        getTaskManager().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                listener.onResult(result);
            }
        });
    }

    @NonNull
    @Override
    public TaskExecutor getTaskManager()
    {
        // Params' storage is the TaskExecutor, so UI posts and the profile's worker work share one
        // executor.
        return params.getStorage();
    }

    /**
     * Each setter replaces the previous value under the lock; the maps are kept as the same
     * objects passed in, not copies.
     */
    @Override
    public synchronized void setActiveStateOverride(final boolean activeState)
    {
        activeStateOverride = activeState;
    }

    @Override
    public synchronized void setInstallWatchedValuesOverride(@NonNull final JsonMap watchedValues)
    {
        installWatchedValuesOverride = watchedValues;
    }

    @Override
    public synchronized void setPushNotificationsWatchedValuesOverride(@NonNull final JsonMap watchedValues)
    {
        pushNotificationsWatchedValuesOverride = watchedValues;
    }
}
