package app.task;

import android.os.Handler;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.task.action.Action;

import com.kochava.core.task.action.internal.TaskFailedException;
import com.kochava.core.task.internal.TaskQueue;
import com.kochava.core.task.internal.TaskState;

import org.jetbrains.annotations.Contract;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Allows queued tasks, with optional delays.
 */
@AnyThread
public final class TaskImpl implements Task2 {

    /**
     * Thread lock for state changes.
     */
    @NonNull
    private final Object stateLock = new Object();

    /**
     * The specific queue that the task is intended to run on.
     */
    @NonNull
    private final TaskQueue queue;

    /**
     * Lock when executing an action.
     */
    @NonNull
    private final Object actionLock = new Object();

    /**
     * Handles work on a worker thread.
     */
    @NonNull
    private final Handler workerHandler;

    /**
     * Handles work on the main thread, if the task needs it.
     */
    @NonNull
    private final Handler mainHandler;

    /**
     * Executor used when the process is intended to run off of the main thread.
     */
    @NonNull
    private final ExecutorService executor;

    /**
     * The runtime wrapper for the task runner.
     */
    @NonNull
    private final TaskEnvironment runtime;

    /**
     * The action to be ran.
     */
    @NonNull
    private final Action<?> action;

    /**
     * An optional listener for when a task completes.
     */
    @Nullable
    private final TaskListener listener;

    /**
     * The task to run the active work.
     */
    @NonNull
    private final Runnable executeTask;

    /**
     * The task to run when the task is queued and ready for work.
     */
    @NonNull
    private final Runnable queueTask;

    /**
     * The task to run when the task completes after the action ran.
     */
    @NonNull
    private final Runnable completeTask;

    /**
     * Active state of the process.
     */
    @NonNull
    private volatile TaskState state = TaskState.Pending;

    /**
     * Whether the action finished successfully.
     */
    private volatile boolean success = false;

    /**
     * A reference to an executed task.
     */
    @Nullable
    private Future<?> future = null;

    /**
     * Creates a task to be ran at a determined time, or on an UI thread.
     *
     * @param workerHandler An active worker handler.
     * @param mainHandler An active main handler.
     * @param executor Executor used when the process is intended to run.
     * @param queue The specific queue that the task is intended to run on.
     * @param runtime The environment used to gracefully catch errors
     *                from expected tasks, and to enable handling.
     * @param action The action to process.
     * @param listener An optional listener for when the task completes.
     */
    public TaskImpl(@NonNull final Handler workerHandler,
                    @NonNull final Handler mainHandler,
                    @NonNull final ExecutorService executor,
                    @NonNull final TaskQueue queue,
                    @NonNull final TaskEnvironment runtime,
                    @NonNull final Action<?> action,
                    @Nullable final TaskListener listener) {
        this.workerHandler = workerHandler;
        this.mainHandler = mainHandler;
        this.executor = executor;
        this.queue = queue;
        this.runtime = runtime;
        this.action = action;
        this.listener = listener;
        // Each runnable is wrapped once and kept, so reset can remove the exact instances that
        // were posted. Handler.removeCallbacks matches by reference.
        executeTask = runtime.wrap(new ExecuteRunnable());
        queueTask = runtime.wrap(new QueueRunnable());
        completeTask = runtime.wrap(new CompleteRunnable());
    }

    /**
     * Creates a task to be ran at a determined time, or on an UI thread.
     *
     * @param workerHandler An active worker handler.
     * @param mainHandler An active main handler.
     * @param executor Executor used when the process is intended to run.
     * @param queue The specific queue that the task is intended to run on.
     * @param runtime The environment used to gracefully catch errors
     *                from expected tasks, and to enable handling.
     * @param action The action to process.
     * @return The task processor.
     */
    @NonNull
    @Contract(pure = true, value = "_, _, _,  _, _, _ -> new")
    public static Task2 create(@NonNull final Handler workerHandler,
                               @NonNull final Handler mainHandler,
                               @NonNull final ExecutorService executor,
                               @NonNull final TaskQueue queue,
                               @NonNull final TaskEnvironment runtime,
                               @NonNull final Action<?> action) {
        return new TaskImpl(workerHandler, mainHandler, executor, queue, runtime, action, null);
    }

