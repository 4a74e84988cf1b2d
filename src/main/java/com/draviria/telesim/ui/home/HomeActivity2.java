/*
 * setViewText builds the adapter and fills the list from RecordDao. The add button opens
 * LinkEditDialog and reloads every row when a link is saved. Tapping a row opens its link with
 * ACTION_VIEW, and the empty text follows the adapter's item count after every reload or adapter
 * change. An event parked in the static pendingCalendarEvent is written in the permission
 * callback: a matching event is updated, otherwise a new one is inserted.
 */
package com.draviria.telesim.ui.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;

import java.util.List;

import rx.Subscription;

import app.db.RecordDao;
import app.util.calendar.CalendarEvent;
import app.util.calendar.CalendarUtils;

/**
 * The home of a device the server has not accepted: the user's saved links, added and edited
 * through LinkEditDialog, with a calendar event per link through CalendarEventDialog.
 */
public class HomeActivity2 extends BaseActivity {
    /** An event CalendarEventDialog could not write yet: it is written once the calendar permission is granted. */
    public static CalendarEvent pendingCalendarEvent;

    @BindView(R.id.home2_list)
    public RecyclerView linkList;

    @BindView(R.id.home2_empty)
    public TextView emptyText;

    /**
     * Created in setViewText. loadRecords and showEmpty assume it already exists.
     */
    public LinkHistoryAdapter adapter;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, which Android needs to
     * start an activity from such a context.
     */
    public static void startMyActivity(Context context) {
        Intent intent = new Intent(context, HomeActivity2.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home2_links;
    }

    @Override
    public void setViewText() {
        adapter = new LinkHistoryAdapter(this);
        adapter.setItemClickListener(new LinkHistoryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ListRecord record) {
                try {
                    // The record's lid is parsed as a URI. When no installed app handles it, the
                    // tap does nothing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(record.lid)));
                } catch (ActivityNotFoundException e) {
                    // No installed app can open this link.
                }
            }

            @Override
            public void onDataChanged() {
                // Lets changes made inside the adapter update the empty text too.
                showEmpty();
            }
        });
        linkList.setLayoutManager(new LinearLayoutManager(this));
        linkList.setAdapter(adapter);
        loadRecords();
    }

    /**
     * Returns null, and subscribeEvents likewise subscribes to nothing for this screen.
     */
    @Override
    public String pageName() {
        return null;
    }

    @Override
    public Subscription subscribeEvents() {
        return null;
    }

    @OnClick(R.id.home2_add)
    public void onAddClick() {
        new LinkEditDialog(this, new LinkEditDialog.EditResultListener() {
            @Override
            public void onSaved(String link) {
                // Reloads every row instead of appending one. A saved link that replaced an
                // existing row therefore appears only once.
                loadRecords();
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    public void loadRecords() {
        // Replaces the adapter's whole data set each time. For example, two stored rows give two
        // items and hide the empty text.
        List<ListRecord> records = RecordDao.getInstance().queryAll();
        adapter.setDatas(records);
        adapter.notifyDataSetChanged();
        showEmpty();
    }

    private void showEmpty() {
        emptyText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Returns unless this is the calendar request, an event is parked, and the permission now
        // holds. A denied request leaves the event parked for a later grant.
        if (requestCode != CalendarUtils.REQUEST_PERMISSION || pendingCalendarEvent == null || !CalendarUtils.hasPermission(this)) {
            return;
        }
        CalendarEvent event = pendingCalendarEvent;
        // Cleared before writing, so a later callback cannot write the same event again.
        pendingCalendarEvent = null;
        // An existing event with the same title, description and start time is updated instead of
        // inserted, so a repeated grant does not create a duplicate.
        if (CalendarUtils.existsEvent(this, event.title, event.description, event.startTime)) {
            CalendarUtils.updateEvent(this, event.title, event.description, event.startTime);
        } else {
            CalendarUtils.insertEvent(this, event.title, event.description, event.startTime, event.endTime);
        }
    }
}
