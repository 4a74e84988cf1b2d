package app.tracker.state;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.job2.JobSpec;

/**
 * Provides a means to listen for changes in consent flags and cookies.<br>
 * Callbacks occur on a worker thread.
 */
@AnyThread
public interface IdentityListener
{
	/**
	 * Notifies listener that a consent flag has changed.
	 *
	 * @param consentFlag The consent flag.
	 * @param flag  The new value of the flag.
	 */
	@WorkerThread
	void onIdentityChanged(@NonNull final String consentFlag,
					   final boolean flag);
	
	/**
	 * Notifies listener that a cookie has been added.
	 *
	 * @param cookie the cookie that was added.
	 */
	@WorkerThread
	void onCookieAdded(@NonNull final JobSpec cookie);
}
