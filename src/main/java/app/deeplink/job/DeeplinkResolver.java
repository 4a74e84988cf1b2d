package app.deeplink.job;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.deeplink.DeeplinkListener;

/**
 * Looks up deeplink data for a destination. The listener's own contract has it called on the UI
 * thread, even though resolving runs on a worker.
 */
@AnyThread
public interface DeeplinkResolver {
    /**
     * Resolves a deeplink for the given destination.
     *
     * @param destination The destination to look up.
     * @param timeoutMillis The time to wait for a response.
     * @param listener Notified when results are received.
     */
    @WorkerThread
    void resolve(@NonNull String destination, long timeoutMillis, @NonNull DeeplinkListener listener);
}
