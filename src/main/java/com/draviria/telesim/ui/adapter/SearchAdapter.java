/*
 * Shows a list of images from a list of strings, handing each string to ImageLoader as the image
 * source for one row. The type passed to the constructor picks which of two row layouts is
 * inflated, and both are read through the same SearchViewHolder. Items are replaced through
 * setDatas.
 */
package com.draviria.telesim.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.ChannelFilterResponse;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

import app.util.DeviceInfo2;
import app.util.ImageLoader;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public List<String> datas = new ArrayList<>();
    public LayoutInflater inflater;
    public Context context;
    /**
     * Fixed at construction; 1 selects one layout and any other value selects the other.
     */
    public int type;
    public final int screenWidth;
    public ItemClickListener listener;

    public SearchAdapter(Context context, int type){
        this.context = context;
        this.type = type;
        this.screenWidth = DeviceInfo2.getScreenWidth(context);
    }

    private void bindSearch(SearchViewHolder holder, int position){
        final String vals = datas.get(position);
        // Loads a cropped image with a placeholder drawable; the row's container view is not bound
        // here.
        ImageLoader.displayImageCrop(context, holder.thumbnail, vals, R.drawable.r15separator_louisiana);

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    @Override
    public int getItemViewType(int position) {

        // Every row shares the default view type, so only SearchViewHolder instances reach
        // onBindViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchViewHolder){
            bindSearch((SearchViewHolder) holder,position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Uses the parent's context when none was given, and creates the inflater once.
        if (context == null) context = parent.getContext();
        if (inflater == null) inflater = LayoutInflater.from(context);

        View view = null;
        // Both layouts must contain the ids SearchViewHolder looks up, since the same holder is
        // built for either one.
        if (type == 1) {
            view = inflater.inflate(R.layout.p6checked_selection, parent, false);
        }else {
            view = inflater.inflate(R.layout.a2decreases_devilry, parent, false);
        }

        return new SearchViewHolder(view);
    }

    public void setDatas(List<String> vals){
        // A null list keeps the current items; nothing here notifies the adapter, so any refresh
        // is left to the caller.
        if (vals != null) {
            this.datas.clear();
            this.datas.addAll(vals);
        }
    }

    public void setItemClickListener(ItemClickListener listener){
        this.listener = listener;
    }

    public interface ItemClickListener{
        void onItemClick(ChannelFilterResponse.FilterDTO.FilterBean vals);
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder{
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder{
        public View container;
        public ImageResourceView thumbnail;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.dcMV);
            thumbnail = itemView.findViewById(R.id.dccq);
        }
    }
}
