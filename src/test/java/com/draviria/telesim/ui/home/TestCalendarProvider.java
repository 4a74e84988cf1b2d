/*
 * Answers the calendar insert and query calls of the code under test in memory, so a test can read
 * the written rows straight from the public lists. Insert and query both number a row by its place
 * in its list plus one, so an id returned by insert matches the _id a later query reports.
 */
package com.draviria.telesim.ui.home;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** The device calendar for tests: keeps the calendars and events it is given, in memory. */
public class TestCalendarProvider extends ContentProvider {
    public final List<ContentValues> calendars = new ArrayList<>();
    public final List<ContentValues> events = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    private List<ContentValues> table(Uri uri) {
        // Any path that does not start with /calendars is treated as the events table.
        return uri.getPath().startsWith("/calendars") ? calendars : events;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        List<ContentValues> rows = table(uri);
        rows.add(new ContentValues(values));
        // The id is the list size after adding, so the first row gets 1; the query part is removed
        // from the returned URI.
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), rows.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
        List<ContentValues> rows = table(uri);
        for (int i = 0; i < rows.size(); i++) {
            ContentValues row = rows.get(i);
            // With arguments, a row matches only when the first equals its title and the second
            // equals its dtstart as a string, for example "Final" and "1800000000000"; the
            // selection text itself is never read.
            if (selectionArgs == null || (selectionArgs[0].equals(row.getAsString("title"))
                    && selectionArgs[1].equals(String.valueOf(row.getAsLong("dtstart"))))) {
                cursor.addRow(new Object[]{i + 1});
            }
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
