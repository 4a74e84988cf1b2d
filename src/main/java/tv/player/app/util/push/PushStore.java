package tv.player.app.util.push;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.draviria.telesim.data.bean.PushMessageBean;

import java.util.HashMap;
import java.util.Map;

import app.util.JsonUtils;

/**
 * The pushes on the device: cancels a shown push notification by its id, and reads the push a
 * launch intent carries in its extras (a push the system tray showed hands its data on as string
 * extras, each under the bean's field name).
 */
public class PushStore {

    private static volatile PushStore instance;

    private final Context context;

    private PushStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PushStore.class) {
                if (instance == null) {
                    instance = new PushStore(context);
                }
            }
        }
        return instance;
    }

    public void cancel(int id) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(id);
        }
    }

    /**
     * The bean made of the string extras; null when there are none or they do not fit the bean.
     */
    public PushMessageBean parseExtras(Bundle bundle) {
        if (bundle == null || bundle.isEmpty()) {
            return null;
        }
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
        if (data.isEmpty()) {
            return null;
        }
        try {
            return JsonUtils.fromJson2(JsonUtils.toJsonMap(data), PushMessageBean.class);
        } catch (Exception e) {
            return null;
        }
    }
}
