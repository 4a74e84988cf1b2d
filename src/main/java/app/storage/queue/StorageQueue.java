/*
 * Describes a queue of string items that reports its length, oldest and newest times and total
 * bytes, with a settable ValueResolver and change listeners.
 */
package app.storage.queue;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@AnyThread
public interface StorageQueue
{
    void setResolver( @NonNull ValueResolver resolver );

    void addListener( @NonNull StorageQueueListener listener );

    void removeListener( @NonNull StorageQueueListener listener );

    boolean isEmpty();

    boolean add( @NonNull String item );

    int length();

    long getOldestTime();

    long getNewestTime();

    long getTotalBytes();

    @Nullable
    String get();

    void remove();

    void removeItem( @NonNull String value );

    /**
     * Removes all items.
     */
    void removeAll();

    void clear( boolean removeItems );
}
