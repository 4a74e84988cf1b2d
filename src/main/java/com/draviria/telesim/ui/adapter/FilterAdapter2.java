/*
 * Shows a list of filter labels where only one can be selected. setDatas copies the beans into
 * datas, onCreateViewHolder inflates one row layout per item, and bindFilter colors each row by
 * the bean's isselect flag. A click clears isselect on every bean, sets it on the tapped one,
 * rebinds all rows and then reports the bean to the OnFilterClickListener. The selection lives in
 * the bean objects themselves, so the caller's beans carry the same flags.
 */
package com.draviria.telesim.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.ChannelFilterResponse;

import java.util.ArrayList;
import java.util.List;

import app.util.DeviceInfo2;

public class FilterAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater inflater;
    public List<ChannelFilterResponse.FilterDTO.FilterBean> datas = new ArrayList<>();
    public final int screenWidth;
    public Context context;

    /**
     * Optional. When it is null, a click still moves the selection but reports nothing.
     */
    public OnFilterClickListener listener;

    public interface OnFilterClickListener {
        void onFilterSelected(ChannelFilterResponse.FilterDTO.FilterBean filterBean);
    }


    public void setItemClickListener(OnFilterClickListener listener) {
        this.listener = listener;
    }

    public FilterAdapter2(Context context) {
        this.context = context;
        screenWidth = DeviceInfo2.getScreenWidth(context);
    }


    /**
     * Styling is picked on every bind because holders are recycled. Both branches set the text
     * color and the background, so a reused row never keeps the look of the previous bean.
     */
    private void bindFilter(FilterHolder holder, int position) {
        final ChannelFilterResponse.FilterDTO.FilterBean filterBean = datas.get(position);
        holder.labelText.setText(filterBean.name);
        if (filterBean.isselect) {
            holder.labelText.setTextColor(context.getResources().getColor(R.color.aFy));
            holder.labelText.setBackground(context.getResources().getDrawable(R.drawable.r10quick_atlanta));

        } else {
            holder.labelText.setTextColor(context.getResources().getColor(R.color.aBa));
            holder.labelText.setBackground(context.getResources().getDrawable(R.drawable.l17rate_maggot));
        }

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //先初始化为未选择
                for (ChannelFilterResponse.FilterDTO.FilterBean filterBean1 : datas) {
                    filterBean1.isselect = false;
                }

                // notifyDataSetChanged rebinds every visible row, so the row that lost the
                // selection also switches back to the unselected color and background.
                filterBean.isselect = true;
                notifyDataSetChanged();

                // The listener runs after the flags change, so getDatas() called from it already
                // shows the new selection.
                if (listener != null) {

                    listener.onFilterSelected(filterBean);
                }
            }
        });
    }


    public List<ChannelFilterResponse.FilterDTO.FilterBean> getDatas() {
        return datas;
    }

    @Override
    public int getItemCount() {

        return datas.size();

    }

    @Override
    public int getItemViewType(int position) {


        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FilterHolder) {
            bindFilter((FilterHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the constructor got null, so the resource
        // lookups in bindFilter still have a context.
        if (context == null) {
            context = parent.getContext();
        }
       if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }


        View inflate = inflater.inflate(R.layout.m16event_page, parent, false);
        return new FilterHolder(inflate);

    }


    /**
     * A null list keeps the current data. No notify is sent here, so the caller must refresh the
     * adapter afterwards. The list is copied into datas, but the bean objects are shared with the
     * caller.
     */
    public void setDatas(List<ChannelFilterResponse.FilterDTO.FilterBean> mList) {
        if (mList != null) {
            datas.clear();
            datas.addAll(mList);
        }
    }


    public class FilterHolder extends RecyclerView.ViewHolder {

        public TextView labelText;
        public LinearLayout itemLayout;

        public FilterHolder(View view) {
            super(view);
            labelText = (TextView) view.findViewById(R.id.daFI);
            itemLayout = (LinearLayout) view.findViewById(R.id.dapj);

        }
    }


}
