/*
 * Base job that drives one executor task through the Pending, Started and Completed states, with
 * support for retries. The constructor builds a single task: its action calls execute, which runs
 * the subclass's execute2 under a private lock, and its finish callback is onFinished. start
 * launches the task, either at once or after getRunDelay. onFinished then relaunches the task
 * after a failure that recorded a retry delay, leaves the job parked while it waits, or completes
 * it. Completion notifies the listener on a worker thread. From inside execute2, subclasses report
 * outcomes through failWithRetry, failPermanently or ensureStarted, or park the job with
 * scheduleRetry and resolve it later.
 */
package app.job;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.kochava.core.job.internal.JobState;
import com.kochava.core.task.action.internal.TaskFailedException;
import com.kochava.core.task.internal.TaskQueue;

import org.jetbrains.annotations.Contract;

import java.util.Locale;

import app.task.Task2;
import app.task.TaskListener;
import app.task.action.TaskAction;
import app.task.action.VoidAction;
import app.task.TaskExecutor;
import app.time.Clock;

@AnyThread
@SuppressWarnings("NullAway")
public abstract class AbstractJob implements Job, VoidAction, TaskListener
{
	@NonNull
	public final          String              id;
	@NonNull
	public final          TaskExecutor        runner;
	@NonNull
	public final          JobListener         listener;
	/**
	 * One task is reused for every run and retry of this job; launch cancels it before starting or
	 * scheduling it again.
	 */
	@NonNull
	public final          Task2                task;
	// Serializes execution of the job action.
	@NonNull
	public final          Object              lock              = new Object();
	/**
	 * Pending until started, Started while a run is scheduled, running or parked, and Completed
	 * once complete runs; cancel returns it to Pending.
	 */
	@NonNull
	public volatile       JobState            state             = JobState.Pending;
	public volatile       boolean             success           = false;
	/**
	 * startTime and completeTime use zero to mean unset, which getElapsedTime relies on; reset
	 * zeroes both.
	 */
	public volatile       long                startTime         = 0L;
	public volatile       long                completeTime      = 0L;
	/**
	 * Starts at 1; each relaunch after a failure and each retry adds one (resumeFromWait does
	 * not), and cancel resets it.
	 */
	public volatile       int                 attemptCount      = 1;
	/**
	 * -1 means no retry. A value of zero or more makes onFinished relaunch after that many
	 * milliseconds; launch clears it, so each failing run must set it again.
	 */
	public volatile       long                retryDelay        = -1L;
	@Nullable
	public                Task2                retryTask         = null;
	/**
	 * While true, onFinished leaves the job Started instead of completing or relaunching it, until
	 * resumeFromWait, retry or finishWaiting acts.
	 */
	public volatile       boolean             isWaitingForRetry = false;

	public AbstractJob(@NonNull final String id,
	                   @NonNull final TaskExecutor runner,
	                   @NonNull final TaskQueue queue,
	                   @NonNull final JobListener listener)
	{
		this.id = id;
		this.runner = runner;
		this.listener = listener;
		// Registers this job as both the task's action and its listener, so each run calls execute
		// and each finish calls onFinished.
		this.task = runner.buildTask(queue, TaskAction.wrapVoid(this), this);
	}

	/**
	 * @noinspection WeakerAccess
	 */
	@Override
	@AnyThread
	public final synchronized boolean canStart()
	{
		if (isStarted())
		{
			return false;
		}

		// A Completed job can start again if it is runnable; a Started job is refused.
		return isRunnable();
	}

	/**
	 * @noinspection WeakerAccess
	 */
	@Override
	@AnyThread
	public final void execute() throws TaskFailedException
	{
		// Uses a separate lock rather than the instance monitor, so synchronized methods such as
		// cancel stay callable while execute2 runs.
		synchronized (lock)
		{
			execute2();
		}
	}

