/*
 * Reports whether a package is installed by asking PackageManager for its ApplicationInfo and
 * treating NameNotFoundException as absent.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
