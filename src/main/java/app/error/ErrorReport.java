/*
 * Builds a JSON error report from a thrown exception and its thread, plus the SDK version,
 * package, platform and log entries if they were set beforehand, and sends it in one network
 * request. sendTo hands the report to an executor that calls run, while sendNow calls run on the
 * current thread. The setters and payload building lock the same object, so a report sees each
 * optional field either before or after a concurrent set. chooseResult returns complete for every
 * attempt, and run drops any throwable raised while building or sending.
 */
package app.error;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import org.jetbrains.annotations.Contract;

import java.util.List;

import app.json.JsonMap;
import app.json.JsonMapImpl;
import app.json.JsonValue;
import app.json.JsonValueImpl;
import app.json.ValueArray;
import app.json.WrappedJsonArray;
import app.log.LogEntry;
import app.network.NetworkRequest;
import app.network.NetworkResponseListener;
import app.network.NetworkResult;
import app.network.NetworkResults;
import app.task.TaskExecutor;
import app.sdk.core.util.internal.TextUtil;

/**
 * Error report run on a background thread that will handle sending an error to the server.
 */
@AnyThread
public final class ErrorReport
    implements ErrorReportSink, Runnable, NetworkResponseListener
{
    // region State
    @NonNull public final Context context;
    @NonNull public final Uri uri;
    @NonNull public final String appId;
    @NonNull public final Thread thread;
    @NonNull public final Throwable throwable;
    /**
     * The optional fields stay null until their setters run, and buildMessage leaves out each one
     * that is still null.
     */
    @Nullable public String sdkVersion = null;
    @Nullable public String pkg = null;
    @Nullable public String platform = null;
    @Nullable public List<LogEntry> logs = null;
    // endregion

    // region Setup
    public ErrorReport(
        @NonNull final Context context,
        @NonNull final Uri uri,
        @NonNull final String appId,
        @NonNull final Thread thread,
        @NonNull final Throwable throwable)
    {
        this.context = context;
        this.uri = uri;
        this.appId = appId;
        this.thread = thread;
        this.throwable = throwable;
    }
    @NonNull
    @Contract(pure = true, value = "_, _, _, _, _ -> new")
    public static ErrorReportSink create(
        @NonNull final Context context,
        @NonNull final Uri uri,
        @NonNull final String appId,
        @NonNull final Thread thread,
        @NonNull final Throwable throwable)
    {
        return new ErrorReport(context, uri, appId, thread, throwable);
    }

    @Override
    @NonNull
    @Contract(pure = true)
    public NetworkResult chooseResult(final int attemptCount, final boolean didTimeout, @NonNull final JsonValue result) {
        // Ignores the attempt count, the timeout flag and the response, so the request is finished
        // with whatever comes back.
        return NetworkResults.complete();
    }
    // endregion

    // region ErrorReportSink Methods
    /**
     * Sets the SDK version for the error report.
     */
    @Override
    public synchronized void setSdkVersion(@NonNull final String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * Sets the platform for the error report.
     */
    @Override
    public synchronized void setPlatform(@NonNull final String platform) {
        this.platform = platform;
    }

    @Override
    public void sendTo(
        @NonNull final TaskExecutor executor)
    {
        // Queues this Runnable, so building and transmitting happen on whatever thread the
        // executor picks.
        executor.execute(this);
    }
    @Override
    public synchronized void setPkg(@NonNull final String pkg) {
        this.pkg = pkg;
    }
    @Override
    public synchronized void setLogs(@NonNull final List<LogEntry> logs) {
        this.logs = logs;
    }

    @WorkerThread
    @Override
    public void sendNow() {
        // Builds and transmits on the caller's thread instead of going through an executor.
        run();
    }
    // endregion

    // region Builders
    @NonNull
    private JsonMap buildData() {
        // Data
        final JsonMap data = JsonMapImpl.create();
        // The body holds a single string field, which is the tagged serialized details map from
        // buildMessage.
        data.putString("message", buildMessage());

        return data;
    }
    @NonNull
    private String buildMessage() {
        final JsonMap data = JsonMapImpl.create();

        // Main data
        data.putString("kochava_app_id", appId);
        data.putString("thread", thread.getName());

        final String exception = throwable.getClass().getName();
        data.putString("exception", exception);
        final String message = throwable.getMessage();
        if (message != null) {
            data.putString("message", message);
        }

        // Stack
        final StackTraceElement[] stackTrace = throwable.getStackTrace();
        // Stack frames are left out when the class name exactly matches OutOfMemoryError, so
        // subclasses still get them.
        if (!"java.lang.OutOfMemoryError".equals(exception)) {
            final ValueArray stackArray = WrappedJsonArray.createEmpty();
            // At most the top three frames are kept. An empty trace still adds an empty stack
            // array.
            for (int i = 0; i < Math.min(3, stackTrace.length); i++) {
                stackArray.addString(stackTrace[i].toString(), true);
            }
            data.putJsonArray("stack", stackArray);
        }

        // SDK version
        if (sdkVersion != null) {
            data.putString("sdk_version", sdkVersion);
        }

        // Package name
        if (pkg != null) {
            data.putString("pkg", pkg);
        }

        // Platform
        if (platform != null) {
            data.putString("platform", platform);
        }

        // Logs - include if present
        if (logs != null) {
            final ValueArray array = WrappedJsonArray.createEmpty();
            for (final LogEntry s : logs) {
                final String logBuf = s.toString();
                // Each log entry is rendered with toString and passed through truncate with a
                // limit of 200.
                array.addString(TextUtil.truncate(logBuf, 200), true);
            }
            data.putJsonArray("logs", array);
        }

        // Prefixes the serialized details with a fixed tag, giving the form sdk.internal {...}.
        return "sdk.internal " + data.toString();
    }
    @NonNull
    private synchronized JsonMap buildPayload() {
        final JsonMap payload = JsonMapImpl.create();
        payload.putString("action", "error");
        payload.putString("kochava_app_id", appId);

        payload.putJsonMap("data", buildData());

        return payload;
    }
    // endregion

    // region Action Methods
    @WorkerThread
    @Override
    public void run() {
        // Any Throwable from building or sending is caught and discarded, so a failed report never
        // reaches the executor or the sendNow caller.
        try {
            // Build our error report
            final JsonMap payload = this.buildPayload();

            // Passes this object as the listener, so chooseResult decides what happens after the
            // attempt.
            NetworkRequest.create(context, uri, JsonValueImpl.ofJsonMap(payload)).transmit(1, this);
        } catch (final Throwable ignored) {}
    }
    // endregion
}
