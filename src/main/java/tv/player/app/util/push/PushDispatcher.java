/*
 * Turns a PushMessageBean into a system notification. Each dispatch method sets the push type and
 * chooses which bean fields become the title and text; the silent one also flags the bean. show
 * then builds the tap intent and posts the notification, using the bean's fb_Id both as the
 * PendingIntent request code and as the notification id.
 */
package tv.player.app.util.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.PushMessageBean;
import com.draviria.telesim.ui.activity.MainActivity;

import app.util.AppContext;
import app.util.EncodedStringTable;

/**
 * Shows a push as a notification on the app's channel (the one App.createNotificationChannel2
 * makes), under the id the bean's fb_Id holds. A tap opens MainActivity with push type 1007 and the
 * bean, which MainActivity.initNav hands to PushNavigator.
 */
public class PushDispatcher {

    /**
     * volatile together with the double check in getInstance ensures only one instance is built
     * across threads.
     */
    private static volatile PushDispatcher instance;

    private final Context context;

    private PushDispatcher(Context context) {
        // Holds only the application context, so the singleton does not keep the caller's activity
        // alive.
        this.context = context.getApplicationContext();
    }

    public static PushDispatcher getInstance(Context context) {
        if (instance == null) {
            synchronized (PushDispatcher.class) {
                if (instance == null) {
                    instance = new PushDispatcher(context);
                }
            }
        }
        return instance;
    }

    public void dispatchTab(PushMessageBean bean, String pushType) {
        bean.setPush_type(pushType);
        show(bean, bean.getText(), bean.getSubtitle());
    }

    public void dispatchGt(PushMessageBean bean, String pushType) {
        bean.setPush_type(pushType);
        show(bean, bean.getmGtitle1(), bean.getmGtext1());
    }

    public void dispatchSilent(PushMessageBean bean, String pushType) {
        bean.setPush_type(pushType);
        // PushNavigator sends beans with this flag to SearchActivity when tapped.
        bean.setBeanFlag(PushFlags.SILENT);
        show(bean, bean.getText(), bean.getSubtitle());
    }

    private void show(PushMessageBean bean, String title, String content) {
        // fb_Id must be a decimal int string; anything else throws NumberFormatException and
        // nothing is shown. A later push with the same id replaces the earlier notification and,
        // through FLAG_UPDATE_CURRENT, its intent extras.
        int id = Integer.parseInt(bean.getFb_Id());

        Intent intent = new Intent(context, MainActivity.class);
        // Clears activities above an existing MainActivity and hands it this intent through
        // onNewIntent instead of starting another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EncodedStringTable.EXTRA_PUSH_TYPE, 1007);
        intent.putExtra(EncodedStringTable.EXTRA_PUSH_DATA, bean);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists from API 23; Android 12 and later require a mutability flag.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, flags);

        int icon = context.getApplicationInfo().icon;
        // Falls back to the system default icon, since a notification needs a small icon.
        if (icon == 0) {
            icon = android.R.drawable.sym_def_app_icon;
        }
        // The channel id is the app_name string, so it must match the created channel or Android 8
        // and later will not show the notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, AppContext.getString(R.string.app_name))
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(id, builder.build());
        }
    }
}
