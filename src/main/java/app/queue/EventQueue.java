/*
 * Holds a map of string keys to JSON values whose size is capped at maxSize. Keys and string
 * values are passed through truncate with maxKeyLength, and empty, null or unsupported values are
 * refused. Store access locks the queue, so the checks and the write inside add and remove happen
 * together. Each successful add, remove or clear copies the listener list and notifies that copy
 * later on a worker thread through the executor. replaceAll and reset change the store without
 * notifying anyone.
 */
package app.queue;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.Contract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.json.JsonMap;
import app.json.JsonMapImpl;
import app.json.JsonValue;
import app.json.JsonValueImpl;
import app.task.TaskExecutor;
import app.sdk.core.util.internal.TextUtil;
import app.sdk.core.util.json.JsonValues;

/**
 * Implements a general purpose queue of bounded size.
 */
@AnyThread
public final class EventQueue
    implements EventQueueApi
{
    // region State
    @NonNull public final JsonMap store = JsonMapImpl.create();
    /**
     * The list is wrapped as synchronized because addListener and removeListener do not take the
     * queue's lock.
     */
    @NonNull public final List<EventQueueListener> listeners = Collections.synchronizedList(new ArrayList<EventQueueListener>());
    @NonNull public final TaskExecutor executor;
    public final int maxSize;
    public final int maxKeyLength;
    // endregion

    // region Setup
    public EventQueue(
        @NonNull final TaskExecutor executor, final int maxSize, final int maxKeyLength)
    {
        this.executor = executor;
        // Both limits are floored at 1, so for example a maxSize of 0 becomes 1.
        this.maxSize = Math.max(1, maxSize);
        this.maxKeyLength = Math.max(1, maxKeyLength);
    }
    @NonNull
    @Contract("_, _, _ -> new")
    public static EventQueueApi create(@NonNull final TaskExecutor executor, final int maxSize, final int maxKeyLength) {
        return new EventQueue(executor, maxSize, maxKeyLength);
    }
    // endregion

    // region Implementation
    @Nullable
    private JsonValue sanitizeValue(@NonNull final JsonValue value) {
        switch (value.getType()) {
            case String: {
                // String values are limited with the same maxKeyLength as keys, and are dropped if
                // the result is null or empty.
                final String limitedValue = TextUtil.truncate(value.asString(), maxKeyLength);
                if (TextUtil.isNullOrEmpty(limitedValue)) {
                    return null;
                }
                return JsonValueImpl.ofString(limitedValue);
            }

            case JsonObject: {
                // Empty objects and empty arrays are rejected. Non-empty ones are stored as given.
                if (value.asJsonMap().length() == 0) {
                    return null;
                }
                return value;
            }

            case JsonArray: {
                if (value.asJsonArray().length() == 0) {
                    return null;
                }
                return value;
            }

            // Int and Long values pass through unchanged. Any other type falls to the default
            // case, returns null and makes add refuse the value.
            case Int:
            case Long:
                return value;

            default: {
                return null;
            }
        }
    }

    private void notifyListeners(final boolean wasAdded, @NonNull final String key) {
        // Notifying a snapshot means listeners added or removed during dispatch don't affect this
        // round. An empty snapshot schedules nothing.
        final List<EventQueueListener> listenersCopy = JsonValues.copyList(listeners);
        if (listenersCopy.isEmpty()) {
            return;
        }

        // Callbacks run later on a worker thread and outside the queue's lock, so the store may
        // have changed by the time they run.
        executor.runOnWorkerThread(new Runnable() {
            @Override
            public void run() {
                for (final EventQueueListener listener : listenersCopy) {
                    if (wasAdded) {
                        listener.onItemAdded(EventQueue.this, key);
                    } else {
                        listener.onItemRemoved(EventQueue.this, key);
                    }
                }
            }
        });
    }
    // endregion

    // region EventQueueApi Implementation
    /**
     * Returns whether or not it was added successfully.
     */
    @Override
    public synchronized boolean add(@NonNull final String key, @NonNull final JsonValue value) {
        // Rejects an empty key and any null, JSON-null or invalid value before anything is
        // changed.
        if (TextUtil.isNullOrEmpty(key) || value == null || value.isNull() || !value.isValid()) {
            return false;
        }

        final String limitedKey = TextUtil.truncate(key, maxKeyLength);
        final JsonValue limitedValue = sanitizeValue(value);

        if (limitedValue == null) {
            return false;
        }

        // No-op if the value exists already
        if (store.valueEquals(limitedKey, limitedValue)) {
            return false;
        }

        // At maximum capacity and this is a new key
        if (store.length() >= maxSize && !store.contains(limitedKey)) {
            return false;
        }

        // Add the value
        store.putValue(limitedKey, limitedValue);
        notifyListeners(true, limitedKey);
        return true;
    }
    @Override
    @Contract(pure = true)
    public synchronized void clear() {
        // An empty store returns early without notifying. Otherwise one removal notification with
        // an empty key stands for all the entries.
        if (store.length() == 0) {
            return;
        }
        store.removeAll();
        notifyListeners(false, "");
    }
    @Override
    public void addListener(@NonNull final EventQueueListener listener) {
        // Remove to move listener to end of list if added again
        listeners.remove(listener);
        listeners.add(listener);
    }
    @Override
    @Contract(pure = true)
    public synchronized boolean isFull() {
        return store.length() >= maxSize;
    }
    @NonNull
    @Override
    @Contract(pure = true)
    public synchronized JsonMap copy() {
        return store.copy();
    }
    @Override
    public synchronized void replaceAll(@NonNull final JsonMap map) {
        // putAll bypasses sanitizeValue, key truncation and maxSize, and no listener is notified.
        store.removeAll();
        store.putAll(map);
    }
    @Override
    @Contract(pure = true)
    public synchronized boolean isNotEmpty() {
        return store.length() > 0;
    }
    @Nullable
    @Override
    @Contract(pure = true)
    public synchronized JsonValue get(@NonNull final String key) {
        // The key is used exactly as given, without the truncation that add and remove apply.
        return store.getValue(key, false);
    }
    @Override
    public synchronized boolean remove(@NonNull final String key) {
        if (TextUtil.isNullOrEmpty(key)) {
            return false;
        }

        // The key is truncated the same way as in add, so a long key finds the entry stored under
        // its shortened form.
        final String limitedKey = TextUtil.truncate(key, maxKeyLength);
        if (!store.remove(limitedKey)) {
            return false;
        }

        notifyListeners(false, limitedKey);
        return true;
    }
    @Override
    public void removeListener(@NonNull final EventQueueListener listener) {
        listeners.remove(listener);
    }
    @Override
    public synchronized void reset() {
        // Drops every listener and every entry without sending any notification.
        listeners.clear();
        store.removeAll();
    }
    // endregion
}
