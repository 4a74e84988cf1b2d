/*
 * Walks the user through a date dialog and then a time dialog, both seeded from one Calendar that
 * each pick updates in place. The finished moment is reported once the time is set. Cancelling
 * either dialog calls the listener's onCancel instead, and a date picked before a cancelled time
 * stays in the calendar for the next show.
 */
package app.ui.common.picker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Picks a date, then a time of day, with the platform's pickers, and hands the picked moment to
 * its listener in the forms the callers show it in.
 */
public class DateTimePicker {
    public Activity activity;
    public Listener listener;
    /**
     * Defaults to the moment the picker was built; setDefaultDate replaces it with a copy, so the
     * caller's Calendar is never changed.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * Read when each dialog is built, so it must be set before show to apply.
     */
    public boolean cancelable = true;

    public DateTimePicker(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setDefaultDate(Calendar calendar) {
        this.calendar = (Calendar) calendar.clone();
    }

    public void show() {
        DatePickerDialog dateDialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            // The month is zero-based, as the dialog gives it.
            calendar.set(year, month, dayOfMonth);
            showTimePicker();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dateDialog.setCancelable(cancelable);
        dateDialog.setOnCancelListener(dialog -> listener.onCancel());
        dateDialog.show();
    }

    private void showTimePicker() {
        // A one-element array lets the listener lambda reach the dialog it belongs to, which is
        // not yet assigned when the lambda is written.
        TimePickerDialog[] timeDialog = new TimePickerDialog[1];
        timeDialog[0] = new TimePickerDialog(activity, (view, hourOfDay, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            // Seconds and milliseconds are zeroed so the delivered Date is exactly the minute
            // picked.
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            deliver(timeDialog[0]);
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(activity));
        timeDialog[0].setCancelable(cancelable);
        timeDialog[0].setOnCancelListener(dialog -> listener.onCancel());
        timeDialog[0].show();
    }

    private void deliver(Dialog dialog) {
        Date date = calendar.getTime();
        int hour24 = calendar.get(Calendar.HOUR_OF_DAY);
        // Calendar.HOUR is 0 at midnight and noon, which is shown as 12; for 13:05, hour12 is 1,
        // hour24 is 13 and the marker is PM.
        int hour12 = calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        // Month and weekday names follow the default locale, the AM/PM marker is always English,
        // and monthNumber is zero-based, so March is 2.
        listener.onDateTimeSet(dialog, calendar, date,
                calendar.get(Calendar.YEAR),
                new SimpleDateFormat("MMM", Locale.getDefault()).format(date),
                new SimpleDateFormat("MMMM", Locale.getDefault()).format(date),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                new SimpleDateFormat("EEE", Locale.getDefault()).format(date),
                new SimpleDateFormat("EEEE", Locale.getDefault()).format(date),
                hour12, minute, hour24, minute,
                calendar.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM");
    }

    public interface Listener {
        void onDateTimeSet(Dialog dialog, Calendar calendar, Date date, int year, String monthAbbr, String monthName,
                           int monthNumber, int dayOfMonth, String weekDayAbbr, String weekDayName, int hourOfDay,
                           int minute, int hour24, int min, String amOrPm);

        void onCancel();
    }
}
