/*
 * Builds a sectioned list where each SectionItem's type field picks the row layout:
 * getItemViewType returns it, and onCreateViewHolder builds a TitleHolder for 1 or a ListHolder
 * for 2. A title row fills in the logo, title, badge and a configured label, but only when the
 * section's listData is non-empty. A list row hands listData to its own MatchDetailAdapter. The
 * parent RecyclerView must use a StaggeredGridLayoutManager, because both row types cast their
 * layout params to that manager's type.
 */
package com.draviria.telesim.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.MatchDetailResponse;
import com.draviria.telesim.data.bean.SectionItem;
import com.draviria.telesim.ui.widget.ImageResourceView;
import androidx.recyclerview.widget.PagerSnapHelper;

import java.util.ArrayList;
import java.util.List;

import app.util.AppConfig;
import app.util.DeviceInfo2;
import app.util.ImageLoader;
import app.util.MembershipUtils;

/**
 * Mixed list of SectionItem rows. Type 1 is a title row and type 2 holds a nested MatchDetailAdapter
 * list, and both span the full width of the staggered grid.
 */
public class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater inflater;
    public List<SectionItem> datas = new ArrayList<>();
    public final int screenWidth;
    public Activity context;
    public OnMoreClickListener mOnMoreClickListener;

    public SectionAdapter(Activity context) {
        this.context = context;
        screenWidth = DeviceInfo2.getScreenWidth(context);
    }

    /**
     * The nested adapter belongs to the holder, so binding only swaps its data.
     * notifyDataSetChanged is then called on it so the inner list redraws with the new section's
     * rows.
     */
    private void bindList(ListHolder holder, int position) {
        List<MatchDetailResponse.DataDTO.ListDTO> data = datas.get(position).listData;
        holder.childAdapter.setDatas(data);
        holder.childAdapter.setListener(new MatchDetailAdapter.ScheduleClickListener() {
            @Override
            public void onShowClick(MatchDetailResponse.DataDTO.ListDTO listDTO) {

            }
        });
        holder.childAdapter.notifyDataSetChanged();

    }

    /**
     * A null item, or a null or empty listData, returns before any view is set, so the row's views
     * keep their previous contents.
     */
    private void bindTitle(TitleHolder holder, int position) {
        SectionItem sectionItem = datas.get(position);
        if (sectionItem == null) {
            return;
        }
        List<MatchDetailResponse.DataDTO.ListDTO> listData = sectionItem.listData;
        if (listData == null || listData.size() <= 0) {
            return;
        }
        MatchDetailResponse.DataDTO.ListDTO head = sectionItem.listData.get(0);

        ImageLoader.displayImageCrop(context, holder.logoImage, sectionItem.logo, R.drawable.r15separator_louisiana);
        holder.titleText.setText(sectionItem.title);

        String s1 = sectionItem.s1;
        // The badge is shown only when MembershipUtils.shouldShowAd accepts s1. Both branches set
        // visibility, so a recycled row never keeps the old state.
        if (!MembershipUtils.shouldShowAd(s1)) {
            holder.badgeImage.setVisibility(View.GONE);
        } else {
            holder.badgeImage.setVisibility(View.VISIBLE);

        }
        // The label text is read from AppConfig by index on every bind.
        holder.moreText.setText(AppConfig.getInstance().getValueByIndex(1691));





    }

    @Override
    public int getItemViewType(int position) {

        // With data present, the row type is the item's own type field; for example, an item with
        // type 2 gets a ListHolder. The size check only avoids calling get on an empty list.
        if (datas.size() > 0) {
            int type = datas.get(position).type;
            return type;

        }

        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {

        if (datas == null) {
            return 0;
        }
        return datas.size();

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleHolder) {
            bindTitle((TitleHolder) holder, position);
        } else if (holder instanceof ListHolder) {
            bindList((ListHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        View inflate = null;
        // Only viewTypes 1 and 2 get a holder here, matching the type values that items carry.
        switch (viewType) {

            case 1: {

                inflate = inflater.inflate(R.layout.m16directed_load, parent, false);
                // Inflating with the parent makes RecyclerView ask its layout manager for these
                // params, so the cast works only under a StaggeredGridLayoutManager and throws
                // ClassCastException otherwise.
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) inflate.getLayoutParams();
                params.setFullSpan(true);
                inflate.setLayoutParams(params);
                return new TitleHolder(inflate, 1);
            }
            case 2: {

                inflate = inflater.inflate(R.layout.b9disobeyed_manual, parent, false);
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) inflate.getLayoutParams();
                params.setFullSpan(true);
                inflate.setLayoutParams(params);
                return new ListHolder(inflate);
            }
        }

        return null;

    }


    /**
     * mList must not be null, because addAll throws NullPointerException on null. No notify is
     * sent, so the caller must refresh the adapter afterwards.
     */
    public void setDatas(List<SectionItem> mList) {

        datas.clear();
        datas.addAll(mList);


    }


    public void setOnMoreClick(OnMoreClickListener listener) {
        mOnMoreClickListener = listener;
    }

    public interface OnMoreClickListener {
        void onMoreClick(SectionItem sectionItem,int position);

    }

    public class TitleHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView moreText;
        public ImageResourceView logoImage;
        public ImageResourceView badgeImage;

        public TitleHolder(View view, int type) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.dDaD);
            moreText = (TextView) view.findViewById(R.id.dfvr);
            logoImage = (ImageResourceView) view.findViewById(R.id.dcpU);
            badgeImage = (ImageResourceView) view.findViewById(R.id.dEmI);


        }
    }

    /**
     * As an inner class, each holder reads the adapter's context and screenWidth when it is built.
     */
    public class ListHolder extends RecyclerView.ViewHolder {
        public RecyclerView listRecycler;
        public MatchDetailAdapter childAdapter;


        public ListHolder(View view) {
            super(view);
            listRecycler = (RecyclerView) view.findViewById(R.id.dBff);
            // Each holder owns one MatchDetailAdapter and one vertical LinearLayoutManager, and
            // reuses them for every section bound to it.
            childAdapter = new MatchDetailAdapter(context);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            ViewGroup.MarginLayoutParams softKeyParams = (ViewGroup.MarginLayoutParams) listRecycler.getLayoutParams();
            // Multiplication runs first. A width of 1080 gives 1080 * 10 / 1000 = 10 px, and a
            // width of 720 gives 7.
            softKeyParams.setMargins(screenWidth * 10 / 1000, 0, 0, 0);
            listRecycler.setLayoutParams(softKeyParams);
            listRecycler.setLayoutManager(layoutManager);
            listRecycler.setAdapter(childAdapter);
            // PagerSnapHelper makes a fling in the inner list settle with one child item aligned
            // at a time.
            PagerSnapHelper snapper = new PagerSnapHelper();
            snapper.attachToRecyclerView(listRecycler);


        }
    }


}
