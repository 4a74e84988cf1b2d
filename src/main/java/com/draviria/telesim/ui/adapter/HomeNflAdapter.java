/*
 * Wraps a whole list of NFL entries in a single outer row that hosts a nested vertical
 * RecyclerView driven by TabListAdapter. getItemCount reports one row when there is data and none
 * otherwise. Each bind hands the full list to the nested adapter and refreshes it. The holder
 * constructor sets the nested list's side margins from the screen width and creates the nested
 * adapter with this adapter's source value. setDatas only updates the list, so the caller must
 * notify this adapter for new data to appear.
 */
package com.draviria.telesim.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.HomeResponse2;

import java.util.ArrayList;
import java.util.List;

import t.u.a.i.listeners.OnItemClickListener;
import app.util.DeviceInfo2;

public class HomeNflAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<HomeResponse2.HomeDTO.NFLDTO> datas;
    public Activity context;
    public LayoutInflater inflater;
    public OnItemClickListener onItemClickListener;
    /**
     * Source value passed unchanged to each nested TabListAdapter.
     */
    public int mSource;
    /**
     * Screen width in pixels, measured at construction and used for the nested list's side
     * margins.
     */
    public int screenWidth;
    public HomeNflAdapter(Activity context, int source) {

        datas = new ArrayList<>(); // datas是你的数据源
        this.context = context;
        this.mSource = source;
        screenWidth = DeviceInfo2.getScreenWidth(context);
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so every row uses the same holder and layout.
        return 0;
    }

    /**
     * The position is ignored, because the single row always shows the entire datas list through
     * the nested adapter.
     */
    private void bindNfl(NflViewHolder holder, int position) {
        holder.channelAdapter.setDatas(datas);
        holder.channelAdapter.setListener(new TabListAdapter.ListItemListener() {
            @Override
            public void onItemClick(HomeResponse2.HomeDTO.NFLDTO item) {

            }
        });
        holder.channelAdapter.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // For example, 12 entries give a count of 1, while an empty or null list gives 0, so the
        // outer row disappears when there is nothing to show.
        return datas != null&&datas.size() > 0 ? 1:0;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view ;
        view = inflater.inflate(R.layout.v3event_tube, parent, false);
        return new NflViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NflViewHolder) {
            bindNfl((NflViewHolder) holder, position);
        }
    }



    /**
     * A null list is ignored, and no notify is posted here either way.
     */
    public void setDatas(List<HomeResponse2.HomeDTO.NFLDTO> list) {
        if (list != null) {
            datas.clear();
            datas.addAll(list);
        }
    }
    public class NflViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView channelList;
        public TabListAdapter channelAdapter;

        public NflViewHolder(View itemView) {
            super(itemView);
            channelList = itemView.findViewById(R.id.dBff);
            // The cast requires the nested list's parent to supply margin-capable layout params.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) channelList.getLayoutParams();
            // Integer math in thousandths: a 1080-pixel screen gives 1080*25/1000 = 27 pixels on
            // each side.
            int marginPercentage = screenWidth*25 / 1000; // 2.5% margin on each side
            params.setMargins(marginPercentage, 0, marginPercentage, 0);
            channelList.setLayoutParams(params);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            // Each holder builds its own nested adapter once, and bindNfl only replaces its data.
            channelAdapter = new TabListAdapter(context, mSource);
            channelList.setAdapter(channelAdapter);
            channelList.setLayoutManager(layoutManager);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
