/*
 * Lists channels as single-layout rows, each showing the channel's first scheduled program with
 * its time range when its list has entries. Otherwise the row falls back to the channel
 * description or to the channel title alone. Binding resets every view's colour and visibility
 * first, because recycled rows may carry state from the fallback branches. Taps on parts of a row
 * open popups: the "more" area lists all time slots, the cover shows program or channel details,
 * and the logo shows channel details. A tap elsewhere on the row goes to ProgramClickListener with
 * the item and its bind-time position.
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

import app.util.AppConfig;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.MembershipUtils;
import app.util.ResourceUtils;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.ChannelResponse;
import com.draviria.telesim.ui.dialog.ErrorPopup;
import com.draviria.telesim.ui.dialog.SelectionPopup;
import com.draviria.telesim.ui.dialog.TimeSlotPopup;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

public class ProgramListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned list, refilled in place by setDatas; getItemCount reads it directly.
     */
    public List<ChannelResponse.DataDTO> datas = new ArrayList<>();
    public Activity context;
    public LayoutInflater inflater;
    public ProgramClickListener onItemClickListener;
    public final int mSource;

    public int mAdapterType;

    public ProgramListAdapter(Activity context, int type, int mSource) {
        this.context = context;
        this.mAdapterType = type;
        this.mSource = mSource;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * A row's first program (list.get(0)) is treated as the current one; nothing in this method
     * checks its times against the clock.
     */
    private void bindProgram(ProgramHolder holder, int position) {
        final ChannelResponse.DataDTO data = datas.get(position);
        // The live icon follows MembershipUtils.shouldShowAd on the channel's s1 value.
        if (MembershipUtils.shouldShowAd(data.getS1())){
            holder.liveIcon.setVisibility(View.VISIBLE);
        }else {
            holder.liveIcon.setVisibility(View.GONE);
        }
        // Only the last row shows the divider; for five items, position 4 shows it and positions 0
        // to 3 hide it.
        if (position == datas.size() - 1) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }

        ImageLoader.displayImageCrop(context, holder.logo, data.logo, R.drawable.f6news_masks);

        // Background, colours and visibilities are restored on every bind so that views hidden by
        // an earlier fallback bind reappear.
        holder.container.setBackgroundResource(R.drawable.t11topics_vendor);
        holder.title.setTextColor(ResourceUtils.getColor(R.color.aDB));
        holder.channelTitle.setTextColor(ResourceUtils.getColor(R.color.aDB));
        holder.descText.setTextColor(ResourceUtils.getColor(R.color.adU));
        holder.timeText.setTextColor(ResourceUtils.getColor(R.color.adU));
        holder.title.setVisibility(View.VISIBLE);
        holder.descText.setVisibility(View.VISIBLE);
        holder.channelTitle.setVisibility(View.VISIBLE);
        holder.cover.setVisibility(View.VISIBLE);
        holder.timeText.setVisibility(View.VISIBLE);
        if (data.list != null && data.list.size() > 0) {
            ChannelResponse.DataDTO.ListDTO infoDTO = data.list.get(0);
            holder.title.setText(infoDTO.name);
            holder.channelTitle.setText(data.title);
            holder.descText.setText(infoDTO.description);
            // Start and end are multiplied by the long literal 1000L, so seconds become
            // milliseconds in long arithmetic; for example, start 3600 becomes 3,600,000 ms before
            // formatting.
            holder.timeText.setText(DateUtils.formatTime(infoDTO.start * 1000L) + "-" + DateUtils.formatTime(infoDTO.end * 1000L));
            holder.descText.setVisibility(View.VISIBLE);
            holder.moreLayout.setVisibility(View.VISIBLE);
        } else {
            holder.moreLayout.setVisibility(View.GONE);
            holder.timeText.setVisibility(View.GONE);
            // Without programs, a row with channelDes shows the channel title in the title slot
            // and hides channelTitle. A row without channelDes shows only channelTitle and hides
            // the title, description and cover.
            if (!TextUtils.isEmpty(data.channelDes)) {
                holder.title.setText(data.title);
                holder.descText.setText(data.channelDes);
                holder.channelTitle.setVisibility(View.GONE);

            } else {
                holder.channelTitle.setVisibility(View.VISIBLE);
                holder.descText.setVisibility(View.GONE);
                holder.channelTitle.setText(data.title);
                holder.title.setVisibility(View.GONE);
                holder.descText.setVisibility(View.GONE);
                holder.cover.setVisibility(View.GONE);
            }

        }
        holder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list may be null or empty here, but in that case the "more" area was hidden
                // during binding.
                showShowListPop(data.list, data.title);

            }
        });
        holder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is re-checked at tap time, choosing program details when programs exist
                // and channel details otherwise.
                if (data.list != null && data.list.size() > 0) {
                    ChannelResponse.DataDTO.ListDTO infoDTO = data.list.get(0);
                    showIPTVShowDetails(infoDTO.name, DateUtils.formatTime(infoDTO.start * 1000L) + "-" + DateUtils.formatTime(infoDTO.end * 1000L), infoDTO.description);
                } else {
                    showIPTVChannelDetails(data.title, data.logo, data.channelDes);
                }

            }
        });
        holder.logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showIPTVChannelDetails(data.getTitle(), data.getLogo(), data.channelDes);

            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The position comes from the bind call, so it is the index the row had when
                    // it was last bound.
                    onItemClickListener.onItemClick(data, position);
                }

            }
        });

    }

    /**
     * Copies the items and does not notify; the caller must refresh the adapter, and a null
     * argument throws from addAll.
     */
    public void setDatas(List<ChannelResponse.DataDTO> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        // Every position uses this single layout, matching the default view type returned by
        // getItemViewType.
        View inflate = inflater.inflate(R.layout.m8public_interface, parent, false);
        return new ProgramHolder(inflate);
    }

    public void setOnItemClickListener(ProgramClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ProgramHolder) {
            bindProgram((ProgramHolder) holder, position);
        }
    }

    public interface ProgramClickListener {
        void onItemClick(ChannelResponse.DataDTO dataDTO, int pos);

    }

    public class ProgramHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public RelativeLayout container;
        public ImageResourceView logo;
        public ImageResourceView cover;
        public TextView title;
        public TextView channelTitle;
        public TextView timeText;
        public TextView descText;
        public RelativeLayout moreLayout;
        public TextView moreLabel;
        public View divider;
        public ImageResourceView liveIcon;

        public ProgramHolder(@NonNull View view) {
            super(view);
            this.rootView = view;
            container = view.findViewById(R.id.dako);
            logo = view.findViewById(R.id.deCe);
            cover = view.findViewById(R.id.dEfe);
            title = view.findViewById(R.id.dabi);
            channelTitle = view.findViewById(R.id.dcFt);
            timeText = view.findViewById(R.id.dAhB);
            descText = view.findViewById(R.id.dBdN);
            moreLayout = view.findViewById(R.id.dCeh);
            moreLabel = view.findViewById(R.id.dEKh);
            divider = view.findViewById(R.id.dfAN);
            liveIcon = view.findViewById(R.id.dboE);
            // The "more" label text is set once per holder at creation, not on each bind.
            String per = AppConfig.getInstance().getValueByIndex(810);
            moreLabel.setText(per);
            cover.setMyImageDrawable(13);

        }
    }

    /**
     * Each popup helper only constructs the popup with the activity and the row's values; no
     * reference to it is kept.
     */
    private void showIPTVShowDetails(String title, String time, String desc) {
        new ErrorPopup(context, title, time, desc);
    }

    private void showShowListPop(List<ChannelResponse.DataDTO.ListDTO> data, String title) {
        new TimeSlotPopup(context, data, title);

    }

    private void showIPTVChannelDetails(String title, String logo, String desc) {
        new SelectionPopup(context, title, logo, desc);
    }

}
