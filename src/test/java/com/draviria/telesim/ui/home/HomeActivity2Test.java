/*
 * Exercises the link home of HomeActivity2 under Robolectric: links are added, edited and deleted
 * through their dialogs and read back from RecordDao in a newly built activity, a calendar event
 * waits in a static field until the permission result arrives, and a row click hands the link to
 * another app. Links point at the local backend, which answers its live paths with a playlist and
 * unknown paths with 404, so a test can pick a link that answers or one that does not. Each dialog
 * is reached through ShadowDialog.getLatestDialog, so a step reads the dialog that the call before
 * it opened.
 */
package com.draviria.telesim.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draviria.telesim.TestSteps;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.db.DatabaseManager;
import app.db.RecordDao;
import app.util.calendar.CalendarUtils;
import backend.Backend;

/** The home of a device that is not accepted: saved links, their edit dialog, and the calendar hand-over. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivity2Test {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The database manager's static instance is dropped so links stored by an earlier test do
        // not show up in this one's counts.
        DatabaseManager.instance = null;
        // start leaves an already running server as it is.
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
        // The pending event is static, so it is cleared here or it would outlive the activity into
        // the next test.
        HomeActivity2.pendingCalendarEvent = null;
    }

    @Test
    public void addsEditsAndDeletesLinksThatSurviveARestart() throws Exception {
        ActivityController<HomeActivity2> controller = Robolectric.buildActivity(HomeActivity2.class).setup();
        HomeActivity2 home = controller.get();
        assertEquals(0, home.adapter.getItemCount());

        // Each live/ link gets a playlist from the backend, so both links are accepted and saved.
        addLink(home, Backend.baseUrl() + "live/a", "First");
        addLink(home, Backend.baseUrl() + "live/b", "Second");
        assertEquals(2, home.adapter.getItemCount());

        // edit the second through its options dialog
        optionsOf(home, 1).onEditClick();
        // onEditClick opens the edit dialog filled with the row's current name.
        LinkEditDialog edit = (LinkEditDialog) ShadowDialog.getLatestDialog();
        assertEquals("Second", edit.linkNameInput.getText().toString());
        edit.linkNameInput.setText("Renamed");
        edit.onConfirmClick();
        // Confirming may finish later, so the test waits for the dialog to close before it touches
        // the list again.
        waitFor(() -> !edit.isShowing());

        // delete the first
        optionsOf(home, 0).onDeleteClick();
        assertEquals(1, home.adapter.getItemCount());
        // Taking the first activity fully down means the second one can show only what was stored.
        controller.pause().stop().destroy();

        HomeActivity2 again = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        List<ListRecord> stored = RecordDao.getInstance().queryAll();
        assertEquals(1, stored.size());
        assertEquals("Renamed", stored.get(0).name);
        // Binding a row by hand reads what the adapter shows at position 0 without depending on
        // layout; dDVP holds the name.
        RecyclerView.ViewHolder row = again.adapter.onCreateViewHolder(again.linkList, 0);
        again.adapter.onBindViewHolder(row, 0);
        assertEquals("Renamed", ((TextView) row.itemView.findViewById(com.draviria.telesim.R.id.dDVP)).getText().toString());
    }

    @Test
    public void anEmptyLinkOrALinkTheServerDoesNotAnswerIsNotSaved() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        home.onAddClick();
        LinkEditDialog dialog = (LinkEditDialog) ShadowDialog.getLatestDialog();
        dialog.linkNameInput.setText("No link");
        // A name without a link is refused and the dialog stays open.
        dialog.onConfirmClick();
        assertTrue(dialog.isShowing());

        // The backend serves no missing-file path and answers 404; the half second of real sleep
        // gives that check time to finish before the looper runs.
        dialog.linkInput.setText(Backend.baseUrl() + "missing-file");
        dialog.onConfirmClick();
        Thread.sleep(500);
        idle();
        assertTrue(dialog.isShowing());
        assertEquals(0, RecordDao.getInstance().queryAll().size());
    }

    @Test
    public void aCalendarEventWaitsForThePermissionThenIsWritten() {
        // The in-memory provider is registered under the calendar authority, so the dialog's
        // inserts land in its lists.
        TestCalendarProvider calendar = Robolectric.setupContentProvider(TestCalendarProvider.class, CalendarContract.AUTHORITY);
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        CalendarEventDialog dialog = new CalendarEventDialog(home, "link", null);
        dialog.show();
        dialog.titleInput.setText("Final");
        // These texts are only shown; DTSTART is later compared with startTime, not with this
        // text, and endTime lies 3,600,000 ms (one hour) after it.
        dialog.startTimeView.setText("start");
        dialog.endTimeView.setText("end");
        dialog.startTime = 1_800_000_000_000L;
        dialog.endTime = 1_800_003_600_000L;
        dialog.onSubmitClick();

        // Without the calendar permission, the event is held in the static pendingCalendarEvent
        // and nothing is written yet.
        assertNotNull(HomeActivity2.pendingCalendarEvent);
        assertTrue(calendar.events.isEmpty());

        // The shadow grants the permissions first, since delivering the result alone does not
        // change what a permission check returns.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        home.onRequestPermissionsResult(CalendarUtils.REQUEST_PERMISSION,
                new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // The result for REQUEST_PERMISSION writes the held event once and clears it.
        assertNull(HomeActivity2.pendingCalendarEvent);
        assertEquals(1, calendar.events.size());
        assertEquals("Final", calendar.events.get(0).getAsString(CalendarContract.Events.TITLE));
        assertEquals(Long.valueOf(1_800_000_000_000L), calendar.events.get(0).getAsLong(CalendarContract.Events.DTSTART));
    }

    @Test
    public void tappingASavedLinkHandsItToTheSystemToView() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class,
                TestSteps.startedBy(HomeActivity2::startMyActivity)).setup().get();
        addLink(home, Backend.baseUrl() + "live/a", "First");
        RecyclerView.ViewHolder row = home.adapter.onCreateViewHolder(home.linkList, 0);
        home.adapter.onBindViewHolder(row, 0);
        // The click must start ACTION_VIEW with the saved link as its data, leaving the choice of
        // app to the system.
        row.itemView.performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(Backend.baseUrl() + "live/a"), view.getData());
    }

    @Test
    public void aPickedStartTimeShowsItsHourAndMinute() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        CalendarEventDialog dialog = new CalendarEventDialog(home, "link", null);
        dialog.show();
        // The start-time control opens a date picker, and its positive button then opens a time
        // picker; each is taken as the latest dialog.
        dialog.onStartTimeClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2027, 0, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(15, 45);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Month index 0 is shown as 1, and the month and day get no leading zero, while the hour
        // and minute read 15:45.
        assertEquals("2027-1-5 15:45", dialog.startTimeView.getText().toString());
    }

    @Test
    public void aSavedLinkThatNoAppCanOpenLeavesTheHomeOpen() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        addLink(home, Backend.baseUrl() + "live/a", "First");
        // With checkActivities(true), the shadow's startActivity throws ActivityNotFoundException
        // for an intent that no activity resolves.
        shadowOf(app).checkActivities(true);
        RecyclerView.ViewHolder row = home.adapter.onCreateViewHolder(home.linkList, 0);
        home.adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        // The home must stay open after that failure.
        assertFalse(home.isFinishing());
    }

    private void addLink(HomeActivity2 home, String link, String name) throws Exception {
        // The wait compares against the count taken before the dialog opens, so it passes only
        // once this link is in the list.
        int before = home.adapter.getItemCount();
        home.onAddClick();
        LinkEditDialog dialog = (LinkEditDialog) ShadowDialog.getLatestDialog();
        dialog.linkInput.setText(link);
        dialog.linkNameInput.setText(name);
        dialog.onConfirmClick();
        waitFor(() -> home.adapter.getItemCount() == before + 1);
    }

    private EpgDialog optionsOf(HomeActivity2 home, int position) {
        RecyclerView.ViewHolder row = home.adapter.onCreateViewHolder(home.linkList, 0);
        home.adapter.onBindViewHolder(row, position);
        // dfjm is the row control that opens the options dialog, which is then taken as an
        // EpgDialog.
        row.itemView.findViewById(com.draviria.telesim.R.id.dfjm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (EpgDialog) dialog;
    }

    private void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of 50 ms of sleep plus 50 ms of looper time, about five seconds,
        // stopping as soon as the condition holds; the final assert fails the test on timeout.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void idle() {
        // Only the main looper's clock moves here; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
