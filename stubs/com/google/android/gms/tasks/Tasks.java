package com.google.android.gms.tasks;

/** Stand-in for the Play services Task API's Tasks (stubs/, not the real library): makes the
 *  completed tasks that the other stand-ins hand back. */
public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        if (exception == null) {
            throw new NullPointerException("exception");
        }
        return new Task<>(null, exception);
    }
}
