/*
 * Callbacks for queue changes, each given the queue and the affected key. EventQueue invokes them
 * on a worker thread.
 */
package app.queue;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/**
 * Functionality to observe a queue for changes.
 */
@AnyThread
public interface EventQueueListener
{
    @WorkerThread void onItemAdded(@NonNull EventQueueApi queue, @NonNull String key);
    @WorkerThread void onItemRemoved(@NonNull EventQueueApi queue, @NonNull String key);
}
