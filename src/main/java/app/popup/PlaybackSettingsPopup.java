/*
 * Shows a full-screen popup that displays either a remote image or a styled text message, with a
 * close button and an action text the caller can hide. The layout is inflated once in the
 * constructor. Each show call sets the action's visibility, creates and displays a new PopupWindow
 * through PopupWindowHelper, chooses image or text from iconUrl, and then binds the click handlers
 * to that window. The action runs the optional listener, opens SearchActivity and dismisses, while
 * close or the content background only dismisses.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.activity.SearchActivity;
import com.draviria.telesim.ui.widget.ImageResourceView;

import app.util.AppConfig;
import app.util.ImageLoader;

public class PlaybackSettingsPopup {
    public final ImageResourceView closeButton;
    public final ImageResourceView iconView;
    public final TextView actionText;
    public final TextView messageText;
    public View contentView;
    public SettingsListener listener;
    public Context context;

    public PlaybackSettingsPopup(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.z9playback_settings, null);
        this.context = context;
        iconView = contentView.findViewById(R.id.dDdh);
        closeButton = contentView.findViewById(R.id.dehl);
        actionText = contentView.findViewById(R.id.ddcq);
        messageText = contentView.findViewById(R.id.dbBj);
        // The label text is looked up by index in AppConfig.
        actionText.setText(AppConfig.getInstance().getValueByIndex(2113));

        //定义设置一个布局管理器
        //RecyclerView提供了一些内置的布局管理器，例如LinearLayoutManager、GridLayoutManager（网格布局）和StaggeredGridLayoutManager（瀑布流布局）
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        //设置Item的分布方向
        //LinearLayoutManager.VERTICAL为纵向，LinearLayoutManager.HORIZONTAL为横向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

    }


    /**
     * Optional; when it is null, tapping the action still opens SearchActivity and dismisses.
     */
    public void setListener(SettingsListener onAction) {
        listener = onAction;
    }

    /**
     * isSub alone decides whether the action text shows. iconUrl takes priority: title and
     * drawable are used only when iconUrl is null or empty.
     */
    public void show(boolean isSub,String iconUrl, CharSequence  title, Drawable drawable) {
        if (isSub) {
            actionText.setVisibility(View.VISIBLE);
        } else {
            actionText.setVisibility(View.GONE);
        }
        PopupWindowHelper helper = new PopupWindowHelper(contentView, null);
        PopupWindow popupWindow = helper.getPopupWindow();
        // TextUtils.isEmpty treats null and "" alike, so either one falls to the text branch,
        // where title is shown on drawable as its background and the image is hidden.
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoader.displayImageNoTransition(context,iconView,iconUrl, R.drawable.r15separator_louisiana);
            iconView.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.GONE);
        }else{
            messageText.setText(title);
            messageText.setBackground(drawable);
            iconView.setVisibility(View.GONE);
            messageText.setVisibility(View.VISIBLE);
        }
        // The handlers capture this call's popupWindow, so each show rebinds them to the newest
        // window.
        closeButton.setOnClickListener(v -> popupWindow.dismiss());

        // Order: the optional callback first, then SearchActivity (the subscription page) is started with 1, then the
        // popup closes.
        actionText.setOnClickListener(v -> {
            if (listener != null) listener.onAction();
            SearchActivity.startActivity(context, 1);
            popupWindow.dismiss();
        });
        contentView.setOnClickListener(v -> popupWindow.dismiss());

    }

    /**
     * Called before SearchActivity is started when the action text is tapped.
     */
    public interface SettingsListener {
        void onAction();
    }
}
