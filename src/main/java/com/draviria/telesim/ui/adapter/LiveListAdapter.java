/*
 * Displays live-list channel entries either as a horizontal strip of half-width cards or as a
 * vertical list, chosen by the isHorizontalScrolling flag passed to the constructor. That flag
 * picks the item layout in onCreateViewHolder, sets the card width in LiveViewHolder, and controls
 * the left marker and divider in bindLive. setDatas copies the entries and stores the section bean
 * whose enterType and word are sent with the report event on each tap. A tap notifies the
 * LiveClickListener, may show an interstitial ad, opens IptvPlayerActivity and then reports the
 * event.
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
import com.draviria.telesim.ui.activity.IptvPlayerActivity;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

import app.ads.InterstitialAdController;
import app.util.AppConfig;
import app.util.DeviceInfo2;
import app.util.ImageLoader;
import app.util.MembershipUtils;
import app.util.Reporter;

public class LiveListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Adapter-owned copy refilled by setDatas; getDatas returns this same list.
     */
    public List<ChannelResponse2.DataDTO.LiveListDTO> datas;
    public LayoutInflater inflater;
    /**
     * Section state read on every tap for the report event, so setDatas must be called with a
     * non-null bean before items can be clicked.
     */
    public HomeSectionBean movieTabBean;
    public LiveClickListener listener;
    /**
     * Set at construction and read in onCreateViewHolder, the holder constructor and bindLive, so
     * layout, card width and marker handling all follow one value.
     */
    public boolean isHorizontalScrolling;

    public final int screenWidth;

    public LiveListAdapter(Context context, boolean isHorizontalScrolling) {
        datas = new ArrayList<>(); // datas是你的数据源
        this.context = context;
        this.isHorizontalScrolling = isHorizontalScrolling;
        screenWidth = DeviceInfo2.getScreenWidth(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns default type 0 for every position, because the layout choice comes from
        // isHorizontalScrolling rather than from the view type.
        return super.getItemViewType(position);
    }

    private void bindLive(final LiveViewHolder holder, final int position) {
        final ChannelResponse2.DataDTO.LiveListDTO item = datas.get(position);
        // Hidden first because holders are recycled, and only the first channel-type branch shows
        // them again.
        holder.overlay.setVisibility(View.GONE);
        holder.secondaryLayout.setVisibility(View.GONE);
        // A non-empty name selects the program look: name as title, description shown and channel
        // title as subtitle. Otherwise the row shows only the title and the logo card.
        if (!TextUtils.isEmpty(item.getName())) {
            holder.descriptionText.setVisibility(View.VISIBLE);
            holder.subtitleText.setVisibility(View.VISIBLE);
            holder.logoCard.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.VISIBLE);
            holder.titleText.setText(item.getName());
            holder.descriptionText.setText(item.getDescription());
            if (!TextUtils.isEmpty(item.getImg())) {

                // channelType is compared against two values from AppConfig.xorDecode. The first
                // match fills poster and background and reveals the overlay and secondary layout.
                // The second fills only the poster, and any other type loads no image in this
                // step.
                if (TextUtils.equals(item.getChannelType(), AppConfig.xorDecode(new byte[]{110}, new byte[]{}))) {
                    holder.overlay.setVisibility(View.VISIBLE);
                    holder.secondaryLayout.setVisibility(View.VISIBLE);
                    ImageLoader.displayImageWithMode(context, holder.posterImage, item.getImg(), R.drawable.f6news_masks, 1);
                    ImageLoader.displayImageWithMode(context, holder.backgroundImage, item.getImg(), R.drawable.f6news_masks, 1);
                } else if (TextUtils.equals(item.getChannelType(), AppConfig.xorDecode(new byte[]{57}, new byte[]{9, 42}))) {
                    ImageLoader.displayImageWithMode(context, holder.posterImage, item.getImg(), R.drawable.f6news_masks, 1);
                }
            } else {
                // With no image URL the row falls back to the logo card while keeping the program
                // texts.
                holder.logoCard.setVisibility(View.VISIBLE);
                holder.cardView.setVisibility(View.GONE);
                ImageLoader.displayImageWithMode(context, holder.logoImage, item.getLogo(), R.drawable.f6news_masks, 2);
            }
            holder.subtitleText.setText(item.getTitle());
        } else {
            holder.descriptionText.setVisibility(View.GONE);
            holder.subtitleText.setVisibility(View.GONE);
            holder.logoCard.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.GONE);

            // In the logo look the title line holds the entry's title, because the subtitle that
            // would otherwise carry it is hidden.
            holder.titleText.setText(item.getTitle());
            ImageLoader.displayImageWithMode(context, holder.logoImage, item.getLogo(), R.drawable.f6news_masks, 2);
        }
        // The badge animation runs on every bind. liveBadge follows shouldShowAd on the entry's s1
        // value and is set both ways to clear recycled state.
        MembershipUtils.playFadeAnimation(holder.badgeImage);
        if (MembershipUtils.shouldShowAd(item.getS1())) {
            holder.liveBadge.setVisibility(View.VISIBLE);
        } else {
            holder.liveBadge.setVisibility(View.GONE);
        }
        // The listener is bound again on each bind, so the click uses this position's item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
                // The ad attempt uses isEmptyCode on s1, which is a different test from the badge
                // check. The player opens in either case.
                if(!MembershipUtils.isEmptyCode(item.getS1())){
                    InterstitialAdController.getInstance().tryShowInterstitial(context, null);
                }
                // The player launch uses 11 here, where ChannelAdapter2 passes 9 for its channels.
                IptvPlayerActivity.startActivity(context, item.getId(), 11, true, 1);
                // Reported only after the player is started, with enterType and word from the
                // stored bean plus the item's id and title. The other arguments are fixed
                // constants.
                Reporter.reportStructuredEvent(1, "", movieTabBean.enterType, movieTabBean.word, 16, 0, 0,
                        "5", "", item.getId(), item.getTitle());
            }
        });
        // Adjust the visibility of leftMark based on isHorizontalScrolling
        if (isHorizontalScrolling) {
            // In the horizontal strip only the first card gets the left marker. Holders recycled
            // into other positions have it hidden again.
            if (position == 0) {
                holder.leftMark.setVisibility(View.VISIBLE);
            } else {
                holder.leftMark.setVisibility(View.GONE);
            }
        } else {
            // The vertical layout never shows the marker or the divider. In horizontal mode the
            // divider keeps whatever visibility the layout defines.
            holder.leftMark.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the parent's context if none was passed, and creates the inflater once.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view;
        if (isHorizontalScrolling) {
            // If horizontal scrolling is enabled, apply the horizontal scrolling layout
            view = inflater.inflate(R.layout.v4shewed_three, parent, false);
        } else {
            // Otherwise, use another layout without horizontal scrolling
            view = inflater.inflate(R.layout.a22feller_notify, parent, false);
        }
        return new LiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LiveViewHolder) {
            bindLive((LiveViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * A null list keeps the existing items, yet the bean is still replaced and the list refreshed.
     */
    public void setDatas(List<ChannelResponse2.DataDTO.LiveListDTO> list, HomeSectionBean movieTabBean) {
        if (list != null) {
            datas.clear();
            datas.addAll(list);
        }
        this.movieTabBean = movieTabBean;
        notifyDataSetChanged();
    }

    // Method to expose the datas list
    public List<ChannelResponse2.DataDTO.LiveListDTO> getDatas() {
        return datas;
    }

    /**
     * Finds all child views once per inflated row. Both item layouts need these ids, since the
     * same lookups and bindLive run for either.
     */
    public class LiveViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout contentLayout;
        public View leftMark;
        public View divider;
        public TextView headerText;
        public CardView logoCard;
        public ImageResourceView logoImage;
        public CardView cardView;
        public ImageResourceView posterImage;
        public ImageResourceView badgeImage;
        public ImageResourceView liveBadge;
        public ImageResourceView backgroundImage;
        public View overlay;
        public RelativeLayout secondaryLayout;
        public TextView titleText;
        public TextView subtitleText;
        public TextView descriptionText;

        public LiveViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.ddti);

            leftMark = itemView.findViewById(R.id.dBzG);
            divider = itemView.findViewById(R.id.dayZ);
            posterImage = itemView.findViewById(R.id.dccq);
            cardView = itemView.findViewById(R.id.dexh);
            badgeImage = itemView.findViewById(R.id.dDgF);
            headerText = itemView.findViewById(R.id.dcfl);
            titleText = itemView.findViewById(R.id.dDIe);
            descriptionText = itemView.findViewById(R.id.daLN);
            subtitleText = itemView.findViewById(R.id.deuJ);
            liveBadge = itemView.findViewById(R.id.dEmI);
            logoCard = itemView.findViewById(R.id.deyF);
            logoImage = itemView.findViewById(R.id.dAMC);
            overlay = itemView.findViewById(R.id.ddhP);
            backgroundImage = itemView.findViewById(R.id.ddvD);
            secondaryLayout = itemView.findViewById(R.id.dcgG);
            headerText.setText(AppConfig.getInstance().getValueByIndex(1434));
            if (isHorizontalScrolling) {
                // Card width: half the screen width minus 20dp
                ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
                // Integer halving happens before the float dp value is subtracted. If dpToPx gives
                // 60 for 20dp, a 1080-pixel screen yields 540 - 60 = 480 pixels.
                int cardWidth = (int) (screenWidth / 2 - DeviceInfo2.dpToPx(context, 20.0F));
                params.width = cardWidth;
                contentLayout.setLayoutParams(params);
            }
        }
    }

    /**
     * Only one listener is kept. Replacing or clearing it does not stop the ad attempt, the player
     * launch or the report.
     */
    public void setListener(LiveClickListener listListener) {
        this.listener = listListener;
    }

    public interface LiveClickListener {
        void onItemClick(ChannelResponse2.DataDTO.LiveListDTO item);
    }
}
