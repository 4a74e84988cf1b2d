/*
 * Shows schedule entries as fixed-width cards and decides, on each tap, how to open the tapped
 * entry. bindViewHolder fills a card and switches its layout on the live and c_type fields. Its
 * click handler notifies the listener and may show an interstitial ad. It then routes on ptype,
 * either straight to IptvPlayerActivity or through checkSupportPlayer, whose server answer picks
 * between opening the player and showing FavoriteToggleDialog. Every one of these switches
 * compares against the same two decoded AppConfig constants.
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
import com.draviria.telesim.data.bean.CheckPlayerResponse;
import com.draviria.telesim.data.bean.HomeResponse2;
import com.draviria.telesim.ui.activity.IptvPlayerActivity;
import com.draviria.telesim.ui.dialog.FavoriteToggleDialog;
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
import app.ads.InterstitialAdController;

public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<HomeResponse2.HomeDTO.ScheduleDTO> datas = new ArrayList<>();
    public Context context;
    public HomeTabState movieTabBean;
    /**
     * Holds the list size as of the last setDatas; it does not follow edits made through getDatas.
     */
    public int dataSize = 0;
    public ScheduleClickListener listener;
    public final int screenWidth;
    public LayoutInflater inflater;
    /**
     * True while a checkSupportPlayer request is in flight; taps reaching checkSupportPlayer
     * meanwhile are dropped, not queued.
     */
    public boolean isRequesting = false;

    public ScheduleAdapter(Context context) {
        this.context = context;
        screenWidth = DeviceInfo2.getScreenWidth(context);
    }

    private void checkSupportPlayer(HomeResponse2.HomeDTO.ScheduleDTO data) {
        // Only one player check may run at a time
        if (isRequesting) {
            return;
        }
        // Set before the request is sent, so a second tap that arrives before the callback returns
        // at the check above; both callbacks clear it so that later checks can run.
        isRequesting = true;
        ApiRequests.submitQuadB(data.id, data.ptype, String.valueOf(data.start), String.valueOf(data.end), new ResultCallback() {
            @Override
            public void onSuccess(int i, String s) {
                isRequesting = false;
                // k1 is compared with the two decoded constants. The first opens the player with
                // false as its fourth argument, and the second shows FavoriteToggleDialog for the
                // entry. Any other value does nothing beyond the flag reset above.
                CheckPlayerResponse rsp = JsonUtils.fromJson2(s, CheckPlayerResponse.class);
                if (TextUtils.equals(rsp.getData().getK1(), AppConfig.xorDecode(new byte[]{0x06}, new byte[]{}))) {
                    IptvPlayerActivity.startActivity(context, data.id, 9, false, 1);
                } else if (TextUtils.equals(rsp.getData().getK1(), AppConfig.xorDecode(new byte[]{0x2a}, new byte[]{0x1a, 0x61}))) {
                    // The L suffix makes each product a long, so a start of 1,700,000,000 becomes
                    // 1,700,000,000,000 milliseconds instead of overflowing int.
                    FavoriteToggleDialog favoriteToggleDialog = new FavoriteToggleDialog(context, data.title, data.start * 1000L, data.end * 1000L, null);
                    favoriteToggleDialog.show();
                }
            }

            @Override
            public void onError(int i, String s) {
                isRequesting = false;
            }
        });
    }

    private void bindViewHolder(ScheduleViewHolder holder, int position) {

        HomeResponse2.HomeDTO.ScheduleDTO item = datas.get(position);
        // Only the first card shows the header divider; the else branch hides it again on holders
        // recycled from position 0.
        if (position == 0) {
            holder.headerDivider.setVisibility(View.VISIBLE);
        } else {
            holder.headerDivider.setVisibility(View.GONE);
        }
        ImageLoader.displayImageWithMode(context, holder.sLogoView, item.slogo, R.drawable.r15separator_louisiana, 1);
        holder.sTypeText.setText(item.s_type);
        // live picks whether the card shows the live label or the start time, which is formatted
        // from start times 1000.
        if (TextUtils.equals(item.live, AppConfig.xorDecode(new byte[]{0x06}, new byte[]{}))) {
            holder.liveLabel.setVisibility(View.VISIBLE);
            holder.timeText.setVisibility(View.GONE);
        } else if (TextUtils.equals(item.live, AppConfig.xorDecode(new byte[]{0x2a}, new byte[]{0x1a, 0x61}))) {
            holder.liveLabel.setVisibility(View.GONE);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(DateUtils.formatTime(item.start * 1000L));
        }
        // c_type picks between the two-team layout, with both logos and team names, and the single
        // name text.
        if (TextUtils.equals(item.c_type, AppConfig.xorDecode(new byte[]{0x06}, new byte[]{}))) {
            holder.teamLayout.setVisibility(View.VISIBLE);
            holder.nameText.setVisibility(View.GONE);
            ImageLoader.displayImageWithMode(context, holder.logo1View, item.logo1, R.drawable.r15separator_louisiana, 1);
            ImageLoader.displayImageWithMode(context, holder.logo2View, item.logo2, R.drawable.r15separator_louisiana, 1);
            holder.team1Text.setText(item.team1);
            holder.team2Text.setText(item.team2);
        } else if (TextUtils.equals(item.c_type, AppConfig.xorDecode(new byte[]{0x2a}, new byte[]{0x1a, 0x61}))) {
            holder.teamLayout.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(item.name);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fast repeat tap is ignored before any listener, ad or navigation runs.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onItemClick(item);
                }
                // An interstitial is attempted only when MembershipUtils.isEmptyCode reports s1 as
                // not empty; the ptype routing below follows in the same click either way.
                if (!MembershipUtils.isEmptyCode(item.s1)) {
                    InterstitialAdController.getInstance().tryShowInterstitial(context, null);
                }
                // The first ptype constant goes through the server check; the second opens the
                // player at once, with true as its fourth argument.
                if (TextUtils.equals(item.ptype, AppConfig.xorDecode(new byte[]{0x06}, new byte[]{}))) {
                    checkSupportPlayer(item);
                } else if (TextUtils.equals(item.ptype, AppConfig.xorDecode(new byte[]{0x2a}, new byte[]{0x1a, 0x61}))) {
                    IptvPlayerActivity.startActivity(context, item.id, 9, true, 1);
                }
            }
        });
    }

    public List<HomeResponse2.HomeDTO.ScheduleDTO> getDatas() {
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

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ScheduleViewHolder) {
            bindViewHolder((ScheduleViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built without one; this has to
        // happen before the holder is created, because the holder's constructor reads context.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View itemView = inflater.inflate(R.layout.q12fade_maximum, parent, false);

        return new ScheduleViewHolder(itemView);
    }

    /**
     * A null list keeps the current rows, but movieTabBean, dataSize and the refresh still apply;
     * a non-null list is copied into the adapter's own list.
     */
    public void setDatas(List<HomeResponse2.HomeDTO.ScheduleDTO> datas, HomeTabState movieTabBean) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
        this.movieTabBean = movieTabBean;
        dataSize = this.datas.size();
        notifyDataSetChanged();
    }

    public void setListener(ScheduleClickListener listener) {
        this.listener = listener;
    }

    public interface ScheduleClickListener {
        void onItemClick(HomeResponse2.HomeDTO.ScheduleDTO data);
    }

    /**
     * Declared as an inner class so its constructor can read the adapter's screenWidth and
     * context.
     */
    public class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView team1Text;
        public TextView team2Text;
        public TextView liveLabel;
        public TextView timeText;
        public RelativeLayout cardLayout;
        public RelativeLayout teamLayout;
        public TextView sTypeText;
        public TextView labelText;
        public ImageResourceView sLogoView;
        public ImageResourceView logo1View;
        public ImageResourceView logo2View;
        public View headerDivider;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            cardLayout = (RelativeLayout) itemView.findViewById(R.id.ddti);
            headerDivider = itemView.findViewById(R.id.dBzG);
            teamLayout = (RelativeLayout) itemView.findViewById(R.id.dbau);
            nameText = (TextView) itemView.findViewById(R.id.dBbL);
            sLogoView = (ImageResourceView) itemView.findViewById(R.id.dAMC);
            sTypeText = (TextView) itemView.findViewById(R.id.dabi);
            logo1View = (ImageResourceView) itemView.findViewById(R.id.dfqw);
            logo2View = (ImageResourceView) itemView.findViewById(R.id.dCng);
            labelText = (TextView) itemView.findViewById(R.id.dEkb);
            team1Text = (TextView) itemView.findViewById(R.id.deIW);
            team2Text = (TextView) itemView.findViewById(R.id.dCUk);
            liveLabel = (TextView) itemView.findViewById(R.id.dBPp);
            timeText = (TextView) itemView.findViewById(R.id.dfsZ);
            // Card width is half the screen minus 40dp. For screenWidth 1080 and a density where
            // 40dp is 120px, 540 minus 120 gives 420px; the integer division also turns an odd
            // 1081 into 540.
            ViewGroup.LayoutParams params = cardLayout.getLayoutParams();
            params.width = (int) (screenWidth / 2 - DeviceInfo2.dpToPx(context, 40.0F));
            cardLayout.setLayoutParams(params);
            // The fixed label texts are fetched from AppConfig by index once per holder rather
            // than on each bind.
            liveLabel.setText(AppConfig.getInstance().getValueByIndex(1434));
            labelText.setText(AppConfig.getInstance().getValueByIndex(1733));
        }
    }
}
