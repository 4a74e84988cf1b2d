/*
 * Shows a tab's items in a RecyclerView using the same view ids as HomeListAdapter's cards, but
 * without resizing them. Taps are reported through Reporter with the source number and tab name
 * held by the adapter. A card tap sends reports, then notifies the ListItemListener. For a
 * matching ptype it also shows a loading dialog while ApiRequests.submitQuadB decides between
 * opening IptvPlayerActivity and showing FavoriteToggleDialog. The action area builds an
 * UpdatePopup with a ReportSourceCallback, and isRequesting limits the check to one request at a
 * time.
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
import com.draviria.telesim.ui.activity.IptvPlayerActivity;
import com.draviria.telesim.ui.dialog.FavoriteToggleDialog;
import com.draviria.telesim.ui.dialog.UpdatePopup;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

import app.net.api.ApiRequests;
import app.net.api.ResultCallback;
import app.util.AppConfig;
import app.util.AppContext;
import app.util.ClickUtil;
import app.util.DateUtils;
import app.util.DeviceInfo2;
import app.util.ImageLoader;
import app.util.JsonUtils;
import app.util.MembershipUtils;
import app.util.Reporter;
import t.u.a.i.dialogs.LoadingDialog;
import t.u.a.i.listeners.ReportSourceCallback;

public class TabListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;

    public List<HomeResponse2.HomeDTO.NFLDTO> datas = new ArrayList<>();
    public ListItemListener listener;

    /**
     * Fixed at construction and sent as text through reportNamePair on every accepted card tap.
     */
    public int mSource;
    /**
     * Empty by default; while it is empty, card taps skip the reportNineFields call.
     */
    public String mTabName = "";

    public final int screenWidth;

    /**
     * Set before a check is sent and cleared in both callbacks, so taps made while a check is
     * pending are dropped.
     */
    public boolean isRequesting = false;

    public TabListAdapter(Context mContext,int mSource) {
        this.context = mContext;
        this.mSource = mSource;
        screenWidth = DeviceInfo2.getScreenWidth(mContext);
    }

    public String getmTabName() {
        return mTabName;
    }

    public void setmTabName(String mTabName) {
        this.mTabName = mTabName;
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
        if (holder instanceof ListViewHolder){
            bindList(((ListViewHolder)holder), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null one.
        if(context==null){
            context = parent.getContext();
        }
        if(inflater==null){
            inflater = LayoutInflater.from(context);
        }

        View view = inflater.inflate(R.layout.k19current_available,parent,false);
        return new ListViewHolder(view);
    }

    /**
     * Works like the home list's check, but also shows a LoadingDialog from the moment the request
     * is sent. The dialog is created for each call and closed in whichever callback runs.
     */
    private void checkSupportPlayer(HomeResponse2.HomeDTO.NFLDTO dto){
        if(isRequesting){
            return;
        }
        isRequesting = true;
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessageText(AppContext.getString(R.string.text_loading));
        loadingDialog.show();
        ApiRequests.submitQuadB(dto.id, dto.ptype, dto.start + "", dto.end + "", new ResultCallback() {
            @Override
            public void onSuccess(int code, String json) {
                // The dialog is dismissed and the flag cleared before parsing, so a reply that
                // fails to parse does not leave the dialog up or block later taps.
                loadingDialog.dismiss();
                isRequesting = false;
                CheckPlayerResponse bean = JsonUtils.fromJson2(json, CheckPlayerResponse.class);
                // Compares k1 using xorDecode arguments that differ from HomeListAdapter's. A
                // match opens the player for dto.id and sends a report with empty tab names, a
                // second value opens FavoriteToggleDialog, and any other value does nothing.
                if(TextUtils.equals(bean.getData().getK1(), AppConfig.xorDecode(new byte[]{46}, new byte[]{31, 99}))){
                    IptvPlayerActivity.startActivity(context, dto.id, 9,false,1);
                    Reporter.reportRangeEventWithSource("", "","",146,6,dto.title,1,"","","",
                            "","","",1,"6");
                }else if(TextUtils.equals(bean.getData().getK1(), AppConfig.xorDecode(new byte[]{27}, new byte[]{}))){
                    // Start and end become milliseconds through a long product: 1700000000 becomes
                    // 1700000000000.
                    new FavoriteToggleDialog(context, dto.title, dto.start * 1000L, dto.end * 1000L, null).show();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On error only the dialog and the flag are reset, so the next tap can retry.
                loadingDialog.dismiss();
                isRequesting = false;
            }
        });
    }

    /**
     * Fills one card from the item at position and installs its click handlers. Visibilities are
     * set both ways because holders are reused.
     */
    private void bindList(ListViewHolder holder, int position) {
        HomeResponse2.HomeDTO.NFLDTO dto = datas.get(position);

        ImageLoader.displayImageWithMode(context, holder.coverImage, dto.cover0, R.drawable.r15separator_louisiana, 1);
        holder.nameText.setText(dto.name );
        holder.titleText.setText(dto.title );

        // Only the last card shows the bottom line: with three items, only position 2 shows it.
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
        // neither branch, and the blocks keep their previous visibility.
        if(TextUtils.equals(dto.live, AppConfig.xorDecode(new byte[]{46}, new byte[]{31, 99}))){
            holder.liveLayout.setVisibility(View.VISIBLE);
            holder.upcomingLayout.setVisibility(View.GONE);
            MembershipUtils.playFadeAnimation(holder.playIcon);
        } else if(TextUtils.equals(dto.live, AppConfig.xorDecode(new byte[]{27}, new byte[]{}))){
            holder.liveLayout.setVisibility(View.GONE);
            holder.upcomingLayout.setVisibility(View.VISIBLE);

            long s = dto.start*1000L;
            // Start times on today's date show only the time; other start times show the date.
            if(DateUtils.isToday(s)){// 今天
                holder.timeText.setText( DateUtils.formatTime(s));
            }else{
                holder.timeText.setText(DateUtils.formatDate(s));
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtil counts as too soon after the previous one are ignored before
                // any report is sent.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Reports go out on every accepted tap, before the listener and the check,
                // whatever the ptype.
                Reporter.reportNamePair(""+mSource,"1");
                if(!TextUtils.isEmpty(mTabName)){
                    Reporter.reportNineFields(6,""+mTabName,dto.id,dto.title,"","","40","","");
                }
                if(listener != null){
                    listener.onItemClick(dto);
                }

                // Only a ptype matching the same xorDecode arguments as the live check triggers
                // the server check.
                if(TextUtils.equals(dto.ptype,AppConfig.xorDecode(new byte[]{46}, new byte[]{31, 99}))){
                    checkSupportPlayer(dto);
                }
            }
        });

        // Unlike the home list, this handler notifies no listener. It derives isLive, which is
        // false for any unmatched value, and builds the popup with a ReportSourceCallback holding
        // this adapter.
        holder.actionLayout.setOnClickListener(v -> {
            if (dto == null) {
                return;
            }
            if (ClickUtil.isFastClick()) {
                return;
            }
            boolean isLive = false;
            if(TextUtils.equals(dto.live,AppConfig.xorDecode(new byte[]{46}, new byte[]{31, 99}))){
                isLive = true;
            }else if(TextUtils.equals(dto.live,AppConfig.xorDecode(new byte[]{27}, new byte[]{}))){
                isLive = false;
            }
            new UpdatePopup(context, dto.title, dto.start*1000L, dto.start*1000L, isLive)
                    .setListener(new ReportSourceCallback(TabListAdapter.this));
        });
    }

    /**
     * A null list keeps the current items but still redraws the whole list.
     */
    public void setDatas(List<HomeResponse2.HomeDTO.NFLDTO> mDatas) {
        if (mDatas != null) {
            datas.clear();
            datas.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

    /**
     * onItemClick fires on each accepted card tap, after the reports.
     */
    public interface ListItemListener{
        void onItemClick(HomeResponse2.HomeDTO.NFLDTO dto);
    }

    public void setListener(ListItemListener listener) {
        this.listener = listener;
    }

    /**
     * Uses the same lookups as HomeListAdapter's holder, but the card keeps the width that the
     * layout gives it.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {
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

        public ListViewHolder(@NonNull View view) {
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

            // The icon and hint are the same for every row, so they are set once per holder rather
            // than on each bind.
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
