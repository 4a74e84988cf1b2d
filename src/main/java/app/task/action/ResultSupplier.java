package app.task.action;

import androidx.annotation.Nullable;

import com.kochava.core.task.action.internal.TaskFailedException;

/**
 * Allows binding a task that provides a result.
 *
 * @param <Result> The type of the processed value.
 */
public interface ResultSupplier<Result> {
    /**
     * Supplies a result.
     *
     * @return A wrapped value that can be passed to another task. May be null.
     */
    @Nullable
    Result get() throws TaskFailedException;
}
