/*
 * Maps a stored queue value to another string, or to null.
 */
package app.storage.queue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ValueResolver
{
    @Nullable
    String resolve( @NonNull String queueValue );
}
