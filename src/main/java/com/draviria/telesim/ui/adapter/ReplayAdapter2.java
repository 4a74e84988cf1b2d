/*
 * Lists replay episodes by name and marks the one whose id matches curPlayerId. setDatas copies a
 * list in together with the id to mark. Each bind compares ids to choose the background and text
 * color. A tap notifies the listener, moves the mark to the tapped row and rebinds the whole list.
 */
package com.draviria.telesim.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.ReplayResponse;

import java.util.ArrayList;
import java.util.List;

import app.util.DeviceInfo2;
import app.util.ClickUtil;
import app.util.ResourceUtils;

public class ReplayAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ReplayResponse.ReplayDDTO.ReplayListDTO> datas = new ArrayList<>();
    public Context context;
    public String curPlayerId;
    public ReplayClickListener listener;
    public final int screenWidth;
    public LayoutInflater inflater;

    public ReplayAdapter2(Context context) {
        this.context = context;
        screenWidth = DeviceInfo2.getScreenWidth(context);
    }


    /**
     * TextUtils.equals treats two nulls as equal, so with a null curPlayerId a row whose id is
     * null is also drawn as selected.
     */
    private void bindViewHolder(ReplayViewHolder holder, int position) {
        ReplayResponse.ReplayDDTO.ReplayListDTO data = datas.get(position);
        holder.episodeNameText.setText(data.ep_name);
        if(TextUtils.equals(curPlayerId, data.id)) {
            holder.itemLayout.setBackgroundResource(R.drawable.n23public_resource);
            holder.episodeNameText.setTextColor(ResourceUtils.getColor(R.color.afb));
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.a20succeed_date);
            holder.episodeNameText.setTextColor(ResourceUtils.getColor(R.color.aBT));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeat taps are dropped before the listener runs or the selection changes.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onItemClick(data);
                }
                // The listener runs before curPlayerId changes, so inside onItemClick the adapter
                // still reports the previous selection; the full refresh then redraws both the old
                // and the new row.
                curPlayerId = data.id;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the live backing list, not a copy; edits made through it show only after a notify
     * call.
     */
    public List<ReplayResponse.ReplayDDTO.ReplayListDTO> getDatas() {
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
        if (holder instanceof ReplayViewHolder) {
            bindViewHolder((ReplayViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when none was passed in; the inflater is created once
        // and reused for every row.
        if(context == null) {
            context = parent.getContext();
        }
        if(inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View itemView = inflater.inflate(R.layout.h23forget_simples, parent, false);

        return new ReplayViewHolder(itemView);
    }

    /**
     * A null list keeps the current rows, while the selected id and the refresh still apply; a
     * non-null list is copied, so later edits to the caller's list do not reach the adapter.
     */
    public void setDatas(List<ReplayResponse.ReplayDDTO.ReplayListDTO> datas, String curId) {
        if(datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
        this.curPlayerId = curId;
        notifyDataSetChanged();
    }

    public void setListener(ReplayClickListener listener) {
        this.listener = listener;
    }

    public interface ReplayClickListener {
        void onItemClick(ReplayResponse.ReplayDDTO.ReplayListDTO data);
    }

    public class ReplayViewHolder extends RecyclerView.ViewHolder {
        public TextView episodeNameText;
        public RelativeLayout itemLayout;

        public ReplayViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.ddti);
            episodeNameText = (TextView) itemView.findViewById(R.id.dcrv);
        }
    }
}
