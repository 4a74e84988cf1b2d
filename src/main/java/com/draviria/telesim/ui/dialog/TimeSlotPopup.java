/*
 * A full-screen popup listing time slots vertically, with a title and with a close button and
 * background that both dismiss it. The constructor does all the work through setupView: it reports
 * an event, inflates and binds the layout, shows the popup at the bottom of the activity's window,
 * and only then attaches a TimeSlotAdapter for the slots and sets the title. Item clicks come back
 * to onItemClick, and a selection listener can be stored with setOnSelectListener.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.ChannelResponse;
import com.draviria.telesim.ui.adapter.TimeSlotAdapter;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.List;

import t.u.a.i.listeners.OnItemClickListener;
import app.util.Reporter;

/** 列表菜单 */
public class TimeSlotPopup extends PopupWindow implements OnItemClickListener<ChannelResponse.DataDTO.ListDTO> {

    @BindView(R.id.dAbB)
    public LinearLayout bgLayout;
    @BindView(R.id.dabi)
    public TextView titleView;
    @BindView(R.id.dehl)
    public ImageResourceView closeButton;
    @BindView(R.id.dBKb)
    public RecyclerView recyclerView;

    public TimeSlotAdapter adapter;
    public OnSlotSelectListener selectListener;
    /**
     * The same list reference is handed to TimeSlotAdapter.
     */
    public List<ChannelResponse.DataDTO.ListDTO> slots;
    public Activity activity;
    public String title;

    public TimeSlotPopup(Activity activity, List<ChannelResponse.DataDTO.ListDTO> slots, String title) {
        // MATCH_PARENT on both sides makes the popup cover the whole screen.
        super(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        this.slots = slots;
        this.activity = activity;
        this.title = title;
        setupView(activity);
    }

    private void setupView(Activity activity) {

        // A null activity leaves the popup with no content, not shown and with no event reported.
        if (null == activity) {
            return;
        }

        Reporter.reportNameEvent("8");

        View contentView = LayoutInflater.from(activity).inflate(R.layout.n5cruise_shrink, null, false);
        // Binding must come before any of the bound fields below are used.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        setTouchable(true);
        setOutsideTouchable(true);
        // The popup is shown before the list and title are filled in, so constructing one is
        // enough to display it.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        adapter = new TimeSlotAdapter(activity, slots);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The popup registers itself so adapter clicks reach onItemClick.
        adapter.setListener(this);
        adapter.notifyDataSetChanged();

        titleView.setText(title);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Tapping the background layout dismisses the popup, just as the close button does.
        bgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void onItemClick(int position, ChannelResponse.DataDTO.ListDTO itemBean, View view) {

    }

    public void setOnSelectListener(OnSlotSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnSlotSelectListener {
        /**
         * @param position 下标
         */
        void onSelected(int position);
    }
}
