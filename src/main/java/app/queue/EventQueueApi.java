/*
 * Contract for a keyed event queue: adding, reading and removing JSON values by string key,
 * copying and replacing the whole map, checking fullness and emptiness, and registering change
 * listeners.
 */
package app.queue;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.json.JsonMap;
import app.json.JsonValue;

/**
 * Interface for the event queue.
 */
@AnyThread
public interface EventQueueApi
{
    boolean add(@NonNull String key, @NonNull JsonValue value);
    void clear();
    void addListener(@NonNull EventQueueListener listener);
    boolean isFull();
    @NonNull
    JsonMap copy();
    void replaceAll(@NonNull JsonMap map);
    boolean isNotEmpty();
    @Nullable
    JsonValue get(@NonNull String key);
    boolean remove(@NonNull String key);
    void removeListener(@NonNull EventQueueListener listener);
    void reset();
}
