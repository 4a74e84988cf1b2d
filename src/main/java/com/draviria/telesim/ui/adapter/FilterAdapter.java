/*
 * Shows filter options as a single-choice list of equally sized text buttons. Selection state
 * lives on each FilterBean's isselect flag. Tapping an option clears every flag, sets its own,
 * redraws all rows and then informs the OnFilterClickListener. Button size is derived from the
 * screen width read once in the constructor.
 */
package com.draviria.telesim.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.ChannelFilterResponse;

import java.util.ArrayList;
import java.util.List;

import app.util.ClickUtil;
import app.util.DeviceInfo2;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LayoutInflater inflater;
    public List<ChannelFilterResponse.FilterDTO.FilterBean> datas = new ArrayList<>();
    public OnFilterClickListener listener;//点击监听
    public Context context;
    /**
     * Read once at construction, so every holder is sized from the same width.
     */
    public final int screenWidth;

    public FilterAdapter(Context context) {
        this.context = context;
        screenWidth = DeviceInfo2.getScreenWidth(context);
    }
    //筛选
    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;// 名字
        public View indicatorView;
        public FilterViewHolder(@NonNull View view) {
            super(view);
            nameView = view.findViewById(R.id.daFI);
            indicatorView = view.findViewById(R.id.dbRt);
            // Hidden when the holder is created; no bind code here shows it again.
            indicatorView.setVisibility(View.GONE);

            //尺寸计算
            int itemBoxWidth = screenWidth * 3 / 10;
            ViewGroup.LayoutParams layoutParams = nameView.getLayoutParams();
            layoutParams.width = itemBoxWidth;
            layoutParams.height = itemBoxWidth / 3;
            nameView.setLayoutParams(layoutParams);

        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Colors and background come only from the entry's isselect flag, so a rebind always reflects
     * the current selection.
     */
    private void bindFilter(FilterViewHolder holder, int index) {
        ChannelFilterResponse.FilterDTO.FilterBean data = datas.get(index);
        holder.nameView.setText(data.name);
        if (data.isselect) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.aFy));
            holder.nameView.setBackground(context.getResources().getDrawable(R.drawable.u3pouches_animation));

        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.ady));
            holder.nameView.setBackground(context.getResources().getDrawable(R.drawable.o7length_hateful));
        }
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fast repeated tap returns before any selection state changes.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                //数据恢复默认，自己选中
                for (ChannelFilterResponse.FilterDTO.FilterBean item : datas) {
                    // Every flag is cleared first, so at most one entry is selected after the tap.
                    item.isselect = false;
                }
                data.isselect = true;
                // A full refresh is needed because the previously selected row can be anywhere in
                // the list.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onFilterClick(data);
                }

            }
        });

    }

    /**
     * Returns the adapter's own list, so changes made through it affect the rows.
     */
    public List<ChannelFilterResponse.FilterDTO.FilterBean> getDatas() {
        return datas;
    }

    /**
     * 获取要显示的Item总数。
     */
    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * RecyclerView的多条目加载时会调用该方法，判断是哪个item
     */
    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FilterViewHolder) {
            bindFilter((FilterViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null one.
        if (context == null) {
            context = parent.getContext();
        }

        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        RecyclerView.ViewHolder viewholder;
        switch (viewType) {
            default:
                View view = inflater.inflate(R.layout.h18setup_animation, parent, false);
                viewholder = new FilterViewHolder(view);
                return viewholder;
        }
    }

    /**
     * 设置数据
     */
    public void setDatas(List<ChannelFilterResponse.FilterDTO.FilterBean> datas) {
        // A null list leaves the current entries; observers are not notified here.
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }

    }


    /**
     * 监听接口
     */
    public interface OnFilterClickListener {
        /**
         * Called after the tapped entry is marked selected and the rows are refreshed.
         */
        void onFilterClick(ChannelFilterResponse.FilterDTO.FilterBean _Data);
    }

    public void setItemClickListener(FilterAdapter.OnFilterClickListener listener) {
        this.listener = listener;
    }
}
