/*
 * Callback for StorageQueue changes; onQueueChanged receives the queue and a
 * StorageQueueChangedAction, and it is annotated to run on a worker thread.
 */
package app.storage.queue;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kochava.core.storage.queue.internal.StorageQueueChangedAction;

@AnyThread
public interface StorageQueueListener
{
    @WorkerThread
    void onQueueChanged( @NonNull StorageQueue storageQueue,
                         @NonNull StorageQueueChangedAction action );
}
