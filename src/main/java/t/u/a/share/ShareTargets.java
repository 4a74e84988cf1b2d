package t.u.a.share;

import android.content.Context;
import android.content.pm.PackageManager;

import app.core.lib.util.ByteStringDecoder;

/**
 * 分享目标应用包名
 */
public class ShareTargets {
    public static String multiSendPackage = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static String unusedPackageB = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static String packageTargetM = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static String sendPackageD = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static String directSendPackage = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static String packageTargetL = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static String packageTargetH = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static String packageTargetP = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static String packageTargetJ = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static String packageTargetF = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});
    public static String unusedPackageK = ByteStringDecoder.xorDecode(new byte[]{}, new byte[]{});

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
