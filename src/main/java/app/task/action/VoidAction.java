package app.task.action;

import com.kochava.core.task.action.internal.TaskFailedException;

/**
 * Allows binding a task with no explicit return.
 */
public interface VoidAction {
    /**
     * Will execute the task.
     *
     * @throws TaskFailedException if the task fails.
     */
    void execute() throws TaskFailedException;
}
