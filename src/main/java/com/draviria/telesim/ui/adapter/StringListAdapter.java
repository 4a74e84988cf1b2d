/*
 * Shows a list of strings as a RecyclerView of images, one per row, by passing each string to
 * ImageLoader for a cropped display. The caller fills the list through setDatas, and RecyclerView
 * then sizes the list from getItemCount, builds a holder with the layout chosen by the
 * constructor's type, and binds each position to its string.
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

public class StringListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list: setDatas copies entries into it and does not keep the caller's
     * list.
     */
    public List<String> datas = new ArrayList<>();
    public Context context;
    public LayoutInflater inflater;
    public ItemClickListener listener;
    public final int screenWidth; // 设备的screenWidth
    /**
     * A value of 1 selects the checked-selection layout, and any other value selects the other
     * layout.
     */
    public int type;

    public StringListAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        this.screenWidth = DeviceInfo2.getScreenWidth(context);
    }

    /**
     * A null argument leaves the current rows unchanged, while an empty list clears them. No
     * notify call is made here, so RecyclerView only sees the new rows after the adapter is
     * notified.
     */
    public void setDatas(List<String> one) {
        if (one != null) {
            this.datas.clear();
            this.datas.addAll(one);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context so the inflater always has one.
        if (context == null) {
            context = parent.getContext();
        }

        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        View item;

        // The layout depends only on type and not on viewType, so all rows share one layout.
        if (type == 1) {
            item = inflater.inflate(R.layout.p6checked_selection, parent, false);
        } else {
            item = inflater.inflate(R.layout.g16crosses_flags, parent, false);
        }
        return new ItemHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            bindItemHolder((ItemHolder) holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private void bindItemHolder(ItemHolder holder, int po) {
        // po stays within 0 to datas.size() - 1 because getItemCount reports the list size.
        String item = datas.get(po);
        ImageLoader.displayImageCrop(context, holder.image, item, R.drawable.r15separator_louisiana);
    }

    public interface ItemClickListener {
        void onItemClick(ChannelFilterResponse.FilterDTO.FilterBean item);
    }

    public class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public View itemLayout;
        public ImageResourceView image;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            // Both views are looked up by id in whichever of the two layouts was inflated.
            itemLayout = itemView.findViewById(R.id.dcMV);
            image = itemView.findViewById(R.id.dccq);
        }
    }
}
