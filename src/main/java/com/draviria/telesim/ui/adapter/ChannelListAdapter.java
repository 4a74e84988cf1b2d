/*
 * Shows a mixed RecyclerView list of channel rows, section titles and "more" rows, and picks each
 * row's layout from the item's own type field. setDatas copies items into datas, getItemViewType
 * and onCreateViewHolder turn that type into a holder, and onBindViewHolder hands each holder
 * class to its own bind method. Channel rows open detail or schedule popups themselves, and each
 * of those taps is reported through sendPointIPTV. Item, long-press, favorite and more taps go to
 * the ChannelActionListener set by setOnItemClickListener. A favorite tap on a type 3 row also
 * toggles that channel in HistoryManager and removes it from datas.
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
import com.draviria.telesim.data.bean.CachedChannel;
import com.draviria.telesim.data.bean.ChannelListResponse2;
import com.draviria.telesim.data.bean.ChannelResponse;
import com.draviria.telesim.ui.dialog.ErrorPopup;
import com.draviria.telesim.ui.dialog.SelectionPopup;
import com.draviria.telesim.ui.dialog.TimeSlotPopup;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

import app.config.SessionManager;
import app.history.HistoryManager;
import app.util.AppConfig;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.MembershipUtils;
import app.util.Reporter;
import app.util.ResourceUtils;

public class ChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity context;
    public LayoutInflater inflater;// 导入布局

    public ChannelActionListener onItemClickListener;

    /**
     * Backing list for every row. setDatas replaces its contents in place and the favorite button
     * removes from it, so the positions passed to the listener index into this list.
     */
    public List<ChannelListResponse2.ChannelItem> datas = new ArrayList<>();
    public String mSource;

    /**
     * Callbacks for row taps. Each call passes the item and the adapter position that was captured
     * when the row was bound.
     */
    public interface ChannelActionListener {
        void onItemClick(ChannelListResponse2.ChannelItem channelItem, int position);

        void onFavoriteClick(ChannelListResponse2.ChannelItem channelItem, int position);

        void onMoreClick(ChannelListResponse2.ChannelItem channelItem, int position);

        void onItemLongClick(ChannelListResponse2.ChannelItem channelItem, int position, View v);
    }


    public ChannelListAdapter(Activity context, String source) {
        this.context = context;
        this.mSource = source;
    }

    /**
     * Reports an event for the channel held in SessionManager's tabConfig, not for the tapped row,
     * and reports nothing while tabConfig is null. The event and action values are passed through,
     * and the other arguments are fixed.
     */
    private void sendPointIPTV(int fromWhere, int event, int action) {
        ChannelListResponse2.ChannelItem channelItem = SessionManager.getInstance().tabConfig;
        if (channelItem == null) {
            return;
        }
        Reporter.reportRangeEventWithSource(channelItem.getCountry(), channelItem.getmIptvType(), channelItem.getTvg_id(), event, 6,
                channelItem.getTitle(), action, channelItem.getId(), "",
                "", AppConfig.xorDecode(new byte[]{}, new byte[]{}), "",
                "", 28, "2");

    }

    /**
     * Fills a recycled channel row for datas[i]. Every visibility, color and text the row shows is
     * set again here because the holder may still show an earlier item.
     */
    private void bindChannel(ChannelViewHolder viewHolder, final int i) {

        final ChannelListResponse2.ChannelItem channelItem = datas.get(i);

        if (MembershipUtils.shouldShowAd(channelItem.getS1())) {
            viewHolder.liveIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.liveIcon.setVisibility(View.GONE);
        }

        // Only the last row shows the divider: with 5 items, position 4 shows it and positions 0
        // to 3 hide it.
        if (i == datas.size() - 1) {
            viewHolder.divider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.GONE);
        }


        // Cleared first so a recycled row never keeps the subtitle of its previous item.
        viewHolder.subtitleText.setText("");

        ImageLoader.displayImage(context, viewHolder.logo, channelItem.getLogo(), R.drawable.f6news_masks);

        // Only type 3 rows show the favorite button. Types 1 and 2 hide it, and its handler below
        // also stops early for them.
        if (channelItem.type == 3) {
            viewHolder.favButton.setVisibility(View.VISIBLE);
            viewHolder.arrowIcon.setMyImageDrawable(6);
        } else {
            viewHolder.favButton.setVisibility(View.GONE);
        }
        viewHolder.container.setBackgroundResource(R.drawable.t11topics_vendor);
        viewHolder.titleText.setTextColor(ResourceUtils.getColor(R.color.aDB));
        viewHolder.subtitleText.setTextColor(ResourceUtils.getColor(R.color.aDB));
        viewHolder.descText.setTextColor(ResourceUtils.getColor(R.color.adU));
        viewHolder.timeText.setTextColor(ResourceUtils.getColor(R.color.adU));

        // All five views start visible, and the branches below hide the ones this item has no data
        // for.
        viewHolder.titleText.setVisibility(View.VISIBLE);
        viewHolder.descText.setVisibility(View.VISIBLE);
        viewHolder.subtitleText.setVisibility(View.VISIBLE);
        viewHolder.infoIcon.setVisibility(View.VISIBLE);
        viewHolder.timeText.setVisibility(View.VISIBLE);


        // With a non-empty program list, the first entry fills the row. Its start and end are in
        // seconds, so a start of 3600 becomes 3600000 ms before DateUtils.formatTime, and the time
        // shows as "start-end".
        if (channelItem.getList() != null && channelItem.getList().size() > 0) {
            ChannelResponse.DataDTO.ListDTO dataDTO = channelItem.getList().get(0);
            viewHolder.titleText.setText(dataDTO.name);
            viewHolder.descText.setText(dataDTO.description);
            viewHolder.timeText.setText(DateUtils.formatTime(dataDTO.start * 1000l) + "-" + DateUtils.formatTime(dataDTO.end * 1000l));
            viewHolder.descText.setVisibility(View.VISIBLE);
            viewHolder.moreContainer.setVisibility(View.VISIBLE);
        } else {
            // Without programs, the more button and time are hidden. A channel with a description
            // shows its title and description. Otherwise only the title shows, placed in the
            // subtitle view, with the info icon hidden.
            viewHolder.moreContainer.setVisibility(View.GONE);
            viewHolder.timeText.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(channelItem.getDesc())) {
                viewHolder.titleText.setText(channelItem.getTitle());
                viewHolder.descText.setText(channelItem.getDesc());
                viewHolder.subtitleText.setVisibility(View.GONE);
            } else {
                viewHolder.subtitleText.setVisibility(View.VISIBLE);
                viewHolder.descText.setVisibility(View.GONE);
                viewHolder.subtitleText.setText(channelItem.getTitle());
                viewHolder.titleText.setVisibility(View.GONE);
                viewHolder.descText.setVisibility(View.GONE);
                viewHolder.infoIcon.setVisibility(View.GONE);
            }

        }

        // The more button passes the channel's whole program list and title to TimeSlotPopup, then
        // reports event 147.
        viewHolder.moreContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showShowListPop(channelItem.getList(), channelItem.getTitle());

                sendPointIPTV(0, 147, 1);

            }
        });

        // Shows the first program's details when there is one, else the channel details. It uses
        // the same seconds-to-milliseconds conversion as the row text.
        viewHolder.infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (channelItem.getList() != null && channelItem.getList().size() > 0) {
                    ChannelResponse.DataDTO.ListDTO listDTO = channelItem.getList().get(0);
                    showIPTVShowDetails(listDTO.name, DateUtils.formatTime(listDTO.start * 1000l) + "-" + DateUtils.formatTime(listDTO.end * 1000l), listDTO.description);
                } else {
                    showIPTVChannelDetails(channelItem.getTitle(), channelItem.getLogo(), channelItem.getDesc());
                }

                sendPointIPTV(0, 146, 1);

            }
        });

        viewHolder.logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendPointIPTV(0, 149, 1);

                showIPTVChannelDetails(channelItem.getTitle(), channelItem.getLogo(), channelItem.getDesc());
            }
        });
        // Taps are forwarded only when a listener is set. i is the position at bind time and is
        // not re-read on tap.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(channelItem, i);
                }
            }
        });

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(channelItem, i, v);
                }
                // Returning true consumes the long press even with no listener, so no normal click
                // follows it.
                return true;
            }
        });

        // The host listener is told first. The local toggle below runs only for type 3 items with
        // a non-empty id.
        viewHolder.favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onFavoriteClick(channelItem, i);
                }

                if (channelItem.type != 3) {
                    return;
                }
                try {
                    if (channelItem != null && !TextUtils.isEmpty(channelItem.getId())) {
                        // Builds a CachedChannel from the item's id, tvg id, logo, country and
                        // title, with an empty m3u8, for HistoryManager.toggleFavoriteChannel.
                        CachedChannel favoriteChannel = new CachedChannel();
                        favoriteChannel.setTvg_id(channelItem.getTvg_id());
                        favoriteChannel.setId(channelItem.getId());
                        favoriteChannel.setM3u8("");

                        favoriteChannel.setLogo(channelItem.getLogo());
                        favoriteChannel.setCountry(channelItem.getCountry());
                        favoriteChannel.setTitle(channelItem.getTitle());

                        HistoryManager.getInstance().toggleFavoriteChannel(favoriteChannel);

                        // The row leaves datas right after the toggle and the whole list is
                        // redrawn, so every later row shifts up by one position.
                        datas.remove(channelItem);
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }

            }
        });
    }


    /**
     * More rows only forward taps to onMoreClick. Their label and icon are fixed in
     * MoreViewHolder.
     */
    private void bindMore(MoreViewHolder viewHolder, final int i) {
        final ChannelListResponse2.ChannelItem musicV2 = datas.get(i);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMoreClick(musicV2, i);
                }
            }
        });
    }


    private void bindTitle(TitleViewHolder viewHolder, final int i) {

        ChannelListResponse2.ChannelItem musicVideo = datas.get(i);
        viewHolder.titleLabel.setText(musicVideo.getTitle());

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type field is the view type, so it must be one of the values
        // onCreateViewHolder handles: 0, 1, 2, 3 or 10.
        return datas.get(position).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Dispatch goes by holder class rather than view type, so all three channel types share
        // bindChannel.
        if (viewHolder instanceof TitleViewHolder) {
            bindTitle((TitleViewHolder) viewHolder, i);
        } else if (viewHolder instanceof MoreViewHolder) {
            bindMore((MoreViewHolder) viewHolder, i);
        } else if (viewHolder instanceof ChannelViewHolder) {
            bindChannel((ChannelViewHolder) viewHolder, i);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The inflater is created from the Activity on first use and reused for every later row.
        if (null == inflater) {
            inflater = LayoutInflater.from(context);
        }

        switch (viewType) {
            case 0: {
                View view = inflater.inflate(R.layout.o3author_cancel, viewGroup, false);
                return new TitleViewHolder(view);
            }

            // Types 1, 2 and 3 share one channel layout, and bindChannel tells them apart by type.
            case 1:
            case 2:
            case 3:
            {
                View view = inflater.inflate(R.layout.w10figures_encoding, viewGroup, false);
                return new ChannelViewHolder(view);
            }

            case 10: {
                View view = inflater.inflate(R.layout.t5listen_original, viewGroup, false);
                return new MoreViewHolder(view);
            }
        }

        return null;
    }

    /**
     * Holds the views of one channel row. Only content that never changes per item is set here,
     * and everything per item is set in bindChannel.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {

        public View divider;
        public ImageResourceView logo, infoIcon;
        public TextView titleText, subtitleText, timeText, descText;
        public RelativeLayout container, moreContainer;
        public TextView moreText;
        public View rootView;
        public ImageResourceView liveIcon, arrowIcon;
        public RelativeLayout favButton;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            container = itemView.findViewById(R.id.dako);
            divider = itemView.findViewById(R.id.dfAN);
            logo = itemView.findViewById(R.id.deCe);
            infoIcon = itemView.findViewById(R.id.dEfe);
            titleText = itemView.findViewById(R.id.dabi);
            subtitleText = itemView.findViewById(R.id.dcFt);
            timeText = itemView.findViewById(R.id.dAhB);
            descText = itemView.findViewById(R.id.dBdN);
            moreContainer = itemView.findViewById(R.id.dCeh);
            moreText = itemView.findViewById(R.id.dEKh);
            liveIcon = itemView.findViewById(R.id.dboE);
            arrowIcon = itemView.findViewById(R.id.dfLt);
            favButton = itemView.findViewById(R.id.deJI);

            // The label text is read from AppConfig by index once per holder, not on each bind.
            moreText.setText(AppConfig.getInstance().getValueByIndex(810));


            infoIcon.setMyImageDrawable(13);
            arrowIcon.setMyImageDrawable(6);
        }
    }


    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleLabel;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleLabel = itemView.findViewById(R.id.dafo);
        }
    }

    /**
     * Holds a more row's label and icon, both set once when the holder is created.
     */
    public class MoreViewHolder extends RecyclerView.ViewHolder {
        public TextView moreLabel;
        public ImageResourceView moreIcon;

        public MoreViewHolder(View view) {
            super(view);

            moreLabel = view.findViewById(R.id.ddAE);
            moreIcon = view.findViewById(R.id.ddtv);
            moreLabel.setText(AppConfig.getInstance().getValueByIndex(347));
            moreIcon.setMyImageDrawable(31);
        }
    }


    /**
     * Copies the given items into datas, and null leaves the current list unchanged. It makes no
     * notify call, so the caller must refresh the adapter.
     */
    public void setDatas(List<ChannelListResponse2.ChannelItem> datas) {

        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }

    }

    public void setOnItemClickListener(ChannelActionListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Each show method opens a popup by constructing it with the Activity and keeps no reference
     * to it.
     */
    private void showIPTVChannelDetails(String title, String logo, String desc) {
        new SelectionPopup(context, title, logo, desc);
    }

    private void showIPTVShowDetails(String title, String time, String description) {
        new ErrorPopup(context, title, time, description);
    }

    private void showShowListPop(List<ChannelResponse.DataDTO.ListDTO> list, String title) {
        new TimeSlotPopup(context, list, title);
    }


}
