package app.sdk.core.process.internal;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.Contract;

import java.util.List;

/**
 * Tells the app's main process, the one named after its package, from its other processes.
 */
@AnyThread
public final class ProcessInfo
{
    @NonNull
    private static final ProcessInfo instance = new ProcessInfo();

    private ProcessInfo() {}

    @NonNull
    @Contract(pure = true)
    public static ProcessInfo getInstance()
    {
        return instance;
    }

    /**
     * True in the process named after the package. When the name of this process cannot be found,
     * it counts as the primary one.
     */
    public boolean isPrimaryProcess(@NonNull final Context context)
    {
        final String processName = getProcessName(context);
        return processName == null || processName.equals(context.getPackageName());
    }

    @Nullable
    private static String getProcessName(@NonNull final Context context)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            final String name = Application.getProcessName();
            if (name != null && !name.isEmpty())
            {
                return name;
            }
        }
        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null)
        {
            return null;
        }
        final List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null)
        {
            return null;
        }
        final int pid = Process.myPid();
        for (final ActivityManager.RunningAppProcessInfo process : processes)
        {
            if (process.pid == pid)
            {
                return process.processName;
            }
        }
        return null;
    }
}
