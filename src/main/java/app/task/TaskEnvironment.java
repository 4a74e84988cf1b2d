package app.task;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/**
 * A container for error handling when a task crashes for any reason.
 */
@AnyThread
public interface TaskEnvironment {

    /**
     * Wraps a runnable to be ran within this environment.
     *
     * @param runnable The runnable to wrap.
     * @return The wrapped runnable.
     */
    @NonNull
    Runnable wrap(@NonNull Runnable runnable);

    /**
     * An unhandled exception has occurred within a task.
     *
     * @param thread The thread the crash occurred on.
     * @param throwable The throwable caught by the crash.
     */
    void onUncaughtError(@NonNull Thread thread,
                         @NonNull Throwable throwable);

    /**
     * Called when the task has been queued.
     *
     * @param task The associated task post-queue.
     */
    @WorkerThread
    void onQueued(@NonNull Task2 task);

    /**
     * Called when the task has completed or has been cancelled.
     *
     * @param task The associated task post-completion.
     */
    @WorkerThread
    void onCompleted(@NonNull Task2 task);
}
