/*
 * Static helpers that report whether the app may post notifications and whether background running
 * is restricted, and that open the system settings screen for the app. isNotificationEnabled picks
 * a check by SDK level. On Android O and later it calls areNotificationsEnabled, which queries the
 * notification service through reflection. Below O it calls checkAppOpsPermission, which reads an
 * AppOps operation code and mode through reflection. The reflective names come from
 * AppConfig.xorDecode, taken either from the two class constants or decoded inside the call; no
 * other state is shared between calls.
 */
package app.util;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AppSettingsHelper {
   /**
    * Name of the static AppOpsManager field whose int value is the operation code that
    * checkAppOpsPermission checks; it is decoded once when the class loads.
    */
   public static final String OP_FIELD_NAME = AppConfig.xorDecode(new byte[]{},new byte[]{});
   /**
    * Name of the public AppOpsManager method, taking (int, int, String) and returning an Integer
    * mode, that checkAppOpsPermission invokes reflectively.
    */
   public static final String CHECK_OP_METHOD = AppConfig.xorDecode(new byte[]{},new byte[]{});


   /*
    * 校验通知权限 AppOpsManager
    */
   @RequiresApi(api = Build.VERSION_CODES.KITKAT)
   public static boolean checkAppOpsPermission(Context context) {
       AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
       ApplicationInfo appInfo = context.getApplicationInfo();
       String pkg = context.getApplicationContext().getPackageName();
       int uid = appInfo.uid;
       Class<?> appOpsClz;
       try {
           appOpsClz = Class.forName(AppOpsManager.class.getName());
           // getMethod only finds public methods, so a missing or non-public method throws
           // NoSuchMethodException and ends in the catch below.
           Method checkOpNoThrowMethod = appOpsClz.getMethod(CHECK_OP_METHOD, new Class[]{Integer.TYPE, Integer.TYPE, String.class});
           Field opField = appOpsClz.getDeclaredField(OP_FIELD_NAME);
           // The field is static, so the argument to get is ignored; the boxed value is unboxed
           // into the operation code.
           int value = (Integer) opField.get(Integer.class);
           // Calls the method as (op, uid, package) on the system AppOpsManager; only MODE_ALLOWED
           // yields true, and any other mode yields false.
           return (((Integer) checkOpNoThrowMethod.invoke(mAppOps, new Object[]{Integer.valueOf(value), Integer.valueOf(uid), pkg}))) == AppOpsManager.MODE_ALLOWED;
       } catch (Exception e) {
           // Any lookup, access, cast or invocation failure is swallowed here, so the method falls
           // through and reports notifications as not allowed.
           e.printStackTrace();
       }
       return false;
   }

   /*
    * 通过StartActivity打开App的系统设置页面
    */
   public static void openAppNotificationSettings(Context context) {
       Intent intent = new Intent();
       // A Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK for startActivity, so the
       // flag is set before any branch runs.
       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
       // Branches are tested from the newest SDK down. For example, SDK 24 fails the first test
       // and takes the LOLLIPOP branch, while SDK 20 matches none of the first three tests and
       // lands in the final else.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
           // The app details screen is addressed by a URI built from a decoded scheme and this
           // app's package name.
           intent.setData(Uri.fromParts(AppConfig.xorDecode(new byte[]{},new byte[]{}), context.getPackageName(), null));
       } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
           intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
           // The notification settings screen receives this app's package name and uid as two
           // extras whose keys come from AppConfig.xorDecode.
           intent.putExtra(AppConfig.xorDecode(new byte[]{},new byte[]{}), context.getPackageName());
           intent.putExtra(AppConfig.xorDecode(new byte[]{},new byte[]{}), context.getApplicationInfo().uid);
       } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
           intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
           intent.addCategory(Intent.CATEGORY_DEFAULT);
           // Here the URI is formed by concatenating a decoded prefix with the package name, then
           // parsed.
           intent.setData(Uri.parse(AppConfig.xorDecode(new byte[]{},new byte[]{}) + context.getPackageName()));
       }else  {
           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           if (Build.VERSION.SDK_INT >= 9) {
               intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
               intent.setData(Uri.fromParts(AppConfig.xorDecode(new byte[]{},new byte[]{}), context.getPackageName(), null));
           } else if (Build.VERSION.SDK_INT <= 8) {
               intent.setAction(Intent.ACTION_VIEW);
               intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
               intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
           }
       }
       // If no activity matches the intent, startActivity throws ActivityNotFoundException to the
       // caller; nothing here catches it.
       context.startActivity(intent);
   }

   /*
    * 校验通知权限
    */
   public static boolean isNotificationEnabled(Context context) {
       // A null context reports notifications as enabled instead of failing.
       if(context != null){
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
               return areNotificationsEnabled(context);
           } else {
               return checkAppOpsPermission(context);
           }
       }
       return true;
   }

   public static void setMessage(String message){

   }
   public static void setError(String message){

   }

   /**
 * 判断是否被限制后台运行
 */
public static boolean isBackgroundRestricted(Context context) {
    ActivityManager activityManager = (ActivityManager ) context.getSystemService(Context.ACTIVITY_SERVICE);
    // isBackgroundRestricted exists only from Android P, so earlier versions always report false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        if (activityManager.isBackgroundRestricted()) {
            return true;
        }
    }
    return false;
 }

    /**
     * 校验Notification权限
     */
    public static boolean areNotificationsEnabled(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getService is not public on NotificationManager, so it is looked up as a declared
            // method and made accessible before the call.
            Method sService = notificationManager.getClass().getDeclaredMethod("getService");
            sService.setAccessible(true);
            Object sServiceObject = sService.invoke(notificationManager);
            // The method is looked up on the runtime class of the returned service object with a
            // (String, int) signature, then invoked with this app's package and uid.
            Method method = sServiceObject.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", new Class[]{String.class, Integer.TYPE});
            method.setAccessible(true);
            return (boolean) method.invoke(sServiceObject, pkg, uid);
        } catch (Exception e) {
            // Unlike the AppOps check, any reflection failure here reports notifications as
            // enabled.
            return true;
        }
    }

    /*
    * 校验通知权限（先检查通知重要性）
    */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean checkAppOpsPermissionDynamic(Context context) {
        // On Android O and later, an app-wide importance of IMPORTANCE_NONE means notifications
        // are blocked, so false is returned without running the AppOps check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if(manager.getImportance()==NotificationManager.IMPORTANCE_NONE){
                return false;
            }
        }
        // The reflective names are decoded on each call here instead of coming from the class
        // constants.
        String checkOpMethod = AppConfig.xorDecode(new byte[]{},new byte[]{});
        String fieldName = AppConfig.xorDecode(new byte[]{},new byte[]{});
        AppOpsManager mAppOps = (AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String packageName = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            Class<?> appOpsClz = Class.forName(AppOpsManager.class.getName());
            Method opMethod = appOpsClz.getMethod(checkOpMethod, Integer.TYPE, Integer.TYPE, String.class);
            int op = (Integer) appOpsClz.getDeclaredField(fieldName).get(Integer.class);

            // Same rule as checkAppOpsPermission: only MODE_ALLOWED counts as granted. Varargs
            // replace the explicit Object array.
            return (Integer) opMethod.invoke(mAppOps, op, uid, packageName) == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure reports the permission as not granted.
            return false;
        }
    }
}
