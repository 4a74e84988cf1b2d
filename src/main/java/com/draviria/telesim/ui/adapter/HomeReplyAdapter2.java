/*
 * RecyclerView adapter that shows a list of reply entries as fixed-width cards and opens the
 * replay player when a card is tapped. Callers hand in entries and the current tab state through
 * setDatas, which copies the entries into the adapter's own list and redraws everything. Every row
 * uses one layout, and bindCard fills the cover, title and the two badges from the entry. A tap
 * first notifies the optional listener and then starts ReplayPlayerActivity, with values taken
 * from the entry and from the stored tab state.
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

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.HomeResponse2;
import com.draviria.telesim.data.bean.HomeTabState;
import com.draviria.telesim.ui.activity.ReplayPlayerActivity;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

import app.util.AppConfig;
import app.util.ClickUtil;
import app.util.DeviceInfo2;
import app.util.ImageLoader;
import app.util.MembershipUtils;

public class HomeReplyAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Read once in the constructor and used by each holder to size its card, so later screen-size
     * changes aren't reflected.
     */
    public final int screenWidth;

    public LayoutInflater inflater;

    public List<HomeResponse2.HomeDTO.ReplyDTO> datas = new ArrayList<>();
    public HomeTabState movieTabBean;
    public OnReplyClickListener listener;


    public HomeReplyAdapter2(Context context) {
        this.context = context;
        screenWidth = DeviceInfo2.getScreenWidth(context);
    }

    public List<HomeResponse2.HomeDTO.ReplyDTO> getDatas() {
        return datas;
    }

    @Override
    public int getItemViewType(int position) {

        // Always the default type, so onCreateViewHolder can ignore viewType and inflate the
        // single card layout.
        return super.getItemViewType(position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context if none was set; the inflater is created once and
        // then reused for every later holder.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.z20controls_devilry, parent, false);
        return new CardViewHolder(view);

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardViewHolder) {
            bindCard((CardViewHolder) holder, position);
        }


    }


    private void bindCard(CardViewHolder holder, int position) {

        HomeResponse2.HomeDTO.ReplyDTO data = datas.get(position);
        ImageLoader.displayImageWithMode(context, holder.coverImage, data.cover, R.drawable.r15separator_louisiana, 1);
        holder.titleText.setText(data.title);
        // Only the final card shows the bottom divider; both branches set visibility so a recycled
        // holder doesn't keep the previous row's state.
        if (position == datas.size() - 1){
            holder.bottomDivider.setVisibility(View.VISIBLE);
        } else {
            holder.bottomDivider.setVisibility(View.GONE);
        }

        holder.cardView.setVisibility(View.VISIBLE);
        int isShowNew = data.isShowNew;
        // Only 1 and 0 change the badge; any other value leaves whatever visibility the recycled
        // holder had from its last binding.
        if (isShowNew == 1) {
            holder.newBadge.setVisibility(View.VISIBLE);
        } else if (isShowNew == 0) {
            holder.newBadge.setVisibility(View.GONE);
        }

        // Any nonzero vp shows the VIP badge, while the launch below passes isVip only for vp ==
        // 1; for example, vp = 2 shows the badge but launches with isVip false.
        if (data.vp == 0) {
            holder.vipBadge.setVisibility(View.GONE);
        } else {
            holder.vipBadge.setVisibility(View.VISIBLE);
        }



        // A fresh lambda per bind captures this position's entry; rapid repeat taps are dropped by
        // ClickUtil.isFastClick before anything happens.
        holder.itemView.setOnClickListener(v -> {

            if (ClickUtil.isFastClick()){
                return;
            }

            // The listener is told first, and the activity is started whether or not a listener is
            // set.
            if (listener != null){
                listener.onItemClick(data);
            }

            // With no tab state the provider index is 0 and the last argument is an empty string.
            int type = movieTabBean == null ? 0 : MembershipUtils.getProviderIndex(movieTabBean.curTabId);
            boolean isVip = data.vp == 1;
            ReplayPlayerActivity.startActivity(context, 1, data.id, data.title, type, data.ss_id, isVip, data.i_type, data.cover, data.rd,movieTabBean == null ? "" : movieTabBean.secdisplayname);

        });

    }


    /**
     * A null list keeps the current entries, yet the tab state is still replaced and the whole
     * list is redrawn.
     */
    public void setDatas(List<HomeResponse2.HomeDTO.ReplyDTO> newDatas, HomeTabState movieTabBean) {

        if (newDatas != null) {
            datas.clear();
            datas.addAll(newDatas);

        }

        this.movieTabBean = movieTabBean;
        notifyDataSetChanged();

    }


    public void setListener(OnReplyClickListener listener) {
        this.listener = listener;
    }

    public interface OnReplyClickListener {
        void onItemClick(HomeResponse2.HomeDTO.ReplyDTO data);
    }


    public class CardViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public View dividerTop;
        public View bottomDivider;
        public TextView newBadge;
        public ImageResourceView coverImage;
        public ImageResourceView vipBadge;
        public TextView titleText;
        public CardView cardView;

        public CardViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.ddti);
            dividerTop = itemView.findViewById(R.id.dBzG);
            bottomDivider = itemView.findViewById(R.id.dayZ);
            newBadge = (TextView) itemView.findViewById(R.id.dDHo);
            coverImage = (ImageResourceView) itemView.findViewById(R.id.dDCA);
            vipBadge = (ImageResourceView) itemView.findViewById(R.id.dCCP);
            titleText = (TextView) itemView.findViewById(R.id.dcrv);
            cardView = (CardView) itemView.findViewById(R.id.dBsH);

            ViewGroup.LayoutParams layoutParams = itemLayout.getLayoutParams();
            // screenWidth / 2 is integer division before the dp subtraction; for example, 1080 px
            // at density 3 gives 540 - 120 = 420 px.
            layoutParams.width = (int) (screenWidth / 2 - DeviceInfo2.dpToPx(context, 40.0F));
            itemLayout.setLayoutParams(layoutParams);
            // Set once per holder at creation, not on each bind.
            newBadge.setText(AppConfig.getInstance().getValueByIndex(444));

        }
    }
}
