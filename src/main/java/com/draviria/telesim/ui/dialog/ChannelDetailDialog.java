/*
 * A full-width, bottom-anchored dialog shows one home-feed channel item. initViews fills the
 * title, secondary text, action label and cover image from the item's text, btn and img lists, and
 * refreshFavorite styles the favorite button from whether HistoryManager holds the item's id.
 * Clicks arrive through onActionClick. The favorite button builds a CachedChannel from the item's
 * infos and toggles it in HistoryManager; the action button starts IptvPlayerActivity and
 * dismisses; the close view notifies the OnCloseListener. show() sizes the window and then appends
 * the item's id, wrapped in markers, to a string stored in preferences.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.data.bean.CachedChannel;
import com.draviria.telesim.data.bean.HomeResponse;
import com.draviria.telesim.ui.activity.IptvPlayerActivity;
import com.draviria.telesim.ui.widget.ImageResourceView;

import app.history.HistoryManager;
import t.u.a.i.dialogs.BaseDialog;
import app.util.AppConfig;
import app.util.DefaultPrefs;
import app.util.DeviceInfo2;
import app.util.EncodedStringTable;
import app.util.ImageLoader;
import app.util.Reporter;

public class ChannelDetailDialog extends BaseDialog {

    /**
     * The entry being shown; it may be null, in which case the content views keep their layout
     * defaults and the favorite and action clicks return early.
     */
    public HomeResponse.Data3DTO.NcDTO item;
    public OnCloseListener listener;
    /**
     * Mirrors HistoryManager's state as of the last refreshFavorite call; onActionClick reads it
     * after saveInfo to choose the report code.
     */
    public boolean favorited = false;

    @BindView(R.id.dfkz)
    public TextView titleView;
    @BindView(R.id.dfkd)
    public TextView secondaryText;
    @BindView(R.id.dCuk)
    public ImageResourceView posterImage;
    @BindView(R.id.dcZQ)
    public ImageResourceView coverImage;
    @BindView(R.id.dBNb)
    public TextView favoriteButton;
    @BindView(R.id.dCqP)
    public TextView actionButton;

    public ChannelDetailDialog(Context context,  HomeResponse.Data3DTO.NcDTO item,
                               OnCloseListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.item = item;
    }

    /**
     * Copies the shared fields from infos, picks jLogo, jTitle and ctype according to the s1
     * value, then toggles the favorite and re-reads its state. With null infos nothing is toggled
     * or refreshed, but the caller still sends its report with the unchanged favorited value.
     */
    private void saveInfo(HomeResponse.Data3DTO.NcDTO.InfosDTO infosDTO){
        if (infosDTO == null){
            return;
        }
        CachedChannel channel = new CachedChannel();
        channel.setTvg_id(infosDTO.getTvg_id());
        channel.setCountry(infosDTO.getCountry());
        channel.setId(item.getId());
        channel.setS1(infosDTO.getS1());
        channel.setLogo(infosDTO.getLogo());
        channel.setTitle(infosDTO.getTitle());
        // First s1 case: when the current program has a non-empty image, that image and name are
        // used and ctype is 1; otherwise the channel logo is used and the title falls back to the
        // channel title.
        if (TextUtils.equals(infosDTO.getS1(), AppConfig.xorDecode(new byte[]{0}, new byte[]{}))){
            if (infosDTO.getCurrent() != null && !TextUtils.isEmpty(infosDTO.getCurrent().getImg())) {
                channel.setjLogo(infosDTO.getCurrent().getImg());
                channel.setjTitle(infosDTO.getCurrent().getName());
                channel.setCtype(1);
            } else{
                // 如果当前节目的名字不为null，就用当前节目的名字， 否则就用 infos下的title
                if (infosDTO.getCurrent() != null && !TextUtils.isEmpty(infosDTO.getCurrent().getName())){
                    channel.setjTitle(infosDTO.getCurrent().getName());
                }else{
                    channel.setjTitle(infosDTO.getTitle());
                }
                channel.setjLogo(infosDTO.getLogo());
                // ctype 2 is for channelType "1" and ctype 3 for "0"; any other value, or a null
                // current, leaves ctype unset here.
                if (infosDTO.getCurrent() != null && TextUtils.equals(infosDTO.getCurrent().getChannelType(), "1")){
                    channel.setCtype(2);
                } else if (infosDTO.getCurrent() != null && TextUtils.equals(infosDTO.getCurrent().getChannelType(), "0")){
                    channel.setCtype(3);
                }
            }
        } else if(TextUtils.equals(infosDTO.getS1(), AppConfig.xorDecode(new byte[]{124}, new byte[]{}))){
            channel.setjLogo(infosDTO.getLogo());
            if (infosDTO.getCurrent() != null && !TextUtils.isEmpty(infosDTO.getCurrent().getName())){
                channel.setjTitle(infosDTO.getCurrent().getName());
            }else{
                channel.setjTitle(infosDTO.getCurrent() != null ? infosDTO.getCurrent().getTitle() : infosDTO.getTitle());
            }
            channel.setCtype(4);
        }
        HistoryManager.getInstance().toggleFavoriteChannel(channel);
        // Reading the state back keeps the button in step with whatever state the toggle left.
        refreshFavorite();
    }
    /**
     * The btn list is indexed by role. Index 0 is the label when not favorited, index 2 is the
     * label when favorited, and index 1 is the action button label. A list too short for an index
     * leaves the previous label in place.
     */
    private void refreshFavorite() {
        if (item != null) {
            favorited = HistoryManager.getInstance().hasFavoriteChannel(item.getId());
            if (!favorited) {
                favoriteButton.setBackgroundResource(R.drawable.n24headers_number);
                if (item.getBtn().size() > 0) {
                    favoriteButton.setText(item.getBtn().get(0));
                }
            } else {
                favoriteButton.setBackgroundResource(R.drawable.z4logout_reachable);
                if (item.getBtn().size() > 2) {
                    favoriteButton.setText(item.getBtn().get(2));
                }
            }

        }
    }

    @Override
    public void initViews() {
        // set the content
        if (item != null) {
            // Index 0 of the text list is the title and index 1 is the secondary line; a shorter
            // list leaves the layout text.
            if (item.getText().size() > 0) {
                titleView.setText(item.getText().get(0));
            }
            if (item.getText().size() > 1) {
                secondaryText.setText(item.getText().get(1));
            }
            if (item.getBtn().size() > 1) {
                actionButton.setText(item.getBtn().get(1));
            }
            refreshFavorite();

            ImageLoader.displayImageWithMode(context, coverImage, item.getImg(), R.drawable.f6news_masks, 0);
        }

        // Set whether or not item is null.
        posterImage.setMyImageDrawable(222);
    }

    @OnClick({R.id.dBNb, R.id.dCqP, R.id.detd})
    public void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.dBNb:
                if (item == null) {
                    return;
                }

                // saveInfo runs first so favorited already holds the new state. Newly favorited
                // reports 29; removed reports 30.
                saveInfo(item.getInfos());
                Reporter.reportNineFields(
                        favorited ? 29 : 30,
                        "", "", "", "", "", "42", "", "");
                break;
            case R.id.dCqP:
                if (item == null) {
                    return;
                }
                // First, we start the player, and then close dialog
                IptvPlayerActivity.startActivity(context, item.getId(), 9,
                        true, 1);

                // Code 6 marks a play start. The sixth field "42" is the same one the favorite
                // reports send.
                Reporter.reportNineFields(
                       6,
                        "", "", "", "", "", "42", "", "");
                dismiss();
                break;
            // Only this path calls the listener; the action path dismisses without notifying it.
            case R.id.detd:
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.y14label_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // The cast requires an Activity context. A finishing Activity skips the window setup and
        // the preference append.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // The attributes are applied after super.show(): full screen width, matching parent
        // height, anchored to the bottom.
        layoutParams.width = DeviceInfo2.getScreenWidth(context);
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setGravity(Gravity.BOTTOM);
        if (item != null) {
            // Append the shown item's id, wrapped in markers, to the stored list
            String vs = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.shownChannelIdsKey, "");
            String currentEnabledId = AppConfig.xorDecode(new byte[]{103}, new byte[]{}) + item.getId() + AppConfig.xorDecode(new byte[]{100}, new byte[]{});
            // Each show appends, so showing the same item twice stores its wrapped id twice. From
            // an empty store, the result is the opening marker, then the id, then the closing
            // marker.
            DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.shownChannelIdsKey, vs + currentEnabledId);
        }
    }

    /**
     * Invoked only from the close view's click, before dismiss.
     */
    public interface OnCloseListener {
        void onClose();
    }
}
