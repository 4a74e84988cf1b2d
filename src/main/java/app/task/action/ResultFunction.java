package app.task.action;

import androidx.annotation.Nullable;

import com.kochava.core.task.action.internal.TaskFailedException;

/**
 * Allows binding a task that accepts an argument, processes it, and returns a processed result.
 *
 * @param <Argument> The type of the value to process.
 * @param <Result> The type of the processed value.
 */
public interface ResultFunction<Argument, Result> {
    /**
     * Receives a result to be processed into a new result,
     * allowing it to be chained with other tasks.
     *
     * @param argument A result of an event.
     * @return A wrapped value that can be passed to another task. May be null.
     */
    @Nullable
    Result apply(@Nullable Argument argument) throws TaskFailedException;
}
