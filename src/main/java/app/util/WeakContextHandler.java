/*
 * A Handler that holds its Context only through a weak reference; getInstance builds one shared
 * instance from the application context on the first call and ignores the context passed on later
 * calls.
 */
package app.util;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;

public class WeakContextHandler extends Handler {
    public WeakReference<Context> contextRef;
    public static WeakContextHandler instance;

    public WeakContextHandler(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public static WeakContextHandler getInstance(Context context) {
        if (instance == null) {
            instance = new WeakContextHandler(context.getApplicationContext());
        }
        return instance;
    }
}
