/*
 * Shows a list of home-screen channels as cards in a RecyclerView, using one view type and one
 * layout. setDatas copies the given channels into the adapter's own list and refreshes everything.
 * onBindViewHolder sends each position to bindChannel, which chooses between a logo-only look and
 * a program look based on the channel's current entry. A tap reports the channel to the registered
 * ChannelClickListener, may trigger an interstitial ad, and then opens IptvPlayerActivity for that
 * channel's id. setTextAndPic builds the image-prefixed title used for entries whose ppv flag is
 * "1".
 */
package com.draviria.telesim.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.draviria.telesim.data.bean.HomeTabState;
import com.draviria.telesim.data.bean.HomeResponse2;
import com.draviria.telesim.ui.activity.IptvPlayerActivity;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

import app.ads.InterstitialAdController;
import app.span.CenteredImageSpan;
import app.util.AppConfig;
import app.util.DeviceInfo2;
import app.util.ImageLoader;
import app.util.MembershipUtils;

public class ChannelAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Adapter-owned copy of the channels that setDatas clears and refills. getDatas returns this
     * same list, so callers that change it must notify the adapter themselves.
     */
    public List<HomeResponse2.HomeDTO.ChannelDTO> datas;
    public LayoutInflater inflater;
    public HomeTabState movieTabBean;
    public ChannelClickListener listener;
    public final int screenWidth;

    /**
     * Starts with an empty list, so getItemCount is 0 until setDatas is called. The screen width
     * is measured from the given context right away.
     */
    public ChannelAdapter2(Context context) {
        datas = new ArrayList<>(); // datas是你的数据源
        this.context = context;
        screenWidth = DeviceInfo2.getScreenWidth(context);

    }

    /**
     * Returns the default view type, 0, for every position, so onCreateViewHolder always receives
     * the same type.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Every view whose visibility depends on the data is set on each call, because a recycled
     * holder still carries the previous channel's state.
     */
    private void bindChannel(final ChannelViewHolder holder, final int i) {
        final HomeResponse2.HomeDTO.ChannelDTO channel = datas.get(i);
        // The overlay and secondary layout start hidden, and only the first channel-type branch
        // below shows them again.
        holder.overlay.setVisibility(View.GONE);
        holder.secondaryLayout.setVisibility(View.GONE);
        // Logo look: with no current entry or an empty current title, the channel logo replaces
        // the cover card and the description and subtitle lines are hidden.
        if (channel.current == null || TextUtils.isEmpty(channel.current.title)) {
            // Current channel is null or missing information
            holder.descriptionText.setVisibility(View.GONE);
            holder.subtitleText.setVisibility(View.GONE);
            holder.logoCard.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.GONE);
            ImageLoader.displayImageWithMode(context, holder.logoImage, channel.logo, R.drawable.f6news_masks, 2);
            // The null test comes first in the same condition, so channel.current is never
            // dereferenced when null. Only a ppv value of exactly "1" gets the image-prefixed
            // title.
            if (channel.current == null || !TextUtils.equals(channel.current.ppv, "1")) {
                holder.titleText.setText(channel.title);
            } else {
                // Any exception while building the span falls back to the plain title, so the row
                // still shows text.
                try {
                    setTextAndPic(channel.title, holder.titleText);
                } catch (Exception e) {
                    holder.titleText.setText(channel.title);
                }
            }
        } else {
            // Current channel is valid
            holder.descriptionText.setVisibility(View.VISIBLE);
            holder.subtitleText.setVisibility(View.VISIBLE);
            holder.logoCard.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.VISIBLE);
            holder.descriptionText.setText(channel.current.description);
            if (!TextUtils.equals(channel.current.ppv, "1")) {
                holder.titleText.setText(channel.current.name);
            } else {
                try {
                    setTextAndPic(channel.current.name, holder.titleText);
                } catch (Exception e) {
                    holder.titleText.setText(channel.current.name);
                }
            }
            // The image views to fill depend on channelType compared with two values decoded by
            // AppConfig.xorDecode. The first value also reveals the overlay and secondary layout
            // and loads the same image into cover and background. The second loads only the cover,
            // and any other type loads no image here.
            if (!TextUtils.isEmpty(channel.current.img)) {
                if (TextUtils.equals(channel.current.channelType, AppConfig.xorDecode(new byte[]{24}, new byte[]{}))) {
                    holder.overlay.setVisibility(View.VISIBLE);
                    holder.secondaryLayout.setVisibility(View.VISIBLE);
                    ImageLoader.displayImageWithMode(context, holder.coverImage, channel.current.img, R.drawable.f6news_masks, 1);
                    ImageLoader.displayImageWithMode(context, holder.backgroundImage, channel.current.img, R.drawable.f6news_masks, 1);
                } else if (TextUtils.equals(channel.current.channelType, AppConfig.xorDecode(new byte[]{110}, new byte[]{}))) {
                    ImageLoader.displayImageWithMode(context, holder.coverImage, channel.current.img, R.drawable.f6news_masks, 1);
                }
            } else {
                // Without a program image the row falls back to the channel logo card, while the
                // texts stay in program form.
                holder.logoCard.setVisibility(View.VISIBLE);
                holder.cardView.setVisibility(View.GONE);
                ImageLoader.displayImageWithMode(context, holder.logoImage, channel.logo, R.drawable.f6news_masks, 2);
            }
            holder.subtitleText.setText(channel.title);
        }

        // The badge animation restarts on every bind, whichever look was chosen.
        MembershipUtils.playFadeAnimation(holder.badgeImage);

        // liveBadge visibility is set in both branches, so a recycled row never keeps a stale
        // badge.
        if (MembershipUtils.shouldShowAd(channel.s1)) {
            holder.liveBadge.setVisibility(View.VISIBLE);
        } else {
            holder.liveBadge.setVisibility(View.GONE);
        }
        // A new listener is attached on each bind, so the click captures this position's channel
        // rather than one from an earlier binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(channel);
                }
                // The interstitial attempt depends on isEmptyCode, which is a separate check from
                // the shouldShowAd test that drives the badge. The player is opened afterwards in
                // either case.
                if(!MembershipUtils.isEmptyCode(channel.s1)){
                    InterstitialAdController.getInstance().tryShowInterstitial(context, null);
                }
                // Opens the player with this channel's id and fixed remaining arguments;
                // LiveListAdapter passes 11 where this passes 9.
                IptvPlayerActivity.startActivity(context, channel.id, 9, true, 1);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when none was given, and builds the inflater once for
        // reuse by later calls.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // Every holder uses the same item layout, matching the single view type from
        // getItemViewType.
        View view = inflater.inflate(R.layout.x8longest_noblemen, parent, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type check guards the cast, and it always passes because onCreateViewHolder only
        // creates ChannelViewHolder.
        if (holder instanceof ChannelViewHolder) {
            bindChannel((ChannelViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * A null list keeps the current items, but the tab state is still replaced and a full refresh
     * is still posted.
     */
    public void setDatas(List<HomeResponse2.HomeDTO.ChannelDTO> list, HomeTabState movieTabBean) {
        if (list != null) {
            datas.clear();
            datas.addAll(list);
        }
        this.movieTabBean = movieTabBean;
        notifyDataSetChanged();
    }

    /**
     * Looks up every child view once per inflated row, so bindChannel only toggles and fills them.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public ImageResourceView coverImage;
        public CardView cardView;
        public ImageResourceView badgeImage;
        public TextView headerText;
        public TextView titleText;
        public TextView subtitleText;
        public CardView logoCard;
        public ImageResourceView logoImage;
        public TextView descriptionText;
        public ImageResourceView liveBadge;
        public ImageResourceView backgroundImage;
        public View overlay;
        public RelativeLayout secondaryLayout;
        public ChannelViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.dccq);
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
            // The header text comes from AppConfig's indexed value lookup once per holder and is
            // not refreshed on bind.
            headerText.setText(AppConfig.getInstance().getValueByIndex(1434));

        }
    }

    // Prefixes the text with an image span over its first character
    private void setTextAndPic(String title, TextView showTextView) {
        // The span over range 0..1 replaces the first character of the combined string, which
        // belongs to the decoded prefix whenever that prefix is non-empty. The title text itself
        // follows unchanged.
        String newString = AppConfig.xorDecode(new byte[]{108, 121}, new byte[]{20, 89}) + title;
        SpannableString spannableString = new SpannableString(newString);
        Drawable imageDrawable = context.getResources().getDrawable(R.drawable.p15pompous_resource);
        // A drawable's bounds default to zero size, so they must be set before it is used in a
        // span. The intrinsic size keeps the resource's own dimensions.
        imageDrawable.setBounds(0, 0, imageDrawable.getIntrinsicWidth(), imageDrawable.getIntrinsicHeight());
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from joining the image span.
        spannableString.setSpan(new CenteredImageSpan(imageDrawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        showTextView.setText(spannableString);

    }

    // Method to expose the datas list
    public List<HomeResponse2.HomeDTO.ChannelDTO> getDatas() {
        return datas;
    }
    /**
     * Only one listener is kept, and a later call replaces it. Passing null silences the callback
     * but does not stop the ad attempt or the player launch.
     */
    public void setListener(ChannelClickListener listListener) {
        this.listener = listListener;
    }

    public interface ChannelClickListener {
        void onItemClick(HomeResponse2.HomeDTO.ChannelDTO item);
    }


}
