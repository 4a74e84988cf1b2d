/*
 * Singleton facade behind the Tracker interface: each host call is logged, checked for bad input
 * and then either stored on the shared PrivacyManager or handed to the TrackerController built at
 * start. Requests that need a running controller (attribution, deeplinks and advanced overrides)
 * wait in bounded queues, which flushQueues drains on the controller's worker thread whenever the
 * controller is set or a new request arrives. The start methods build JobParams from state
 * gathered earlier (wrapper identity, instant-app flag and guid, dispatcher, storage), so that
 * state must be set before start. Shutdown tears the controller down, clears the queues and resets
 * all shared state, deleting stored data asynchronously if the controller never existed.
 */
package app.tracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import app.json.JsonMap;
import app.json.JsonMapImpl;
import app.json.JsonValueImpl;
import app.json.WrappedJsonArray;
import app.sdk.core.log.internal.Logger;
import app.sdk.core.process.internal.ProcessInfo;
import app.sdk.core.profile.internal.ProfileLoadedListener;
import app.task.TaskExecutor;
import app.sdk.core.util.internal.AppUtil;
import app.time.Clock;
import app.sdk.core.util.json.JsonValues;
import app.sdk.core.util.internal.TextUtil;
import app.sdk.tracker.attribution.AttributionListener;
import app.sdk.tracker.attribution.InstallAttribution;
import app.sdk.tracker.attribution.InstallAttributionApi;
import app.consent.ConsentListener;
import app.deeplink.DeeplinkListener;
import app.sdk.tracker.log.internal.LogManager;
import app.job2.JobConfig;
import app.job2.JobSpec;
import app.sdk.tracker.profile.internal.Profile;
import app.sdk.tracker.profile.internal.ProfileApi;
import app.tracker.state.JobParams;
import app.tracker.state.JobParamsImpl;
import app.tracker.state.PrivacyManager;
import app.tracker.state.PrivacyManagerImpl;
import app.sdk.tracker.state.internal.TrackerController;
import app.sdk.tracker.state.internal.TrackerControllerImpl;
import app.tracker.state.TrackerInfo;
import app.tracker.state.TrackerInfoApi;
import app.url.rotation.RotationSet;

import com.kochava.tracker.log.LogLevel;
import com.kochava.tracker.payload.internal.PayloadType;
import com.kochava.tracker.privacy.internal.ConsentState;

import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;

import org.jetbrains.annotations.Contract;

/**
 * Implements the {@link Tracker} interface.
 */
