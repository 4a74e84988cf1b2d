package tv.player.app.util.push;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.draviria.telesim.data.bean.PushMessageBean;
import com.draviria.telesim.ui.activity.IptvPlayerActivity;
import com.draviria.telesim.ui.activity.SearchActivity;

import app.util.Navigator;

/**
 * Opens the screen a push names: a GT or silent push (both offers to subscribe) the subscription
 * page, a push with a channel id that channel's player, a push with a url that page. Any other push
 * leaves the user on the main screen.
 */
public class PushNavigator {

    public static void open(Activity activity, PushMessageBean bean) {
        if (activity == null || bean == null) {
            return;
        }
        if (TextUtils.equals(bean.getFlag(), PushFlags.GT) || bean.getBeanFlag() == PushFlags.SILENT) {
            SearchActivity.startActivity(activity, 1);
        } else if (!TextUtils.isEmpty(bean.getCid())) {
            IptvPlayerActivity.startActivity(activity, bean.getCid(), 0, true, 1);
        } else if (!TextUtils.isEmpty(bean.getUrl())) {
            Navigator.openWebView(activity, null, Uri.parse(bean.getUrl()));
        }
    }

    /**
     * A push the system tray showed, read from the launch extras by PushStore.parseExtras; null
     * when the extras held none.
     */
    public static void openExtras(Activity activity, PushMessageBean bean) {
        if (bean == null) {
            return;
        }
        open(activity, bean);
    }
}
