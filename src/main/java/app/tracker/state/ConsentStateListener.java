package app.tracker.state;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kochava.tracker.privacy.internal.ConsentState;

/**
 * Provides a means to listen for changes of the consent state.<br>
 * Callbacks occur on a worker thread.
 */
@AnyThread
public interface ConsentStateListener
{
	@WorkerThread
	void onConsentStateChanged(@NonNull final ConsentState consentState);
}