	@Override
	@AnyThread
	public final synchronized void onFinished(final boolean taskSuccess, @NonNull final Task2 task)
	{
		cancelTask();

		// A run that parked the job through scheduleRetry or markWaiting keeps it Started whatever
		// its outcome.
		if (isWaitingForRetry)
		{
			return;
		}

		// A failed run with a retry delay set is launched again.
		if (!taskSuccess && retryDelay >= 0L)
		{
			// Example: failWithRetry(5000) on the first run makes attemptCount 2, and launch
			// schedules the task 5000 ms later while resetting retryDelay to -1.
			attemptCount++;
			launch(retryDelay);
		}
		else
		{
			complete(taskSuccess);
		}
	}

	@Override
	@AnyThread
	@Contract(pure = true)
	public final boolean isStarted()
	{
		return (state == JobState.Started);
	}

	@Override
	@AnyThread
	@Contract(pure = true)
	public final boolean isCompleted()
	{
		return (state == JobState.Completed);
	}

	@Override
	@AnyThread
	@Contract(pure = true)
	public final boolean isSuccess()
	{
		return (state == JobState.Completed && success);
	}

	/**
	 * @noinspection WeakerAccess
	 */
	@Override
	@AnyThread
	@Contract(pure = true)
	public final boolean isPending()
	{
		return (state == JobState.Pending);
	}

	@Override
	@AnyThread
	@Contract(pure = true)
	public final long getStartTime()
	{
		return startTime;
	}

	@Override
	@AnyThread
	@Contract(pure = true)
	public final long getElapsedTime()
	{
		// Example: a start at 1000 and a completion at 1500 give 500; while the job is unfinished,
		// the clock supplies the end time.
		if (startTime == 0)
		{
			return 0L;
		}

		if (completeTime == 0)
		{
			return (Clock.now() - startTime);
		}

		return (completeTime - startTime);
	}

	@Override
	@AnyThread
	public final synchronized void cancel()
	{
		// Any other state, including Completed, is reset to Pending, with attempts, retry delay
		// and any scheduled resume cleared.
		if (isPending())
		{
			return;
		}

		reset();
		cancelTask();
		resetAttempts();
		clearRetryDelay();
		cancelRetry();
	}

	@Override
	@AnyThread
	@NonNull
	public final String getId()
	{
		return id;
	}

	@Override
	@AnyThread
	public final synchronized void start()
	{
		// Only Pending or Completed jobs start; a call made while Started is ignored.
		if (!isPending() && !isCompleted())
		{
			return;
		}

		startTime = Clock.now();

		// A job with nothing to run completes as successful at once, without launching the task.
		if (!isRunnable())
		{
			complete(true);
			return;
		}

		if (isCompleted())
		{
			// cancel zeroes startTime while resetting a Completed job, so the start time is taken
			// again.
			cancel();
			startTime = Clock.now();
		}

		launch(getRunDelay());
	}

	private void complete(final boolean success)
	{
		completeTime = Clock.now();
		cancelTask();
		state = JobState.Completed;
		this.success = success;

		// The listener is notified through the executor.
		runner.runOnWorkerThread(new Runnable()
		{
			@Override
			public void run()
			{
				listener.onJobFinished(AbstractJob.this, success);
			}
		});
	}

	private void clearRetryDelay()
	{
		retryDelay = -1L;
	}

	private void reset()
	{
		state = JobState.Pending;
		success = false;
		startTime = 0L;
		completeTime = 0L;
	}

	private void cancelTask()
	{
		task.cancel();
	}

	private void launch(final long delayMillis)
	{
		cancelTask();
		state = JobState.Started;
		clearRetryDelay();

		// Runnability is rechecked on every launch, so a retry of a job that is no longer runnable
		// completes as successful.
		if (!isRunnable())
		{
			complete(true);
			return;
		}

		// A delay of zero or less starts the task now; a positive delay schedules it.
		if (delayMillis <= 0)
		{
			task.start();
		}
		else
		{
			task.schedule(delayMillis);
		}
	}

	@VisibleForTesting
	public final boolean isWaitingForTest()
	{
		return isWaitingForRetry;
	}

	@VisibleForTesting
	public final void executeNow() throws TaskFailedException
	{
		execute2();
	}

	@VisibleForTesting
	public final int getAttemptCountForTest()
	{
		return attemptCount;
	}

