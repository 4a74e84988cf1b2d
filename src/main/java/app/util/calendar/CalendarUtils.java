/*
 * Reads and writes events in the platform calendar provider. Events are matched by title and exact
 * start time in milliseconds, both in the provider queries of existsEvent, updateEvent and
 * deleteEvent and in the in-memory check of isEventInList. insertEvent asks getCalendarId for a
 * calendar, which creates a local one when the device has none. Only getCalendarEvents checks the
 * permission itself; the other provider calls rely on it having been granted.
 */
package app.util.calendar;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/** Events in the device calendar, through the platform calendar provider. */
public class CalendarUtils {
    /**
     * Request code passed with the permission request, so the activity's permission-result
     * callback can tell this request from others.
     */
    public static final int REQUEST_PERMISSION = 1201;
    public static final String LOCAL_ACCOUNT = "telesim";

    public static boolean hasPermission(Context context) {
        // Both read and write must be granted; either one alone counts as no permission.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Context context) {
        // A context that isn't an activity can't show the permission dialog, so the call then does
        // nothing.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, REQUEST_PERMISSION);
        }
    }

    public static boolean existsEvent(Context context, String title, String description, long startTime) {
        // Only the row id is fetched, since the count alone answers. The start time goes in as
        // text because selection arguments are strings.
        Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID},
                CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DTSTART + "=?",
                new String[]{title, String.valueOf(startTime)}, null);
        // A null cursor, which the provider can return, is read as no match.
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    /** Rewrites the description of the events with this title and start; returns how many changed. */
    public static int updateEvent(Context context, String title, String description, long startTime) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.DESCRIPTION, description);
        // Every event with this title and start is changed, so duplicates all get the new
        // description.
        return context.getContentResolver().update(CalendarContract.Events.CONTENT_URI, values,
                CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DTSTART + "=?",
                new String[]{title, String.valueOf(startTime)});
    }

    /** Deletes the events with this title and start; returns how many went. */
    public static int deleteEvent(Context context, String title, String description, long startTime) {
        return context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DTSTART + "=?",
                new String[]{title, String.valueOf(startTime)});
    }

    /** Adds the event to the first calendar (a local one is made where there is none); 1 on success, else 0. */
    public static int insertEvent(Context context, String title, String description, long startTime, long endTime) {
        // A negative id means no calendar could be found or made, and nothing is inserted.
        long calendarId = getCalendarId(context);
        if (calendarId < 0) {
            return 0;
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DESCRIPTION, description);
        values.put(CalendarContract.Events.DTSTART, startTime);
        values.put(CalendarContract.Events.DTEND, endTime);
        // The provider requires a time zone for each event; the device's zone is used.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
        return uri == null ? 0 : 1;
    }

    /**
     * The first row the provider returns is used, with no sort order, so on a device with several
     * calendars the provider decides which one. For example, with calendars 3 and 7 listed in that
     * order, 3 is returned.
     */
    public static long getCalendarId(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        // No calendar yet: a local calendar is built, visible, with owner access and owned by the
        // local account name.
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, LOCAL_ACCOUNT);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, LOCAL_ACCOUNT);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, LOCAL_ACCOUNT);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, LOCAL_ACCOUNT);
        // Calendars can be inserted only as a sync adapter, so the URI carries the sync-adapter
        // flag with the same account name and type as the values.
        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, LOCAL_ACCOUNT)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = resolver.insert(calendarUri, values);
        // Gives -1 when the insert fails; insertEvent then returns 0.
        return created == null ? -1 : ContentUris.parseId(created);
    }
    /** The events in the device calendar; empty without the permission. */
    public static List<CalendarEvent> getCalendarEvents(Context context) {
        List<CalendarEvent> events = new ArrayList<>();
        if (!hasPermission(context)) {
            return events;
        }
        Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION,
                        CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.DTSTART,
                        CalendarContract.Events.DTEND, CalendarContract.Events.ALL_DAY, CalendarContract.Events.RRULE},
                null, null, null);
        if (cursor == null) {
            return events;
        }
        try {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection order above, title at 0 through recurrence
                // rule at 6, so changing the projection means changing these.
                events.add(new CalendarEvent(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getLong(3), cursor.getLong(4), cursor.getInt(5), cursor.getString(6)));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /** Whether the list (as read by getCalendarEvents) holds an event with this title and start. */
    public static boolean isEventInList(Context context, String title, String description, long startTime, List<CalendarEvent> events) {
        // A null list holds nothing. TextUtils.equals lets a null title match a null title, and
        // the start must be equal to the millisecond.
        if (events == null) {
            return false;
        }
        for (CalendarEvent event : events) {
            if (event.startTime == startTime && TextUtils.equals(event.title, title)) {
                return true;
            }
        }
        return false;
    }
}
