/*
 * Shows search results as a list of sections, where each HomeSectionBean's type picks a row kind:
 * a title row, or a row that holds its own nested RecyclerView of live, replay or channel items.
 * getItemViewType returns that type, onCreateViewHolder builds the matching holder with its child
 * adapter and layout manager, and onBindViewHolder sends the row to the bind method for that
 * holder class. Each bind pushes the section's list into the holder's child adapter and refreshes
 * it. Every row's layout params are cast to StaggeredGridLayoutManager.LayoutParams, so the outer
 * list must use that layout manager. setDatas does not notify, so callers must refresh the adapter
 * themselves.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util.DeviceInfo2;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.ChannelResponse2;
import com.draviria.telesim.data.bean.HomeSectionBean;
import com.draviria.telesim.ui.activity.SearchActivity3;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LayoutInflater inflater;
    public Activity context;
    /**
     * Each element is one whole section, not one item, so positions here are section indices.
     */
    public List<HomeSectionBean> datas = new ArrayList<>();
    /**
     * The search query, passed on when a section's "more" link opens the full results screen.
     */
    public String word;
    public final int screenWidth;

    /**
     * Shows the section name and its "more" text. The "more" link is made visible only when
     * moreTitle is non-empty.
     */
    private void bindTitle(TitleHolder holder, int position) {
        HomeSectionBean section = datas.get(position);
        holder.titleView.setVisibility(View.VISIBLE);
        holder.titleView.setText(section.secdisplayname);
        holder.moreView.setText(section.moreTitle);
        if (!TextUtils.isEmpty(section.moreTitle)) {
            holder.moreView.setVisibility(View.VISIBLE);
        }
        holder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen with the original query, the section's open_mode and
                // enterType, and its display name as the title.
                SearchActivity3.startActivity(context, 1, section.open_mode, word, section.secdisplayname, section.enterType);
            }
        });
        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Fills the nested channel list from the section's iptv_list and passes the section itself
     * along.
     */
    private void bindChannels(ChannelsHolder holder, int position) {
        HomeSectionBean section = datas.get(position);
        List<ChannelResponse2.DataDTO.IptvListDTO> iptv_list = section.iptv_list;
        holder.channelAdapter.setDatas(iptv_list, section);
        // A new listener is set on each bind and captures this bind's position. The outer listener
        // therefore gets the section index, not the channel's index inside the section.
        holder.channelAdapter.setListener(new IptvListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ChannelResponse2.DataDTO.IptvListDTO item) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item, position);
                }
            }
        });
        // Refreshes the child list so that a recycled holder drops the channels of the section it
        // showed before.
        holder.channelAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the section's live_list into the holder's horizontal LiveListAdapter, then refreshes
     * it.
     */
    private void bindLiveHorizontal(LiveHorizontalHolder holder, int position) {
        HomeSectionBean section = datas.get(position);
        List<ChannelResponse2.DataDTO.LiveListDTO> live_list = section.live_list;
        holder.liveAdapter.setDatas(live_list, section);
        holder.liveAdapter.setListener(new LiveListAdapter.LiveClickListener() {
            @Override
            public void onItemClick(ChannelResponse2.DataDTO.LiveListDTO item) {

            }
        });
        holder.liveAdapter.notifyDataSetChanged();
    }

    /**
     * Same as the horizontal live binding, but fills the two-column grid holder.
     */
    private void bindLiveVertical(LiveVerticalHolder holder, int position) {
        HomeSectionBean section = datas.get(position);
        List<ChannelResponse2.DataDTO.LiveListDTO> live_list = section.live_list;
        holder.liveAdapter.setDatas(live_list, section);
        holder.liveAdapter.setListener(new LiveListAdapter.LiveClickListener() {
            @Override
            public void onItemClick(ChannelResponse2.DataDTO.LiveListDTO item) {

            }
        });
        holder.liveAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the section's replay_list into the holder's horizontal ReplayAdapter, then refreshes
     * it.
     */
    private void bindReplayHorizontal(ReplayHorizontalHolder holder, int position) {
        HomeSectionBean section = datas.get(position);
        List<ChannelResponse2.DataDTO.ReplayListDTO> replay_list = section.replay_list;
        holder.replayAdapter.setDatas(replay_list, section);
        holder.replayAdapter.setListener(new ReplayAdapter.OnReplayClickListener() {
            @Override
            public void onReplayClick(ChannelResponse2.DataDTO.ReplayListDTO item) {

            }
        });
        holder.replayAdapter.notifyDataSetChanged();
    }

    /**
     * Same as the horizontal replay binding, but fills the two-column grid holder.
     */
    private void bindReplayVertical(ReplayVerticalHolder holder, int position) {
        HomeSectionBean section = datas.get(position);
        List<ChannelResponse2.DataDTO.ReplayListDTO> replay_list = section.replay_list;
        holder.replayAdapter.setDatas(replay_list, section);
        holder.replayAdapter.setListener(new ReplayAdapter.OnReplayClickListener() {
            @Override
            public void onReplayClick(ChannelResponse2.DataDTO.ReplayListDTO item) {

            }
        });
        holder.replayAdapter.notifyDataSetChanged();
    }

    /**
     * The screen width is cached for the margin math in every holder constructor.
     */
    public SearchResultAdapter(Activity context, String word) {
        this.context = context;
        this.word = word;
        screenWidth = DeviceInfo2.getScreenWidth(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleHolder) {
            bindTitle((TitleHolder) holder, position);
        } else if (holder instanceof LiveHorizontalHolder) {
            bindLiveHorizontal((LiveHorizontalHolder) holder, position);
        } else if (holder instanceof ReplayHorizontalHolder) {
            bindReplayHorizontal((ReplayHorizontalHolder) holder, position);
        } else if (holder instanceof ChannelsHolder) {
            bindChannels((ChannelsHolder) holder, position);
        } else if (holder instanceof LiveVerticalHolder) {
            bindLiveVertical((LiveVerticalHolder) holder, position);
        } else if (holder instanceof ReplayVerticalHolder) {
            bindReplayVertical((ReplayVerticalHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Also guards against datas being null, although the field starts as an empty list.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (datas.size() > 0) {
            // The section's own type field becomes the view type, so it must be one of the codes
            // handled in onCreateViewHolder.
            return datas.get(position).type;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created on first use from the activity and kept for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // 0 标题，1/2 直播/回放横滑，3 频道，4/5 直播/回放网格
        switch (viewType) {
            case 0:
                View view_title = inflater.inflate(R.layout.v8playback_indent, parent, false);
                // setFullSpan makes the title row stretch across every column of the outer
                // staggered grid. The same is done for each row kind below.
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view_title.getLayoutParams();
                layoutParams.setFullSpan(true);
                view_title.setLayoutParams(layoutParams);
                // Passing 1 selects the title margin branch with no top margin.
                return new TitleHolder(view_title, 1);
            case 4:
                View view_live = inflater.inflate(R.layout.e3index_front, parent, false);
                StaggeredGridLayoutManager.LayoutParams   layoutParams3 = (StaggeredGridLayoutManager.LayoutParams) view_live.getLayoutParams();
                layoutParams3.setFullSpan(true);
                view_live.setLayoutParams(layoutParams3);
                // Type 4: live items in a two-column grid. The false flag tells the child adapter
                // the list is not horizontal.
                return new LiveVerticalHolder(view_live, false);
            case 5:
                View view_record = inflater.inflate(R.layout.e3index_front, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams1 = (StaggeredGridLayoutManager.LayoutParams) view_record.getLayoutParams();
                layoutParams1.setFullSpan(true);
                view_record.setLayoutParams(layoutParams1);
                // Type 5: replay items in a two-column grid, built from the same layout as the
                // live rows.
                return new ReplayVerticalHolder(view_record, false);
            case 1:
                View view_live_links = inflater.inflate(R.layout.e3index_front, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams4 = (StaggeredGridLayoutManager.LayoutParams) view_live_links.getLayoutParams();
                layoutParams4.setFullSpan(true);
                view_live_links.setLayoutParams(layoutParams4);
                // Type 1: live items in a horizontally scrolling strip. The true flag marks the
                // child adapter as horizontal.
                return new LiveHorizontalHolder(view_live_links, true);

            case 2:
                View view_record_links = inflater.inflate(R.layout.e3index_front, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) view_record_links.getLayoutParams();
                layoutParams2.setFullSpan(true);
                view_record_links.setLayoutParams(layoutParams2);
                // Type 2: replay items in a horizontally scrolling strip.
                return new ReplayHorizontalHolder(view_record_links, true);
            case 3:
                View view_channel_links = inflater.inflate(R.layout.e3index_front, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams5 = (StaggeredGridLayoutManager.LayoutParams) view_channel_links.getLayoutParams();
                layoutParams5.setFullSpan(true);
                view_channel_links.setLayoutParams(layoutParams5);
                // Type 3: channels in a vertical list.
                return new ChannelsHolder(view_channel_links);
            default:
                return null;
        }
    }

    /**
     * Replaces the contents of the existing list object rather than the reference. Passing null
     * throws a NullPointerException from addAll after the list has already been cleared.
     */
    public void setDatas(List<HomeSectionBean> datas) {

        this.datas.clear();
        this.datas.addAll(datas);
    }

    //title
    public class TitleHolder extends RecyclerView.ViewHolder {
        public TextView titleView, moreView;
        public RelativeLayout container;

        /**
         * Side margins are 2.5% of the screen width. On a 1080 px screen that is 27 px, and placex
         * 0 adds a top margin of 27 - 20 = 7 px, while any other placex gives 0.
         */
        public TitleHolder(View itemView, int placex) {
            super(itemView);
            titleView = itemView.findViewById(R.id.dDVP);
            container = itemView.findViewById(R.id.daih);
            moreView = itemView.findViewById(R.id.dAxH);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            int margin = screenWidth * 25 / 1000;
            if (placex == 0) {
                layoutParams.setMargins(margin, margin - 20, margin, 0);
            } else {
                layoutParams.setMargins(margin, 0, margin, 0);
            }
            container.setLayoutParams(layoutParams);
        }
    }

    //直播，横滑
    public class LiveHorizontalHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public LiveListAdapter liveAdapter;

        /**
         * Builds a horizontal strip with a left inset of 1% of the screen width and none on the
         * right, so a 1080 px screen gives a 10 px left margin.
         */
        public LiveHorizontalHolder(View itemView, boolean isHorizontal) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.dBff);
            liveAdapter = new LiveListAdapter(context, isHorizontal);
            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context);
            gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            int marginLeft = screenWidth * 10 / 1000;
            int marginRight = 0;
            marginLayoutParams.setMargins(marginLeft, 0, marginRight, 0);
            recyclerView.setLayoutParams(marginLayoutParams);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(liveAdapter);
        }
    }

    //直播，竖滑
    public class LiveVerticalHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public LiveListAdapter liveAdapter;

        /**
         * Builds a two-column grid inset by 2.5% of the screen width on each side. The item
         * decoration adds 10 dp, converted to px, between cells but not at the outer edges.
         */
        public LiveVerticalHolder(View itemView, boolean isHorizontal) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.dBff);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            int margin = screenWidth * 25 / 1000;
            marginLayoutParams.setMargins(margin, 0, margin, 0);
            recyclerView.setLayoutParams(marginLayoutParams);
            liveAdapter = new LiveListAdapter(context, isHorizontal);
            recyclerView.setAdapter(liveAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            int spanCount = 2; // 列数
            int spacing = (int) DeviceInfo2.dpToPx(context, 10.0F); // 间距大小（转换为像素）
            boolean includeEdge = false; // 是否包括边缘的间距
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        }
    }

    //回放，横滑
    public class ReplayHorizontalHolder extends RecyclerView.ViewHolder {
        public ReplayAdapter replayAdapter;
        public RecyclerView recyclerView;

        /**
         * Same layout as the live strip: horizontal, with a 1% left inset and no right inset.
         */
        public ReplayHorizontalHolder(View itemView, boolean isHorizontal) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.dBff);
            replayAdapter = new ReplayAdapter(context, isHorizontal);
            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context);
            gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            int marginLeft = screenWidth * 10 / 1000;
            int marginRight = 0;
            marginLayoutParams.setMargins(marginLeft, 0, marginRight, 0);
            recyclerView.setLayoutParams(marginLayoutParams);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(replayAdapter);
        }
    }

    //回放，竖滑
    public class ReplayVerticalHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public ReplayAdapter replayAdapter;

        /**
         * The flag is passed to ReplayAdapter as its second argument. Grid rows get false from
         * onCreateViewHolder.
         */
        public ReplayVerticalHolder(View itemView, boolean isSmall) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.dBff);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            int margin = screenWidth * 25 / 1000;
            marginLayoutParams.setMargins(margin, 0, margin, 0);
            recyclerView.setLayoutParams(marginLayoutParams);
            replayAdapter = new ReplayAdapter(context, isSmall);
            recyclerView.setAdapter(replayAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            int spanCount = 2; // 列数
            int spacing = (int) DeviceInfo2.dpToPx(context, 10.0F); // 间距大小（转换为像素）
            boolean includeEdge = false; // 是否包括边缘的间距

            recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        }
    }

    //频道
    public class ChannelsHolder extends RecyclerView.ViewHolder {
        public IptvListAdapter channelAdapter;
        public RecyclerView recyclerView;

        /**
         * Builds a vertical list of channels inset by 2.5% of the screen width on each side.
         */
        public ChannelsHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.dBff);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            int margin = screenWidth * 25 / 1000;
            marginLayoutParams.setMargins(margin, 0, margin, 0);
            recyclerView.setLayoutParams(marginLayoutParams);
            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            channelAdapter = new IptvListAdapter(context);
            recyclerView.setAdapter(channelAdapter);
            recyclerView.setLayoutManager(gridLayoutManager);
        }
    }

    /**
     * Receives channel taps together with the index of the section that holds the channel.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(ChannelResponse2.DataDTO.IptvListDTO iptvListDTO, int position);
    }
}
