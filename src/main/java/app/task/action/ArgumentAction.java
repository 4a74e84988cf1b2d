package app.task.action;

import androidx.annotation.Nullable;

import com.kochava.core.task.action.internal.TaskFailedException;

/**
 * Allows binding a task that accepts an argument and processes it.
 *
 * @param <Argument> The type of the value to process.
 */
public interface ArgumentAction<Argument> {
    /**
     * Received a result to perform work on.
     *
     * @param argument A result of an event.
     */
    void accept(@Nullable Argument argument) throws TaskFailedException;
}
