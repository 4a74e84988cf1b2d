/*
 * Delivers a single deferred deeplink to a listener on the UI thread once the SDK init response is
 * ready. execute2 exits early when the SDK or the smartlink payload type is disabled, otherwise
 * schedules a clamped timeout and runs processFirstLaunch. That method chooses among an empty
 * result, the prefetched deeplink from the init response and the stored install attribution
 * payload. When attribution is not ready it requests it and marks the job waiting;
 * onInstallAttribution calls resumeFromWait. complete and the timeout action share timeoutTask and
 * timedOut, and both lock the job itself.
 */
package app.deeplink.job;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import org.jetbrains.annotations.Contract;

import com.kochava.core.task.action.internal.TaskFailedException;
import com.kochava.core.task.internal.TaskQueue;
import com.kochava.tracker.payload.internal.PayloadType;

import app.consent.config.DeferredPrefetch;
import app.deeplink.DeeplinkData;
import app.deeplink.DeeplinkListener;
import app.deeplink.DeeplinkResult;
import app.job.AbstractJob;
import app.job.Job;
import app.job.JobListener;
import app.json.JsonMapImpl;
import app.sdk.core.log.internal.Logger;
import app.task.Task2;
import app.task.action.TaskAction;
import app.task.action.VoidAction;
import app.analytics.tracker.attribution.InstallAttributionListener;
import app.analytics.tracker.attribution.InstallAttributionResult;
import app.analytics.tracker.attribution.service.AttributionService;
import app.analytics.tracker.attribution.service.AttributionState;
import app.sdk.tracker.log.internal.LogManager;
import app.analytics.tracker.payload.manager.PayloadManager;
import app.analytics.tracker.sdk.api.Sdk;
import app.tracker.state.JobParams;
import app.time.Clock;
import app.analytics.core.util.common.Timeouts;

/**
 * Requests deeplink data based on install attribution.
 */
