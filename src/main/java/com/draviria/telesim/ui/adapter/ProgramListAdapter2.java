/*
 * Shows home-screen program rows in a RecyclerView. setDatas copies a program list into the
 * adapter's own list and refreshes, onCreateViewHolder inflates one row layout sized to the
 * screen, and bindProgram fills each row and wires its click. A click first notifies the optional
 * ProgramClickListener, may try an interstitial ad, and then opens IptvPlayerActivity for that
 * program's id. The screen width is read once in the constructor and reused by every view holder.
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

public class ProgramListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<HomeResponse2.HomeDTO.ProgramListDTO> datas = new ArrayList<>();
    public HomeTabState movieTabBean;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Read once at construction; each ProgramViewHolder uses it to size its root.
     */
    public final int screenWidth;
    public ProgramClickListener listener;

    public ProgramListAdapter2(Context context){
        this.context = context;
        this.screenWidth = DeviceInfo2.getScreenWidth(context);
    }

    private void bindProgram(ProgramViewHolder holder, int position){
        final HomeResponse2.HomeDTO.ProgramListDTO vals = datas.get(position);

        // The first row hides its divider, so separators appear only between rows.
        if (position == 0){
            holder.divider.setVisibility(View.GONE);
        }else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.title.setText(vals.title);
        holder.description.setText(vals.description);
        holder.subtitle.setText(vals.iptv);

        // A non-empty cover is preferred; with no cover the logo is loaded instead in the other
        // display mode, with the same placeholder drawable either way.
        if (!TextUtils.isEmpty(vals.cover)){
            ImageLoader.displayImageWithMode(context,holder.cover,vals.cover,R.drawable.f6news_masks,1);
        }else {
            ImageLoader.displayImageWithMode(context,holder.cover,vals.logo,R.drawable.f6news_masks,2);
        }

        // The badge animation runs on every bind, while the VIP badge's visibility follows
        // MembershipUtils.shouldShowAd for the program's vp value.
        MembershipUtils.playFadeAnimation(holder.badge);
        if (MembershipUtils.shouldShowAd(vals.vp)){
            holder.vipBadge.setVisibility(View.VISIBLE);
        }else {
            holder.vipBadge.setVisibility(View.GONE);
        }

        // vals is captured per bind, so a recycled row's click always refers to the program it was
        // last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(listener != null){
                    listener.onItemClick(vals);
                }

                // The ad attempt happens only for a non-empty vp code, and it comes before the
                // player launch.
                if(!MembershipUtils.isEmptyCode(vals.vp)) InterstitialAdController.getInstance().tryShowInterstitial(context,null);
                IptvPlayerActivity.startActivity(context,vals.id,9,true,1);
            }
        });

    }

    public List<HomeResponse2.HomeDTO.ProgramListDTO> getDatas() {
        return datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    @Override
    public int getItemViewType(int position) {

        // Falls through to the default, so every row has the same view type and onBindViewHolder
        // always receives a ProgramViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProgramViewHolder){
            bindProgram((ProgramViewHolder) holder,position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Falls back to the parent's context if none was set, and builds the inflater once for
        // reuse.
        if (context == null) context = parent.getContext();
        if (inflater == null) inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.c3indefinite_subscribe, parent, false);
        return new ProgramViewHolder(view);
    }

    public void setDatas(List<HomeResponse2.HomeDTO.ProgramListDTO> vals,HomeTabState bean){
        // A null list leaves the current rows untouched, but the tab state is still replaced and
        // the view is still refreshed.
        if (vals != null) {
            this.datas.clear();
            this.datas.addAll(vals);
        }
        this.movieTabBean = bean;
        notifyDataSetChanged();
    }

    public void setListener(ProgramClickListener listener){
        this.listener = listener;
    }

    public interface ProgramClickListener{
        void onItemClick(HomeResponse2.HomeDTO.ProgramListDTO vals);
    }

    public class ProgramViewHolder extends RecyclerView.ViewHolder{
        public RelativeLayout root;
        public ImageResourceView badge;
        public ImageResourceView cover;
        public ImageResourceView vipBadge;
        public TextView label;
        public TextView title;
        public TextView description;
        public TextView subtitle;

        public View divider;

        public ProgramViewHolder(@NonNull View view) {
            super(view);

            root = view.findViewById(R.id.ddti);
            divider = view.findViewById(R.id.dBzG);
            cover = view.findViewById(R.id.dccq);
            badge = view.findViewById(R.id.dDgF);
            label = view.findViewById(R.id.dcfl);
            title = view.findViewById(R.id.dDIe);
            description = view.findViewById(R.id.daLN);
            subtitle = view.findViewById(R.id.deuJ);
            vipBadge = view.findViewById(R.id.dEmI);

            ViewGroup.LayoutParams rootLayout = root.getLayoutParams();
            // Row width is the screen width minus 45 dp as converted by DeviceInfo2.dpToPx; for
            // example, if that gives 135 px on a 1080 px wide screen, the root is 945 px wide.
            rootLayout.width = (int) ((screenWidth) - DeviceInfo2.dpToPx(context,45f));
            root.setLayoutParams(rootLayout);

            // The label text comes from an AppConfig lookup and is set once per holder, not on
            // each bind.
            label.setText(AppConfig.getInstance().getValueByIndex(1434));
        }
    }
}
