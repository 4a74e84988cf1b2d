/*
 * Keeps at most capacity items in arrival order and drops the oldest when a push would exceed that
 * limit. Every method locks the buffer, so the size check in push and the offer after it happen as
 * one step.
 */
package app.buffer;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import org.jetbrains.annotations.Contract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Simple thread safe ring buffer of limited size.
 */
@AnyThread
public final class RingBuffer<T>
{
    /**
     * The current stored items.
     */
    @NonNull
    public final ArrayBlockingQueue<T> items;

    /**
     * The max capacity allowed. Trying to add past this results
     * in older items being purged.
     */
    public final int capacity;

    public RingBuffer(@Size(min = 1) final int capacity) {
        this.capacity = capacity;
        // The queue bound is floored at 1 because ArrayBlockingQueue rejects a capacity below 1.
        items = new ArrayBlockingQueue<>(Math.max(1, capacity));
    }

    public synchronized void push(@NonNull final T item) {
        // For example, with capacity 3 holding a, b, c, pushing d polls a and then offers d,
        // leaving b, c, d.
        if (items.size() == capacity) {
            items.poll();
        }
        items.offer(item);
    }
    public synchronized void clear() {
        items.clear();
    }

    @NonNull
    @Contract(" -> new")
    @SuppressWarnings("unchecked")
    public synchronized List<T> snapshot() {
        // toArray copies the contents head first, oldest item first, into a fresh array, so
        // changing the returned list never changes the buffer.
        return new ArrayList<>(Arrays.asList((T[]) items.toArray()));
    }

    @Nullable
    @Contract(pure = true)
    public synchronized T peek() {
        // Returns the oldest item without removing it, or null when empty.
        return items.peek();
    }

    @Nullable
    @Contract(pure = true)
    public synchronized T poll() {
        // Removes and returns the oldest item, or null when empty.
        return items.poll();
    }
}
