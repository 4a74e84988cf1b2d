/*
 * Shows home-page programs as cards in a RecyclerView, each with a title, iptv text, date, genre,
 * a cover image and a badge chosen by membership rules. setDatas copies the list, stores the tab
 * state and redraws. onCreateViewHolder inflates a card sized from screenWidth, and
 * onBindViewHolder fills it through bindProgram. A tap notifies the optional listener, may show an
 * interstitial ad, then opens IptvPlayerActivity for the program's id. The adapter therefore
 * navigates itself whether or not a listener is set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.HomeTabState;
import com.draviria.telesim.data.bean.HomeResponse2;
import com.draviria.telesim.ui.activity.IptvPlayerActivity;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

import app.ads.InterstitialAdController;
import app.util.AppConfig;
import app.util.DeviceInfo2;
import app.util.ImageLoader;
import app.util.MembershipUtils;

public class ProgramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LayoutInflater inflater;
    public OnProgramClickListener listener;
    public HomeTabState movieTabBean;
    public List<HomeResponse2.HomeDTO.ProgramListDTO> datas = new ArrayList<>();
    /**
     * Set to datas.size() by each setDatas call.
     */
    public int dataSize = 0;
    public Context context;
    public final int screenWidth;

    public ProgramAdapter(Context context) {
        this.context = context;
        this.screenWidth = DeviceInfo2.getScreenWidth(context);
    }

    private void bindProgram(ProgramViewHolder holder, int position) {
        final HomeResponse2.HomeDTO.ProgramListDTO program = datas.get(position);

        // Only the first card hides its divider, so cards are separated but nothing comes before
        // the first one.
        if (position == 0){
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.nameView.setText(program.title);
        holder.iptvView.setText(program.iptv);
        holder.dateView.setText(program.date);
        holder.genreView.setText(program.genre);

        // A non-empty cover is loaded with mode 1. Otherwise the logo is loaded with mode 2. Both
        // calls use the same placeholder drawable.
        if (!TextUtils.isEmpty(program.cover)){
            ImageLoader.displayImageWithMode(context, holder.coverImage, program.cover, R.drawable.f6news_masks, 1);
        } else {
            ImageLoader.displayImageWithMode(context, holder.coverImage, program.logo, R.drawable.f6news_masks, 2);
        }

        // The badge follows MembershipUtils.shouldShowAd for the program's vp value. It is set on
        // every bind, so a recycled card does not keep a badge from an earlier program.
        if (MembershipUtils.shouldShowAd(program.vp)) {
            holder.vipBadge.setVisibility(View.VISIBLE);
        } else {
            holder.vipBadge.setVisibility(View.GONE);
        }
        // Called on every bind, so the animation is started again each time a card is bound.
        MembershipUtils.playFadeAnimation(holder.tagImage);

        // On a tap the listener runs first, then the ad attempt, then the player launch. The
        // values 9, true and 1 are passed unchanged to IptvPlayerActivity.startActivity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onProgramClick(program);
                }

                // The interstitial is tried only when MembershipUtils.isEmptyCode returns false
                // for vp. The player starts next in either case.
                if (!MembershipUtils.isEmptyCode(program.vp)) {
                    InterstitialAdController.getInstance().tryShowInterstitial(context, null);
                }
                IptvPlayerActivity.startActivity(context, program.id, 9, true, 1);

            }
        });

    }

    public class ProgramViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public View divider;
        public ImageResourceView tagImage;
        public TextView labelView;
        public ImageResourceView coverImage;
        public ImageResourceView vipBadge;
        public TextView nameView;
        public TextView dateView;
        public TextView genreView;
        public TextView iptvView;

        public ProgramViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ddti);
            divider = itemView.findViewById(R.id.dBzG);
            tagImage = itemView.findViewById(R.id.dDgF);
            labelView = itemView.findViewById(R.id.dcfl);
            coverImage = itemView.findViewById(R.id.dccq);
            vipBadge = itemView.findViewById(R.id.dEmI);
            nameView = itemView.findViewById(R.id.dDIe);
            dateView = itemView.findViewById(R.id.dAnC);
            genreView = itemView.findViewById(R.id.dbUY);
            iptvView = itemView.findViewById(R.id.deuJ);
            // Each item takes half the screen width minus a margin
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            // screenWidth / 2 is integer division done before subtracting, and the cast drops any
            // fraction. With a 1080 px screen and dpToPx returning 120, the card is 420 px wide.
            layoutParams.width = (int) (screenWidth / 2 - DeviceInfo2.dpToPx(context, 40.0F));
            container.setLayoutParams(layoutParams);
            // The label text comes from AppConfig by index. It is set once per holder rather than
            // per bind, so every card shows the same label.
            labelView.setText(AppConfig.getInstance().getValueByIndex(1434));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so all cards share the layout inflated below.
        return super.getItemViewType(position);
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Binds only holders of this adapter's own holder type.
        if (holder instanceof ProgramAdapter.ProgramViewHolder) {
            bindProgram((ProgramViewHolder) holder, position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Uses the parent's context if none was given, and builds the inflater once for all cards.
        if (context == null) {
            context = viewGroup.getContext();
        }
        if (inflater == null){
            inflater = LayoutInflater.from(context);
        }
        // Passing the parent with attachToRoot false gives the card layout params from the
        // RecyclerView, while RecyclerView itself does the attaching.
        View view = inflater.inflate(R.layout.b24normandy_line, viewGroup, false);
        return new ProgramViewHolder(view);
    }

    /**
     * A null list keeps the current cards. The tab state is still replaced, dataSize recomputed
     * and the cards redrawn.
     */
    public void setDatas(List<HomeResponse2.HomeDTO.ProgramListDTO> datas, HomeTabState bean) {
        if(datas != null){
            this.datas.clear();
            this.datas.addAll(datas);
        }
        movieTabBean = bean;
        dataSize = this.datas.size();
        notifyDataSetChanged();
    }

    public interface OnProgramClickListener {
        void onProgramClick(HomeResponse2.HomeDTO.ProgramListDTO channelListBean);
    }

    public void setListener(OnProgramClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the adapter's own list rather than a copy.
     */
    public List<HomeResponse2.HomeDTO.ProgramListDTO> getDatas() {
        return datas;
    }
}
