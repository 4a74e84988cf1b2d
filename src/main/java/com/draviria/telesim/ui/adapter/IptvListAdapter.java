/*
 * RecyclerView adapter for a list of IPTV channel rows, each showing the channel logo and either
 * its first listed programme or, when there is none, the channel's own title and description.
 * setDatas replaces the rows and redraws the list, and bindIptv rebuilds every row's views and
 * click handlers from its item. The programme list button, the placeholder image and the logo each
 * open a different popup, and tapping the row itself only forwards the item to the optional
 * listener. The popups cast the stored context to Activity, so the adapter must be given, or
 * inflated from, an Activity context.
 */
package com.draviria.telesim.ui.adapter;

import android.app.Activity;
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
import com.draviria.telesim.data.bean.ChannelResponse;
import com.draviria.telesim.data.bean.ChannelResponse2;
import com.draviria.telesim.data.bean.HomeSectionBean;
import com.draviria.telesim.ui.dialog.ErrorPopup;
import com.draviria.telesim.ui.dialog.SelectionPopup;
import com.draviria.telesim.ui.dialog.TimeSlotPopup;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

import app.util.AppConfig;
import app.util.DateUtils;
import app.util.DeviceInfo2;
import app.util.ImageLoader;
import app.util.MembershipUtils;
import app.util.ResourceUtils;

