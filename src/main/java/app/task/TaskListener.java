package app.task;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/**
 * Will alert the world of changes, should they be listening.
 */
@AnyThread
public interface TaskListener {

    /**
     * Alerts that the motif has completed action.
     * This will be called on worker threads, even when on the main queue.
     *
     * @param success True if successful. False otherwise.
     * @param task The associated task that was finished.
     */
    @WorkerThread
    void onFinished(boolean success,
                    @NonNull Task2 task);

}
