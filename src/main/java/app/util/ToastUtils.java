/*
 * Shows a short toast with the application context, posted through Threads.runOnMainThread so
 * callers off the main thread can use it.
 */
package app.util;

import android.widget.Toast;

/** Short toasts, shown on the main thread. */
public class ToastUtils {

    public static void show(String message) {
        Threads.runOnMainThread(() -> Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show());
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void showMessage(String message) {
        show(message);
    }

    public static void showWarning(String message) {
        show(message);
    }
}
