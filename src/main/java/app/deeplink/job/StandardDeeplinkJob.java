/*
 * Resolves a deeplink for a known destination by querying the smartlink endpoint with a path
 * parameter, then delivers the result to the listener on the UI thread. execute2 completes with
 * the original destination when the SDK or the smartlink payload type is disabled. Otherwise it
 * schedules a clamped timeout, optionally records an instant app install attribution, and sends
 * the request on the job thread. A successful response queues a click URL and completes with the
 * returned deeplink object, while a failure or timeout completes with the original destination.
 * complete and the timeout action share timeoutTask and timedOut, and both lock the job itself.
 */
package app.deeplink.job;

import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import org.jetbrains.annotations.Contract;

import com.kochava.core.task.action.internal.TaskFailedException;
import com.kochava.core.task.internal.TaskQueue;
import com.kochava.tracker.payload.internal.PayloadType;

import app.deeplink.DeeplinkData;
import app.deeplink.DeeplinkListener;
import app.deeplink.DeeplinkResult;
import app.job.AbstractJob;
import app.job.Job;
import app.job.JobListener;
import app.json.JsonMap;
import app.json.JsonMapImpl;
import app.sdk.core.log.internal.Logger;
import app.analytics.core.network.response.NetworkResponse;
import app.task.Task2;
import app.task.action.TaskAction;
import app.task.action.VoidAction;
import app.sdk.tracker.log.internal.LogManager;
import app.analytics.tracker.payload.manager.PayloadManager;
import app.analytics.tracker.sdk.api.Sdk;
import app.tracker.state.JobParams;
import app.analytics.tracker.url.payload.UrlPayload;
import app.analytics.tracker.url.payload.UrlPayloadFactory;
import app.time.Clock;
import app.sdk.core.util.json.JsonValues;
import app.sdk.core.util.internal.TextUtil;
import app.analytics.core.util.common.Timeouts;

/**
 * Requests deeplink data for a destination from the smartlink service.
 */
