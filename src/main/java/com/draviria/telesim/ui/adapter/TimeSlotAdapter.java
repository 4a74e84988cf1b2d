/*
 * Binds each programme item of a channel's schedule into a row: its name, and its start and end
 * times shown as a range. Only taps on the name, not the whole row, go to the optional listener,
 * along with the row's position, item and tapped view.
 */
package com.draviria.telesim.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.ChannelResponse;
import com.draviria.telesim.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.draviria.telesim.ui.widget.refreshrecyclerview.adapter.ViewHolder;

import java.util.List;

import t.u.a.i.listeners.OnItemClickListener;
import app.util.DateUtils;

public class TimeSlotAdapter extends BaseAdapter<ChannelResponse.DataDTO.ListDTO> {

    public OnItemClickListener<ChannelResponse.DataDTO.ListDTO> listener;

    public TimeSlotAdapter(Context context, List<ChannelResponse.DataDTO.ListDTO> datas) {
        super(context, R.layout.n23forget_gentlest, datas);
    }

    public void setListener(OnItemClickListener<ChannelResponse.DataDTO.ListDTO> listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, ChannelResponse.DataDTO.ListDTO item, int position) {
        TextView tvName = holder.getView(R.id.ddsc);
        TextView tvDes = holder.getView(R.id.dbsI);
        tvName.setText(item.name);
        // start and end are multiplied by 1000L, so they are treated as seconds and formatTime
        // gets milliseconds; the long literal keeps the product from overflowing int.
        tvDes.setText(DateUtils.formatTime(item.start * 1000L)+ "-" + DateUtils.formatTime(item.end * 1000L));
        // Each bind replaces the name view's listener, so a recycled row reports the item and
        // position it was last bound to.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so it can be set after binding; while it is
                // null a tap does nothing.
                if (listener!=null){
                    listener.onItemClick(position,item,view);
                }
            }
        });
    }
}
