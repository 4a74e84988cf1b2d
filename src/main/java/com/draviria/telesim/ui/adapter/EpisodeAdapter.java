/*
 * Shows replay episodes in a RecyclerView, one row per entry in datas, and highlights the entry
 * whose id matches curPlayerId. setDatas replaces the list and the current id together, then
 * redraws every row, so the highlight moves only when it is called. onCreateViewHolder inflates
 * each row and sizes it from screenWidth. onBindViewHolder fills the row through bindEpisode. A
 * tap goes to the listener given to setListener, after ClickUtil.isFastClick drops repeated taps.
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
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

import app.util.ClickUtil;
import app.util.DeviceInfo2;
import app.util.ResourceUtils;

public class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Id of the row to highlight. It is compared with each episode's id by TextUtils.equals, so a
     * null value matches only an episode whose id is also null.
     */
    public String curPlayerId;
    public LayoutInflater inflater;
    public OnEpisodeClickListener listener;
    /**
     * Owned by the adapter: setDatas copies into it rather than keeping the caller's list.
     * getDatas returns this same list, not a copy.
     */
    public List<ReplayResponse.ReplayDDTO.ReplayListDTO> datas = new ArrayList<>();
    public Context context;
    /**
     * Read once in the constructor; every row width is derived from it.
     */
    public final int screenWidth;

    public EpisodeAdapter(Context context) {
        this.context = context;
        this.screenWidth = DeviceInfo2.getScreenWidth(context);
    }

    /**
     * Fills one row from datas; position must be a valid index into datas.
     */
    private void bindEpisode(EpisodeViewHolder holder, final int position) {
        final ReplayResponse.ReplayDDTO.ReplayListDTO episode = datas.get(position);

        holder.posterImage.setVisibility(View.GONE);

        holder.titleView.setText(episode.ep_name);

        // The bottom divider shows only under the last row and the top divider is hidden only
        // above the first. So a one-item list shows the bottom divider and no top divider.
        if (position == datas.size() - 1){
            holder.bottomDivider.setVisibility(View.VISIBLE);
        } else {
            holder.bottomDivider.setVisibility(View.GONE);
        }

        if (position == 0){
            holder.topDivider.setVisibility(View.GONE);
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
        }

        // Highlight the episode that is currently playing
        if (TextUtils.equals(curPlayerId, episode.id)){
            holder.container.setBackgroundResource(R.drawable.n23public_resource);
            holder.titleView.setTextColor(ResourceUtils.getColor(R.color.afb));
        } else {
            holder.container.setBackgroundResource(R.drawable.a20succeed_date);
            holder.titleView.setTextColor(ResourceUtils.getColor(R.color.aBT));
        }

        // A new listener is set on every bind so that it captures this row's episode, and a
        // recycled view reports the episode it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap that passes the fast-click check does nothing.
                if (ClickUtil.isFastClick()) return;
                if (listener != null) {
                    listener.onEpisodeClick(episode);
                }
            }
        });

    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public View topDivider;
        public View bottomDivider;
        public ImageResourceView posterImage;
        public TextView titleView;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ddti);
            topDivider = itemView.findViewById(R.id.dBzG);
            bottomDivider = itemView.findViewById(R.id.dayZ);
            posterImage = itemView.findViewById(R.id.dCCP);
            titleView = itemView.findViewById(R.id.dcrv);
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            // screenWidth / 2 is integer division done before the float subtraction, and the cast
            // drops any fraction. With a 1080 px screen and dpToPx returning 120, the row is 540 -
            // 120 = 420 px wide.
            layoutParams.width = (int) (screenWidth / 2 - DeviceInfo2.dpToPx(context, 40.0F));
            container.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row uses the one layout from onCreateViewHolder.
        return super.getItemViewType(position);
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Binds only holders of this adapter's own holder type.
        if (holder instanceof EpisodeAdapter.EpisodeViewHolder) {
            bindEpisode((EpisodeViewHolder) holder, position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Falls back to the parent's context when none was given. The inflater is created once and
        // then reused for every row.
        if (context == null) {
            context = viewGroup.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.v8prompt_cross, viewGroup, false);
        return new EpisodeViewHolder(view);
    }

    /**
     * A null list keeps the current rows, but the highlighted id is still replaced and the rows
     * redrawn. Passing null with a new playId therefore moves only the highlight.
     */
    public void setDatas(List<ReplayResponse.ReplayDDTO.ReplayListDTO> datas, String playId) {
        if(datas != null){
            this.datas.clear();
            this.datas.addAll(datas);
        }
        this.curPlayerId = playId;
        notifyDataSetChanged();
    }

    public interface OnEpisodeClickListener {
        void onEpisodeClick(ReplayResponse.ReplayDDTO.ReplayListDTO channelListBean);
    }

    public void setListener(OnEpisodeClickListener listener) {
        this.listener = listener;
    }

    public List<ReplayResponse.ReplayDDTO.ReplayListDTO> getDatas() {
        return datas;
    }
}
