/*
 * Callback that receives a finished job and whether it succeeded, declared for worker threads.
 */
package app.job;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

@AnyThread
public interface JobListener
{
	@WorkerThread
	void onJobFinished(@NonNull Job job, boolean success);
}