    /**
     * Creates a task to be ran at a determined time, or on an UI thread.
     *
     * @param workerHandler An active worker handler.
     * @param mainHandler An active main handler.
     * @param executor Executor used when the process is intended to run.
     * @param queue The specific queue that the task is intended to run on.
     * @param runtime The environment used to gracefully catch errors
     *                from expected tasks, and to enable handling.
     * @param action The action to process.
     * @param listener An optional listener for when the task completes.
     * @return The task processor.
     */
    @NonNull
    @Contract(pure = true, value = "_, _, _, _,  _, _, _ -> new")
    public static Task2 createWithListener(@NonNull final Handler workerHandler,
                                           @NonNull final Handler mainHandler,
                                           @NonNull final ExecutorService executor,
                                           @NonNull final TaskQueue queue,
                                           @NonNull final TaskEnvironment runtime,
                                           @NonNull final Action<?> action,
                                           @NonNull final TaskListener listener) {
        return new TaskImpl(workerHandler,
                mainHandler,
                executor,
                queue,
                runtime,
                action,
                listener);
    }

    @Contract(pure = true)
    @Override
    public boolean isDelayed() {
        synchronized (stateLock) {
            return state == TaskState.Delayed;
        }
    }

    @Contract(pure = true)
    @Override
    public boolean isCompleted() {
        synchronized (stateLock) {
            return state == TaskState.Completed;
        }
    }

    @Override
    public void schedule(final long scheduledTimeInMillis) {
        synchronized (stateLock) {
            // Only an idle task can be scheduled; a delayed, queued or started one ignores the
            // call. The action is cleared first so an earlier run's result does not survive.
            if (isPending() || isCompleted()) {
                action.reset();
                // Zero or negative queues now. Otherwise, for example, 1500 posts queueTask to run
                // about 1.5 s later, moving Delayed to Queued.
                if (scheduledTimeInMillis <= 0) {
                    state = TaskState.Queued;
                    notifyQueued();
                } else {
                    state = TaskState.Delayed;
                    workerHandler.postDelayed(queueTask, scheduledTimeInMillis);
                }
            }
        }
    }

    @Override
    public void cancel() {
        synchronized (stateLock) {
            // Any state short of completed can be cancelled. A completed task returns without a
            // second completion notice.
            if (isPending() || isDelayed() || isQueued() || isStarted()) {
                // Reset removes posted callbacks and clears the result before the state is forced
                // to completed, so the task can be scheduled again.
                reset();
                state = TaskState.Completed;
            } else {
                return;
            }
        }
        // Sent outside the lock. On cancel only the environment is told; the listener is not
        // called.
        notifyCompleted();
    }

    @Contract(pure = true)
    @Override
    public boolean isPending() {
        synchronized (stateLock) {
            return state == TaskState.Pending;
        }
    }

    @Override
    public void execute() {
        synchronized (stateLock) {
            // Only a queued task starts. The state changes before hand-off, so the runnable's
            // started check passes and a repeated execute is ignored.
            if (isQueued()) {
                state = TaskState.Started;
                // UI tasks run on the main handler. All other queues go to the executor, whose
                // future is kept so reset can cancel it.
                if (queue == TaskQueue.UI) {
                    mainHandler.post(executeTask);
                } else {
                    future = executor.submit(executeTask);
                }
            }
        }
    }

    @Contract(pure = true)
    @Override
    public boolean isQueued() {
        synchronized (stateLock) {
            return state == TaskState.Queued;
        }
    }

