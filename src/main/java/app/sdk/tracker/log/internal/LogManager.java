package app.sdk.tracker.log.internal;

import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;

import app.sdk.core.log.internal.Logger;

/**
 * Builds the tracker's loggers and holds the one log level they all obey, as an android.util.Log
 * priority. Info until the host sets another.
 */
@AnyThread
public final class LogManager
{
    public static final int DEFAULT_LOG_LEVEL = Log.INFO;

    @NonNull
    private static final LogManager instance = new LogManager();

    private volatile int logLevel = DEFAULT_LOG_LEVEL;

    private LogManager() {}

    @NonNull
    @Contract(pure = true)
    public static LogManager getInstance()
    {
        return instance;
    }

    /**
     * Logs a host API call or a start milestone, at info.
     */
    public static void announce(@NonNull final Logger logger, @NonNull final String message)
    {
        logger.info(message);
    }

    /**
     * Logs a detail of a start milestone, at debug.
     */
    public static void announceDetail(@NonNull final Logger logger, @NonNull final String message)
    {
        logger.debug(message);
    }

    @NonNull
    @Contract("_, _ -> new")
    public Logger createLogger(@NonNull final String module, @NonNull final String name)
    {
        return new Logger(module, name);
    }

    @Contract(pure = true)
    public int getLogLevel()
    {
        return logLevel;
    }

    public void setLogLevel(final int logLevel)
    {
        this.logLevel = logLevel;
    }

    /**
     * Back to the default level.
     */
    public void reset()
    {
        logLevel = DEFAULT_LOG_LEVEL;
    }
}
