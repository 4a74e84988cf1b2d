/*
 * Shows the channel cards of a replay section, the nested list that ChannelSectionAdapter's
 * channel rows fill through setDatas. A card shows the channel's current program (name,
 * description and an image chosen by channelType) when that program has a title; otherwise it
 * shows a logo card with the channel title. Tapping a card notifies the listener, may try an
 * interstitial ad, opens IptvPlayerActivity for the channel and then finishes the hosting
 * activity. Because of that last step, the context must be an Activity.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdController;
import app.util.AppConfig;
import app.util.DeviceInfo2;
import app.util.ImageLoader;
import app.util.MembershipUtils;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.ReplayResponse;
import com.draviria.telesim.data.bean.ReplayTabData;
import com.draviria.telesim.ui.activity.IptvPlayerActivity;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

public class ReplayChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ReplayResponse.ReplayDDTO.ChannelDTO> datas = new ArrayList<>();
    public Context context;
    public LayoutInflater inflater;
    public ChannelClickListener listener;
    /**
     * The section this list belongs to; it is stored by setDatas and not read elsewhere in this
     * adapter.
     */
    public ReplayTabData movieTabBean;
    public final int screenWidth;

    public ReplayChannelAdapter(Context context) {
        this.context = context;
        screenWidth = DeviceInfo2.getScreenWidth(context);
    }

    public List<ReplayResponse.ReplayDDTO.ChannelDTO> getDatas() {
        return datas;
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
     * The shadow and info overlay are hidden first and shown again only in the first channelType
     * branch, so recycled cards don't keep an overlay from an earlier bind.
     */
    private void bindChannelCard(ChannelCardHolder holder, int position) {
        final ReplayResponse.ReplayDDTO.ChannelDTO channel = datas.get(position);
        holder.shadow.setVisibility(View.GONE);
        holder.infoLayout.setVisibility(View.GONE);
        // The program view is used only when current exists and has a non-empty title; otherwise
        // the card falls back to the logo view.
        if (channel.current!=null&&!TextUtils.isEmpty(channel.current.title)) {
            holder.descText.setVisibility(View.VISIBLE);
            holder.titleText.setVisibility(View.VISIBLE);
            holder.logoCard.setVisibility(View.GONE);
            holder.coverCard.setVisibility(View.VISIBLE);
            holder.nameText.setText(channel.current.name);
            holder.descText.setText(channel.current.description);
            if (!TextUtils.isEmpty(channel.current.img)) {
                // channelType is compared against two codes produced by AppConfig.xorDecode. The
                // first match loads the image into both the cover and the secondary image, with
                // the overlay shown. The second loads only the cover, and any other type issues no
                // image load here.
                if (TextUtils.equals(channel.current.channelType, AppConfig.xorDecode(new byte[]{31}, new byte[]{}))) {
                    holder.shadow.setVisibility(View.VISIBLE);
                    holder.infoLayout.setVisibility(View.VISIBLE);
                    ImageLoader.displayImageWithMode(context,holder.cover,channel.current.img, R.drawable.f6news_masks,1);
                    ImageLoader.displayImageWithMode(context,holder.secondaryImage,channel.current.img,R.drawable.f6news_masks,1);
                } else if (TextUtils.equals(channel.current.channelType, AppConfig.xorDecode(new byte[]{118}, new byte[]{}))) {
                    ImageLoader.displayImageWithMode(context,holder.cover,channel.current.img, R.drawable.f6news_masks,1);

                }
            } else {
                // A current program without an image switches to the logo card, loaded with
                // display mode 2 instead of the cover's mode 1.
                holder.logoCard.setVisibility(View.VISIBLE);
                holder.coverCard.setVisibility(View.GONE);
                ImageLoader.displayImageWithMode(context,holder.logoImage,channel.logo, R.drawable.f6news_masks,2);

            }
            holder.titleText.setText(channel.title);
        } else {
            holder.descText.setVisibility(View.GONE);
            holder.titleText.setVisibility(View.GONE);
            holder.logoCard.setVisibility(View.VISIBLE);
            holder.coverCard.setVisibility(View.GONE);
            holder.nameText.setText(channel.title);
            ImageLoader.displayImageWithMode(context,holder.logoImage,channel.logo, R.drawable.f6news_masks,2);

        }
        // The fade animation is started on the icon on every bind.
        MembershipUtils.playFadeAnimation(holder.iconView);

        // The live badge is shown when MembershipUtils.shouldShowAd accepts the channel's s1 value
        // and hidden otherwise.
        if (MembershipUtils.shouldShowAd(channel.s1)){
            holder.liveBadge.setVisibility(View.VISIBLE);
        }else{
            holder.liveBadge.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onChannelClick(channel);
                }
                // An interstitial is attempted whenever MembershipUtils does not report s1 as an
                // empty code, before the player is launched.
                if (!MembershipUtils.isEmptyCode(channel.s1)){
                    InterstitialAdController.getInstance().tryShowInterstitial(context, null);
                }
                IptvPlayerActivity.startActivity(context,channel.id,11,true,1);
                // The cast requires an Activity context. The host screen is closed after the
                // player starts, and the isFinishing check skips the finish call when it is
                // already closing.
                if (!((Activity)context).isFinishing()) {
                    ((Activity)context).finish();
                }

            }
        });

    }

    public void setListener(ChannelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ChannelCardHolder) {
            bindChannelCard((ChannelCardHolder) holder, position);

        }
    }

    /**
     * A null list leaves the current items in place, but movieTabBean is still replaced and the
     * adapter is still notified.
     */
    public void setDatas(List<ReplayResponse.ReplayDDTO.ChannelDTO> datas, ReplayTabData movieTabBean) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
        this.movieTabBean = movieTabBean;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with null; screenWidth was
        // already computed in the constructor.
        if (this.context == null) {
            this.context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(this.context);
        }
        View inflate = inflater.inflate(R.layout.w5icon_property, parent, false);
        return new ChannelCardHolder(inflate);
    }

    public interface ChannelClickListener {
        void onChannelClick(ReplayResponse.ReplayDDTO.ChannelDTO dto);
    }

    public class ChannelCardHolder extends RecyclerView.ViewHolder {

        public ImageResourceView cover;
        public CardView coverCard;
        public ImageResourceView iconView;
        public TextView titleLabel;
        public TextView nameText;
        public TextView descText;
        public TextView titleText;
        public ImageResourceView liveBadge;
        public CardView logoCard;
        public ImageResourceView logoImage;
        public View shadow;
        public ImageResourceView secondaryImage;
        public RelativeLayout infoLayout;

        public ChannelCardHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.dccq);
            coverCard = view.findViewById(R.id.dexh);
            iconView = view.findViewById(R.id.dDgF);
            titleLabel = view.findViewById(R.id.dcfl);
            nameText = view.findViewById(R.id.dDIe);
            descText = view.findViewById(R.id.daLN);
            titleText = view.findViewById(R.id.deuJ);
            liveBadge = view.findViewById(R.id.dEmI);
            logoCard = view.findViewById(R.id.deyF);
            logoImage = view.findViewById(R.id.dAMC);
            shadow = view.findViewById(R.id.ddhP);
            secondaryImage = view.findViewById(R.id.ddvD);
            infoLayout = view.findViewById(R.id.dcgG);
            // The title label text is read from AppConfig once per holder at creation, not on each
            // bind.
            String per = AppConfig.getInstance().getValueByIndex(1434);
            titleLabel.setText(per);
        }
    }
}
