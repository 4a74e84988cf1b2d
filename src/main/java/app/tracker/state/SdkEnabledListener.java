package app.tracker.state;

import androidx.annotation.AnyThread;
import androidx.annotation.WorkerThread;

/**
 * Provides a means to listen for changes of the sdk enabled decision.<br>
 * Callbacks occur on a worker thread.
 */
@AnyThread
public interface SdkEnabledListener
{
	@WorkerThread
	void onSdkEnabledChanged(final boolean enabled);
}
