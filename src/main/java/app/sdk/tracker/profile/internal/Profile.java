/*
 * Keeps the tracker's device id in a named preferences file that is opened on the worker thread.
 * loadAsync creates the store, getDeviceId reads the id or makes it the first time, and shutdown
 * clears and drops the store. All three lock the Profile instance, so they share one consistent
 * store and closed flag.
 */
package app.sdk.tracker.profile.internal;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import org.jetbrains.annotations.Contract;

import java.util.UUID;

import app.sdk.core.profile.internal.ProfileLoadedListener;
import app.storage.prefs.PrefsStorage;
import app.storage.prefs.PrefsStore;
import app.task.TaskExecutor;

/**
 * The tracker's profile, kept in its own preferences file.
 */
@AnyThread
public final class Profile
    implements ProfileApi
{
    @NonNull
    public static final String PREFS_NAME = "tracker_profile";
    @NonNull
    public static final String KEY_DEVICE_ID = "device_id";

    @NonNull
    public final Context context;
    @NonNull
    public final TaskExecutor executor;
    /**
     * The start the profile was built for. A new device id carries it, in seconds.
     */
    public final long startTimeMillis;

    @Nullable
    public PrefsStore store = null;
    public boolean closed = false;

    public Profile(@NonNull final Context context, @NonNull final TaskExecutor executor, final long startTimeMillis)
    {
        // The application context outlives any activity passed in; the given context is kept only
        // when it has none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.executor = executor;
        this.startTimeMillis = startTimeMillis;
    }

    @NonNull
    @Contract("_, _, _ -> new")
    public static ProfileApi build(@NonNull final Context context, @NonNull final TaskExecutor executor, final long startTimeMillis)
    {
        return new Profile(context, executor, startTimeMillis);
    }

    @Override
    public void loadAsync(@NonNull final ProfileLoadedListener listener)
    {
        // The store is created on the worker thread, not on the caller's thread.
        executor.runOnWorkerThread(new Runnable()
        {
            @WorkerThread
            @Override
            public void run()
            {
                synchronized (Profile.this)
                {
                    if (closed)
                    {
                        return;
                    }
                    // A second load reuses the store made by the first; only the listener runs
                    // again.
                    if (store == null)
                    {
                        store = PrefsStorage.createNamed(context, executor, PREFS_NAME);
                    }
                }
                // Called after the lock is released, so other threads are not held off while the
                // listener runs; a closed profile returns above and never calls it.
                listener.onProfileLoaded();
            }
        });
    }

    @NonNull
    @Override
    public synchronized String getDeviceId()
    {
        if (store == null || closed)
        {
            return "";
        }
        String deviceId = store.getString(KEY_DEVICE_ID, null);
        // Integer division drops the milliseconds: a start of 1678745715123 ms gives 1678745715,
        // and the UUID loses its four dashes, leaving 32 hex digits. Once stored, later calls
        // return the same id.
        if (deviceId == null)
        {
            // For example KA1678745715t0e5c... : the start in seconds, then a random UUID.
            deviceId = "KA" + (startTimeMillis / 1000L) + "t" + UUID.randomUUID().toString().replace("-", "");
            store.putString2(KEY_DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    @Override
    public synchronized void shutdown(final boolean deleteData)
    {
        // Set first, so a load still queued on the worker returns without reopening the store, and
        // getDeviceId answers empty from now on.
        closed = true;
        if (store != null)
        {
            store.clear(deleteData);
            store = null;
        }
        else if (deleteData)
        {
            // Not loaded yet: the file is wiped without reading it.
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }
}
