package app.task;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.task.action.Action;

import com.kochava.core.task.internal.TaskQueue;

/**
 * Allows queued tasks, with optional delays.
 */
@AnyThread
public interface Task2 {

    /**
     * Queues the task after the specified amount of time, if it is pending or completed.
     * A time of zero or less queues it immediately.
     *
     * @param scheduledTimeInMillis The number of milliseconds before processing should start.
     */
    void schedule(long scheduledTimeInMillis);

    /**
     * True while waiting out the delay given to schedule, before being queued.
     */
    boolean isDelayed();

    /**
     * Queues the task immediately if it is pending or completed.
     */
    void start();

    /**
     * Will cancel any work, motif, or change in state requests.
     */
    void cancel();

    /**
     * Runs the action on its queue if the task is queued.
     */
    void execute();

    /**
     * @return True if waiting to queue. False otherwise.
     */
    boolean isPending();

    /**
     * @return True if waiting for work. False otherwise.
     */
    boolean isQueued();

    /**
     * Resets all state back to initial, back to pending.
     */
    void reset();

    /**
     * Returns the wrapped action, whose result is cleared on each schedule and reset.
     */
    @NonNull
    Action<?> getAction();

    /**
     * Decides where execute runs the action: UI posts to the main handler, any other queue goes to
     * the executor.
     */
    @NonNull
    TaskQueue getQueue();

    /**
     * @return True if the task has completed. False otherwise.
     */
    boolean isCompleted();

    /**
     * @return True if the action has started. False otherwise.
     */
    boolean isStarted();

    /**
     * @return True if the task has completed and the action succeeded.
     */
    boolean isSuccess();
}
