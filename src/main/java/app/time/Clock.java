package app.time;

import android.os.SystemClock;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Time sources and conversions for the tracker: wall clock and elapsed clock in milliseconds,
 * seconds from configuration turned into milliseconds, and dates as ISO 8601 text in UTC.
 */
@AnyThread
public final class Clock
{
    private Clock() {}

    /**
     * Wall clock time in milliseconds since the epoch.
     */
    @Contract(pure = true)
    public static long now()
    {
        return System.currentTimeMillis();
    }

    /**
     * Milliseconds since boot, including deep sleep. It is not changed by setting the wall clock.
     */
    @Contract(pure = true)
    public static long nowElapsed()
    {
        return SystemClock.elapsedRealtime();
    }

    /**
     * For example 0.25 gives 250 and 10.0 gives 10000. The result is rounded to the nearest
     * millisecond.
     */
    @Contract(pure = true)
    public static long secondsToMillis(final double seconds)
    {
        return Math.round(seconds * 1000.0);
    }

    /**
     * For example 2023-03-13T22:15:15Z.
     */
    @NonNull
    @Contract(pure = true)
    public static String formatDate(@NonNull final Date date)
    {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
