package app.sdk.core.util.internal;

import android.content.Context;
import android.os.Build;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

/**
 * Facts about the running app.
 */
@AnyThread
public final class AppUtil
{
    private AppUtil() {}

    /**
     * True when the app runs as an instant app. Instant apps exist from API 26.
     */
    public static boolean isInstantApp(@NonNull final Context context)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
        {
            return false;
        }
        return context.getPackageManager().isInstantApp();
    }
}