@AnyThread
public final class TrackerImpl
implements Tracker
{
    @NonNull
    public static final Logger LOG = LogManager.getInstance().createLogger("Tracker", "Tracker");
    /**
     * Guards singleton creation, the sdk field and every public host call except getLogLevel and
     * setLogLevel; Java monitors are reentrant, so the guarded methods can call getSdk and
     * isStarted while already holding it.
     */
    @NonNull
    public static final Object LOCK = new Object();
    /**
     * Created lazily by getInstance and never cleared, so shutdown and restart reuse this object
     * and its dispatcher, storage and info.
     */
    @Nullable
    public static TrackerImpl instance = null;
    /**
     * Wrapper name, platform and extra set by the "wrapper" instruction end up here; startSdk
     * reads them once through buildIdentity, and shutdown resets them.
     */
    @NonNull
    @VisibleForTesting
    public final TrackerInfoApi info = TrackerInfo.create();
    /**
     * One executor is shared by the dispatcher, the JobParams of each start and the Profile used
     * for data deletion in shutdown; it is reset on shutdown.
     */
    @NonNull
    public final TaskExecutor storage = TaskExecutor.build();
    /**
     * Holds state that outlives any controller (limit ad tracking, consent, sleep, privacy
     * profiles and the A/B/C stores), so setters work before start and the values reach the
     * controller through JobParams.
     */
    @NonNull
    public final PrivacyManager dispatcher
            = PrivacyManagerImpl.create(
            storage, 100, 128);
    /**
     * Capacity 100; listeners wait here until a controller exists, and add throws
     * IllegalStateException once 100 are pending.
     */
    @NonNull
    public final Queue<AttributionListener> attributionQueue = new ArrayBlockingQueue<>(100);
    /**
     * Capacity 100, filled with add like the attribution queue, so a 101st undrained deeplink
     * throws IllegalStateException.
     */
    @NonNull
    public final Queue<PendingDeeplink> deeplinkQueue = new ArrayBlockingQueue<>(100);
    /**
     * Each Bundle names a controller override under the "method" key; it is filled with offer, so
     * a full queue drops the bundle without an error.
     */
    @NonNull
    public final Queue<Bundle> advancedQueue = new ArrayBlockingQueue<>(100);
    /**
     * Null means startSdk detects instant-app mode through AppUtil; a non-null value set by the
     * "instant_app" instruction overrides detection; shutdown clears it.
     */
    @Nullable
    @VisibleForTesting
    public Boolean instantApp = null;
    /**
     * Instant-app guid from enableInstantApps, passed to JobParams next to the guid given to
     * startWithAppGuid.
     */
    @Nullable
    public String appGuid = null;
    /**
     * Non-null exactly when a controller has been built; startSdk assigns it directly, and
     * setSdk(null) clears it on shutdown.
     */
    @Nullable
    public TrackerController sdk = null;
    
    /**
     * Double-checked creation under LOCK, so concurrent first calls agree on one instance.
     */
    @NonNull
    public static Tracker getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new TrackerImpl();
                }
            }
        }
        return instance;
    }
    
    @Nullable
    @Contract(pure = true)
    public TrackerController getSdk() {
        synchronized (LOCK) {
            return sdk;
        }
    }
    
    /**
     * A non-null controller drains the queued requests right away; null discards them, so
     * listeners queued but not yet delivered are never called.
     */
    public void setSdk(@Nullable final TrackerController sdk) {
        synchronized (LOCK) {
            this.sdk = sdk;
            
            if (sdk != null) {
                flushQueues();
            } else {
                deeplinkQueue.clear();
                attributionQueue.clear();
                advancedQueue.clear();
            }
        }
    }
    
    @Override
    public void setLimitAdTracking(final boolean value) {
        synchronized (LOCK) {
            LogManager.announce(LOG, "Host called API: Set LAT " + (value ? "Enabled" : "Disabled"));
            // Stored on the dispatcher without checking for a controller, so it can be called
            // before start.
            dispatcher.setLimitAdTracking(value);
        }
    }
    
    @Override
    public void setPrivacyProfileEnabled(@NonNull final String name, final boolean value) {
        synchronized (LOCK) {
            LogManager.announce(
                    LOG,
                    "Host called API: Set Privacy Profile "
                            + name
                            + " "
                            + (value ? "Enabled" : "Disabled")
            );
            
            // Null or empty names are rejected before the prefix check, which would throw on null.
            if (TextUtil.isNullOrEmpty(name)) {
                LOG.warn("setPrivacyProfileEnabled failed, invalid name");
                return;
            }
            
            // A name such as "_x" is refused so host profiles cannot touch names beginning with an
            // underscore.
            if (name.startsWith("_")) {
                LOG.warn(
                        "setPrivacyProfileEnabled failed, names starting with an underscore are reserved for internal use"
                );
                return;
            }
            
            dispatcher.setConsentFlag(name, value);
        }
    }
    
    @Override
    @NonNull
    public InstallAttributionApi getInstallAttribution() {
        synchronized (LOCK) {
            LogManager.announce(LOG, "Host called API: Get Attribution Results");
            
            final TrackerController sdk = getSdk();
            
            // Both here and after a controller failure, a default attribution object is returned,
            // so callers never receive null.
            if (sdk == null) {
                LOG.warn("getInstallAttribution failed, SDK not started");
                return InstallAttribution.buildDefault();
            }
            
            try {
                return sdk.getInstallAttribution();
            } catch (Throwable throwable) {
                LOG.warn("getInstallAttribution failed, unknown error occurred");
                LOG.warn(throwable);
                return InstallAttribution.buildDefault();
            }
        }
    }
    
    @Override
    public void retrieveInstallAttribution(@NonNull final AttributionListener listener) {
        synchronized (LOCK) {
            LogManager.announce(LOG, "Host called API: Request Attribution");
            
            // Java callers can still pass null despite the annotation, and a null element would
            // make the queue's add throw.
            if (listener == null) {
                LOG.warn("retrieveInstallAttribution failed, invalid attributionListener");
                return;
            }
            
            // Queued even before start; flushQueues hands the listener over once a controller
            // exists, and an IllegalStateException from a full queue is not caught here.
            attributionQueue.add(listener);
            flushQueues();
        }
    }
    
    @Override
    @NonNull
    public String getDeviceId() {
        synchronized (LOCK) {
            LogManager.announce(LOG, "Host called API: Get Kochava Device Id");
            
            final TrackerController sdk = getSdk();
            
            // An empty string stands for "no id" both before start and when the controller throws.
            if (sdk == null) {
                LOG.warn("getDeviceId failed, SDK not started");
                return "";
            }
            
            try {
                return sdk.getDeviceId();
            } catch (Throwable throwable) {
                LOG.warn("getDeviceId failed, unknown error occurred");
                LOG.warn(throwable);
                return "";
            }
        }
    }
    
    @Override
    public void setInitCompletedHandler(@Nullable final ConsentListener initialised) {
        synchronized (LOCK) {
            LogManager.announce(LOG, "Host called API: Set Init Completed Handler");
            // Kept on the dispatcher, so the handler can be set before start.
            dispatcher.setInitCompletedHandler(initialised);
        }
    }
    
    @Override
    public void registerIdentityLink(@NonNull final String name, @NonNull final String value) {
        synchronized (LOCK) {
            LogManager.announce(LOG, "Host called API: Register Identity Link " + name);
            
            if (TextUtil.isNullOrEmpty(name)) {
                LOG.warn("registerIdentityLink failed, invalid name");
                return;
            }
            
            // The value is wrapped with JsonValueImpl.of and may be empty, unlike custom device
            // identifiers; a false result from the store means a duplicate or invalid link, which
            // is only logged.
            if (!dispatcher.getStoreA().add(name, JsonValueImpl.of(value))) {
                LOG.warn("registerIdentityLink failed, duplicate or invalid identity link");
            }
        }
    }
    
    @Override
    @Contract(pure = true)
    public boolean isStarted() {
        synchronized (LOCK) {
            return getSdk() != null;
        }
    }
    
    @Override
    public void enableInstantApps(@NonNull final String appGuid) {
        synchronized (LOCK) {
            LogManager.announce(LOG, "Host called API: Enable Instant Apps " + appGuid);
            
            if (TextUtil.isNullOrEmpty(appGuid)) {
                LOG.warn("enableInstantApps failed, invalid app guid");
                return;
            }
            
            // Only stored: startSdk passes it into JobParams, so it has to be called before start,
            // and shutdown clears it.
            this.appGuid = appGuid;
        }
    }
    
    @Override
    public void augmentDeferredDeeplinkPrefetch(@NonNull final String name, @NonNull final String value) {
        synchronized (LOCK) {
            LogManager.announce(LOG, "Host called API: Augment Deferred Deeplink Prefetch " + name);
            
            if (TextUtil.isNullOrEmpty(name)) {
                LOG.warn("augmentDeferredDeeplinkPrefetch failed, invalid name");
                return;
            }
            
            // Prefetch values go to store C; a false return means duplicate or invalid and is only
            // logged.
            if (!dispatcher.getStoreC().add(name, JsonValueImpl.of(value))) {
                LOG.warn(
                        "augmentDeferredDeeplinkPrefetch failed, duplicate or invalid prefetch"
                );
            }
        }
    }
    
    @Override
    public void executeAdvancedInstruction(
        @NonNull final String instructionName,
        @Nullable final String instructionJson
    ) {
        synchronized (LOCK) {
            LogManager.announce(LOG, "Host called API: Execute Advanced Instruction " + instructionName);
            
            // An empty or null instruction name is ignored without a warning.
            if (TextUtil.isNullOrEmpty(instructionName)) {
                return;
            }
            
            // Parsers receive "" in place of null, while "instant_app" and "state_active" check
            // the raw argument so that null yields a null Boolean.
            final String json = (instructionJson != null) ? instructionJson : "";
            
            try {
                switch (instructionName) {
                    case "wrapper": {
                        // The wrapper can only be set before the SDK is started
                        if (isStarted()) {
                            break;
                        }
                        
                        // Ignored after start because startSdk reads the wrapper once through
                        // info.buildIdentity(). Missing keys become null.
                        final JsonMap map = JsonMapImpl.parseOrEmpty(json);
                        
                        // Only the keys "name", "version" and "build_date" are read, feeding
                        // setName, setPlatform and setExtra respectively.
                        info.setName(map.getString("name", null));
                        info.setPlatform(map.getString("version", null));
                        info.setExtra(map.getString("build_date", null));
                        break;
                    }
                    
                    case "urls": {
                        // Invalid JSON becomes an empty map; the overrides are static on
                        // PayloadType and stay until PayloadType.resetAll runs in shutdown.
                        PayloadType.setTestingOverrideUrls(
                                JsonMapImpl.parseOrEmpty(json)
                        );
                        break;
                    }
                    
                    case "networking_transactions": {
                        // The JSON array is turned into rotation sets and stored statically on
                        // PayloadType, which shutdown also resets.
                        PayloadType.setTestingOverrideRotationUrls(
                                RotationSet.listFromJson(
                                        WrappedJsonArray.parseWithFallback(json, true))
                        );
                        break;
                    }
                    
                    case "instant_app": {
                        // A value toBoolean cannot read gives null, restoring automatic detection;
                        // since startSdk reads the field once, a change only affects the next
                        // start.
                        instantApp = (instructionJson != null)
                                ? JsonValues.toBoolean(instructionJson, null)
                                : null;
                        break;
                    }
                    
                    case "state_active": {
                        final Boolean value = (instructionJson != null)
                                ? JsonValues.toBoolean(instructionJson, null)
                                : null;
                        
                        // Unreadable or null input is dropped instead of queuing a bundle with an
                        // undefined state.
                        if (value == null) {
                            break;
                        }
                        
                        Bundle b = new Bundle();
                        b.putString("method", "setActiveStateOverride");
                        b.putBoolean("activeState", value);
                        
                        // Queued rather than applied directly, so an override given before start
                        // reaches the controller once it exists; flushing without a controller
                        // only logs a trace.
                        advancedQueue.offer(b);
                        flushQueues();
                        break;
                    }
                    
                    
                    case "install_watched_values": {
                        Bundle b = new Bundle();
                        b.putString("method", "setInstallWatchedValuesOverride");
                        // The raw string is stored and only parsed on the worker thread inside
                        // flushQueues.
                        b.putString(
                                "installWatchedValues",
                                json
                        );
                        
                        advancedQueue.offer(b);
                        flushQueues();
                        break;
                    }
                    
                    case "push_notifications_watched_values": {
                        Bundle b = new Bundle();
                        b.putString("method", "setPushNotificationsWatchedValuesOverride");
                        b.putString(
                                "pushNotificationsWatchedValues",
                                json
                        );
                        
                        advancedQueue.offer(b);
                        flushQueues();
                        break;
                    }
                }
            } catch (Throwable throwable) {
                // Parse errors or PayloadType failures in any case are logged and swallowed, so
                // the host call never throws.
                LOG.warn("executeAdvancedInstruction failed, unknown error occurred");
                LOG.warn(throwable);
            }
        }
    }
    
    @Override
    public void registerPrivacyProfile(@NonNull final String name, @NonNull final String[] keys) {
        synchronized (LOCK) {
            LogManager.announce(LOG, "Host called API: Register Privacy Profile " + name);
            
            // A profile needs a non-empty name and at least one key; an empty keys array is
            // rejected like null.
            if (
                TextUtil.isNullOrEmpty(name) ||
                        keys == null ||
                        keys.length == 0
            ) {
                LOG.warn("registerPrivacyProfile failed, invalid name or keys array");
                return;
            }
            
            if (name.startsWith("_")) {
                LOG.warn(
                        "registerPrivacyProfile failed, names starting with an underscore are reserved for internal use"
                );
                return;
            }
            
            // The spec has an empty array before the given keys; it is registered on the
            // dispatcher as a cookie.
            final JobSpec spec = JobConfig.create(
                    name,
                    false,
                    new String[0],
                    keys
            );
            
            dispatcher.addCookie(spec);
        }
    }
    
    @NonNull
    public LogLevel getLogLevel() {
        return LogLevel.fromLevel(LogManager.getInstance().getLogLevel());
    }
    
    /**
     * Unlike the other host calls this runs without LOCK and acts on the shared LogManager.
     */
    @Override
    public void setLogLevel(@NonNull final LogLevel level) {
        LogManager.announce(LOG, "Host called API: Set Log Level " + level);
        
        if (level == null) {
            LOG.warn("setLogLevel failed, invalid level");
            return;
        }
        
        LogManager.getInstance().setLogLevel(level.toLevel());
        
        if (level.toLevel() < 4) {
            LOG.warn(level
                    + " log level detected. Set to Info or lower prior to publishing");
        }
    }
    
    @Override
    public void processDeeplink(
        @Nullable final String url,
        final double timeoutSeconds,
        @NonNull final DeeplinkListener deeplinkListener
    ) {
        synchronized (LOCK) {
            LogManager.announce(LOG, "Host called API: Process Deeplink");
            
            if (deeplinkListener == null) {
                LOG.warn("processDeeplink failed, invalid processedDeeplinkListener");
                return;
            }
            
            // Null urls become "" so PendingDeeplink.url is never null.
            final String safeUrl = (url == null) ? "" : url;
            // Seconds are converted here because PendingDeeplink and the controller take
            // milliseconds.
            final long timeoutLong = Clock.secondsToMillis(timeoutSeconds);
            
            deeplinkQueue.add(new PendingDeeplink(
                            safeUrl, timeoutLong, deeplinkListener)
            );
            
            flushQueues();
        }
    }
    
    @Override
    public void processDeeplink(
        @Nullable final String url,
        @NonNull final DeeplinkListener deeplinkListener
    ) {
        // The two-argument overload uses a fixed 10-second timeout.
        processDeeplink(
                url, 10.0, deeplinkListener);
    }
    
    /**
     * Runs under LOCK from the two public start methods, with exactly one of appGuid and
     * partnerName non-null; the checks below run in order, and each failure only logs and returns.
     */
    @SuppressLint("ObsoleteSdkInt")
    private void startSdk(
        @NonNull final Context context,
        @Nullable final String appGuid,
        @Nullable final String partnerName
    ) {
        // Minimum API level
        if (Build.VERSION.SDK_INT < 16) {
            LOG.error("start failed, API 16+ required");
            return;
        }
        
        // Valid context
        if (context == null || context.getApplicationContext() == null) {
            LOG.error("start failed, invalid context");
            return;
        }
        
        // Only start in the primary process
        if (!ProcessInfo.getInstance().isPrimaryProcess(context.getApplicationContext())) {
            LOG.warn("start failed, not running in the primary process");
            return;
        }
        
        // Ensure not already started
        if (getSdk() != null) {
            LOG.warn("start failed, already started");
            return;
        }
        
        // Wall-clock init time and elapsed session time are captured together before any setup.
        final long initTime = Clock.now();
        final long sessionTime = Clock.nowElapsed();
        
        final Context appContext = context.getApplicationContext();
        final String sdkVersion = info.getVersion();
        final String sdkPublishRevision = info.getDescription();
        
        // Detection runs only when no "instant_app" instruction has forced a value.
        if (instantApp == null) {
            instantApp = AppUtil.isInstantApp(appContext);
        }
        
        final String system = instantApp ? "android-instantapp" : "android";
        // A short random id made of the first five characters of a UUID, for example "3f2a9".
        final String instanceId = UUID.randomUUID().toString().substring(0, 5);
        
        final JobParams jobParams = JobParamsImpl.create(
                initTime,
                sessionTime,
                appContext,
                appGuid,
                this.appGuid,
                partnerName,
                this.storage,
                sdkVersion,
                sdkPublishRevision,
                instanceId,
                instantApp,
                system,
                this.dispatcher,
                info.buildIdentity()
        );
        
        LogManager.announce(LOG, "Started SDK " + sdkVersion + " published " + sdkPublishRevision);
        LogManager.announce(LOG, "The log level is set to " + getLogLevel());
        LogManager.announceDetail(LOG, "The kochava app GUID provided was " + jobParams.getAppGuid());
        LOG.trace("!SDK-VERSION-STRING!:com.kochava.tracker:tracker:release:4.3.0");
        
        // Start
        try {
            // If building throws, sdk stays null and the host can retry the start.
            sdk = TrackerControllerImpl.build(jobParams);
            sdk.start();
        } catch (Throwable throwable) {
            LOG.error("start failed, unknown error occurred");
            LOG.error(throwable);
        }
        
        // Drains anything queued before start; if building failed, flushQueues finds no controller
        // and returns.
        flushQueues();
    }
    
    @Override
    public void startWithAppGuid(@NonNull final Context context, @NonNull final String appGuid) {
        synchronized (LOCK) {
            LogManager.announce(LOG, "Host called API: Start With App GUID " + appGuid);
            
            // An empty guid is refused here, before any of the checks in startSdk.
            if (TextUtil.isNullOrEmpty(appGuid)) {
                LOG.error("startWithAppGuid failed, invalid app guid");
                return;
            }
            
            startSdk(context, appGuid, null);
        }
    }
    
    @Override
    public void startWithPartnerName(
        @NonNull final Context context,
        @NonNull final String partnerName
    ) {
        synchronized (LOCK) {
            LogManager.announce(LOG, "Host called API: Start With Partner Name " + partnerName);
            
            if (TextUtil.isNullOrEmpty(partnerName)) {
                LOG.error("startWithPartnerName failed, invalid partner name");
                return;
            }
            
            startSdk(context, null, partnerName);
        }
    }
    
    @Override
    public void shutdown(@NonNull final Context context, final boolean deleteData) {
        synchronized (LOCK) {
            LogManager.announce(LOG, "Host called API: Shutdown and " + (deleteData ? "delete data" : "keep data"));
            
            if (context == null) {
                LOG.warn("shutdown failed, invalid context");
                return;
            }
            
            final TrackerController sdk = getSdk();
            // Whether a controller existed decides below whether data deletion needs a separately
            // loaded profile.
            final boolean running = sdk != null;
            
            if (running) {
                try {
                    // A controller failure is logged, but the resets below still run, so the
                    // tracker ends up stopped either way.
                    sdk.shutdown(deleteData);
                } catch (Throwable throwable) {
                    LOG.warn("shutdown failed, unknown error occurred: "
                            + throwable.getMessage());
                    LOG.warn(throwable);
                }
            }
            
            // Clears the controller and discards pending requests; the resets that follow return
            // every piece of shared state to its initial values for the next start.
            setSdk(null);
            appGuid = null;
            instantApp = null;
            info.reset();
            dispatcher.reset();
            PayloadType.resetAll();
            storage.reset();
            
            // With no running controller, deletion loads a Profile on the freshly reset storage
            // and deletes asynchronously; the LogManager reset waits until the deletion finishes.
            if (deleteData && !running) {
                LOG.trace("shutdown, SDK not started, starting async data deletion");
                
                final ProfileApi profile = Profile.build(context, storage, 0L);
                profile.loadAsync(new ProfileLoadedListener() {
                    @Override
                    public void onProfileLoaded() {
                        profile.shutdown(true);
                        
                        LOG.trace("shutdown, SDK not started, completed async data deletion");
                        LOG.trace("shutdown complete");
                        LogManager.getInstance().reset();
                    }
                });
            } else {
                LOG.trace("shutdown complete");
                LogManager.getInstance().reset();
            }
        }
    }
    
    @Override
    public void setSleep(final boolean sleep) {
        synchronized (LOCK) {
            LogManager.announce(LOG, "Host called API: Sleep " + (sleep ? "Stop" : "Start"));
            // Sleep true pauses the dispatcher, which the log reports as "Stop".
            dispatcher.setPaused(sleep);
        }
    }
    
    @Override
    public void setIntelligentConsent(final boolean intelligentConsent) {
        synchronized (LOCK) {
            LogManager.announce(LOG, "Host called API: Set Intelligent Consent "
                    + (intelligentConsent ? "Granted" : "Declined")
            );
            // The boolean maps onto the two consent states: true becomes GRANTED and false becomes
            // DECLINED.
            dispatcher.setConsentState(
                    intelligentConsent ? ConsentState.GRANTED : ConsentState.DECLINED
            );
        }
    }
    
    @Override
    public void registerCustomDeviceIdentifier(@NonNull final String name, @NonNull final String value) {
        synchronized (LOCK) {
            LogManager.announce(LOG, "Host called API: Register Custom Device Identifier " + name);
            
            // Both name and value must be non-empty, a stricter rule than for identity links.
            if (TextUtil.isNullOrEmpty(name) || TextUtil.isNullOrEmpty(value)) {
                LOG.warn("registerCustomDeviceIdentifier failed, invalid identifier name or value");
                return;
            }
            
            // Identifiers go to store B as JSON strings; a false return means duplicate or invalid
            // and is only logged.
            if (!dispatcher.getStoreB().add(name, JsonValueImpl.ofString(value))) {
                LOG.warn("registerCustomDeviceIdentifier failed, duplicate or invalid identifier");
            }
        }
    }
    
    /**
     * Processes the queued actions, deeplinks and attribution requests in that order on a
     * worker thread of the started SDK.
     */
    private void flushQueues() {
        // Callers hold LOCK, so the field is read directly; the Runnable captures this controller
        // even if shutdown clears the field before it runs.
        final TrackerController sdk = this.sdk;
        
        if (sdk == null) {
            LOG.trace("Cannot flush queue, SDK not started");
            return;
        }
        
        // Several pending Runnables may drain the same queues, but poll removes each element once,
        // so every request is handled by exactly one of them.
        sdk.getTaskManager().runOnWorkerThread(
                new Runnable() {
                    @Override
                    @WorkerThread
                    public void run() {
                        while (true) {
                            // Polls until empty, so bundles added while draining are processed in
                            // the same run.
                            final Bundle bundle = advancedQueue.poll();
                            
                            if (bundle == null) {
                                break;
                            }
                            
                            // Each item has its own try block, so one failing override does not
                            // stop the rest of the queue.
                            try {
                                // A bundle whose method matches no case is dropped without a log
                                // entry.
                                final String method = bundle.getString("method", "");
                                
                                switch (method) {
                                    case "setActiveStateOverride": {
                                        final boolean activeState = bundle.getBoolean(
                                                "activeState", false);
                                        
                                        sdk.setActiveStateOverride(activeState);
                                        break;
                                    }
                                    
                                    case "setInstallWatchedValuesOverride": {
                                        // Malformed JSON becomes an empty map, which is still
                                        // passed to the controller.
                                        final JsonMap watchedValuesMap =
                                                JsonMapImpl.parseOrEmpty(
                                                        bundle.getString("installWatchedValues", ""));
                                        sdk.setInstallWatchedValuesOverride(watchedValuesMap);
                                        break;
                                    }
                                    
                                    case "setPushNotificationsWatchedValuesOverride": {
                                        final JsonMap watchedValuesMap =
                                                JsonMapImpl.parseOrEmpty(
                                                        bundle.getString(
                                                                "pushNotificationsWatchedValues", ""));
                                        sdk.setPushNotificationsWatchedValuesOverride(watchedValuesMap);
                                        break;
                                    }
                                }
                            } catch (Throwable throwable) {
                                LOG.warn("action failed, unknown error occurred");
                                LOG.warn(throwable);
                            }
                        }
                        
                        while (true) {
                            final PendingDeeplink item = deeplinkQueue.poll();
                            
                            if (item == null) {
                                break;
                            }
                            
                            try {
                                // The timeout is already in milliseconds, converted when the
                                // deeplink was queued.
                                sdk.processDeeplink(
                                        item.url, item.timeout, item.listener);
                            } catch (Throwable throwable) {
                                LOG.warn("processDeeplink failed, unknown error"
                                        + " occurred");
                                LOG.warn(throwable);
                            }
                        }
                        
                        // Attribution listeners are drained last, after overrides and deeplinks.
                        while (true) {
                            final AttributionListener listener = attributionQueue.poll();
                            
                            if (listener == null) {
                                break;
                            }
                            try {
                                sdk.retrieveInstallAttribution(listener);
                            } catch (Throwable throwable) {
                                LOG.warn("retrieveAttribution failed, unknown error"
                                        + " occurred");
                                LOG.warn(throwable);
                            }
                        }
                    }
                }
        );
    }
    
    /**
     * Helper outside the Tracker interface that reads the dispatcher's pause state under LOCK.
     */
    public boolean isSleeping() {
        synchronized (LOCK) {
            return dispatcher.isPaused();
        }
    }
    
    /**
     * Helper outside the Tracker interface that reads the dispatcher's limit ad tracking flag
     * under LOCK.
     */
    public boolean isLimitAdTrackingEnabled() {
        synchronized (LOCK) {
            return dispatcher.isLimitAdTracking();
        }
    }
    
    /**
     * Immutable record of a queued deeplink request; the url has already been defaulted to "" and
     * the timeout converted to milliseconds.
     */
    public static class PendingDeeplink
    {
        @NonNull
        public final String url;
        
        public final long timeout;
        
        @NonNull
        public final DeeplinkListener listener;
        
        public PendingDeeplink(
            @NonNull final String url,
            final long timeoutMilliseconds,
            @NonNull final DeeplinkListener deeplinkListener
        ) {
            this.url = url;
            this.timeout = timeoutMilliseconds;
            this.listener = deeplinkListener;
        }
    }
}
