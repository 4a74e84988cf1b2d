/*
 * Shows a list of entries, each with a name, an optional description and a start–end time range,
 * all built from one row layout. setDatas copies the caller's list into datas and refreshes the
 * view. onCreateViewHolder always builds a ScheduleViewHolder, and bindSchedule fills it: the
 * first row gets a highlighted background, a visible fading badge and a label. Tapping a row opens
 * an ErrorPopup with the same name, time text and description. For that popup the context must be
 * an Activity.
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
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.MatchDetailResponse;
import com.draviria.telesim.ui.dialog.ErrorPopup;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

import app.util.AppConfig;
import app.util.DateUtils;
import app.util.DeviceInfo2;
import app.util.MembershipUtils;
import app.util.ResourceUtils;

public class MatchDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LayoutInflater inflater;// 导入布局

    public Context context;

    public ScheduleClickListener listener;

    public List<MatchDetailResponse.DataDTO.ListDTO> datas = new ArrayList<>();

    /**
     * Set to datas.size() after each setDatas call. getItemCount reads datas directly instead.
     */
    public int dataSize = 0;

    public final int screenWidth;// 这是手机的屏幕宽度

    public interface ScheduleClickListener {

        void onShowClick(MatchDetailResponse.DataDTO.ListDTO listDTO);

    }

    public MatchDetailAdapter(Context c) {
        this.context = c;
        screenWidth = DeviceInfo2.getScreenWidth(c);
    }

    /**
     * Delegates to the default, so every row has the same view type and onCreateViewHolder can
     * ignore viewType.
     */
    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    private void bindSchedule(ScheduleViewHolder viewHolder, int i) {

        MatchDetailResponse.DataDTO.ListDTO listDTO = datas.get(i);

        // Only position 0 shows the badge and label, plays the animation and gets the first
        // background. Every other row resets all three, which is needed because a recycled holder
        // keeps whatever state its previous row left.
        if (i == 0) {
            viewHolder.badge.setVisibility(View.VISIBLE);
            viewHolder.label.setVisibility(View.VISIBLE);
            MembershipUtils.playFadeAnimation(viewHolder.badge);

            viewHolder.container.setBackground(ResourceUtils.getDrawable(R.drawable.a23share_property));
        } else {
            viewHolder.badge.setVisibility(View.GONE);
            viewHolder.label.setVisibility(View.GONE);
            viewHolder.container.setBackground(ResourceUtils.getDrawable(R.drawable.t11topics_vendor));

        }

        viewHolder.title.setText(listDTO.name);

        // A null or empty description hides the view so it takes no space. The text is set in both
        // cases.
        if (TextUtils.isEmpty(listDTO.description)) {
            viewHolder.description.setVisibility(View.GONE);
        } else {
            viewHolder.description.setVisibility(View.VISIBLE);
        }
        viewHolder.description.setText(listDTO.description);
        // start and end are seconds and are multiplied by 1000 for milliseconds. The l suffix
        // makes the multiply long, so a value such as 1,700,000,000 × 1000 cannot overflow int.
        viewHolder.time.setText(DateUtils.formatTime(listDTO.start * 1000l) + "-" + DateUtils.formatTime(listDTO.end * 1000l));
        // Each bind installs a new listener in place of the recycled holder's old one, so a tap
        // always uses the entry this row is showing now.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listDTO != null) {
                    showIPTVShowDetails(listDTO.name, DateUtils.formatTime(listDTO.start * 1000l) + "-" + DateUtils.formatTime(listDTO.end * 1000l), listDTO.description);
                }
            }
        });

    }

    /**
     * Returns the adapter's own list, not a copy. A caller that changes it bypasses
     * notifyDataSetChanged.
     */
    public List<MatchDetailResponse.DataDTO.ListDTO> getDatas() {
        return datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ScheduleViewHolder) {
            bindSchedule((ScheduleViewHolder) viewHolder, i);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Falls back to the parent's context if the constructor got null. The inflater is created
        // once and reused for every row.
        if (context == null) {
            context = viewGroup.getContext();
        }

        if (null == inflater) {
            inflater = LayoutInflater.from(context);
        }

        View view;

        view = inflater.inflate(R.layout.i7changed_duration, viewGroup, false);
        return new ScheduleViewHolder(view);
    }

    /*** 数据提供者*/

    public void setDatas(List<MatchDetailResponse.DataDTO.ListDTO> datas) {

        // A null argument keeps the current rows but still refreshes the view. A non-null one
        // replaces the rows with its elements, so later changes to the caller's list are not seen
        // here.
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
        dataSize = this.datas.size();
        notifyDataSetChanged();
    }

    public void setListener(ScheduleClickListener listener) {
        this.listener = listener;
    }

    private void showIPTVShowDetails(String title, String time, String description) {

        // With no context, no popup is shown. The cast below throws ClassCastException if the
        // context is not an Activity.
        if (context == null) {
            return;
        }

        new ErrorPopup((Activity) context, title, time, description);
    }

    public class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public TextView title, description, time;

        public RelativeLayout container;

        public ImageResourceView badge;
        public TextView label;

        public ScheduleViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.dCgq);
            description = itemView.findViewById(R.id.dBvp);
            time = itemView.findViewById(R.id.dBck);
            container = itemView.findViewById(R.id.dENC);
            badge = itemView.findViewById(R.id.dDgF);
            label = itemView.findViewById(R.id.dcfl);
            // The label text is read from the app config once, when the holder is created, so a
            // rebind does not refresh it.
            label.setText(AppConfig.getInstance().getValueByIndex(1434));
        }
    }


}