@AnyThread
public final class StandardDeeplinkJob
        extends AbstractJob {
    @NonNull
    public static final String taskName = "JobProcessStandardDeeplink";
    @NonNull
    public static final Logger logger = LogManager.getInstance().createLogger("Tracker", taskName);

    @NonNull
    public final Sdk sdk;
    @NonNull
    public final JobParams context;
    @NonNull
    public final PayloadManager payloadManager;
    /**
     * The requested destination; it is sent as the path query parameter and is the fallback
     * destination for every result.
     */
    @NonNull
    public final String destination;
    public final long timeoutMillis;
    @NonNull
    public final DeeplinkListener listener;

    /**
     * Captured at construction, so the instant app install time reflects when the job was created
     * rather than when it ran.
     */
    public final long createdTime = Clock.now();
    /**
     * Set just before the timeout is scheduled and used by complete to log the duration; stays 0
     * when an early disabled exit completes first.
     */
    public long processStartTime = 0;
    @Nullable
    public Task2 timeoutTask = null;
    /**
     * Set by the timeout action after its own complete call; queryDeeplinksApi and complete both
     * check it.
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
            @NonNull String destination,
            long timeoutMillis,
            @NonNull DeeplinkListener listener) {
        return new StandardDeeplinkJob(jobListener, sdk, context, payloadManager, destination, timeoutMillis, listener);
    }

    public StandardDeeplinkJob(
            @NonNull JobListener jobListener,
            @NonNull Sdk sdk,
            @NonNull JobParams context,
            @NonNull PayloadManager payloadManager,
            @NonNull String destination,
            long timeoutMillis,
            @NonNull DeeplinkListener listener) {
        super(taskName, context.getStorage(), TaskQueue.IO, jobListener);
        this.sdk = sdk;
        this.context = context;
        this.payloadManager = payloadManager;
        this.destination = destination;
        this.timeoutMillis = timeoutMillis;
        this.listener = listener;
    }

    @Override
    @Contract(pure = true)
    public boolean isRunnable() {
        // Unlike the deferred job this one does not wait for readiness, although execute2 still
        // reads config from sdk.init().getResponse().
        return true;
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
            // Early exits pass destination as the fallback, so the listener gets the caller's own
            // destination back.
            complete(DeeplinkResult.create(JsonMapImpl.create(), destination), "ignored because the sdk is disabled");
            return;
        }

        if (!payloadManager.isEnabled(PayloadType.Smartlink)) {
            logger.trace("Payload disabled, aborting");
            complete(DeeplinkResult.create(JsonMapImpl.create(), destination), "ignored because the feature is disabled");
            return;
        }

        // Only builds a timeout when none exists, so a later run of execute2 keeps the first
        // deadline.
        if (timeoutTask == null) {
            long minTimeout = sdk.init().getResponse().getDeeplinkConfig().getTimeoutMinMillis();
            long maxTimeout = sdk.init().getResponse().getDeeplinkConfig().getTimeoutMaxMillis();

            long clampedTimeout = Timeouts.clamp(timeoutMillis, minTimeout, maxTimeout);

            processStartTime = Clock.now();
            LogManager.announce(logger, "Processing a standard deeplink with a timeout of " + Clock.toSeconds(clampedTimeout) + " seconds");

            timeoutTask = context.getStorage().buildStandaloneTask(TaskQueue.IO, TaskAction.wrapVoid(new VoidAction() {
                @Override
                public void execute() {
                    logger.trace("Deeplink process timed out, aborting");
                    // Locks the job so this complete call and the flag update run as one step;
                    // complete's own lock on the same object is reentrant.
                    synchronized (StandardDeeplinkJob.this) {
                        // complete must run before timedOut is set, otherwise its timedOut check
                        // would discard the timeout result.
                        complete(DeeplinkResult.create(JsonMapImpl.create(), destination), "unavailable because the process request timed out");

                        timedOut = true;
                    }
                }
            }));
            timeoutTask.schedule(clampedTimeout);
        }

        // The instant app attribution is persisted before the blocking network query.
        persistInstantAppDeeplink();
        queryDeeplinksApi();
    }

    private void persistInstantAppDeeplink() {
        // The destination is saved as install attribution only when the job parameters carry a
        // link id and the debug flag is set.
        if (context.hasLinkId() && context.isDebug()) {
            // createdTime, not the current time, is converted to seconds for install_time.
            long timestamp = Clock.timestampSeconds(createdTime);

            // The formatted preferred device id becomes install_app_id, with "" as the default
            // given to orDefault.
            AttributionPayload payload = InstallAttribution.create(
                    JsonValues.orDefault(
                            JsonValues.formatDeviceId(sdk.getIdentity().getIdSource(), context.getPreferredId()), ""),
                    destination,
                    timestamp
            );

            // The same payload is saved in the state store and queued for sending, then the
            // privacy manager's state is persisted.
            sdk.getStateStore().saveDeeplink(payload);
            payloadManager.getQueue().enqueue(payload);

            context.getPrivacyManager().persist();
            logger.trace("Persisted instant app deeplink");
        }
    }

    @WorkerThread
    private void queryDeeplinksApi() throws TaskFailedException {
        logger.trace("Has path, querying deeplinks API");

        UrlPayload payload = UrlPayloadFactory.create(
                PayloadType.Smartlink,
                context.getStartTime(),
                sdk.getIdentity().getInstanceId(),
                System.currentTimeMillis(),
                buildSmartlinkUri());

        // The request uses the job's attempt count and the request timeout from the init
        // response's network config.
        NetworkResponse networkResponse = payload.send(
                context.getContext(),
                getAttemptCount(),
                sdk.init().getResponse().getNetworkConfig().getRequestTimeoutMillis()
        );

        ensureStarted();

        // A failure is not retried and completes with the original destination. timedOut is
        // rechecked because the timeout can fire during the blocking send.
        if (!networkResponse.isSuccess() || timedOut) {
            logger.trace("Process deeplink network request failed or timed out, not retrying");
            complete(DeeplinkResult.create(JsonMapImpl.create(), destination), "unavailable because the network request failed");
            return;
        }

        JsonMap result = networkResponse.getData().getJson();

        // Both click URLs come back as "" when their objects or click_url keys are missing.
        String instantappResult = parseClickUrl(result.getJsonMap("instant_app_app_link", true));
        String deferredResult = parseClickUrl(result.getJsonMap("app_link", true));

        // Fire off a click
        if (context.hasLinkId() && context.isDebug() && !TextUtil.isNullOrEmpty(instantappResult)) {
            // With a link id and the debug flag set, a non-empty instant app click URL is queued
            // instead of the app link one.
            queueClickUrl(instantappResult);
        } else {
            // Otherwise the app_link click URL is queued; queueClickUrl skips an empty one.
            queueClickUrl(deferredResult);
        }

        // If the returned deeplink object has no destination, the result falls back to the
        // requested destination and is logged as "the original".
        complete(DeeplinkResult.create(result.getJsonMap("deeplink", true), destination), "from the smartlink service");
    }

    @NonNull
    private Uri buildSmartlinkUri() {
        // appendQueryParameter encodes the destination, so characters such as spaces or ampersands
        // cannot break the query.
        return PayloadType.Smartlink.getUrl().buildUpon()
                                    .appendQueryParameter("path", destination)
                                    .build();
    }

    /**
     * Tries to parse a click url from the json payload.
     *
     * @return The click url.
     */
    @NonNull
    private String parseClickUrl(@NonNull JsonMap result) {
        // A missing click_url yields "", which queueClickUrl treats as nothing to send.
        return result.getString("click_url", "");
    }

    private void queueClickUrl(@NonNull String clickUrl) {
        logger.trace("Queuing the click url");

        // An empty URL is skipped before any placeholder work or queueing.
        if (clickUrl.isEmpty()) {
            logger.trace("No click url, skipping");
            return;
        }

        // {device_id} is filled with the formatted device id and {type} with a fixed type label;
        // other text in the URL is left unchanged.
        String clickId = clickUrl.replace("{device_id}", JsonValues.formatDeviceId(sdk.getIdentity().getDeviceIdType(), sdk.getIdentity().getDeviceId()))
                                 .replace("{type}", "kochava_device_id");

        // Uri.EMPTY is the default passed to parseUri for this text.
        Uri clickUri = JsonValues.parseUri(clickId, Uri.EMPTY);

        UrlPayload payload = UrlPayloadFactory.create(
                PayloadType.Click,
                context.getStartTime(),
                sdk.getIdentity().getInstanceId(),
                Clock.now(),
                clickUri);

        // Clicks go to the SDK's own queue, not the payload manager queue used for install
        // attribution.
        sdk.getQueue().enqueue(payload);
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

            double duration = Clock.toSeconds(Clock.now() - processStartTime);
            double fromStart = Clock.elapsedSeconds(context.getStartTime());
            // Compared with the requested destination; e.g. requesting "home" and getting back a
            // map whose destination is "sale" logs "an enhanced".
            boolean original = destination.equals(deeplinkData.getDestination());

            logger.debug("Completed processing a standard deeplink at " + fromStart + " seconds with a duration of " + duration + " seconds");
            logger.debug("Deeplink result was " + (original ? "the original" : "an enhanced") + " destination");
            logger.debug("Deeplink result was " + debugText);
            logger.trace("Process deeplink completed, notifying listener");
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
