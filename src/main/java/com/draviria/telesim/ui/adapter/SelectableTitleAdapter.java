package com.draviria.telesim.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.ChannelListResponse2;
import com.draviria.telesim.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.draviria.telesim.ui.widget.refreshrecyclerview.adapter.ViewHolder;

import java.util.List;

import t.u.a.i.listeners.OnItemClickListener;
import app.util.AppContext;

public class SelectableTitleAdapter extends BaseAdapter<ChannelListResponse2.ChannelItem> {

    public OnItemClickListener<ChannelListResponse2.ChannelItem> listener;

    public SelectableTitleAdapter(Context context, List<ChannelListResponse2.ChannelItem> datas) {
        super(context, R.layout.w1register_insanely,datas);
    }

    public void setListener(OnItemClickListener<ChannelListResponse2.ChannelItem> listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, ChannelListResponse2.ChannelItem bean, int position) {
        TextView mTitleTV = (TextView) holder.getView(R.id.ddsc);
        mTitleTV.setText(bean.getTitle());
        if (bean.isSelect()) {
            mTitleTV.setTextColor(AppContext.getColor(R.color.aFy));
        } else {
            mTitleTV.setTextColor(AppContext.getColor(R.color.aeb));
        }

        mTitleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null) {
                    listener.onItemClick(position,bean,v);
                }
            }
        });

    }
}
