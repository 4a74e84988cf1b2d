package app.job2;

import androidx.annotation.AnyThread;
import androidx.annotation.WorkerThread;

/**
 * A Job that can be started or stopped.
 */
@AnyThread
public interface JobLifecycle
{
	/**
	 * Starts the Job.
	 */
	@WorkerThread
	void start();

	/**
	 * Stops the Job.
	 */
	@WorkerThread
	void stop();
}
