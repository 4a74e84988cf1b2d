package app.tracker.state;

import androidx.annotation.AnyThread;
import androidx.annotation.WorkerThread;

/**
 * Provides a means to listen for changes of the consent given decision.<br>
 * Callbacks occur on a worker thread.
 */
@AnyThread
public interface ConsentListener
{
	@WorkerThread
	void onConsentGivenChanged(final boolean consentGiven);
}
