/*
 * Renders ContentItem history or favorite entries and handles opening and removing them. bindItem
 * first resets every optional view, then picks a layout by item type. One decoded type is handled
 * as a channel, where ctype chooses a cover card or a progress card plus controls and a badge. Two
 * other decoded types are handled as replay items, with a cover and, when mDataType is 1, a
 * progress bar. A row tap starts IptvPlayerActivity or ReplayPlayerActivity and sends report
 * events. The delete area notifies OnDeleteListener and opens an OptionPopup; confirming it
 * removes the row from datas and calls HistoryManager.
 */
package com.draviria.telesim.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.ContentItem;
import com.draviria.telesim.data.bean.PlayHistory;
import com.draviria.telesim.data.bean.CachedChannel;
import com.draviria.telesim.ui.activity.IptvPlayerActivity;
import com.draviria.telesim.ui.activity.ReplayPlayerActivity;
import com.draviria.telesim.ui.dialog.OptionPopup;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

import app.ads.InterstitialAdController;
import app.history.HistoryManager;
import app.util.AppConfig;
import app.util.DeviceInfo2;
import app.util.ImageLoader;
import app.util.MembershipUtils;
import app.util.Reporter;
import app.util.ToastUtils;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater inflater;
    public List<ContentItem> datas = new ArrayList<>();
    public final int screenWidth;
    public Activity context;

    /**
     * Called on every tap of the delete area before the popup opens, so it fires even when the
     * user never confirms the removal.
     */
    public OnDeleteListener listener;
    /**
     * Passed unchanged into Reporter.reportTaskEvent when a channel row is opened.
     */
    public int mSource;
    /**
     * Drives two things: the progress bar is shown only when this is 1, and in the popup 1 calls
     * the delete methods while 2 calls the favorite toggles. The value is also handed to
     * OptionPopup.
     */
    public int mDataType;

    public interface OnDeleteListener {
        void onDelete(ContentItem history,int position);
    }


    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }


    /**
     * source and type become mSource and mDataType. The screen width is read once here.
     */
    public HistoryAdapter(Activity context, int source, int type) {
        this.context = context;
        screenWidth = DeviceInfo2.getScreenWidth(context);
        this.mSource = source;
        this.mDataType = type;
    }


    private void bindItem(ItemHolder holder, int position) {
        final ContentItem item = datas.get(position);
        final ContentItem contentItem = item;
        final String type = contentItem.type;
        // Holders are recycled, so every optional view is hidden and both texts are cleared before
        // the branches below turn on only what this item needs.
        holder.overlayView.setVisibility(View.GONE);
        holder.controlsLayout.setVisibility(View.GONE);
        holder.overlayLayout.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.progressCard.setVisibility(View.GONE);
        holder.coverCard.setVisibility(View.GONE);
        holder.badgeImage.setVisibility(View.GONE);
        holder.titleText.setText("");
        holder.subtitleText.setText("");
        // Channel branch. A ctype of 0 or less leaves the row in its reset state, with no title,
        // no cards and no controls.
        if (TextUtils.equals(type, AppConfig.xorDecode(new byte[]{115}, new byte[]{67, 70}))) {

            final int ctype = contentItem.ctype;
            if (ctype > 0) {

                // ctype 1 and 2 use the cover card and 3 and 4 use the progress card. Any other
                // positive ctype skips the switch but still gets the controls and badge below.
                switch (ctype) {
                    case 1:
                    case 2:
                        holder.subtitleText.setVisibility(View.VISIBLE);
                        holder.coverCard.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(contentItem.title)) {
                            holder.titleText.setText(contentItem.title);
                        }
                        if (!TextUtils.isEmpty(contentItem.cover)) {
                            // ctype 2 also shows the overlay and loads the same cover into
                            // secondCover; ctype 1 loads only the main cover image.
                            if (ctype == 2) {
                                holder.overlayView.setVisibility(View.VISIBLE);
                                holder.overlayLayout.setVisibility(View.VISIBLE);
                                ImageLoader.displayImageWithMode(context, holder.coverImage, contentItem.cover, R.drawable.f6news_masks, 1);
                                ImageLoader.displayImageWithMode(context, holder.secondCover, contentItem.cover, R.drawable.f6news_masks, 1);
                            } else if (ctype == 1) {
                                ImageLoader.displayImageWithMode(context, holder.coverImage, contentItem.cover, R.drawable.f6news_masks, 1);
                            }
                        }
                        if (!TextUtils.isEmpty(contentItem.cTitle)) {

                            holder.subtitleText.setText(contentItem.cTitle);
                        }
                        break;
                    case 4:
                    case 3:
                        holder.subtitleText.setVisibility(View.VISIBLE);
                        holder.progressCard.setVisibility(View.VISIBLE);
                        holder.coverCard.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(contentItem.title)) {
                            holder.titleText.setText(contentItem.title);
                        }
                        // The background color behind the thumbnail is picked by ctype 3 or 4, and
                        // it is set only when a cover URL exists.
                        if (!TextUtils.isEmpty(contentItem.cover)) {
                            ImageLoader.displayImageWithMode(context, holder.thumbImage, contentItem.cover, R.drawable.f6news_masks, 2);
                            if (contentItem.ctype == 3) {
                                holder.coverBackground.setBackgroundColor(context.getResources().getColor(R.color.aDB));
                            } else if (contentItem.ctype == 4) {
                                holder.coverBackground.setBackgroundColor(context.getResources().getColor(R.color.aeq));
                            }
                        }
                        if (!TextUtils.isEmpty(contentItem.cTitle)) {

                            holder.subtitleText.setText(contentItem.cTitle);
                        }
                }


                // Runs for every positive ctype after the switch. The badge is shown only when s1
                // is non-empty and MembershipUtils.shouldShowAd accepts it; an empty s1 keeps the
                // badge hidden from the reset.
                holder.controlsLayout.setVisibility(View.VISIBLE);
                MembershipUtils.playFadeAnimation(holder.iconImage);
                if (!TextUtils.isEmpty(item.s1)) {
                    if (MembershipUtils.shouldShowAd(item.s1)) {
                        holder.badgeImage.setVisibility(View.VISIBLE);
                    } else {
                        holder.badgeImage.setVisibility(View.GONE);
                    }

                }
            }
        } else if (TextUtils.equals(type, AppConfig.xorDecode(new byte[]{42}, new byte[]{27, 64}))
                || TextUtils.equals(type, AppConfig.xorDecode(new byte[]{35}, new byte[]{17, 66}))) {
            // Replay branch. These hides repeat the reset, and the cover card is the only card
            // shown for replay items.
            holder.controlsLayout.setVisibility(View.GONE);
            holder.badgeImage.setVisibility(View.GONE);
            holder.progressCard.setVisibility(View.GONE);
            holder.coverCard.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(contentItem.cover)) {
                ImageLoader.displayImageWithMode(context, holder.coverImage, contentItem.cover, R.drawable.f6news_masks, 1);
            }
            if (!TextUtils.isEmpty(contentItem.title)) {

                holder.titleText.setText(contentItem.title);
            }
            // Both time strings must be present and mDataType must be 1. A dtime of "600" and a
            // ptime of "150" set max 600 and progress 150, filling a quarter of the bar. A
            // non-numeric value makes Integer.parseInt throw NumberFormatException.
            if (!TextUtils.isEmpty(contentItem.dtime) && !TextUtils.isEmpty(contentItem.ptime)) {
                if (mDataType == 1) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    int dtime = Integer.parseInt(contentItem.dtime);
                    holder.progressBar.setMax(dtime);
                    int ptime = Integer.parseInt(contentItem.ptime);
                    holder.progressBar.setProgress(ptime);
                }
            }



        }



        // type and item are captured at bind time, so a tap acts on the item this row was last
        // bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.equals(type, AppConfig.xorDecode(new byte[]{42}, new byte[]{27, 64}))
                        || TextUtils.equals(type, AppConfig.xorDecode(new byte[]{35}, new byte[]{17, 66}))){
                    // The provider index is looked up from tabid, and both are passed on together
                    // with the item's id, title, type, cover and cTitle.
                    int provideId= MembershipUtils.getProviderIndex(item.tabid);
                    ReplayPlayerActivity.startActivity(
                            context,
                            1,
                            item.id,
                            item.title,
                            provideId,
                            item.tabid,
                            false,
                            item.type,
                            item.cover,
                            "",
                            item.cTitle
                    );
                } else if (TextUtils.equals(type, AppConfig.xorDecode(new byte[]{115}, new byte[]{67, 70}))){
                    // An interstitial is requested only when s1 is non-empty and MembershipUtils
                    // does not treat it as an empty code. The request happens before the player
                    // activity starts.
                    if (!TextUtils.isEmpty(item.s1)&&!MembershipUtils.isEmptyCode(item.s1)){
                        InterstitialAdController.getInstance().tryShowInterstitial(context,null);
                    }
                    IptvPlayerActivity.startActivity(context, item.id, 9, true, 1);

                    // Gives 0 when s1 is empty, 2 when MembershipUtils.isValidCode accepts it, and
                    // 1 otherwise. The value is sent as a string along with mSource.
                    int codeType = !TextUtils.isEmpty(item.s1)?(MembershipUtils.isValidCode(item.s1) ? 2:1):0;
                    Reporter.reportTaskEvent(6,"", item.title,item.id,"",mSource,String.valueOf(codeType));
                }

                // Maps the row type to a report value: 4 for the channel type, 5 for either replay
                // type, and 0 otherwise. A row of any other type is still reported, with 0.
                int sourceType =0;
                if (TextUtils.equals(type, AppConfig.xorDecode(new byte[]{115}, new byte[]{67, 70}))){
                    sourceType = 4;
                }else if (TextUtils.equals(type, AppConfig.xorDecode(new byte[]{42}, new byte[]{27, 64}))
                        || TextUtils.equals(type, AppConfig.xorDecode(new byte[]{35}, new byte[]{17, 66}))){
                    sourceType = 5;
                }
                Reporter.reportFiveFields(AppConfig.xorDecode(new byte[]{42}, new byte[]{27, 64}),
                        AppConfig.xorDecode(new byte[]{42}, new byte[]{27, 64}), sourceType + "", item.id, item.title);
            }
        });
        // The external listener hears about the item first, then the confirmation popup opens for
        // the same position.
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    listener.onDelete(item, position);
                }


                //弹出popuwindow
                showDelPop(mDataType, position);

            }
        });
    }

    /**
     * type is mDataType and position is the adapter index captured at bind time. Nothing changes
     * until the popup's confirm callback runs.
     */
    private void showDelPop(final int type, final int position) {
        OptionPopup optionPopup = new OptionPopup(context, type);
        optionPopup.setListener(new OptionPopup.OptionListener() {
            @Override
            public void onClick() {
                // Both messages are read from AppConfig up front. One of them is chosen by the
                // boolean that each HistoryManager call returns.
                String sucAlert = AppConfig.getInstance().getValueByIndex(1456);
                String failAlert = AppConfig.getInstance().getValueByIndex(1449);
                // A position at or past the end of datas makes the confirm do nothing at all.
                if (datas != null && datas.size() > position) {
                    ContentItem dataBean = datas.get(position);
                    // The row is removed and the list refreshed before the store call, so it
                    // disappears even when HistoryManager returns false and the fail message is
                    // shown.
                    datas.remove(position);
                    notifyDataSetChanged();
                    final String type2 = dataBean.type;
                    if (TextUtils.equals(type2, AppConfig.xorDecode(new byte[]{115}, new byte[]{67, 70}))) {

                        // 1 removes the channel from recent history. 2 toggles a favorite using a
                        // CachedChannel that carries only the id. Any other type only removes the
                        // row locally.
                        if (type == 1) {
                            boolean res = HistoryManager.getInstance().deleteRecentChannel(dataBean.id, true);
                            ToastUtils.showToast(res ? sucAlert : failAlert);
                        } else if (type == 2) {
                            if (dataBean != null && !TextUtils.isEmpty(dataBean.id)) {
                                CachedChannel channel = new CachedChannel();
                                channel.setId(dataBean.id);
                                boolean res = HistoryManager.getInstance().toggleFavoriteChannel(channel);
                                ToastUtils.showToast(res ? sucAlert : failAlert);
                            }
                        }
                    } else if (TextUtils.equals(type2, AppConfig.xorDecode(new byte[]{42}, new byte[]{27, 64}))
                            || TextUtils.equals(type2, AppConfig.xorDecode(new byte[]{35}, new byte[]{17, 66}))) {

                        // newsType becomes 1 for the first replay type and 2 for the second.
                        int newsType = 0;
                        if (TextUtils.equals(type2, AppConfig.xorDecode(new byte[]{42}, new byte[]{27, 64}))) {
                            newsType = 1;
                        } else if (TextUtils.equals(type2, AppConfig.xorDecode(new byte[]{35}, new byte[]{17, 66}))) {
                            newsType = 2;
                        } else {
                            newsType = 0;
                        }
                        // The stored key joins the id, a decoded separator and newsType. For
                        // example, id "42" with the first replay type gives "42", then the
                        // separator, then "1". The same key is used for deleting and for the
                        // favorite toggle.
                        String id_type = dataBean.id + AppConfig.xorDecode(new byte[]{110}, new byte[]{49, 85}) + newsType;

                        if (type == 1) {
                            // newsType is also passed on its own, as a string, next to the joined
                            // key.
                            boolean res = HistoryManager.getInstance().deletePlayHistory(id_type, String.valueOf(newsType), true);
                            ToastUtils.showToast(res ? sucAlert : failAlert);
                        } else if (type == 2) {
                            if (dataBean != null && !TextUtils.isEmpty(dataBean.id)) {
                                // The PlayHistory carries only the joined key and the raw id
                                // before it is handed to toggleFavoriteItem.
                                PlayHistory playHistory = new PlayHistory();
                                playHistory.setId_type(id_type);
                                playHistory.setrId(dataBean.id);
                                boolean res = HistoryManager.getInstance().toggleFavoriteItem(playHistory);
                                ToastUtils.showToast(res ? sucAlert : failAlert);
                            }
                        }
                    }

                }
            }
        });


    }




    /**
     * Returns the live list, so removals made through the popup are visible to callers.
     */
    public List<ContentItem> getDatas() {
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
        // bindItem runs on every bind and reattaches both click listeners with the current item
        // and position.
        if (holder instanceof ItemHolder) {
            bindItem((ItemHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast expects the parent's context to be an Activity. It is only reached when the
        // constructor got a null context.
        if (context == null) {
            context = (Activity) parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }


        View inflate = inflater.inflate(R.layout.y2added_file, parent, false);
        return new ItemHolder(inflate);

    }


    /**
     * This setter refreshes the list itself, even when mList is null and the data stays the same.
     */
    public void setDatas(List<ContentItem> mList) {
        if (mList != null) {
            datas.clear();
            datas.addAll(mList);
        }
        notifyDataSetChanged();
    }




    /**
     * Each view is looked up once per holder. The default icon and the tag text are set here only,
     * and bindItem never changes them.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public RelativeLayout headerLayout;
        public ImageResourceView coverImage;
        public CardView coverCard;
        public ImageResourceView iconImage;
        public TextView tagText;
        public TextView titleText;
        public TextView subtitleText;
        public ImageResourceView badgeImage;
        public CardView progressCard;
        public RelativeLayout coverBackground;
        public ImageResourceView thumbImage;
        public View overlayView;
        public ImageResourceView secondCover;
        public RelativeLayout overlayLayout;

        public RelativeLayout deleteLayout;
        public LinearLayout controlsLayout;
        public SeekBar progressBar;
        public ImageResourceView defaultIcon;

        public ItemHolder(View view) {
            super(view);
            headerLayout = (RelativeLayout) view.findViewById(R.id.ddti);
            coverImage = (ImageResourceView) view.findViewById(R.id.dccq);
            coverCard = (CardView) view.findViewById(R.id.dexh);
            iconImage = (ImageResourceView) view.findViewById(R.id.dDgF);
            tagText = (TextView) view.findViewById(R.id.dcfl);
            titleText = (TextView) view.findViewById(R.id.dDIe);
            subtitleText = (TextView) view.findViewById(R.id.deuJ);
            badgeImage = (ImageResourceView) view.findViewById(R.id.dEmI);
            progressCard = (CardView) view.findViewById(R.id.deyF);
            coverBackground = (RelativeLayout) view.findViewById(R.id.dAdD);
            thumbImage = (ImageResourceView) view.findViewById(R.id.dAMC);
            overlayView = view.findViewById(R.id.ddhP);
            secondCover = (ImageResourceView) view.findViewById(R.id.ddvD);
            overlayLayout = (RelativeLayout) view.findViewById(R.id.dcgG);
            controlsLayout = (LinearLayout) view.findViewById(R.id.dBQS);
            progressBar = (SeekBar) view.findViewById(R.id.dDIR);
            deleteLayout = (RelativeLayout) view.findViewById(R.id.deXF);
            defaultIcon = (ImageResourceView) view.findViewById(R.id.dcTA);
            defaultIcon.setMyImageDrawable(211);
            tagText.setText(AppConfig.getInstance().getValueByIndex(1434));



        }
    }


}
