/*
 * Splits a count of seconds into days, hours, minutes and seconds; the largest non-zero unit
 * decides which of three format calls is used.
 */
package app.util;

import java.util.Locale;

public class TimeFormatter {

    public static String formatDuration(long secs) {
        // Negative input is treated as zero.
        if (secs < 0) secs = 0;
        // For example, 90061 s gives 1 day with 3661 s left, then 1 hour with 61 s left, then 1
        // minute and 1 second.
        long days  = secs / 86400;
        long remainderAfterDays = secs % 86400;
        long hours = remainderAfterDays / 3600;
        long remainderAfterHours = remainderAfterDays % 3600;
        long minutes = remainderAfterHours / 60;
        long seconds = remainderAfterHours % 60;
        String duration;
        if (days > 0) {
            duration  = String.format(Locale.US, "", days, hours, minutes, seconds);
        } else if (hours > 0) {
            duration  = String.format(Locale.US, "", hours, minutes, seconds);
        } else {
            duration  = String.format(Locale.US, "", minutes, seconds);
        }
        return duration;
    }

}
