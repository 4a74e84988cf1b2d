package app.sdk.core.profile.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.WorkerThread;

/**
 * Told once a profile has been read from storage.
 */
@AnyThread
public interface ProfileLoadedListener
{
    @WorkerThread
    void onProfileLoaded();
}
