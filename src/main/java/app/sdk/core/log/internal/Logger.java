package app.sdk.core.log.internal;

import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.LogEntry;
import app.sdk.tracker.log.internal.LogManager;

/**
 * A named logger of one module. A line is written only when its priority is at or above the
 * level that LogManager holds at that moment. A Throwable is written with its stack trace.
 */
@AnyThread
public final class Logger
{
    @NonNull
    public final String module;
    @NonNull
    public final String name;

    public Logger(@NonNull final String module, @NonNull final String name)
    {
        this.module = module;
        this.name = name;
    }

    public void trace(@Nullable final Object message)
    {
        log(Log.VERBOSE, message);
    }

    public void debug(@Nullable final Object message)
    {
        log(Log.DEBUG, message);
    }

    public void info(@Nullable final Object message)
    {
        log(Log.INFO, message);
    }

    public void warn(@Nullable final Object message)
    {
        log(Log.WARN, message);
    }

    public void error(@Nullable final Object message)
    {
        log(Log.ERROR, message);
    }

    private void log(final int priority, @Nullable final Object message)
    {
        if (priority < LogManager.getInstance().getLogLevel())
        {
            return;
        }
        final String text = (message instanceof Throwable)
                ? Log.getStackTraceString((Throwable) message)
                : String.valueOf(message);
        new LogEntry(priority, module, name + ": " + text).print();
    }
}
