/*
 * Shows a full-screen popup with a given drawable, a close button, and an action text that is
 * visible only when the session has no access. The layout is inflated once in the constructor.
 * Each show call creates and at once displays a new PopupWindow through PopupWindowHelper, then
 * binds the click handlers to that window. Tapping close or the content background dismisses it,
 * while the action runs the optional listener, opens SearchActivity and dismisses.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.activity.SearchActivity;
import com.draviria.telesim.ui.widget.ImageResourceView;

import app.config.SessionManager;
import app.util.AppConfig;

public class MenuPopup {
    public final ImageResourceView closeButton;
    public final ImageResourceView iconView;
    public final TextView actionText;
    public View contentView;
    public MenuListener listener;
    public Context context;

    public MenuPopup(Context context) {
        // Inflated with a null root, so the root's XML layout params are ignored;
        // PopupWindowHelper sizes the window to match parent.
        contentView = LayoutInflater.from(context).inflate(R.layout.w0service_offset, null);
        this.context = context;
        iconView = contentView.findViewById(R.id.dDdh);
        closeButton = contentView.findViewById(R.id.dehl);
        actionText = contentView.findViewById(R.id.ddcq);
        // The label text is looked up by index in AppConfig.
        actionText.setText(AppConfig.getInstance().getValueByIndex(2114));

        //定义设置一个布局管理器
        //RecyclerView提供了一些内置的布局管理器，例如LinearLayoutManager、GridLayoutManager（网格布局）和StaggeredGridLayoutManager（瀑布流布局）
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        //设置Item的分布方向
        //LinearLayoutManager.VERTICAL为纵向，LinearLayoutManager.HORIZONTAL为横向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

    }

    /**
     * Optional; when it is null, tapping the action still opens SearchActivity.
     */
    public void setListener(MenuListener onAction) {
        listener = onAction;
    }

    /**
     * The window is already on screen once the helper is constructed, so the views below are set
     * up after it appears.
     */
    public void show(Drawable drawable) {
        PopupWindowHelper helper = new PopupWindowHelper(contentView, null);
        PopupWindow popupWindow = helper.getPopupWindow();
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageDrawable(drawable);
        // hasAccess false shows the action text; true hides it, which leaves only the icon and the
        // close button.
        if (!SessionManager.getInstance().hasAccess()) {
            actionText.setVisibility(View.VISIBLE);
        } else {
            actionText.setVisibility(View.GONE);
        }
        // The handlers capture this call's popupWindow, so each show rebinds them to the newest
        // window.
        closeButton.setOnClickListener(v -> popupWindow.dismiss());

        // Order: the optional callback first, then SearchActivity (the subscription page) is started with 64, then the popup
        // closes.
        actionText.setOnClickListener(v -> {
            if (listener != null) listener.onAction();
            SearchActivity.startActivity(context, 64);
            popupWindow.dismiss();
        });
       contentView.setOnClickListener(v -> popupWindow.dismiss());

    }

    /**
     * Called before SearchActivity is started when the action text is tapped.
     */
    public interface MenuListener {
        void onAction();
    }
}
