/*
 * Shows home-tab items as cards in a RecyclerView. Each card is half the screen width minus 40dp
 * and shows a cover, name, title, an optional badge, and either a live block with a fading play
 * icon or an upcoming block with the start time. A card tap notifies the HomeItemListener and, for
 * a matching ptype, asks the server through ApiRequests.submitQuadB whether to open
 * IptvPlayerActivity or show FavoriteToggleDialog. setDatas supplies the items and the
 * HomeTabState that the player report reads. isRequesting allows only one check in flight.
 */
package com.draviria.telesim.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.CheckPlayerResponse;
import com.draviria.telesim.data.bean.HomeResponse2;
import com.draviria.telesim.data.bean.HomeTabState;
import com.draviria.telesim.ui.activity.IptvPlayerActivity;
import com.draviria.telesim.ui.dialog.FavoriteToggleDialog;
import com.draviria.telesim.ui.dialog.UpdatePopup;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

import app.net.api.ApiRequests;
import app.net.api.ResultCallback;
import app.util.AppConfig;
import app.util.ClickUtil;
import app.util.DateUtils;
import app.util.DeviceInfo2;
import app.util.ImageLoader;
import app.util.JsonUtils;
import app.util.MembershipUtils;
import app.util.Reporter;
import t.u.a.i.listeners.NflDialogCallback;

