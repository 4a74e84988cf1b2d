/*
 * Shows channel entries in a RecyclerView, with an optional header view placed before them. Each
 * row shows the channel logo. When the channel has a program list, the row shows the first
 * program's name, time range and description; otherwise it falls back to the channel's own title
 * and description. Row taps go to the registered OnChannelClickListener, while taps on the logo,
 * detail icon and "more" area open popups and report an event built from SessionManager's tab
 * config. When a header is set, adapter position p maps to data index p - 1, and getItemCount,
 * getItemViewType and onBindViewHolder all depend on that offset.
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
import com.draviria.telesim.data.bean.ChannelFilterResponse;
import com.draviria.telesim.data.bean.ChannelListResponse2;
import com.draviria.telesim.data.bean.ChannelResponse;
import com.draviria.telesim.ui.dialog.ErrorPopup;
import com.draviria.telesim.ui.dialog.SelectionPopup;
import com.draviria.telesim.ui.dialog.TimeSlotPopup;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

import app.config.SessionManager;
import app.util.AppConfig;
import app.util.DateUtils;
import app.util.MembershipUtils;
import app.util.ImageLoader;
import app.util.Reporter;
import app.util.ResourceUtils;

public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LayoutInflater inflater;
    /**
     * The adapter keeps its own list: both setDatas overloads clear it and add the caller's
     * entries, so the caller's list object itself is not held.
     */
    public List<ChannelFilterResponse.ListDTO> datas = new ArrayList<>();
    public Activity context;
    public String mSource;
    public String pageType;
    public OnChannelClickListener listener;
    public String palyChannelId;
    public String palyM3u8;

    /**
     * Marks the header row; channel rows use the default type that super.getItemViewType returns,
     * so this value must stay different from it.
     */
    public static final int TYPE_HEADER = 101;
    /**
     * When non-null, this view fills adapter position 0 and shifts every channel row down by one
     * position.
     */
    public View mHeaderView;

    public ChannelAdapter(Activity context, String mSource) {
        this.context = context;
        this.mSource = mSource;
    }

    /**
     * Reports a click only when SessionManager holds a tab config; with none it returns without
     * reporting. Country, type, ids and title come from that config, moduleId and subType come
     * from the caller, and the other arguments are fixed.
     */
    private void sendPointIPTV(int section, int moduleId, int subType) {
        ChannelListResponse2.ChannelItem tabConfig = SessionManager.getInstance().tabConfig;
        if (tabConfig == null) {
            return;
        }
        Reporter.reportRangeEventWithSource(
                tabConfig.getCountry(),
                tabConfig.getmIptvType(),
                tabConfig.getTvg_id(),
                moduleId,
                6,
                tabConfig.getTitle(),
                subType,
                tabConfig.getId(),
                "",
                "",
                AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                "",
                "",
                28,
                "2"
        );
    }


    /**
     * Looks up each row view once and sets the parts that never depend on the bound entry: the
     * "more" label, read from AppConfig by index, and the detail icon image.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public RelativeLayout containerLayout;
        public ImageResourceView channelLogo;
        public ImageResourceView detailIcon;
        public TextView titleView;
        public TextView channelNameView;//频道名字，
        public TextView timeView;//时间段
        public TextView descView;//频道描述
        public ImageResourceView liveIcon;
        public RelativeLayout moreLayout;
        public TextView moreTextView;
        public View dividerView;

        public ChannelViewHolder(View view) {
            super(view);
            rootView = view;

            containerLayout = view.findViewById(R.id.dako);
            channelLogo = view.findViewById(R.id.deCe);
            detailIcon = view.findViewById(R.id.dEfe);
            titleView = view.findViewById(R.id.dabi);
            channelNameView = view.findViewById(R.id.dcFt);
            timeView = view.findViewById(R.id.dAhB);
            descView = view.findViewById(R.id.dBdN);
            moreLayout = view.findViewById(R.id.dCeh);
            moreTextView = view.findViewById(R.id.dEKh);
            dividerView = view.findViewById(R.id.dfAN);
            liveIcon = view.findViewById(R.id.dboE);

            moreTextView.setText(AppConfig.getInstance().getValueByIndex(810));
            detailIcon.setMyImageDrawable(13);
        }
    }

    /**
     * Fills one row from datas.get(index), where index is already a data index shifted past any
     * header. Visibility and colors are reset on every bind because a recycled holder may still
     * carry views hidden by an earlier row.
     */
    private void bindChannel(ChannelViewHolder holder, int index) {

        ChannelFilterResponse.ListDTO data = datas.get(index);

        // The live icon follows MembershipUtils.shouldShowAd for the entry's S1 value.
        if (MembershipUtils.shouldShowAd(data.getS1())) {
            holder.liveIcon.setVisibility(View.VISIBLE);
        } else {
            holder.liveIcon.setVisibility(View.GONE);
        }

        // Only the last entry shows the divider; with 5 entries, only index 4 does.
        if (index == datas.size() - 1) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            holder.dividerView.setVisibility(View.GONE);
        }
        ImageLoader.displayImageCrop(context, holder.channelLogo, data.getLogo(), R.drawable.f6news_masks);
        // This reset block restores the fully visible layout before the branches below hide parts
        // of it.
        holder.titleView.setVisibility(View.VISIBLE);
        holder.descView.setVisibility(View.VISIBLE);
        holder.channelNameView.setVisibility(View.VISIBLE);
        holder.detailIcon.setVisibility(View.VISIBLE);
        holder.timeView.setVisibility(View.VISIBLE);
        holder.containerLayout.setBackgroundResource(R.drawable.t11topics_vendor);
        holder.titleView.setTextColor(ResourceUtils.getColor(R.color.aDB));
        holder.channelNameView.setTextColor(ResourceUtils.getColor(R.color.aDB));
        holder.descView.setTextColor(ResourceUtils.getColor(R.color.adU));
        holder.timeView.setTextColor(ResourceUtils.getColor(R.color.adU));


        // Rows with programs show the first program plus the channel title; the "more" area stays
        // reachable so the popup can show the whole list.
        if (data.getList() != null && data.getList().size() > 0) {
            //  第一个节目的时间和描述
            ChannelResponse.DataDTO.ListDTO listDTO = data.getList().get(0);
            holder.titleView.setText(listDTO.name);
            holder.channelNameView.setText(data.getTitle());
            holder.descView.setText(listDTO.description);
            // start and end are multiplied by 1000L to turn seconds into milliseconds as a long;
            // for example, a start of 1,700,000,000 times 1000 would overflow an int product.
            holder.timeView.setText(DateUtils.formatTime(listDTO.start * 1000L) + "-" + DateUtils.formatTime(listDTO.end * 1000L));
            holder.descView.setVisibility(View.VISIBLE);
            holder.moreLayout.setVisibility(View.VISIBLE);
        } else {
            // Without programs, the time range and "more" area have nothing to show.
            holder.moreLayout.setVisibility(View.GONE);
            holder.timeView.setVisibility(View.GONE);
            //没有节目的情况下，显示频道
            if (!TextUtils.isEmpty(data.getDesc())) {
                holder.titleView.setText(data.getTitle());
                holder.descView.setText(data.getDesc());
                holder.channelNameView.setVisibility(View.GONE);
            } else {
                holder.channelNameView.setVisibility(View.VISIBLE);
                holder.descView.setVisibility(View.GONE);
                holder.channelNameView.setText(data.getTitle());
                holder.titleView.setVisibility(View.GONE);
                holder.descView.setVisibility(View.GONE);
                holder.detailIcon.setVisibility(View.GONE);
            }
        }

        // The full program list and the channel title are passed to the popup, then the event is
        // reported with module 147.
        holder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShowListPop(data.getList(), data.getTitle());
                sendPointIPTV(0, 147, 1);
            }
        });

        // The list is checked again at click time: the first program's details are shown if there
        // is one, and the channel details otherwise.
        holder.detailIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getList() != null && data.getList().size() > 0) {
                    //  第一个节目的时间和描述
                    ChannelResponse.DataDTO.ListDTO listDTO = data.getList().get(0);
                    showIPTVShowDetails(listDTO.name, DateUtils.formatTime(listDTO.start * 1000L) + "-" + DateUtils.formatTime(listDTO.end * 1000L), listDTO.description);

                } else {
                    showIPTVChannelDetails(data.getTitle(), data.getLogo(),data.getDesc());
                }
                sendPointIPTV(0, 146, 1);
            }
        });

        holder.channelLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPointIPTV(0, 149, 1);
                showIPTVChannelDetails(data.getTitle(), data.getLogo(),data.getDesc());
            }
        });



        // The listener receives the data index, not the adapter position; with a header, adapter
        // position 3 arrives as 2. With no listener set, the tap is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChannelClick(data, index);
                }
            }
        });
    }

    /**
     * Builds the channel details popup from the title, logo and description; nothing from it is
     * kept here.
     */
    private void showIPTVChannelDetails(String title, String logo, String desc) {

        new SelectionPopup(context, title,logo, desc);

    }

    private void showIPTVShowDetails(String name, String time, String description) {

        new ErrorPopup(context, name, time, description);

    }


    /**
     * Builds the program list popup from the given list and channel name.
     */
    private void showShowListPop(List<ChannelResponse.DataDTO.ListDTO> showList, String channelName) {
        new TimeSlotPopup(context, showList, channelName);
    }

    /**
     * 获取要显示的Item总数。
     */
    @Override
    public int getItemCount() {
        // The header adds one row, so 5 entries with a header give 6.
        return mHeaderView == null ? datas.size() : datas.size() + 1;
    }

    /**
     * RecyclerView的多条目加载时会调用该方法，判断是哪个item
     */
    @Override
    public int getItemViewType(int position) {
        //有header最上面的位置返回的类型为TYPE_HEADER
        if (position == 0 && mHeaderView != null) {
            return TYPE_HEADER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //holder索引和数据索引之间，偏移只有1个单位
        if (mHeaderView != null) {
            // Removes the header offset before indexing datas; the header holder itself fails the
            // instanceof check below and is never bound.
            position = position - 1;
        }
        if (holder instanceof ChannelViewHolder) {
            bindChannel((ChannelViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created on the first call and reused for later holders.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        RecyclerView.ViewHolder viewholder;
        switch (viewType) {
            default:
                // header类型直接使用mHeaderView
                if (viewType == TYPE_HEADER) {
                    // The header holder wraps the single stored mHeaderView instead of inflating a
                    // layout.
                    return new HeaderViewHolder(mHeaderView);
                }
                // Passing the parent with attachToRoot false applies its layout params while
                // leaving attachment to RecyclerView.
                View itemViewChannel = inflater.inflate(R.layout.m8public_interface, parent, false);
                viewholder = new ChannelViewHolder(itemViewChannel);
                return viewholder;
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 设置数据
     */
    public void setDatas(List<ChannelFilterResponse.ListDTO> datas) {
        // Replaces the entries without notifying observers; a null list makes addAll throw, unlike
        // the four-argument overload below.
        this.datas.clear();
        this.datas.addAll(datas);
    }

    /**
     * 设置Header
     */
    public void setHeaderView(View headerView) {
        // Stores the header and reports one row inserted at position 0, which moves every channel
        // row down one position.
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    /**
     * 监听接口
     */
    public interface OnChannelClickListener {
        /**
         * pos is the index in datas, with any header offset already removed.
         */
        void onChannelClick(ChannelFilterResponse.ListDTO data, int pos);
    }

    public void setItemClickListener(ChannelAdapter.OnChannelClickListener listener) {
        this.listener = listener;
    }


    public void setPalyChannelId(String palyChannelId) {
        this.palyChannelId = palyChannelId;
    }

    public void setPalyM3u8(String palyM3u8) {
        this.palyM3u8 = palyM3u8;
    }

    /**
     * 后三个参数未使用
     */

    public void setDatas(List<ChannelFilterResponse.ListDTO> _ChannelListData, String userId, String token, String autoPlay) {
        // A null list leaves the current entries in place; the other three arguments are not read.
        if (_ChannelListData != null) {
            datas.clear();
            datas.addAll(_ChannelListData);


        }


    }
}
