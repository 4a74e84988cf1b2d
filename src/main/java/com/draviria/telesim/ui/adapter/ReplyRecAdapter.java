/*
 * Shows recommended replay items as cards, sized so that two fit per row. Each card has a cover, a
 * title, a badge on the first item only, an optional "new" label and a VIP icon. Tapping a card
 * first calls the OnReplyClickListener, then opens ReplayPlayerActivity using the item's fields
 * and the ReplayTabData stored by setDatas. setDatas replaces both the list and the tab data
 * together and refreshes every row.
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
import com.draviria.telesim.data.bean.ReplayResponse;
import com.draviria.telesim.data.bean.ReplayTabData;
import com.draviria.telesim.ui.activity.ReplayPlayerActivity;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

import app.util.AppConfig;
import app.util.ClickUtil;
import app.util.DeviceInfo2;
import app.util.ImageLoader;
import app.util.MembershipUtils;

public class ReplyRecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LayoutInflater inflater;
    public List<ReplayResponse.ReplayDDTO.ReplyRecDTO.ReplyRecData> datas = new ArrayList<>();
    public Context context;
    /**
     * Read once at construction and used to size every card container.
     */
    public final int screenWidth;
    public OnReplyClickListener listener;//点击监听
    /**
     * Set by setDatas and read only when a card is tapped.
     */
    public ReplayTabData movieTabBean;

    public ReplyRecAdapter(Context context) {
        this.context = context;
        screenWidth = DeviceInfo2.getScreenWidth(context);
    }

    public class ReplyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout containerLayout;
        public View firstBadge;//首部角标
        public View extraView;
        public TextView newBadge;
        public ImageResourceView coverView;//封面图片
        public ImageResourceView vipIcon;//角标，VIP
        public TextView titleView;
        public CardView cardView;

        /**
         * Finds the card views once and sizes the container; the "new" label text is read from
         * AppConfig by index and does not change per item.
         */
        public ReplyViewHolder(View view) {
            super(view);
            containerLayout = view.findViewById(R.id.ddti);
            firstBadge = view.findViewById(R.id.dBzG);
            extraView = view.findViewById(R.id.dayZ);
            newBadge = view.findViewById(R.id.dDHo);

            coverView = view.findViewById(R.id.dDCA);
            vipIcon = view.findViewById(R.id.dCCP);
            titleView = view.findViewById(R.id.dcrv);
            cardView = view.findViewById(R.id.dBsH);

            //容器设置尺寸，每行显示两个
            ViewGroup.LayoutParams lp = containerLayout.getLayoutParams();
            // screenWidth / 2 is integer division done before subtracting
            // DeviceInfo2.dpToPx(context, 40.0F); a 1081 px screen gives 540 minus that value,
            // then the result is truncated to int.
            lp.width = (int) (screenWidth / 2 - DeviceInfo2.dpToPx(context, 40.0F));
            containerLayout.setLayoutParams(lp);
            newBadge.setText(AppConfig.getInstance().getValueByIndex(444));
        }
    }

    /**
     * 设置数据
     */
    private void bindReply(ReplyViewHolder holder, int index) {
        // The cover is loaded with mode 1 and a placeholder drawable, and the title is set
        // directly from the item.
        ReplayResponse.ReplayDDTO.ReplyRecDTO.ReplyRecData data = datas.get(index);
        ImageLoader.displayImageWithMode(context, holder.coverView, data.cover, R.drawable.r15separator_louisiana, 1);
        holder.titleView.setText(data.title);
        //首部角标
        if (index == 0) {
            holder.firstBadge.setVisibility(View.VISIBLE);
        } else {
            holder.firstBadge.setVisibility(View.GONE);
        }
        holder.cardView.setVisibility(View.VISIBLE);
        // isShowNew 1 shows the label and 0 hides it; any other value leaves whatever visibility
        // the recycled holder already had.
        if (data.isShowNew == 1) {
            holder.newBadge.setVisibility(View.VISIBLE);
        } else if (data.isShowNew == 0) {
            holder.newBadge.setVisibility(View.GONE);
        }
        // Any non-zero vp shows the VIP icon.
        if (data.vp == 0) {
            holder.vipIcon.setVisibility(View.GONE);
        } else {
            holder.vipIcon.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fast repeated tap returns before the listener or the player launch.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The listener is notified before the player activity starts, and it is skipped
                // when unset.
                if (listener != null) {
                    listener.onReplyClick(data);
                }
                // The provider index comes from the tab's mType3ReplayVideoType turned into a
                // string. The VIP flag passed is vp == 1, and the secondary display name falls
                // back to an empty string when movieTabBean is null.
                ReplayPlayerActivity.startActivity(context, 12, data.id, data.title,
                        MembershipUtils.getProviderIndex(movieTabBean.mType3ReplayVideoType+""),
                        data.ss_id, data.vp == 1, data.i_type, data.cover,data.rd,movieTabBean!=null?movieTabBean.secdisplayname:"");
            }
        });

    }

    /**
     * Returns the adapter's own list, so changes made through it affect the rows.
     */
    public List<ReplayResponse.ReplayDDTO.ReplyRecDTO.ReplyRecData> getDatas() {
        return datas;
    }

    /**
     * 获取要显示的Item总数。
     */
    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * RecyclerView的多条目加载时会调用该方法，判断是哪个item
     */
    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReplyViewHolder) {
            bindReply((ReplyViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null one.
        if (context == null) {
            context = parent.getContext();
        }

        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        RecyclerView.ViewHolder viewholder;
        switch (viewType) {
            default:
                View view = inflater.inflate(R.layout.u19queue_timestamp, parent, false);//回顾推荐
                viewholder = new ReplyViewHolder(view);
                return viewholder;
        }
    }

    /**
     * 设置数据
     */
    public void setDatas(List<ReplayResponse.ReplayDDTO.ReplyRecDTO.ReplyRecData> datas, ReplayTabData movieTabBean) {
        // A null list keeps the current entries, but the tab data is still replaced and all rows
        // are still refreshed.
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
        this.movieTabBean = movieTabBean;
        notifyDataSetChanged();
    }


    /**
     * 监听接口
     */
    public interface OnReplyClickListener {
        /**
         * Receives the tapped item before ReplayPlayerActivity is started for it.
         */
        void onReplyClick(ReplayResponse.ReplayDDTO.ReplyRecDTO.ReplyRecData _Data);
    }

    public void setListener(ReplyRecAdapter.OnReplyClickListener listener) {
        this.listener = listener;
    }
}