public class HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null when passed in; onCreateViewHolder then takes the parent's context before
     * inflating.
     */
    public Context context;
    public LayoutInflater inflater;

    /**
     * getDatas hands out this list itself, so outside edits need a notify call before they show.
     */
    public List<HomeResponse2.HomeDTO.NFLDTO> datas = new ArrayList<>();
    public HomeItemListener listener;

    /**
     * Set only by setDatas. A successful player check reads secdisplayname and curTabName from it,
     * so setDatas must run before any card is tapped.
     */
    public HomeTabState movieTabBean;

    public final int screenWidth;
    /**
     * Set before a check is sent and cleared in both callbacks. Taps that arrive while it is true
     * are dropped, not queued.
     */
    public boolean isRequesting = false;

    public HomeListAdapter(Context mContext) {
        this.context = mContext;
        screenWidth = DeviceInfo2.getScreenWidth(mContext);
    }




    public List<HomeResponse2.HomeDTO.NFLDTO> getDatas() {
        return datas;
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeViewHolder){
            bindHome(((HomeViewHolder)holder), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(context==null){
            context = parent.getContext();
        }
        if(inflater==null){
            inflater = LayoutInflater.from(context);
        }

        View view = inflater.inflate(R.layout.x2hubbub_host, parent, false);
        return new HomeViewHolder(view);
    }

    /**
     * Sends the item's id, ptype, start and end to submitQuadB and acts on the k1 field of the
     * parsed CheckPlayerResponse. Returns at once if an earlier check has not answered yet.
     */
    private void checkSupportPlayer(HomeResponse2.HomeDTO.NFLDTO dto){
        if(isRequesting){
            return;
        }
        isRequesting = true;
        ApiRequests.submitQuadB(dto.id, dto.ptype, dto.start + "", dto.end + "", new ResultCallback() {
            @Override
            public void onSuccess(int code, String json) {
                // Cleared before parsing, so the next tap is still allowed if handling this reply
                // fails.
                isRequesting = false;
                CheckPlayerResponse bean = JsonUtils.fromJson2(json, CheckPlayerResponse.class);
                // One k1 value opens the player for dto.id and sends a report with the tab's
                // names. A second value opens FavoriteToggleDialog, and any other value does
                // nothing.
                if(TextUtils.equals(bean.getData().getK1(), AppConfig.xorDecode(new byte[]{2}, new byte[]{}))){
                    IptvPlayerActivity.startActivity(context, dto.id, 9,false,1);
                    Reporter.reportRangeEventWithSource("",movieTabBean.secdisplayname,"",146,6,dto.title,1,"","","",
                            movieTabBean.curTabName,"","",1,"6");
                }else if(TextUtils.equals(bean.getData().getK1(),AppConfig.xorDecode(new byte[]{54}, new byte[]{6,46}))){
                    // Multiplying by 1000L keeps the product long: a start of 1700000000 becomes
                    // 1700000000000.
                    new FavoriteToggleDialog(context, dto.title, dto.start * 1000L, dto.end * 1000L, null).show();
                }
            }

            @Override
            public void onError(int code, String msg) {
                isRequesting = false;
            }
        });
    }

    /**
     * Fills one card from the item at position and installs its two click handlers. Each
     * visibility is set in both directions because holders are reused across rows.
     */
    private void bindHome(HomeViewHolder holder, int position) {
        HomeResponse2.HomeDTO.NFLDTO dto = datas.get(position);

        ImageLoader.displayImageWithMode(context, holder.coverImage, dto.cover0, R.drawable.r15separator_louisiana, 1);
        holder.nameText.setText(dto.name );
        holder.titleText.setText(dto.title );

        // Only the last card shows the bottom line: with three items, position 2 shows it, and
        // positions 0 and 1 hide it.
        if (position == datas.size() - 1) {
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.GONE);
        }

        if(MembershipUtils.shouldShowAd(dto.s1)){
            holder.badgeImage.setVisibility(View.VISIBLE);
        }else{
            holder.badgeImage.setVisibility(View.GONE);
        }

        // Two live values select the live block or the upcoming block. Any other value runs
        // neither branch, and both blocks keep the visibility from the card's previous binding.
        if(TextUtils.equals(dto.live, AppConfig.xorDecode(new byte[]{2}, new byte[]{}))){
            holder.liveLayout.setVisibility(View.VISIBLE);
            holder.upcomingLayout.setVisibility(View.GONE);
            MembershipUtils.playFadeAnimation(holder.playIcon);
        } else if(TextUtils.equals(dto.live,AppConfig.xorDecode(new byte[]{54}, new byte[]{6,46}))){
            holder.liveLayout.setVisibility(View.GONE);
            holder.upcomingLayout.setVisibility(View.VISIBLE);

            long s = dto.start*1000L;
            if(DateUtils.isToday(s)){// 今天
                holder.timeText.setText( DateUtils.formatTime(s));
            }else{
                holder.timeText.setText(DateUtils.formatDate(s));
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if(listener != null){
                    listener.onItemClick(dto);
                }

                // ptype is compared with the same xorDecode arguments as the live check, and only
                // a match triggers the server check.
                if(TextUtils.equals(dto.ptype,AppConfig.xorDecode(new byte[]{2}, new byte[]{}))){
                    checkSupportPlayer(dto);
                }
            }
        });

        // Tapping the action area calls onReminderClick, then derives isLive, which stays false
        // for any live value other than the two checked ones.
        holder.actionLayout.setOnClickListener(v -> {
            if (dto == null) {
                return;
            }
            if (ClickUtil.isFastClick()) {
                return;
            }

            if(listener != null){
                listener.onReminderClick(dto);
            }

            boolean isLive = false;
            if(TextUtils.equals(dto.live,AppConfig.xorDecode(new byte[]{2}, new byte[]{}))){
                isLive = true;
            }else if(TextUtils.equals(dto.live,AppConfig.xorDecode(new byte[]{54}, new byte[]{6,46}))){
                isLive = false;
            }
            // The popup gets the title, the start time in milliseconds and the live flag, plus an
            // NflDialogCallback holding this adapter and the item.
            new UpdatePopup(context, dto.title, dto.start*1000L, dto.start*1000L, isLive)
                    .setListener(new NflDialogCallback(HomeListAdapter.this, dto));
        });
    }

    /**
     * A null list keeps the current items, but the tab state is still replaced and the whole list
     * is redrawn.
     */
    public void setDatas(List<HomeResponse2.HomeDTO.NFLDTO> mDatas, HomeTabState bean) {
        if (mDatas != null) {
            datas.clear();
            datas.addAll(mDatas);
        }
        this.movieTabBean = bean;
        notifyDataSetChanged();
    }

    /**
     * onItemClick fires on a card tap before any player check; onReminderClick fires on a tap of
     * the action area.
     */
    public interface HomeItemListener{
        void onItemClick(HomeResponse2.HomeDTO.NFLDTO dto);
        void onItemLongClick(HomeResponse2.HomeDTO.NFLDTO dto);
        void onReminderClick(HomeResponse2.HomeDTO.NFLDTO dto);
    }

    public void setListener(HomeItemListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the views once and sizes the card. The fixed icon and hint are set here, not in
     * bindHome, because every row uses the same ones.
     */
    public class HomeViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;// 根部局
        public View divider,bottomLine;// 分隔线
        public ImageResourceView coverImage;
        public TextView nameText;
        public ImageResourceView badgeImage;
        public TextView titleText;// 标题
        public RelativeLayout actionLayout;
        public ImageResourceView statusImage,playIcon;
        public TextView hintText;
        public TextView timeText;
        public LinearLayout upcomingLayout,liveLayout;

        public HomeViewHolder(@NonNull View view) {
            super(view);
            // 根部局
            rootLayout = view.findViewById(R.id.ddti);

            divider = view.findViewById(R.id.dBzG);
            bottomLine = view.findViewById(R.id.dayZ);
            coverImage = view.findViewById(R.id.dccq);
            nameText = view.findViewById(R.id.daFI);
            badgeImage = view.findViewById(R.id.dEmI);
            titleText = view.findViewById(R.id.deuJ);
            actionLayout = view.findViewById(R.id.deXF);
            statusImage = view.findViewById(R.id.dcTA);
            playIcon = view.findViewById(R.id.dDgF);
            hintText = view.findViewById(R.id.dcfl);
            timeText = view.findViewById(R.id.dEwv);
            upcomingLayout = view.findViewById(R.id.dDDM);
            liveLayout = view.findViewById(R.id.dBQS);


            // 动态宽度
            ViewGroup.LayoutParams rootParams = rootLayout.getLayoutParams();
            // Integer half of the width minus 40dp in pixels: with screenWidth 1080 and 40dp equal
            // to 110px, the card is 540 - 110 = 430px wide.
            int rootWidth = (int) (screenWidth / 2 - DeviceInfo2.dpToPx(context, 40.0F));
            rootParams.width = rootWidth;
            rootLayout.setLayoutParams(rootParams);


            statusImage.setMyImageDrawable(211);
            hintText.setText(AppConfig.getInstance().getValueByIndex(1434));


            // Guarded because the lookup can return null; MembershipUtils widens the tappable area
            // of the action view by 10.
            if (actionLayout != null) {
                MembershipUtils.expandTouchArea(actionLayout, 10);
            }
        }
    }
}