	@VisibleForTesting
	public final void setAttemptCount(final int attemptCount)
	{
		this.attemptCount = attemptCount;
	}

	@VisibleForTesting
	public final long getRetryDelay()
	{
		return retryDelay;
	}

	@VisibleForTesting
	public final JobState getState()
	{
		return state;
	}

	@VisibleForTesting
	public final void setState(@NonNull final JobState state)
	{
		this.state = state;
	}

	/**
	 * @noinspection WeakerAccess
	 */
	@VisibleForTesting
	public final long getRunDelayForTest()
	{
		return getRunDelay();
	}

	@WorkerThread
	public abstract long getRunDelay();

	@WorkerThread
	public abstract boolean isRunnable();

	@WorkerThread
	public abstract void execute2() throws TaskFailedException;

	public final synchronized void markWaiting()
	{
		// Has effect only while Started; in any other state the flag stays false.
		if (!isStarted())
		{
			return;
		}

		isWaitingForRetry = true;
	}

	@AnyThread
	@Contract(pure = true)
	public final boolean isWaiting()
	{
		return isWaitingForRetry;
	}

	@AnyThread
	@Contract(pure = true)
	public final int getAttemptCount()
	{
		return attemptCount;
	}

	@WorkerThread
	public final synchronized void resetAttempts()
	{
		attemptCount = 1;
	}

	public final synchronized void resumeFromWait()
	{
		if (!isStarted() || !isWaitingForRetry)
		{
			return;
		}

		// Runs again immediately without adding to attemptCount, unlike retry.
		isWaitingForRetry = false;
		launch(0L);
	}

	@WorkerThread
	public final synchronized void finishWaiting(final boolean success)
	{
		if (!isStarted() || !isWaitingForRetry)
		{
			return;
		}

		// Completes the job but leaves isWaitingForRetry set; a later start clears it through
		// cancel.
		complete(success);
	}

	@WorkerThread
	public final synchronized void retry(final long delayMillis)
	{
		if (!isStarted() || !isWaitingForRetry)
		{
			return;
		}

		// A negative delay gives up and completes the job as failed.
		if (delayMillis < 0)
		{
			finishWaiting(false);
			return;
		}

		cancelRetry();
		attemptCount++;
		launch(delayMillis);
	}

	public final synchronized void scheduleRetry(final long delayMillis)
	{
		cancelRetry();
		// If the job isn't Started, no flag is set and the scheduled resumeFromWait later does
		// nothing.
		markWaiting();

		retryTask = runner.buildStandaloneTask(TaskQueue.IO, TaskAction.wrapVoid(new VoidAction()
		{
			@Override
			public void execute()
			{
				runner.runOnWorkerThread(new Runnable()
				{
					@Override
					public void run()
					{
						AbstractJob.this.resumeFromWait();
					}
				});
			}
		}));

		retryTask.schedule(delayMillis);
	}

	private void cancelRetry()
	{
		isWaitingForRetry = false;

		final Task2 retryTask = this.retryTask;
		if (retryTask != null)
		{
			retryTask.cancel();
			this.retryTask = null;
		}
	}

	/**
	 * @noinspection SameParameterValue
	 */
	@WorkerThread
	public final synchronized void failWithRetry(final long delayMillis) throws TaskFailedException
	{
		// The delay is recorded before throwing, so onFinished sees it and relaunches. A delay
		// of 0 retries immediately.
		retryDelay = delayMillis;
		throw new TaskFailedException(String.format(Locale.US, "Job failed and will retry after %s milliseconds", delayMillis));
	}

	@WorkerThread
	public final synchronized void failPermanently() throws TaskFailedException
	{
		// With no retry delay, onFinished completes the job as failed.
		clearRetryDelay();
		throw new TaskFailedException("Job failed and will not retry");
	}

	@WorkerThread
	public final synchronized void ensureStarted() throws TaskFailedException
	{
		if (!isStarted())
		{
			// Clearing the delay makes onFinished complete the job as failed rather than relaunch
			// it.
			clearRetryDelay();
			throw new TaskFailedException("Job aborted due to not started");
		}
	}
}
