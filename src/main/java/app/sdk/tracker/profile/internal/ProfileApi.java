package app.sdk.tracker.profile.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.sdk.core.profile.internal.ProfileLoadedListener;

/**
 * What the tracker keeps on the device between runs.
 */
@AnyThread
public interface ProfileApi
{
    /**
     * Reads the stored profile on the worker thread, then tells listener there. Nothing is read
     * after shutdown.
     */
    void loadAsync(@NonNull ProfileLoadedListener listener);

    /**
     * The device id, made and stored on first use. Empty until the profile has loaded.
     */
    @NonNull
    String getDeviceId();

    /**
     * Closes the profile; with deleteData, everything stored is deleted as well.
     */
    void shutdown(boolean deleteData);
}
