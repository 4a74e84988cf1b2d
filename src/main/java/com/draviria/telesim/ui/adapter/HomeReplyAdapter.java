/*
 * Shows a list of replay entries as cards, each sized to half the screen width. A caller hands in
 * the entries and the current tab state through setDatas, which copies the list and redraws.
 * onCreateViewHolder inflates one card layout per row, and bindCard fills the cover, title and
 * badges and attaches the tap handler. A tap first notifies the optional listener, under a
 * tab-state condition, then opens ReplayPlayerActivity and reports a media event. The tab state,
 * listener and cached screen width are shared by every bound card.
 */
package com.draviria.telesim.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppConfig;
import app.util.ClickUtil;
import app.util.DeviceInfo2;
import app.util.ImageLoader;
import app.util.MembershipUtils;
import app.util.Reporter;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.HomeTabState;
import com.draviria.telesim.data.bean.HomeResponse2;
import com.draviria.telesim.ui.activity.ReplayPlayerActivity;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

public class HomeReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created lazily in onCreateViewHolder from the context, then reused for every later row.
     */
    public LayoutInflater inflater;
    public Context context;
    /**
     * Tab state from the last setDatas call. It may be null, and the click handling in bindCard
     * checks for that before reading it.
     */
    public HomeTabState movieTabBean;
    public List<HomeResponse2.HomeDTO.ReplyDTO> datas = new ArrayList<>();


    public List<HomeResponse2.HomeDTO.ReplyDTO> getDatas() {
        return datas;
    }

    public final int screenWidth;

    /**
     * Fills one card from datas.get(i). The click handler captures this entry, so a later tap acts
     * on the data that was bound, not on the current list contents.
     */
    private void bindCard(CardHolder holder, int i) {
        HomeResponse2.HomeDTO.ReplyDTO replyDTO = datas.get(i);
        ImageLoader.displayImageWithMode(context, holder.coverView, replyDTO.cover, R.drawable.r15separator_louisiana, 1);
        holder.titleView.setText(replyDTO.title);
        holder.cardView.setVisibility(View.VISIBLE);

        // Only the values 1 and 0 change the badge. Any other value leaves it in whatever state
        // the recycled holder last had.
        int isShowNew = replyDTO.isShowNew;
        if (isShowNew == 1) {
            holder.newBadge.setVisibility(View.VISIBLE);
        } else if (isShowNew == 0) {
            holder.newBadge.setVisibility(View.GONE);
        }
        // Zero hides the badge and any other value shows it. The player's VIP flag below is true
        // only for exactly 1, so a vp of 2 shows the badge but passes false.
        if (replyDTO.vp == 0) {
            holder.vipBadge.setVisibility(View.GONE);
        } else {
            holder.vipBadge.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that ClickUtil counts as too close to the previous one, before any
                // callback, navigation or report.
                if (ClickUtil.isFastClick()) return;
                if (listener != null) {
                    // The listener is told only when tab state exists and its secondarypageType5
                    // is 0. The player is opened either way.
                    if (movieTabBean != null && movieTabBean.secondarypageType5 == 0) {
                        listener.onReplyClick(replyDTO);
                    }
                }
                // The provider index comes from the tab name when tab state exists, and otherwise
                // from the entry's own ss_id.
                int cpIndex = movieTabBean != null ? MembershipUtils.getProviderIndex(movieTabBean.curTabName) : MembershipUtils.getProviderIndex(replyDTO.ss_id);
                boolean isVip = replyDTO.vp == 1;
                ReplayPlayerActivity.startActivity(context, 1, replyDTO.id, replyDTO.title, cpIndex, replyDTO.ss_id, isVip, replyDTO.i_type, replyDTO.cover, replyDTO.rd, movieTabBean == null ? "" : movieTabBean.secdisplayname);
                // When the tab's secondarypageType5 is 1, the event is keyed by the tab's
                // secondarypageType5ReplayId with an empty last argument. Otherwise it is keyed by
                // the entry's ss_id.
                if (movieTabBean != null && movieTabBean.secondarypageType5 == 1) {
                    Reporter.reportMediaEvent(AppConfig.xorDecode(new byte[]{(byte) 0x6c}, new byte[]{}), movieTabBean.secondarypageType5ReplayId, 1, replyDTO.id, replyDTO.title, AppConfig.xorDecode(new byte[]{(byte) 0x9}, new byte[]{}), "");
                } else {
                    Reporter.reportMediaEvent(AppConfig.xorDecode(new byte[]{(byte) 0x6c}, new byte[]{}), replyDTO.ss_id, 1, replyDTO.id, replyDTO.title, AppConfig.xorDecode(new byte[]{(byte) 0x9}, new byte[]{}), AppConfig.xorDecode(new byte[]{(byte) 0x3}, new byte[]{(byte) 0x36, (byte) 0x64}));
                }
            }
        });
    }

    public HomeReplyAdapter(Context context) {
        this.context = context;
        // Read once here, because every CardHolder sizes itself from this width.
        screenWidth = DeviceInfo2.getScreenWidth(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardHolder) {
            bindCard((CardHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context if none was given, so the inflater always has one.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View rootView = inflater.inflate(R.layout.g14pouches_load, parent, false);
        CardHolder cardHolder = new CardHolder(rootView);
        return cardHolder;


    }

    /**
     * A null list keeps the current items and count, but the tab state is still replaced and the
     * whole list is redrawn.
     */
    public void setDatas(List<HomeResponse2.HomeDTO.ReplyDTO> datas, HomeTabState movieTabBean) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
            // Mirrors the item count after a non-null update; getItemCount reads datas directly
            // instead.
            dataSize = datas.size();
        }
        this.movieTabBean = movieTabBean;
        notifyDataSetChanged();
    }

    public class CardHolder extends RecyclerView.ViewHolder {
        public ImageResourceView coverView, vipBadge;
        public RelativeLayout rootLayout;
        public TextView titleView, newBadge;
        public CardView cardView;

        public CardHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.ddti);
            newBadge = itemView.findViewById(R.id.dDHo);
            coverView = itemView.findViewById(R.id.dDCA);
            vipBadge = itemView.findViewById(R.id.dCCP);
            titleView = itemView.findViewById(R.id.dcrv);
            cardView = itemView.findViewById(R.id.dBsH);
            ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
            // Each card takes half the screen width, so a 1080 px screen gives 540 px cards, two
            // per screen width.
            params.width = screenWidth / 2;
            rootLayout.setLayoutParams(params);
            // The badge text comes from the app's configuration value table rather than from the
            // layout.
            newBadge.setText(AppConfig.getInstance().getValueByIndex(444));
        }
    }

    public void setListener(OnReplyClickListener l) {
        this.listener = l;
    }

    public OnReplyClickListener listener;
    public int dataSize = 0;

    public interface OnReplyClickListener {
        public void onReplyClick(HomeResponse2.HomeDTO.ReplyDTO replyDTO);

    }
}
