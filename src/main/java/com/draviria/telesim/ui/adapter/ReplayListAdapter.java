/*
 * Lists replay episodes by name and tracks the currently playing episode id in curPlayId, which
 * colours the matching row differently. A row click passes a fast-click check and is ignored for
 * the episode already playing. Otherwise it notifies the optional ReplayClickListener, records the
 * new id and rebinds every row so the highlight moves. setDatas and setCurPlayId only change state
 * and trigger no redraw.
 */
package com.draviria.telesim.ui.adapter;

import android.app.Activity;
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
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

import app.util.ClickUtil;
import app.util.ResourceUtils;

public class ReplayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public List<ReplayResponse.ReplayDDTO.ReplayListDTO> datas = new ArrayList<>();
    public LayoutInflater inflater;
    public Activity context;
    public ReplayClickListener mListener;
    public String curPlayId;

    public ReplayListAdapter(Activity context){
        this.context = context;
    }

    private void bindReplay(ReplayViewHolder holder, int position){
        final ReplayResponse.ReplayDDTO.ReplayListDTO vals = datas.get(position);
        holder.title.setText(vals.ep_name);
        // The play indicator is set INVISIBLE on every bind, so it keeps its layout space but
        // never shows.
        holder.playIndicator.setVisibility(View.INVISIBLE);
        // TextUtils.equals treats two nulls as equal, so with a null curPlayId any episode with a
        // null id is highlighted.
        if (TextUtils.equals(curPlayId,vals.id)){
            holder.title.setTextColor(ResourceUtils.getColor(R.color.afb));
        }else {
            holder.title.setTextColor(ResourceUtils.getColor(R.color.aBT));
        }
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clicks rejected by ClickUtil.isFastClick, and clicks on the current episode, do
                // nothing at all.
                if (ClickUtil.isFastClick()) return;

                if (TextUtils.equals(curPlayId,vals.id)) return;

                // The listener sees the new episode before curPlayId changes, so during the
                // callback curPlayId still holds the previous id.
                if (mListener != null) mListener.onItemClick(vals);

                curPlayId = vals.id;
                // A full refresh is used because both the old and the new highlighted rows must be
                // rebound.
                notifyDataSetChanged();
            }
        });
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
        if (holder instanceof ReplayViewHolder){
            bindReplay((ReplayViewHolder) holder,position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (inflater == null) inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.h25type_page, parent, false);

        return new ReplayViewHolder(view);
    }

    public void setCurPlayId(String newId){
        this.curPlayId = newId;
    }

    public void setDatas(List<ReplayResponse.ReplayDDTO.ReplayListDTO> vals,String curPlayId){
        // A null list leaves both the items and curPlayId as they were; the adapter is not
        // notified here.
        if (vals != null) {
            this.datas.clear();
            this.datas.addAll(vals);
            this.curPlayId = curPlayId;
        }
    }

    public void setListener(ReplayClickListener listener){
        this.mListener = listener;
    }

    public interface ReplayClickListener{
        void onItemClick(ReplayResponse.ReplayDDTO.ReplayListDTO vals);
    }

    public class ReplayViewHolder extends RecyclerView.ViewHolder{
        public RelativeLayout container;
        public ImageResourceView playIndicator;
        public TextView title;

        public ReplayViewHolder(@NonNull View view) {
            super(view);

            container = view.findViewById(R.id.ddxR);
            title = view.findViewById(R.id.dcrv);
            playIndicator = view.findViewById(R.id.dCCP);
        }
    }
}
