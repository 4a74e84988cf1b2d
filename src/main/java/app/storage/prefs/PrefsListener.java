/*
 * Callback that receives the changed store and key, annotated to run on a worker thread.
 */
package app.storage.prefs;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

@AnyThread
public interface PrefsListener
{
    @WorkerThread
    void onChanged( @NonNull PrefsStore prefs,
                    @NonNull String key );
}