    @Override
    public void reset() {
        synchronized (stateLock) {
            state = TaskState.Pending;
            success = false;
            action.reset();
            workerHandler.removeCallbacks(queueTask);
            workerHandler.removeCallbacks(completeTask);
            mainHandler.removeCallbacks(executeTask);
            final Future<?> future = this.future;
            if (future != null) {
                // Passing false does not interrupt a running action. ExecuteRunnable's started
                // check after the action drops its outcome instead.
                future.cancel(false);
                this.future = null;
            }
        }
    }

    @Contract(pure = true)
    @NonNull
    @Override
    public Action<?> getAction() {
        return action;
    }

    @Contract(pure = true)
    @NonNull
    @Override
    public TaskQueue getQueue() {
        return queue;
    }

    @Contract(pure = true)
    @Override
    public boolean isStarted() {
        synchronized (stateLock) {
            return state == TaskState.Started;
        }
    }

    @Contract(pure = true)
    @Override
    public boolean isSuccess() {
        synchronized (stateLock) {
            // The success flag is set before the completing step runs, so completed is also
            // required to avoid reporting success early.
            return isCompleted() && success;
        }
    }

    @Override
    public void start() {
        schedule(0);
    }

    /**
     * Notifies the environment of the completion event.
     */
    private void notifyCompleted() {
        // Posted to the worker handler so the environment is always told on a worker thread,
        // whichever thread cancelled.
        workerHandler.post(runtime.wrap(new Runnable() {
            @WorkerThread
            @Override
            public void run() {
                runtime.onCompleted(TaskImpl.this);
            }
        }));
    }

    /**
     * Notifies the environment of the queued event.
     */
    private void notifyQueued() {
        workerHandler.post(runtime.wrap(new Runnable() {
            @WorkerThread
            @Override
            public void run() {
                runtime.onQueued(TaskImpl.this);
            }
        }));
    }

    /**
     * The task to run when the task completes after the action ran,
     * notifying the listener and the environment.
     */
    private final class CompleteRunnable implements Runnable {
        @WorkerThread
        @Override
        public void run() {
            final boolean success;
            synchronized (stateLock) {
                // A cancel or reset after the action has already moved the state, so completion is
                // not reported a second time.
                if (!isStarted()) {
                    return;
                }
                state = TaskState.Completed;
                // Read after the state change, because isSuccess requires completed.
                success = isSuccess();
            }
            // Both callbacks run outside the lock, so they may call back into this task.
            if (listener != null) {
                listener.onFinished(success, TaskImpl.this);
            }
            runtime.onCompleted(TaskImpl.this);
        }
    }

    /**
     * The task to run when the task is queued and ready for work.
     */
    private final class QueueRunnable implements Runnable {
        @WorkerThread
        @Override
        public void run() {
            synchronized (stateLock) {
                // Moves to queued only if still delayed when the delay expires.
                if (!isDelayed()) {
                    return;
                }
                state = TaskState.Queued;
            }
            runtime.onQueued(TaskImpl.this);
        }
    }

    /**
     * The task to run the active work.
     */
    private final class ExecuteRunnable implements Runnable {
        @Override
        public void run() {
            // Skips a run that was cancelled or reset after being posted or submitted.
            if (!isStarted()) {
                return;
            }
            try {
                // actionLock keeps two runs of the same action from overlapping, for example a
                // cancelled run still going when the task is started again.
                synchronized (actionLock) {
                    action.doAction();
                    // If cancelled during the action, this returns without success and without
                    // posting completion; cancel has already reported it.
                    if (!isStarted()) {
                        return;
                    }
                    success = true;
                }
            } catch (final TaskFailedException ignore) {
                // An expected failure only marks the task unsuccessful.
                success = false;
            } catch (final Throwable throwable) {
                // Any other throwable is also reported to the environment; completion still
                // follows.
                success = false;
                runtime.onUncaughtError(Thread.currentThread(), throwable);
            }
            // Completion always runs on the worker handler, even for UI tasks, so the listener is
            // called on a worker thread.
            workerHandler.post(completeTask);
        }
    }
}
