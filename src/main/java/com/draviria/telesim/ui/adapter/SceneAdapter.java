/*
 * Lists cached records as cards, each with a cover, a name and an icon chosen by the record's
 * switch value. Tapping a card flips that value between 0 and 1, redraws the list, saves the
 * record through HistoryManager and reports an event tagged with source. setDatas only replaces
 * the rows, so the list shows them once a notify call follows.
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
import com.draviria.telesim.data.bean.CachedRecord;
import com.draviria.telesim.data.bean.ChannelFilterResponse;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

import app.history.HistoryManager;
import app.util.AppConfig;
import app.util.ImageLoader;
import app.util.Reporter;

public class SceneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LayoutInflater inflater;
    public OnFilterClickListener listener;
    /**
     * Owned by the adapter: setDatas copies into it rather than keeping the caller's list.
     */
    public List<CachedRecord> datas = new ArrayList<>();
    /**
     * Sent as text with each toggle report.
     */
    public int source = 1;
    public Context context;

    public SceneAdapter(Context context, int source) {
        this.context = context;
        this.source = source;
    }

    private void bindScene(SceneViewHolder holder, int position) {
        final CachedRecord record = datas.get(position);

        // The cover is loaded with cropping, with a placeholder drawable.
        ImageLoader.displayImageCrop(context, holder.coverImage, record.getScCover(), R.drawable.r15separator_louisiana);
        holder.nameView.setText(record.getScName());
        // Values 0 and 1 select two drawables by number. For any other value, the icon stays as
        // this holder last showed it.
        if (record.getScSwitch() == 0){
            holder.switchIcon.setMyImageDrawable(213);
        } else if (record.getScSwitch() == 1){
            holder.switchIcon.setMyImageDrawable(218);
        }

        // The handler reads record and writes through datas.get(position), using the position
        // captured at bind time. For example, 0 becomes 1, and a second tap turns it back to 0. A
        // value other than 0 or 1 is left as it is, but it is still saved and reported.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle the switch state, then persist and report it
                if (record.getScSwitch() == 0){
                    datas.get(position).setScSwitch(1);
                } else if (record.getScSwitch() == 1){
                    datas.get(position).setScSwitch(0);
                }
                // Rebinds every row, which redraws the icon and sets each click handler again.
                notifyDataSetChanged();
                // The record is saved after its switch value has changed.
                HistoryManager.getInstance().saveRecord(datas.get(position));
                // Reported on every tap with source as text. The second argument is built by
                // AppConfig.xorDecode from two byte arrays.
                Reporter.reportPairStrings(String.valueOf(source), AppConfig.xorDecode(new byte[]{59}, new byte[]{10, 28}));
            }
        });

    }

    public class SceneViewHolder extends RecyclerView.ViewHolder {
        public ImageResourceView coverImage;
        public ImageResourceView switchIcon;
        public TextView nameView;

        public SceneViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.dccq);
            switchIcon = itemView.findViewById(R.id.dfbw);
            nameView = itemView.findViewById(R.id.daFI);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every card uses the one layout inflated below.
        return super.getItemViewType(position);
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Binds only holders of this adapter's own holder type.
        if (holder instanceof SceneAdapter.SceneViewHolder) {
            bindScene((SceneViewHolder) holder, position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Uses the parent's context if none was given, and creates the inflater once for all
        // cards.
        if (context == null) {
            context = viewGroup.getContext();
        }
        if (inflater == null){
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.j2display_line, viewGroup, false);
        return new SceneViewHolder(view);
    }

    /**
     * A null list leaves the current rows unchanged.
     */
    public void setDatas(List<CachedRecord> datas) {
        if(datas != null){
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    public interface OnFilterClickListener {
        void onFilterClick(ChannelFilterResponse.FilterDTO.FilterBean filterBean);
    }

    public void setItemClickListener(OnFilterClickListener listener) {
        this.listener = listener;
    }
}