@AnyThread
public final class DeferredDeeplinkJob
        extends AbstractJob
        implements InstallAttributionListener {
    /**
     * Used both as the job name passed to the superclass and as the logger tag.
     */
    @NonNull
    public static final String taskName = "JobProcessDeferredDeeplink";
    @NonNull
    public static final Logger logger = LogManager.getInstance().createLogger("Tracker", taskName);

    @NonNull
    public final Sdk sdk;
    @NonNull
    public final JobParams context;
    @NonNull
    public final PayloadManager payloadManager;
    @NonNull
    public final AttributionService attributionService;
    /**
     * The requested timeout, clamped in execute2 to the min and max from the init response's
     * deeplink config.
     */
    public final long timeoutMillis;
    @NonNull
    public final DeeplinkListener listener;

    /**
     * Set when the timeout is scheduled; complete subtracts it from Clock.now() to log the
     * duration, so it stays 0 for the early disabled exits.
     */
    public long startTime = 0;
    @Nullable
    public Task2 timeoutTask = null;
    /**
     * Set by the timeout action only after its own complete call; from then on complete and
     * onInstallAttribution return early.
     */
    public transient boolean timedOut = false;

    /**
     * Creates a new job.
     *
     * @param timeoutMillis An override timeout.
     */
    @NonNull
    @Contract("_, _, _, _, _, _, _ -> new")
    public static Job create(
            @NonNull JobListener jobListener,
            @NonNull Sdk sdk,
            @NonNull JobParams context,
            @NonNull PayloadManager payloadManager,
            @NonNull AttributionService attributionService,
            long timeoutMillis,
            @NonNull DeeplinkListener listener) {
        return new DeferredDeeplinkJob(jobListener, sdk, context, payloadManager, attributionService, timeoutMillis, listener);
    }

    public DeferredDeeplinkJob(
            @NonNull JobListener jobListener,
            @NonNull Sdk sdk,
            @NonNull JobParams context,
            @NonNull PayloadManager payloadManager,
            @NonNull AttributionService attributionService,
            long timeoutMillis,
            @NonNull DeeplinkListener listener) {
        super(taskName, context.getStorage(), TaskQueue.IO, jobListener);
        this.sdk = sdk;
        this.context = context;
        this.payloadManager = payloadManager;
        this.attributionService = attributionService;
        this.timeoutMillis = timeoutMillis;
        this.listener = listener;
    }

    @Override
    @Contract(pure = true)
    public boolean isRunnable() {
        // The job is held until the init response is ready, because execute2 and
        // processFirstLaunch read their config from it.
        return sdk.init().isReady();
    }

    @Override
    @Contract(pure = true)
    public long getRunDelay() {
        return 0;
    }

    @WorkerThread
    @Override
    public void execute2() throws TaskFailedException {
        logger.debug("Started at " + Clock.elapsedSeconds(context.getStartTime()) + " seconds");

        if (sdk.init().getResponse().getSdkConfig().isDisabled()) {
            logger.trace("SDK disabled, aborting");
            // Disabled paths still call complete with an empty destination, so the listener hears
            // back instead of waiting for the timeout.
            complete(DeeplinkResult.create(JsonMapImpl.create(), ""), "ignored because the sdk is disabled");
            return;
        }

        if (!payloadManager.isEnabled(PayloadType.Smartlink)) {
            logger.trace("Payload disabled, aborting");
            complete(DeeplinkResult.create(JsonMapImpl.create(), ""), "ignored because the feature is disabled");
            return;
        }

        // Only builds a timeout when none exists, so a later run of execute2 reuses the existing
        // task and its deadline.
        if (timeoutTask == null) {
            long minTimeout = sdk.init().getResponse().getDeeplinkConfig().getTimeoutMinMillis();
            long maxTimeout = sdk.init().getResponse().getDeeplinkConfig().getTimeoutMaxMillis();

            long clampedTimeout = Timeouts.clamp(timeoutMillis, minTimeout, maxTimeout);

            startTime = Clock.now();
            LogManager.announce(logger, "Processing a deferred deeplink with a timeout of " + Clock.toSeconds(clampedTimeout) + " seconds");

            timeoutTask = context.getStorage().buildStandaloneTask(TaskQueue.IO, TaskAction.wrapVoid(new VoidAction() {
                @Override
                public void execute() {
                    logger.trace("Deeplink process timed out, aborting");
                    // Locks the job so this complete call and the flag update run as one step
                    // against complete calls from other threads; complete's own lock on the same
                    // object is reentrant.
                    synchronized (DeferredDeeplinkJob.this) {
                        // complete must run before timedOut is set, otherwise its timedOut check
                        // would discard the timeout result.
                        complete(DeeplinkResult.create(JsonMapImpl.create(), ""), "unavailable because the process request timed out");

                        timedOut = true;
                    }
                }
            }));
            timeoutTask.schedule(clampedTimeout);
        }

        processFirstLaunch();
    }

    private void processFirstLaunch() {
        boolean deferredEnabled = sdk.init().getResponse().getDeeplinkConfig().isDeferredEnabled();

        // Deferred deeplinks apply only to the first launch; any later launch gets
        // DeeplinkResult.empty().
        if (!sdk.getIdentity().isFirstLaunch()) {
            complete(DeeplinkResult.empty(), "ignored because it's not the first launch");
            return;
        }

        if (!deferredEnabled) {
            complete(DeeplinkResult.empty(), "ignored because the deferred feature is disabled");
            return;
        }

        DeferredPrefetch deferredPrefetch = sdk.init().getResponse().getDeeplinkConfig().getDeferredPrefetch();

        // A prefetched deeplink from the init response is used before any attribution state is
        // consulted.
        if (deferredPrefetch != null && deferredPrefetch.isAvailable()) {
            logger.trace("First launch, using init deeplink");
            complete(DeeplinkResult.create(deferredPrefetch.getDeeplink(), ""), "from the prefetch service");
            return;
        }

        AttributionState attributionState = sdk.getStateStore().getAttributionState();

        // Without attribution data the request is started and the job marked waiting;
        // onInstallAttribution later resumes it, and complete clears the wait through
        // finishWaiting.
        if (!attributionState.isReady()) {
            logger.trace("First launch, requesting install attribution");
            requestInstallAttribution();
            markWaiting();
            return;
        }

        // A reinstall can still be a first launch, but its attribution is not treated as a
        // deferred deeplink.
        if (!attributionState.isFirstInstall()) {
            logger.trace("First launch, reinstall, not using install attribution");
            complete(DeeplinkResult.empty(), "ignored because it's not the first install");
            return;
        }

        logger.trace("First launch, using install attribution");
        // The deferred_deeplink object is paired with an empty destination, so DeeplinkResult
        // takes the destination from that object when it has one.
        complete(DeeplinkResult.create(attributionState.getPayload().getJsonMap("deferred_deeplink", true), ""), "from the attribution service");
    }

    private void requestInstallAttribution() {
        // The attribution request is handed to the runner's worker thread, so processFirstLaunch
        // can mark the job waiting and return right away.
        runner.runOnWorkerThread(new Runnable() {
            @WorkerThread
            @Override
            public void run() {
                attributionService.requestInstallAttribution(DeferredDeeplinkJob.this);
            }
        });
    }

    @Override
    public void onInstallAttribution(@NonNull InstallAttributionResult attributionResult) {
        // A response that arrives after completion or after the timeout must not resume the job.
        if (isCompleted() || timedOut) {
            logger.trace("Already completed, ignoring install attribution response");
            return;
        }

        logger.trace("Retrieved install attribution, resuming");
        resumeFromWait();
    }

    private void complete(@NonNull final DeeplinkData deeplinkData, @NonNull String debugText) {
        synchronized (this) {
            // The timeout is cancelled on every call, including one that returns early just below.
            if (timeoutTask != null) {
                timeoutTask.cancel();
                timeoutTask = null;
            }

            if (isCompleted() || timedOut) {
                logger.trace("Already completed, aborting");
                return;
            }

            double duration = Clock.toSeconds(Clock.now() - startTime);
            double fromStart = Clock.elapsedSeconds(context.getStartTime());
            // An empty destination means the data supplied none; e.g. create with a map lacking
            // "destination" and "" yields "" and logs "the original".
            boolean original = "".equals(deeplinkData.getDestination());

            logger.debug("Completed processing a deferred deeplink at " + fromStart + " seconds with a duration of " + duration + " seconds");
            logger.debug("Deeplink result was " + (original ? "the original" : "an enhanced") + " destination");
            logger.debug("Deeplink result was " + debugText);
            logger.trace("Process deeplink completed, notifying listener");

            // Only the attribution path marks the job waiting, so only that path needs the wait
            // released here.
            if (isWaiting()) {
                finishWaiting(true);
            }
        }

        // Posted outside the lock, matching the @UiThread contract of DeeplinkListener.onResult.
        context.getStorage().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onResult(deeplinkData);
            }
        });
    }
}
