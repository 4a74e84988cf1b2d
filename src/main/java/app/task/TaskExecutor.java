package app.task;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kochava.core.task.internal.TaskQueue;

import org.jetbrains.annotations.Contract;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import app.sdk.core.log.internal.Logger;
import app.sdk.tracker.log.internal.LogManager;
import app.task.action.Action;

/**
 * Runs the tracker's work: one serial worker thread, the main thread, and a pool for IO. It also
 * builds the tasks that jobs run on, and is their environment: a queued task is executed at once,
 * and a crash inside any of its runnables is logged instead of ending the thread.
 */
@AnyThread
public final class TaskExecutor
    implements TaskEnvironment
{
    @NonNull
    private static final Logger LOG = LogManager.getInstance().createLogger("Tracker", "TaskExecutor");

    @NonNull
    public final Handler workerHandler;
    @NonNull
    public final Handler mainHandler;
    @NonNull
    public final ExecutorService ioExecutor;

    public TaskExecutor(@NonNull final Looper workerLooper, @NonNull final ExecutorService ioExecutor)
    {
        this.workerHandler = new Handler(workerLooper);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.ioExecutor = ioExecutor;
    }

    /**
     * Starts a new worker thread for the executor. Its threads are daemons, so they never keep a
     * JVM host from exiting.
     */
    @NonNull
    @Contract(" -> new")
    public static TaskExecutor build()
    {
        final HandlerThread worker = new HandlerThread("TrackerWorker");
        worker.setDaemon(true);
        worker.start();
        return new TaskExecutor(worker.getLooper(), Executors.newCachedThreadPool(new ThreadFactory()
        {
            @Override
            public Thread newThread(@NonNull final Runnable runnable)
            {
                final Thread thread = new Thread(runnable, "TrackerIO");
                thread.setDaemon(true);
                return thread;
            }
        }));
    }

    /**
     * Runs in order with every other runnable given here, on the one worker thread.
     */
    public void runOnWorkerThread(@NonNull final Runnable runnable)
    {
        workerHandler.post(wrap(runnable));
    }

    public void runOnUiThread(@NonNull final Runnable runnable)
    {
        mainHandler.post(wrap(runnable));
    }

    /**
     * Runs on the IO pool, in parallel with other work, for blocking calls.
     */
    public void execute(@NonNull final Runnable runnable)
    {
        ioExecutor.execute(wrap(runnable));
    }

    /**
     * A task that calls listener when its action has run.
     */
    @NonNull
    @Contract("_, _, _ -> new")
    public Task2 buildTask(@NonNull final TaskQueue queue,
                           @NonNull final Action<?> action,
                           @Nullable final TaskListener listener)
    {
        if (listener == null)
        {
            return buildStandaloneTask(queue, action);
        }
        return TaskImpl.createWithListener(workerHandler, mainHandler, ioExecutor, queue, this, action, listener);
    }

    @NonNull
    @Contract("_, _ -> new")
    public Task2 buildStandaloneTask(@NonNull final TaskQueue queue, @NonNull final Action<?> action)
    {
        return TaskImpl.create(workerHandler, mainHandler, ioExecutor, queue, this, action);
    }

    /**
     * Drops every runnable still waiting on the worker and main threads, including the steps of
     * scheduled tasks. The executor stays usable.
     */
    public void reset()
    {
        workerHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
    }

    // region TaskEnvironment
    @NonNull
    @Override
    public Runnable wrap(@NonNull final Runnable runnable)
    {
        return new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    runnable.run();
                }
                catch (final Throwable throwable)
                {
                    onUncaughtError(Thread.currentThread(), throwable);
                }
            }
        };
    }

    @Override
    public void onUncaughtError(@NonNull final Thread thread, @NonNull final Throwable throwable)
    {
        LOG.error("Uncaught error on thread " + thread.getName());
        LOG.error(throwable);
    }

    @WorkerThread
    @Override
    public void onQueued(@NonNull final Task2 task)
    {
        task.execute();
    }

    @WorkerThread
    @Override
    public void onCompleted(@NonNull final Task2 task)
    {
        LOG.trace("Task completed, success " + task.isSuccess());
    }
    // endregion
}
