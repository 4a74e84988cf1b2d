package app.task.action;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.task.action.internal.TaskFailedException;

import org.jetbrains.annotations.Contract;

/**
 * A container for a task to be ran.
 *
 * @param <Argument> The expected input a task needs.
 * @param <Result> The expected output of a task.
 */
@AnyThread
public final class TaskAction<Argument, Result> implements Action<Result> {

    /**
     * The value to input into the task. May be null if unneeded.
     */
    @Nullable
    private final Argument argument;

    /**
     * Wraps the action.
     */
    @Nullable
    private final VoidAction voidAction;

    /**
     * Wraps the action.
     */
    @Nullable
    private final ArgumentAction<Argument> argumentAction;

    /**
     * Wraps the action.
     */
    @Nullable
    private final ResultSupplier<Result> resultSupplier;

    /**
     * Wraps the action.
     */
    @Nullable
    private final ResultFunction<Argument, Result> argumentFunction;

    /**
     * Null until the action produces a result, or after a reset.
     */
    @Nullable
    private Result result = null;

    /**
     * Provides an action with no expected input or output.
     *
     * @param voidAction An action that will do it's work.
     */
    public TaskAction(@NonNull final VoidAction voidAction) {
        // Each constructor sets exactly one of the four wrapped fields and leaves the rest null.
        // doAction runs whichever one is set.
        this.voidAction = voidAction;
        this.argumentAction = null;
        this.resultSupplier = null;
        this.argumentFunction = null;
        this.argument = null;
    }

    /**
     * Provides an action with no expected input and only provides output.
     *
     * @param resultSupplier A supplier of a result. Can still throw.
     */
    public TaskAction(@NonNull final ResultSupplier<Result> resultSupplier) {
        this.voidAction = null;
        this.argumentAction = null;
        this.resultSupplier = resultSupplier;
        this.argumentFunction = null;
        this.argument = null;
    }

    /**
     * Provides an action that processes the input without giving output.
     *
     * @param argumentAction The action to execute.
     * @param argument The data to feed into the action.
     */
    public TaskAction(@NonNull final ArgumentAction<Argument> argumentAction,
                      @Nullable final Argument argument) {
        this.voidAction = null;
        this.argumentAction = argumentAction;
        this.resultSupplier = null;
        this.argumentFunction = null;
        this.argument = argument;
    }

    /**
     * Provides a function that can process the input with the ability to return an output.
     *
     * @param argumentFunction The function to process a result.
     * @param argument The data to feed into the action.
     */
    public TaskAction(@NonNull final ResultFunction<Argument, Result> argumentFunction,
                      @Nullable final Argument argument) {
        this.voidAction = null;
        this.argumentAction = null;
        this.resultSupplier = null;
        this.argumentFunction = argumentFunction;
        this.argument = argument;
    }

    /**
     * Provides an action with no expected input or output.
     *
     * @param voidAction An action that will do it's work.
     * @return the wrapped action.
     */
    @NonNull
    @Contract("_ -> new")
    public static Action<?> wrapVoid(@NonNull final VoidAction voidAction) {
        // The result type is not exposed here. Callers read any output back through getResult.
        return new TaskAction<>(voidAction);
    }

    /**
     * Provides an action that processes the input without giving output.
     *
     * @param argumentAction The action to execute that processes the argument.
     * @param argument The data to feed into the action.
     * @return the wrapped action.
     */
    @NonNull
    @Contract("_, _ -> new")
    public static <Argument> Action<?> wrapArgument(@NonNull final ArgumentAction<Argument>
                                                               argumentAction,
                                                    @Nullable final Argument argument) {
        return new TaskAction<>(argumentAction, argument);
    }

    /**
     * Provides a function that can process the input with the ability to return an output.
     *
     * @param argumentFunction The function to process a result, and provide a processed result.
     * @param argument The data to feed into the action.
     * @return the wrapped function.
     */
    @NonNull
    @Contract("_, _ -> new")
    public static <Argument, Result> Action<?> wrapFunction(@NonNull final
                                                            ResultFunction<Argument, Result>
                                                                    argumentFunction,
                                                            @Nullable final Argument argument) {
        return new TaskAction<>(argumentFunction, argument);
    }

    /**
     * Provides an action with no expected input and only provides output.
     *
     * @param resultSupplier A supplier of a result. Can still throw.
     * @return the wrapped supplier.
     */
    @NonNull
    @Contract("_ -> new")
    public static <Result> Action<?> wrapSupplier(@NonNull final ResultSupplier<Result>
                                                             resultSupplier) {
        return new TaskAction<>(resultSupplier);
    }

    /**
     * Runs the one wrapped callable. A TaskFailedException propagates and leaves the stored result
     * untouched.
     */
    @Override
    public void doAction() throws TaskFailedException {
        @Nullable final Result result;
        if (voidAction != null) {
            voidAction.execute();
            // Void and argument actions never produce a result.
            result = null;
        } else if (argumentAction != null) {
            argumentAction.accept(argument);
            result = null;
        } else if (resultSupplier != null) {
            result = resultSupplier.get();
        } else if (argumentFunction != null) {
            result = argumentFunction.apply(argument);
        } else {
            // This branch is only reached if a constructor was given null despite its annotation.
            result = null;
        }
        // A null result never overwrites the stored one. A supplier that returns null after an
        // earlier value keeps that earlier value until reset.
        if (result != null) {
            synchronized (this) {
                this.result = result;
            }
        }
    }

    /**
     * Null before any non-null result, after reset, and always for void or argument actions.
     */
    @Override
    @Nullable
    @Contract(pure = true)
    public synchronized Result getResult() {
        return result;
    }

    /**
     * TaskImpl calls this on every schedule and reset, so a rerun never sees the previous result.
     */
    @Override
    public synchronized void reset() {
        result = null;
    }
}
