/*
 * Shows a full-screen popup that lists channel items in a vertical RecyclerView and reports which
 * row the user picks. The constructor does all the work: it inflates and binds the layout, shows
 * the popup at the bottom of the activity window, attaches a SelectableTitleAdapter and scrolls to
 * the selected item. A row click moves the selection flag to that item, closes the popup and
 * passes the position to the ItemSelectListener. Tapping the close button or the content container
 * just closes it.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.ChannelListResponse2;
import com.draviria.telesim.ui.adapter.SelectableTitleAdapter;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.List;

import app.util.Reporter;
import t.u.a.i.listeners.OnItemClickListener;

public class ItemPickerPopup extends PopupWindow implements OnItemClickListener<ChannelListResponse2.ChannelItem> {
    /**
     * The same list is passed to the adapter, and onItemClick changes the select flags on these
     * item objects.
     */
    public List<ChannelListResponse2.ChannelItem> items;
    public SelectableTitleAdapter adapter;
    public Activity anchorActivity;
    /**
     * Null until setListener is called; the popup is already showing when the constructor returns,
     * so row clicks before that call are ignored.
     */
    public ItemSelectListener listener;

    @BindView(R.id.dBKb)
    public RecyclerView recyclerView;
    @BindView(R.id.dehl)
    public ImageResourceView closeButton;
    @BindView(R.id.dAbB)
    public LinearLayout contentContainer;

    public ItemPickerPopup(Activity activity, List<ChannelListResponse2.ChannelItem> items) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.items = items;
        this.anchorActivity = activity;
        initViews(activity);
    }

    private void initViews(Activity activity) {
        // A null activity leaves the popup with no content and no bound views.
        if (activity == null) {
            return;
        }

        Reporter.reportNameEvent("8");

        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.y25devotedly_property, null, false);
        ButterKnife.bind(this, view);
        this.setContentView(view);

        setTouchable(true);
        setOutsideTouchable(true);
        // The popup is shown before the adapter is attached, so the list fills in on a window that
        // is already visible.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        adapter = new SelectableTitleAdapter(activity, items);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        adapter.notifyDataSetChanged();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Each selected item triggers a scroll, so the last selected one wins; for example, with
        // items 1 and 3 selected the list ends at position 3.
        if (items != null) {
            for (int i=0; i<items.size(); i++) {
                if (items.get(i).isSelect()) {
                    recyclerView.scrollToPosition(i);
                }
            }
        }
    }

    @Override
    public void onItemClick(int position, ChannelListResponse2.ChannelItem item, View view) {
        // Without a listener a click changes nothing, not even the selection.
        if (listener != null) {
            for (ChannelListResponse2.ChannelItem c : items) {
                c.setSelect(false);
            }
            // Every flag is cleared first so that only the clicked item stays selected; dismiss
            // runs before the callback, so the listener sees a closed popup.
            items.get(position).setSelect(true);
            dismiss();
            listener.onItemSelected(position);
        }
    }

    public interface ItemSelectListener {
        void onItemSelected(int position);
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
