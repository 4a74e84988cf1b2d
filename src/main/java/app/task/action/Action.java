package app.task.action;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;

import com.kochava.core.task.action.internal.TaskFailedException;

/**
 * A container for a task to be ran.
 *
 * @param <Result> The expected output of a task.
 */
@AnyThread
public interface Action<Result> {

    void doAction() throws TaskFailedException;

    /**
     * Null until doAction produces a non-null result, and after reset.
     */
    @Nullable
    Result getResult();

    void reset();
}
