/*
 * Contract for a startable, cancellable unit of work with an id, lifecycle queries (pending,
 * started, completed, success) and timing.
 */
package app.job;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

@AnyThread
public interface Job
{
	@AnyThread
	boolean canStart();

	@AnyThread
	@NonNull
	String getId();

	@AnyThread
	boolean isStarted();

	@AnyThread
	boolean isCompleted();

	@AnyThread
	boolean isSuccess();

	@AnyThread
	boolean isPending();

	@AnyThread
	long getStartTime();

	@AnyThread
	long getElapsedTime();

	@AnyThread
	void start();

	@AnyThread
	void cancel();
}
