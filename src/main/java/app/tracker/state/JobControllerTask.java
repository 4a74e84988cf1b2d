package app.tracker.state;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kochava.core.task.action.internal.TaskFailedException;
import com.kochava.core.task.internal.TaskQueue;

import org.jetbrains.annotations.Contract;

import app.job.AbstractJob;
import app.job.Job;
import app.job.JobListener;
import app.sdk.core.log.internal.Logger;
import app.sdk.tracker.log.internal.LogManager;

/**
 * A job on the IO queue with no run delay that is never runnable and does nothing when executed.
 */
public class JobControllerTask extends AbstractJob
{
	@NonNull
	public static final String NAME = "JobController";
	
	/**
	 * Defines the logger.
	 */
	@NonNull
	public static final Logger LOG = LogManager.getInstance().createLogger("Tracker", NAME);
	
	/**
	 * Creates a new instance.
	 */
	@NonNull
	@Contract("_, _ -> new")
	public static Job create(@NonNull final JobListener jobResultActionListenerIn,
							 @NonNull final JobParams jobParamsIn)
	{
		return new JobControllerTask(jobResultActionListenerIn, jobParamsIn);
	}
	
	/**
	 * Defines the constructor.
	 */
	public JobControllerTask(@NonNull final JobListener jobResultActionListenerIn,
							 @NonNull final JobParams jobParamsIn)
	{
		// The job runs on the executor taken from the shared parameters, on the IO queue.
		super(NAME, jobParamsIn.getStorage(), TaskQueue.IO, jobResultActionListenerIn);
	}
	
	@Override
	@Contract(pure = true)
	public final long getRunDelay()
	{
		return 0;
	}
	
	@Override
	public final boolean isRunnable()
	{
		// Always false. Together with the zero run delay and the empty execute2, the job has no
		// work of its own.
		return false;
	}
	
	@Override
	@WorkerThread
	public final void execute2() throws TaskFailedException
	{
	}
}
