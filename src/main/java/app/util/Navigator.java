/*
 * Static launchers that either build an intent for a target activity or hand off to that
 * activity's own start helper. The intents built here put their extras under decoded keys, so each
 * receiving activity must read the same keys. Methods that take a Context add
 * FLAG_ACTIVITY_NEW_TASK where they build the intent themselves, so they can launch from a
 * non-activity context.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.draviria.telesim.base.App;
import com.draviria.telesim.ui.activity.SearchActivity;
import com.draviria.telesim.ui.activity.SearchActivity2;
import com.draviria.telesim.ui.activity.SplashActivity;
import com.draviria.telesim.ui.activity.cast.CastPlayerActivity;
import com.draviria.telesim.ui.activity.AccountInfoActivity;
import com.draviria.telesim.ui.activity.InviteActivity2;
import com.draviria.telesim.ui.activity.FeedbackActivity;
import com.draviria.telesim.ui.activity.WebViewActivity;
import com.draviria.telesim.ui.activity.message.MessageListActivity;
import com.draviria.telesim.ui.fragment.SearchFragment;

public class Navigator {
    /**
     * The do-while(false) lets each guard break to the end without launching: a null activity, an
     * empty path, or a path containing this app's package name. The result comes back to the
     * activity's onActivityResult under requestCode.
     */
    public static void startResultActivity(Activity activity, String path, String sub, String title, int rotationDegree, int mediaType, int requestCode) {
        do {
            if (activity == null) {
                break;
            }

            if (TextUtils.isEmpty(path)) {
                break;
            }

            if (path.contains(activity.getPackageName())) {
                break;
            }

            Intent intent = new Intent(activity, CastPlayerActivity.class);
            intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), path);
            intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), sub);
            intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), title);
            intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), mediaType);
            activity.startActivityForResult(intent, requestCode);

            return;

        } while (false);
    }

    /**
     * A null activity skips the launch; otherwise the page index goes to InviteActivity2's own
     * helper.
     */
    public static void openMainPage(Activity activity, int startPage) {
        do {
            if (activity == null) {
                break;
            }
            InviteActivity2.startMyActivity(activity, startPage);
        } while (false);
    }

    /**
     * NEW_TASK allows starting from the application context, such as after a restart request.
     */
    public static void openLauncher(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openSettings(Context context) {
        FeedbackActivity.startMyActivity(context, "", 0);
    }

    /**
     * Also sets NEW_TASK; the id and director travel under decoded keys.
     */
    public static void openDetail(Context context, int vodId, String director) {
        Intent intent = new Intent(context, SearchActivity2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), vodId);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), director);
        context.startActivity(intent);
    }

    public static void openWebView(Context context, Bundle bundle, Uri uri) {
        // The intent targets the app instance, but it is launched through the given context. The
        // bundle and the URI are each optional.
        Intent intent = new Intent(App.getInstance(), WebViewActivity.class);

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        if (uri != null) {
            intent.setData(uri);
        }

        context.startActivity(intent);
    }

    public static void openMessageList(Context context, int startId) {
        MessageListActivity.startMyActivity(context, startId);
    }

    public static void openFeature(Context context, int function, int drawableId) {
        AccountInfoActivity.startActivity(context, function, drawableId);
    }
    public static void openPremium(Activity activity, int source) {
        SearchActivity.startActivity(activity, source);
    }

    public static void openSearch(Activity activity, int source, String word) {
        // The search word goes under SearchFragment.SEARCHWORD, the key that fragment reads.
        Intent intent = new Intent(activity, SearchActivity2.class);
        intent.putExtra(SearchFragment.SEARCHWORD, word);
        activity.startActivity(intent);
    }
}
