package app.job2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.tracker.payload.internal.PayloadType;

import java.util.List;

/**
 * A queue of Job objects that can feed workers, which can be added,
 * removed, and controlled through sleep state.
 */
@AnyThread
public interface JobQueue
{
	/**
	 * Resets the active Jobs.
	 *
	 * @param jobs The new Jobs to utilize.
	 */
	void setJobs( @NonNull final List<JobSpec> jobs );

	/**
	 * Gets the payload types that this JobQueue is responsible for.
	 *
	 * @return The payload types that this JobQueue is responsible for.
	 */
	@NonNull
	List<PayloadType> getPayloadTypes();

	/**
	 * Returns true if this JobQueue is in sleep mode.
	 *
	 * @return True if this JobQueue is in sleep mode.
	 */
	boolean isSleep();

	/**
	 * Gets the keys that this JobQueue is responsible for.
	 *
	 * @return The keys that this JobQueue is responsible for.
	 */
	@NonNull
	List<String> getKeys();

	/**
	 * Adds a Worker to the JobQueue.
	 */
	void addWorker( @NonNull final JobLifecycle jobLifecycle );

	/**
	 * Sets the sleep mode of this JobQueue.
	 *
	 * @param jobName The Job by name to put to sleep or wake.
	 * @param state Whether to sleep or wake.
	 */
	void setSleep( @NonNull final String jobName, final boolean state );

	/**
	 * Adds a Job to the JobQueue.
	 *
	 * @param jobSpec The Job to add.
	 */
	void addJob( @NonNull final JobSpec jobSpec );

	/**
	 * Removes a worker from the JobQueue.
	 */
	void removeWorker( @NonNull final JobLifecycle jobLifecycle );

	/**
	 * Shuts down the JobQueue.
	 */
	void shutdown();
}
