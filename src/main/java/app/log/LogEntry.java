package app.log;

import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;

/**
 * One line written by a tracker logger: its android.util.Log priority, tag and text.
 */
@AnyThread
public final class LogEntry
{
    public final int priority;
    @NonNull
    public final String tag;
    @NonNull
    public final String message;

    public LogEntry(final int priority, @NonNull final String tag, @NonNull final String message)
    {
        this.priority = priority;
        this.tag = tag;
        this.message = message;
    }

    /**
     * Writes the line to the system log.
     */
    public void print()
    {
        Log.println(priority, tag, message);
    }

    /**
     * For example "W/Tracker: start failed, invalid context".
     */
    @NonNull
    @Contract(pure = true)
    @Override
    public String toString()
    {
        return "VDIWEA".charAt(Math.max(0, Math.min(5, priority - Log.VERBOSE))) + "/" + tag + ": " + message;
    }
}
