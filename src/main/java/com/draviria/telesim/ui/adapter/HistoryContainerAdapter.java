/*
 * Shows a non-empty history list as one row holding a two-column grid, with the grid's cells drawn
 * by HistoryAdapter. setDatas refills the datas list, and each bind of the single RegainHolder
 * hands that list to its inner adapter. A delete request from the grid opens an OptionPopup. Its
 * confirm callback removes the item here and then asks HistoryManager to update its store:
 * mDataType 1 uses the delete methods and 2 the favourite toggles, while any other value only
 * removes the item from the list. setDatas sends no change notification, so the row on screen
 * updates only once notifyDataSetChanged runs.
 */
package com.draviria.telesim.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.CachedChannel;
import com.draviria.telesim.data.bean.ContentItem;
import com.draviria.telesim.data.bean.PlayHistory;
import com.draviria.telesim.ui.dialog.OptionPopup;

import java.util.ArrayList;
import java.util.List;

import app.history.HistoryManager;
import t.u.a.i.listeners.OnItemClickListener;
import app.util.AppConfig;
import app.util.DeviceInfo2;
import app.util.ToastUtils;

public class HistoryContainerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LayoutInflater inflater;
    public int screenWidth;
    public Activity context;
    /**
     * Passed unchanged to each inner HistoryAdapter.
     */
    public int mSource;
    /**
     * Passed to the inner HistoryAdapter and to OptionPopup, and tested again in the confirm
     * handler to choose which HistoryManager call runs.
     */
    public int mDataType;

    public OnItemClickListener onItemClickListener;
    /**
     * setDatas clears and refills this same list instead of replacing it, and the confirm handler
     * removes entries from it by index.
     */
    public List<ContentItem> datas = new ArrayList<>();

    public HistoryContainerAdapter(Activity context, int mSource, int mDataType) {
        this.context = context;
        this.mSource = mSource;
        this.mDataType = mDataType;
        this.screenWidth = DeviceInfo2.getScreenWidth(context);
    }
    @Override
    public int getItemCount() {
        // The whole collection lives in one row, so three items still give a count of 1, and an
        // empty or null list gives 0 and hides the row.
        return datas != null && datas.size() > 0 ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is type 0, the only type onCreateViewHolder builds a holder for.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RegainHolder) {
            bindRegain((RegainHolder) holder, position);
        }
    }

    private void bindRegain(RegainHolder holder, int position) {

        // Each bind passes the full list to the grid and installs a fresh delete listener, then
        // refreshes the grid so it matches the list.
        holder.gridAdapter.setDatas(datas);
        holder.gridAdapter.setListener(new HistoryAdapter.OnDeleteListener() {
            @Override
            public void onDelete(ContentItem itemBean, int itemPosition) {
                if (itemBean == null) {
                    return;
                }
                // Drops a stale index, e.g. position 3 when only 3 items remain.
                if (datas == null || datas.size() <= itemPosition) {
                    return;
                }

                showDelPop(mDataType,itemPosition);
            }
        });

        holder.gridAdapter.notifyDataSetChanged();

    }

    /**
     * The confirm callback checks the index again, because the list may have shrunk between
     * opening the popup and confirming. It removes the item and refreshes this adapter before
     * touching the store, then shows one of two configured strings chosen by the returned boolean.
     */
    private void showDelPop(int mDataType,int itemPosition) {
        OptionPopup optionPopup = new OptionPopup(context,mDataType);
        optionPopup.setListener(new OptionPopup.OptionListener() {
            @Override
            public void onClick() {
                String success = AppConfig.getInstance().getValueByIndex(1456);
                String fail =AppConfig.getInstance().getValueByIndex(1449);
                if (datas != null && datas.size() > itemPosition) {
                    ContentItem itemBean = datas.get(itemPosition);

                    datas.remove(itemPosition);
                    notifyDataSetChanged();

                    // Items are routed by their type string: one value goes to the channel
                    // methods, two others to the play-history methods, and any other type is only
                    // removed from the list.
                    if (TextUtils.equals(itemBean.type, AppConfig.xorDecode(new byte[]{40}, new byte[]{24, 86}))) {
                        if (mDataType == 1) {
                            boolean suc = HistoryManager.getInstance().deleteRecentChannel(itemBean.id, true);
                            ToastUtils.show(suc ? success : fail);
                        } else if (mDataType == 2) {
                            if (itemBean != null && !TextUtils.isEmpty(itemBean.id)) {
                                CachedChannel cachedChannel = new CachedChannel();
                                cachedChannel.setId(itemBean.id);
                                boolean suc = HistoryManager.getInstance().toggleFavoriteChannel(cachedChannel);
                                ToastUtils.show(suc ? success : fail);
                            }
                        }
                    } else if (TextUtils.equals(itemBean.type,AppConfig.xorDecode(new byte[]{122}, new byte[]{}))
                            || TextUtils.equals(itemBean.type, AppConfig.xorDecode(new byte[]{83}, new byte[]{}))) {
                        // type is 1 or 2 depending on which of the two strings matched. For id 42
                        // matching the first, id_type is 42, then the separator, then 1, and "1"
                        // is also passed separately to deletePlayHistory.
                        int type = 0;
                        if (TextUtils.equals(itemBean.type, AppConfig.xorDecode(new byte[]{122}, new byte[]{}))) {
                            type = 1;
                        } else if (TextUtils.equals(itemBean.type, AppConfig.xorDecode(new byte[]{83}, new byte[]{}))) {
                            type = 2;
                        }
                        String id_type = itemBean.id + AppConfig.xorDecode(new byte[]{11}, new byte[]{}) + type;
                        if (mDataType == 1) {
                            boolean suc = HistoryManager.getInstance().deletePlayHistory(id_type,
                                    String.valueOf(type), true);
                            ToastUtils.show(suc ? success : fail);
                        } else if (mDataType == 2) {
                            if (itemBean != null && !TextUtils.isEmpty(itemBean.id)) {
                                PlayHistory playHistory = new PlayHistory();
                                playHistory.setId_type(id_type);
                                playHistory.setrId(itemBean.id);
                                boolean suc = HistoryManager.getInstance().toggleFavoriteItem(playHistory);
                                ToastUtils.show(suc ? success : fail);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created on the first call and reused for later holders.
        if (inflater == null) {
            this.inflater = LayoutInflater.from(context);
        }

        View view=null;
        RecyclerView.ViewHolder viewHolder=null;

        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.f1item_regain, parent, false);
                viewHolder = new RegainHolder(view);
                break;
            default:
                break;
        }
        return viewHolder;
    }
    public class  RegainHolder extends  RecyclerView.ViewHolder{
        public RecyclerView recyclerView;
        public HistoryAdapter gridAdapter;

        /**
         * Builds the inner grid once per holder: it clears the margins, creates a HistoryAdapter
         * with the same source and data type, and sets two columns with 10 dp of spacing converted
         * to pixels.
         */
        public RegainHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.dBff);
            ViewGroup.MarginLayoutParams linearParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams(); //取控件当前的布局参数
            int px = screenWidth/1000;
            linearParams.setMargins(0, 0, 0, 0);
            recyclerView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
            gridAdapter = new HistoryAdapter(context, mSource, mDataType);
            recyclerView.setAdapter(gridAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(context,2));
            int spacingInPixels = (int) DeviceInfo2.dpToPx(context, 10.0F);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, false));
        }
    }

    /**
     * A null argument leaves the current contents as they were; otherwise the contents become a
     * copy of the given items.
     */
    public void setDatas(List<ContentItem> itemBeans) {
        if (itemBeans != null) {
            datas.clear();
            datas.addAll(itemBeans);
        }
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }
}
