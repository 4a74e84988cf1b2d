/*
 * Shows replay entries in a RecyclerView in one of two layouts chosen by isHorizontalScrolling.
 * The first is a horizontal strip of half-width cards with a marker on the first item. The second
 * is a vertical list in which the marker and one extra view stay hidden. setDatas copies the list
 * and the section bean, then redraws. onCreateViewHolder picks the layout, the holder sets its
 * width, and bindReplay fills the cover, title and new tag. A tap that is not too quick after the
 * last one notifies the listener, opens ReplayPlayerActivity with fields from the entry, and
 * reports an event when a section bean is present.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.ChannelResponse2;
import com.draviria.telesim.data.bean.HomeSectionBean;
import com.draviria.telesim.ui.activity.ReplayPlayerActivity;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

import app.util.AppConfig;
import app.util.ClickUtil;
import app.util.DeviceInfo2;
import app.util.ImageLoader;
import app.util.MembershipUtils;
import app.util.Reporter;

public class ReplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LayoutInflater inflater;
    public OnReplayClickListener listener;
    /**
     * Optional section info. When it is null, the player gets an empty section name and no event
     * is reported.
     */
    public HomeSectionBean movieTabBean;
    public List<ChannelResponse2.DataDTO.ReplayListDTO> datas = new ArrayList<>();
    public Context context;
    /**
     * Read when holders are created, for layout and width, and again on each bind for marker
     * visibility. A holder built under one value keeps the layout it was inflated with.
     */
    public boolean isHorizontalScrolling;
    public final int screenWidth;

    public ReplayAdapter(Context context, boolean isHorizontalScrolling) {
        this.context = context;
        this.isHorizontalScrolling = isHorizontalScrolling;
        this.screenWidth = DeviceInfo2.getScreenWidth(context);
    }

    private void bindReplay(ReplayViewHolder holder, final int position) {
        final ChannelResponse2.DataDTO.ReplayListDTO replay = datas.get(position);

        // Mode 1 is used for every cover, with its own placeholder drawable.
        ImageLoader.displayImageWithMode(context, holder.coverImage, replay.getCover(), R.drawable.r15separator_louisiana, 1);

        holder.titleView.setText(replay.getTitle());

        // In horizontal mode only position 0 shows the marker. In vertical mode the marker and
        // horizontalOnlyView are both hidden on every bind, and nothing here shows
        // horizontalOnlyView again.
        if (isHorizontalScrolling) {
            if (position == 0){
                holder.firstMarker.setVisibility(View.VISIBLE);
            } else {
                holder.firstMarker.setVisibility(View.GONE);
            }
        } else {
            holder.firstMarker.setVisibility(View.GONE);
            holder.horizontalOnlyView.setVisibility(View.GONE);
        }

        // Set visible on every bind, so a recycled holder always shows its card.
        holder.cardView.setVisibility(View.VISIBLE);

        // A new_flag of 1 shows the tag and 0 hides it. Any other value leaves the tag as this
        // holder last had it.
        if (replay.getNew_flag() == 1){
            holder.newTag.setVisibility(View.VISIBLE);
        } else if (replay.getNew_flag() == 0) {
            holder.newTag.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) return;
                if (listener != null) {
                    listener.onReplayClick(replay);
                }
                // p is derived from the entry's ss_id. isD is true only when s1 is exactly "1"; a
                // null s1 gives false through TextUtils.equals.
                int p = MembershipUtils.getProviderIndex(replay.getSs_id());
                boolean isD = TextUtils.equals(replay.getS1(), "1");
                // 12 is passed unchanged. Without a section bean, the section name argument is an
                // empty string, not null.
                ReplayPlayerActivity.startActivity(context, 12, replay.getId(), replay.getTitle(), p, replay.getSs_id(), isD,
                        replay.getI_type(), replay.getCover(), replay.getRd(), movieTabBean == null ? "" : movieTabBean.secdisplayname);

                // The event is reported only when a section bean is present, after the player
                // launch. It carries the bean's enterType and word plus the entry's id and title.
                if (movieTabBean != null) {
                    Reporter.reportStructuredEvent(1, "",
                            movieTabBean.enterType, movieTabBean.word, 17,
                            0, 0,
                            "5", "", replay.getId(), replay.getTitle());
                }
            }
        });

    }

    public class ReplayViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public View firstMarker;
        public View horizontalOnlyView;
        public TextView newTag;
        public ImageResourceView coverImage;
        public ImageResourceView playIcon;
        public TextView titleView;
        public CardView cardView;

        public ReplayViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ddti);
            firstMarker = itemView.findViewById(R.id.dBzG);
            horizontalOnlyView = itemView.findViewById(R.id.dayZ);
            newTag = itemView.findViewById(R.id.dDHo);
            coverImage = itemView.findViewById(R.id.dDCA);
            playIcon = itemView.findViewById(R.id.dCCP);
            titleView = itemView.findViewById(R.id.dcrv);
            cardView = itemView.findViewById(R.id.dBsH);
            // In the horizontal list each item takes half the screen width minus a margin
            if (isHorizontalScrolling) {
                ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                // With a 1080 px screen and dpToPx returning 60, the card is 540 - 60 = 480 px
                // wide. Vertical rows keep the width set in their layout.
                layoutParams.width = (int) (screenWidth / 2 - DeviceInfo2.dpToPx(context, 20.0F));
                container.setLayoutParams(layoutParams);
            }
            // The new-tag text comes from AppConfig by index and is set once per holder.
            newTag.setText(AppConfig.getInstance().getValueByIndex(444));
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

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Binds only holders of this adapter's own holder type.
        if (holder instanceof ReplayViewHolder) {
            bindReplay((ReplayViewHolder) holder, position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Uses the parent's context if none was given, and creates the inflater once.
        if (context == null) {
            context = viewGroup.getContext();
        }
        if (inflater == null){
            inflater = LayoutInflater.from(context);
        }
        // The same holder class looks up every id in both layouts, so each layout must contain
        // them all.
        View view = isHorizontalScrolling ? inflater.inflate(R.layout.g4name_line, viewGroup, false) :
                inflater.inflate(R.layout.k6gaspard_finished, viewGroup, false);
        return new ReplayViewHolder(view);
    }

    /**
     * A null list keeps the current rows, but the section bean is still replaced and the rows
     * redrawn.
     */
    public void setDatas(List<ChannelResponse2.DataDTO.ReplayListDTO> datas, HomeSectionBean bean) {
        if(datas != null){
            this.datas.clear();
            this.datas.addAll(datas);
        }
        movieTabBean = bean;
        notifyDataSetChanged();
    }

    public interface OnReplayClickListener {
        void onReplayClick(ChannelResponse2.DataDTO.ReplayListDTO replayListBean);
    }

    public void setListener(OnReplayClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the adapter's own list rather than a copy.
     */
    public List<ChannelResponse2.DataDTO.ReplayListDTO> getDatas() {
        return datas;
    }
}
