/*
 * Shows one list row per message title, gathered from every section of the response that
 * ApiRequests.fetchConfig returns, and opens MessageDetailActivity for a tapped row.
 * startMyActivity passes a start position as an intent extra. setViewText installs the click
 * handler, then starts the request. On success it appends to messages and to the adapter's titles
 * in step, then scrolls to the start position, limited to the last row.
 */
package com.draviria.telesim.ui.activity.message;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.HomeResponse2;
import com.draviria.telesim.ui.activity.MessageDetailActivity;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import app.counters.ApiRequests;
import app.net.ResponseHandler;

/**
 * The messages of the home page's sections, one line each; a message opens in
 * MessageDetailActivity. startId is the position to start the list at.
 */
public class MessageListActivity extends BaseActivity {
    /**
     * Intent extra key for the row to select once the list has loaded; it is read with a default
     * of 0.
     */
    public static final String EXTRA_START_ID = "start_id";

    @BindView(R.id.message_list)
    public ListView messageList;

    /**
     * Kept parallel to the adapter's titles: row i shows messages.get(i).title, and the click
     * handler relies on that to look a message up by row position.
     */
    public List<HomeResponse2.HomeDTO.MessageDTO> messages = new ArrayList<>();

    public static void startMyActivity(Context context, int startId) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra(EXTRA_START_ID, startId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_list_activity;
    }

    @Override
    public void setViewText() {
        // The listener is set before any data arrives and indexes messages by the tapped position,
        // so it is only correct while messages and the adapter rows stay aligned.
        messageList.setOnItemClickListener((parent, view, position, id) ->
                MessageDetailActivity.startMyActivity(this, messages.get(position)));
        ApiRequests.fetchConfig(new ResponseHandler<HomeResponse2>() {
            @Override
            public void handleSuccess(Call<HomeResponse2> call, Response<HomeResponse2> response) {
                HomeResponse2 body = response.body();
                // A missing body or data list returns early, leaving the list empty and without an
                // adapter.
                if (body == null || body.data == null) {
                    return;
                }
                List<String> titles = new ArrayList<>();
                for (HomeResponse2.HomeDTO section : body.data) {
                    // Sections without a message list are skipped rather than ending the loop.
                    if (section.message == null) {
                        continue;
                    }
                    for (HomeResponse2.HomeDTO.MessageDTO message : section.message) {
                        messages.add(message);
                        titles.add(message.title);
                    }
                }
                messageList.setAdapter(new ArrayAdapter<>(MessageListActivity.this, android.R.layout.simple_list_item_1, titles));
                // Limits the requested start to the last row: a start of 7 with 3 titles gives
                // min(7, 2) = 2, and with no titles max(-1, 0) keeps the upper bound at 0.
                messageList.setSelection(Math.min(getIntent().getIntExtra(EXTRA_START_ID, 0), Math.max(titles.size() - 1, 0)));
            }

            @Override
            public void handleError(Call<HomeResponse2> call, Throwable error) {
                // A failure is only logged, so the list stays empty and no retry is made.
                Log.e("MessageListActivity", "Failed to load messages", error);
            }
        });
    }

    @Override
    public String pageName() {
        return null;
    }

    @Override
    public Subscription subscribeEvents() {
        return null;
    }
}