public class IptvListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public final int screenWidth;

    public LayoutInflater inflater;

    public List<ChannelResponse2.DataDTO.IptvListDTO> datas = new ArrayList<>();
    public HomeSectionBean movieTabBean;
    public ItemClickListener listener;


    public IptvListAdapter(Context context) {
        this.context = context;
        screenWidth = DeviceInfo2.getScreenWidth(context);
    }

    public List<ChannelResponse2.DataDTO.IptvListDTO> getDatas() {
        return datas;
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context if none was set; the inflater is created once and
        // reused.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.n6rating_skipped, parent, false);
        return new IptvViewHolder(view);

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IptvViewHolder) {
            bindIptv((IptvViewHolder) holder, position);
        }


    }


    private void bindIptv(IptvViewHolder holder, int position) {

        ChannelResponse2.DataDTO.IptvListDTO item = datas.get(position);

        // The live badge follows whatever MembershipUtils.shouldShowAd returns for the item's
        // getS1 value.
        if (MembershipUtils.shouldShowAd(item.getS1())) {
            holder.liveBadge.setVisibility(View.VISIBLE);
        } else {
            holder.liveBadge.setVisibility(View.GONE);
        }

        // Only the last row shows the bottom line; both branches set it so recycled holders don't
        // carry it over.
        if (position == datas.size() - 1) {
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.GONE);
        }

        ImageLoader.displayImageCrop(context, holder.logoImage, item.getLogo(), R.drawable.f6news_masks);
        // Colours and visibilities are reset to the all-visible state on every bind, so the
        // branches below only need to hide views and a recycled holder starts clean.
        holder.itemLayout.setBackgroundResource(R.drawable.t11topics_vendor);

        holder.titleText.setTextColor(ResourceUtils.getColor(R.color.aDB));
        holder.subtitleText.setTextColor(ResourceUtils.getColor(R.color.aDB));
        holder.descriptionText.setTextColor(ResourceUtils.getColor(R.color.adU));
        holder.timeText.setTextColor(ResourceUtils.getColor(R.color.adU));
        holder.titleText.setVisibility(View.VISIBLE);
        holder.descriptionText.setVisibility(View.VISIBLE);
        holder.subtitleText.setVisibility(View.VISIBLE);
        holder.placeholderImage.setVisibility(View.VISIBLE);
        holder.timeText.setVisibility(View.VISIBLE);

        // The first entry of the programme list is treated as the one to show; the row shows its
        // name, description and start-end time.
        if (item.getList() != null && item.getList().size() > 0) {
            ChannelResponse2.DataDTO.IptvListDTO.ListDTO datum = item.getList().get(0);
            holder.titleText.setText(datum.getName());
            holder.descriptionText.setText(datum.getDescription());
            // Start and end are in seconds and are multiplied by the long literal so the product
            // is computed as long; for example, 1,700,000,000 × 1000 would overflow int's
            // 2,147,483,647.
            holder.timeText.setText(DateUtils.formatTime(datum.getStart() * 1000L) + "-" + DateUtils.formatTime(datum.getEnd() * 1000L));

            holder.descriptionText.setVisibility(View.VISIBLE);
            holder.listButton.setVisibility(View.VISIBLE);
        } else {
            holder.listButton.setVisibility(View.GONE);
            holder.timeText.setVisibility(View.GONE);
            // A channel with a description shows title and description in the two-line layout;
            // otherwise only the title is shown, in the subtitle view, and the placeholder image
            // is hidden too.
            if (!TextUtils.isEmpty(item.getDescription())) {
                holder.titleText.setText(item.getTitle());
                holder.descriptionText.setText(item.getDescription());
                holder.subtitleText.setVisibility(View.GONE);
            } else {
                holder.subtitleText.setVisibility(View.VISIBLE);
                holder.descriptionText.setVisibility(View.GONE);
                holder.subtitleText.setText(item.getTitle());

                holder.titleText.setVisibility(View.GONE);
                holder.descriptionText.setVisibility(View.GONE);
                holder.placeholderImage.setVisibility(View.GONE);
            }


        }

        holder.listButton.setOnClickListener(v -> {

            // Each programme is copied field by field into the ChannelResponse list type that
            // TimeSlotPopup takes; with no programmes the popup would get an empty list, though
            // the button is hidden in that case.
            List<ChannelResponse.DataDTO.ListDTO> list = new ArrayList<>();
            if (item.getList() != null && item.getList().size() > 0) {
                for (ChannelResponse2.DataDTO.IptvListDTO.ListDTO datum : item.getList()) {
                    ChannelResponse.DataDTO.ListDTO dto = new ChannelResponse.DataDTO.ListDTO();
                    dto.start = datum.getStart();
                    dto.end = datum.getEnd();
                    dto.name = datum.getName();
                    dto.description = datum.getDescription();
                    list.add(dto);
                }
            }
            showShowListPop(list,item.getTitle());

        });

        holder.placeholderImage.setOnClickListener(v -> {
            // Uses the same first programme and the same time-range formatting as the row itself,
            // falling back to channel details when the list is empty.
            if (item.getList() != null && item.getList().size() > 0) {
                ChannelResponse2.DataDTO.IptvListDTO.ListDTO datum = item.getList().get(0);
                showIPTVShowDetails(datum.getName(),DateUtils.formatTime(datum.getStart() * 1000L) + "-" + DateUtils.formatTime(datum.getEnd() * 1000L),datum.getDescription());
            } else {
                showIPTVChannelDetails(item.getTitle(),item.getLogo(),item.getDescription());
            }
        });

        // The logo always opens channel details, whether or not the channel has programmes.
        holder.logoImage.setOnClickListener(v -> {
            showIPTVChannelDetails(item.getTitle(),item.getLogo(),item.getDescription());
        });


        // Row taps only notify the listener; with no listener set, nothing happens.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null){
                listener.onItemClick(item);
            }
        });
    }

    /**
     * Each helper just constructs the popup with the context cast to Activity and doesn't keep the
     * result; a non-Activity context throws ClassCastException.
     */
    private void showIPTVChannelDetails(String title,String image,String description) {
        new SelectionPopup((Activity) context, title, image, description);
    }
    private void showIPTVShowDetails(String title, String timeRange,String description) {
        new ErrorPopup((Activity) context, title, timeRange, description);
    }

    private void showShowListPop(List<ChannelResponse.DataDTO.ListDTO> list,String title) {
        new TimeSlotPopup((Activity) context, list, title);
    }


    /**
     * A null list keeps the current rows, but the section bean is still replaced and the whole
     * list is redrawn.
     */
    public void setDatas(List<ChannelResponse2.DataDTO.IptvListDTO> newDatas, HomeSectionBean movieTabBean) {

        if (newDatas != null) {
            datas.clear();
            datas.addAll(newDatas);

        }

        this.movieTabBean = movieTabBean;
        notifyDataSetChanged();

    }


    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(ChannelResponse2.DataDTO.IptvListDTO data);
    }


    public class IptvViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public RelativeLayout itemLayout;
        public ImageResourceView logoImage;
        public ImageResourceView placeholderImage;
        public TextView titleText;
        public TextView subtitleText;
        public TextView timeText;
        public TextView descriptionText;
        public RelativeLayout listButton;
        public TextView tipText;
        public View bottomLine;
        public ImageResourceView liveBadge;

        public IptvViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.dako);
            logoImage  = (ImageResourceView) itemView.findViewById(R.id.deCe);
            placeholderImage =  (ImageResourceView) itemView.findViewById(R.id.dEfe);
            titleText = (TextView) itemView.findViewById(R.id.dabi);
            subtitleText = (TextView) itemView.findViewById(R.id.dcFt);
            timeText = (TextView) itemView.findViewById(R.id.dAhB);
            descriptionText = (TextView) itemView.findViewById(R.id.dBdN);
            listButton = (RelativeLayout) itemView.findViewById(R.id.dCeh);
            tipText = (TextView) itemView.findViewById(R.id.dEKh);
            bottomLine = itemView.findViewById(R.id.dfAN);
            liveBadge = (ImageResourceView) itemView.findViewById(R.id.dboE);
            // Tip text and placeholder drawable are set once per holder at creation and never
            // changed by binding.
            tipText.setText(AppConfig.getInstance().getValueByIndex(810));
            placeholderImage.setMyImageDrawable(13);

        }
    }
}
