/*
 * Renders a sectioned replay screen in which each ReplayTabData's type field selects one of four
 * rows: a section title, a horizontal episode list, a vertical channel list or a horizontal
 * recommendation list. onCreateViewHolder builds the holder for that type, and onBindViewHolder
 * dispatches to the matching bind method. Each list holder owns a nested adapter, and binding
 * hands it the section's sub-list. curPlayerId is shared with the episode list to locate the item
 * being played, and onItemClickListener receives title and episode taps. setDatas does not notify,
 * so callers must refresh the adapter after it.
 */
package com.draviria.telesim.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.ReplayResponse;
import com.draviria.telesim.data.bean.ReplayTabData;

import java.util.ArrayList;
import java.util.List;

import app.util.DeviceInfo2;

/**
 * The parent RecyclerView must use a StaggeredGridLayoutManager, because every created row casts
 * its layout params to that manager's type.
 */
public class ChannelSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned list that setDatas refills in place; positions index straight into it.
     */
    public List<ReplayTabData> datas = new ArrayList<>();
    public ItemClickListener onItemClickListener;
    /**
     * Used for inflating and for building each nested adapter and layout manager.
     */
    public Activity context;
    public LayoutInflater inflater;
    /**
     * Id of the episode currently playing; it is read only when an episode-list row is bound.
     */
    public String curPlayerId;
    /**
     * Captured once at construction; every holder derives its margins from it as a fraction of the
     * screen width.
     */
    public final int screenWidth;

    public ChannelSectionAdapter(Activity context) {
        this.context = context;
        screenWidth = DeviceInfo2.getScreenWidth(context);
    }

    @Override
    public int getItemCount() {
        // Guards against the public field being reassigned to null, which would otherwise throw
        // here.
        if (datas == null)
            return 0;
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The section's own type value is returned unchanged and arrives in onCreateViewHolder as
        // viewType; an empty list falls back to the default type.
        if (datas.size() > 0) {
            return datas.get(position).type;
        }
        return super.getItemViewType(position);
    }

    private void bindTitle(TitleHolder holder, int position) {
        final ReplayTabData tabData = datas.get(position);
        // open_mode 1 shows the alternate title view and also arms the "more" link; any other
        // value shows the regular title view, and the link then does nothing on tap.
        if (tabData.open_mode == 1) {
            holder.titleText.setVisibility(View.GONE);
            holder.titleTextAlt.setVisibility(View.VISIBLE);
        } else {
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleTextAlt.setVisibility(View.GONE);
        }
        // Both title views get the same text, so switching modes on a recycled holder only needs
        // the visibility changes above.
        holder.titleText.setText(tabData.secdisplayname);
        holder.titleTextAlt.setText(tabData.secdisplayname);
        holder.moreText.setText(tabData.moreTitle);
        // The "more" link is made visible only when moreTitle has text.
        if (!TextUtils.isEmpty(tabData.moreTitle)) {
            holder.moreText.setVisibility(View.VISIBLE);
        }

        // The listener is re-set on every bind and captures this bind's tabData, so a recycled
        // holder reports the section it currently shows.
        holder.moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tabData.open_mode == 1) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onPartClick(tabData);

                    }
                }

            }
        });

    }

    private void bindPlayList(final PlayListHolder holder, int position) {
        // The sub-list of this section drives the nested EpisodeAdapter; curPlayerId goes with it
        // so that adapter sees the same current id.
        List<ReplayResponse.ReplayDDTO.ReplayListDTO> mReplayListData = datas.get(position).mReplayListData;

        holder.replayAdapter.setDatas(mReplayListData, curPlayerId);
        holder.replayAdapter.setListener(new EpisodeAdapter.OnEpisodeClickListener() {
            @Override
            public void onEpisodeClick(ReplayResponse.ReplayDDTO.ReplayListDTO replayListDTO) {
                if (onItemClickListener != null) {
                    onItemClickListener.onVideoListHClick(replayListDTO);
                }
            }
        });
        // Forces the nested list to redraw, since its data was swapped in place.
        holder.replayAdapter.notifyDataSetChanged();
        // Finds the first episode whose id equals curPlayerId and scrolls it flush to the start;
        // for example, a match at index 2 puts the third episode at the left edge. The cast holds
        // because PlayListHolder installs a LinearLayoutManager, and any exception during the
        // lookup is caught so binding still completes.
        try {
            for (int i = 0; i < mReplayListData.size(); i++) {
                ReplayResponse.ReplayDDTO.ReplayListDTO listData = mReplayListData.get(i);
                // TextUtils.equals also treats two null ids as equal, so a null curPlayerId
                // matches the first episode with a null id.
                if (TextUtils.equals(curPlayerId, listData.id)) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) holder.recyclerView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        } catch (Exception e) {

        }

    }

    private void bindChannel(ChannelHolder holder, int position) {
        final ReplayTabData tabData = datas.get(position);
        // Passes the whole section along with its channel list so ReplayChannelAdapter can keep a
        // reference to it.
        List<ReplayResponse.ReplayDDTO.ChannelDTO> mVipChannelData = tabData.mVipChannelData;
        holder.channelAdapter.setDatas(mVipChannelData, tabData);
        holder.channelAdapter.setListener(new ReplayChannelAdapter.ChannelClickListener() {
            @Override
            public void onChannelClick(ReplayResponse.ReplayDDTO.ChannelDTO dto) {

            }
        });
        holder.channelAdapter.notifyDataSetChanged();
    }

    private void bindRec(RecHolder holder, int position) {
        final ReplayTabData tabData = datas.get(position);
        // Same pattern as the channel section: recommendation sub-list plus its owning section go
        // to ReplyRecAdapter.
        List<ReplayResponse.ReplayDDTO.ReplyRecDTO.ReplyRecData> mReplayRecData = tabData.mReplayRecData;

        holder.recAdapter.setDatas(mReplayRecData, tabData);
        holder.recAdapter.setListener(new ReplyRecAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(ReplayResponse.ReplayDDTO.ReplyRecDTO.ReplyRecData recData) {

            }
        });
        holder.recAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // Dispatches on the holder's class rather than the view type; a holder of any other class
        // is left unbound.
        if (holder instanceof TitleHolder) {
            bindTitle((TitleHolder) holder, position);

        } else if (holder instanceof PlayListHolder) {
            bindPlayList((PlayListHolder) holder, position);

        } else if (holder instanceof ChannelHolder) {
            bindChannel((ChannelHolder) holder, position);

        } else if (holder instanceof RecHolder) {
            bindRec((RecHolder) holder, position);

        }
    }

    public void setOnItemClick(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Copies the items into the owned list, so later changes to the caller's list are not seen; a
     * null argument throws from addAll.
     */
    public void setDatas(List<ReplayTabData> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflater is created lazily from the activity on first use and then reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // 0: section title, 1: replay list, 2: channel list, 3: recommendations
        if (viewType == 0) {
            View inflate = inflater.inflate(R.layout.p12diplomats_rest, parent, false);
            // setFullSpan makes each row stretch across every span of the staggered grid, so
            // sections always stack one per row.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) inflate.getLayoutParams();
            layoutParams.setFullSpan(true);
            inflate.setLayoutParams(layoutParams);
            // The place argument is 1 here, so the title holder takes its zero-top-margin branch.
            return new TitleHolder(inflate, 1);
        } else if (viewType == 1) {
            // Types 1 to 3 inflate the same layout; they differ only in how their holder sets up
            // the inner RecyclerView.
            View inflate = inflater.inflate(R.layout.x25redirect_number, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) inflate.getLayoutParams();
            layoutParams.setFullSpan(true);
            inflate.setLayoutParams(layoutParams);
            return new PlayListHolder(inflate);
        } else if (viewType == 2) {
            View inflate = inflater.inflate(R.layout.x25redirect_number, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) inflate.getLayoutParams();
            layoutParams.setFullSpan(true);
            inflate.setLayoutParams(layoutParams);
            return new ChannelHolder(inflate);
        } else if (viewType == 3) {
            View inflate = inflater.inflate(R.layout.x25redirect_number, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) inflate.getLayoutParams();
            layoutParams.setFullSpan(true);
            inflate.setLayoutParams(layoutParams);
            return new RecHolder(inflate);
        }
        return null;
    }

    public interface ItemClickListener {

        /**
         * Called from the title's "more" link, and only for sections with open_mode 1.
         */
        void onPartClick(ReplayTabData tabData);

        /**
         * Called when an episode in a horizontal replay list is tapped.
         */
        void onVideoListHClick(ReplayResponse.ReplayDDTO.ReplayListDTO replayListDTO);
    }

    /**
     * Takes effect the next time an episode-list row is bound; this setter does not notify.
     */
    public void setCurPlayerId(String curPlayerId) {
        this.curPlayerId = curPlayerId;
    }


    public class TitleHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public RelativeLayout titleContainer;
        public TextView moreText;
        public TextView titleTextAlt;


        public TitleHolder(@NonNull View itemView, int place) {
            super(itemView);

            titleText = itemView.findViewById(R.id.dDVP);
            titleContainer = itemView.findViewById(R.id.daih);
            moreText = itemView.findViewById(R.id.dAxH);
            titleTextAlt = itemView.findViewById(R.id.dEEP);

            // The side margin is 2.5% of screen width; for a 1080 px screen, marL = 1080 * 25 /
            // 1000 = 27. Place 0 would give a top margin of 27 - 20 = 7 px, while other places get
            // no top margin.
            LinearLayout.MarginLayoutParams params = (LinearLayout.MarginLayoutParams) titleContainer.getLayoutParams();
            int marL = screenWidth * 25 / 1000;
            if (place == 0) {
                params.setMargins(marL, marL - 20, marL, 0);
            } else {
                params.setMargins(marL, 0, marL, 0);
            }
            titleContainer.setLayoutParams(params);
        }
    }


    /**
     * 点播列表
     */
    public class PlayListHolder extends RecyclerView.ViewHolder {
        public EpisodeAdapter replayAdapter;
        public RecyclerView recyclerView;
        public LinearLayout container;

        /**
         * The horizontal LinearLayoutManager set here is what bindPlayList relies on when it casts
         * to scroll to the current episode.
         */
        public PlayListHolder(@NonNull View view) {
            super(view);
            recyclerView = view.findViewById(R.id.dBff);
            container = view.findViewById(R.id.ddxR);
            replayAdapter = new EpisodeAdapter(context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(replayAdapter);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            int marL = screenWidth * 25 / 1000;
            DeviceInfo2.dpToPx(context, 10.0F);
            // Only a left margin of 2.5% of screen width is applied, so the horizontal list runs
            // to the right edge.
            layoutParams.setMargins(marL, 0, 0, 0);
            container.setLayoutParams(layoutParams);

        }
    }

    /**
     * 频道列表
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {

        public RecyclerView channelRecycler;
        public ReplayChannelAdapter channelAdapter;

        /**
         * A vertical list inset by 2.5% of screen width on both sides, for example 27 px each at
         * 1080 px wide.
         */
        public ChannelHolder(@NonNull View view) {
            super(view);
            channelRecycler = (RecyclerView) view.findViewById(R.id.dBff);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) channelRecycler.getLayoutParams();
            int marL = screenWidth * 25 / 1000;
            layoutParams.setMargins(marL, 0, marL, 0);
            channelRecycler.setLayoutParams(layoutParams);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            channelAdapter = new ReplayChannelAdapter(context);
            channelRecycler.setAdapter(channelAdapter);
            channelRecycler.setLayoutManager(linearLayoutManager);
        }
    }

    /**
     * 推荐列表
     */

    public class RecHolder extends RecyclerView.ViewHolder {
        public RecyclerView recRecycler;
        public ReplyRecAdapter recAdapter;

        public RecHolder(@NonNull View view) {
            super(view);
            recRecycler = (RecyclerView) view.findViewById(R.id.dBff);
            recAdapter = new ReplyRecAdapter(context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recRecycler.getLayoutParams();
            // The left inset is 1% of screen width; for a 1080 px screen that is 1080 * 10 / 1000
            // = 10 px, and there is no right margin.
            int marL = screenWidth * 10 / 1000;
            layoutParams.setMargins(marL, 0, 0, 0);
            recRecycler.setLayoutParams(layoutParams);
            recRecycler.setLayoutManager(linearLayoutManager);
            recRecycler.setAdapter(recAdapter);
        }
    }
}
