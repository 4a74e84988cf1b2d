/*
 * Holds the package names that the targeted handlers check and launch, decoded once when the class
 * is first loaded. It answers whether a package is installed by asking the PackageManager for its
 * application info.
 */
package t.u.a.share;

import android.content.Context;
import android.content.pm.PackageManager;

import app.util.AppConfig;

/**
 * 分享目标应用包名
 */
public class ShareTargets {
    public static String multiSendPackage = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    /**
     * No handler shown reads this field or unusedPackageK.
     */
    public static String unusedPackageB = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static String packageTargetM = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static String sendPackageD = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static String directSendPackage = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static String packageTargetL = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static String packageTargetH = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static String packageTargetP = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static String packageTargetJ = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static String packageTargetF = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static String unusedPackageK = AppConfig.xorDecode(new byte[]{}, new byte[]{});

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags 0 requests no extra data. Only NameNotFoundException counts as absent; any
            // other exception propagates to the caller, and the handlers call this inside their
            // try blocks.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
