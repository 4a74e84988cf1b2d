/*
 * Runtime permission helpers for activities and fragments. In the single-permission methods, a
 * request code doubles as an index into ALL_PERMISSIONS, so those methods accept only codes 0 to 9
 * and silently ignore any others; requestPermissionsIfNeeded takes an explicit array instead. When
 * a permission is missing, one static MessageDialog is shown, and both of its buttons trigger the
 * system request. The result goes to onRequestPermissionsResult, which either reports success
 * through PermissionCallback or, via handleDeniedPermissions, sends the user to the app's settings
 * screen.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionUtils {
    public static final String EMPTY_STRING = "";

    /**
     * Codes 0 to 9 index ALL_PERMISSIONS in the methods that take a single code; 10, 11, 12 and
     * 100 fall outside that range and are rejected by those methods.
     */
    public static final int REQUEST_CODE_0 = 0;
    public static final int REQUEST_CODE_1 = 1;
    public static final int REQUEST_CODE_2 = 2;
    public static final int REQUEST_CODE_3 = 3;
    public static final int REQUEST_CODE_4 = 4;
    public static final int REQUEST_CODE_5 = 5;
    public static final int REQUEST_CODE_6 = 6;
    public static final int REQUEST_CODE_7 = 7;
    public static final int REQUEST_CODE_8 = 8;
    public static final int REQUEST_CODE_9 = 9;
    public static final int REQUEST_CODE_10 = 10;
    public static final int REQUEST_CODE_11 = 11;
    public static final int REQUEST_CODE_12 = 12;
    public static final int REQUEST_CODE_100 = 100;

    public static final String GET_ACCOUNTS = Manifest.permission.GET_ACCOUNTS;
    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
    public static final String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String RECEIVE_SMS = Manifest.permission.RECEIVE_SMS;
    public static final String SEND_SMS = Manifest.permission.SEND_SMS;

    /**
     * Order matters here: position i is the permission selected by request code i. For example,
     * code 5 selects CAMERA and code 9 selects SEND_SMS.
     */
    public static final String[] ALL_PERMISSIONS = {
            GET_ACCOUNTS, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE,
            RECORD_AUDIO, READ_PHONE_STATE, CAMERA,
            ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION,
            RECEIVE_SMS, SEND_SMS
    };

    /**
     * Fixed permission groups; unlike ALL_PERMISSIONS, their order is not tied to request codes.
     */
    public static final String[] LOCATION_STORAGE_PHONE_PERMISSIONS = {WRITE_EXTERNAL_STORAGE, ACCESS_COARSE_LOCATION, READ_PHONE_STATE};
    public static final String[] STORAGE_PERMISSIONS = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    public static final String[] CAMERA_AUDIO_PERMISSIONS = {CAMERA, RECORD_AUDIO};
    public static final String[] CAMERA_STORAGE_PERMISSIONS = {CAMERA, WRITE_EXTERNAL_STORAGE};

    /**
     * A single dialog shared by all callers. It is cleared to null when either of its buttons is
     * pressed, and replaced when a request comes from a different Activity.
     */
    public static MessageDialog permissionDialog;
    /**
     * Stores the dialog in the static field and returns it, so creation and assignment happen in
     * one expression.
     */
    public static MessageDialog setPermissionDialog (MessageDialog messageDialog){
        permissionDialog = messageDialog;
        return permissionDialog;
    }

    /**
     * 判断是否有某项权限
     *
     * @param context 上下文
     * @param string  描述权限的字符串
     * @return true-有权限 false-没有权限
     */
    public static boolean hasPermission(Context context, String string) {
        // Any result other than PERMISSION_GRANTED, including PermissionChecker's app-op denial,
        // gives false.
        return (
                PermissionChecker.checkSelfPermission(context, string)
                        ==
                        PackageManager.PERMISSION_GRANTED
        );
    }

    public static boolean isPermissionDenied(Activity activity, int requestCode) {
        if (activity == null) return false;
        // An out-of-range code returns false, meaning the permission is reported as not denied.
        if (requestCode < 0 || requestCode >= ALL_PERMISSIONS.length)
            return false;
        String permission = ALL_PERMISSIONS[requestCode];
        int check;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                PermissionChecker.checkSelfPermission(activity, permission);
            }
            check = PermissionChecker.checkSelfPermission(activity, permission);
        } catch (RuntimeException e) {
                Toast.makeText(activity, AppConfig.xorDecode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return false;
        }
        return (check != PackageManager.PERMISSION_GRANTED);
    }

    public static void requestPermissionFromFragment(Fragment fragment, int requestCode,
                                          PermissionCallback callback) {
        if (fragment == null) return;
        if (requestCode < 0 || requestCode >= ALL_PERMISSIONS.length)
            return;
        final String permission = ALL_PERMISSIONS[requestCode];
        int check;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                PermissionChecker.checkSelfPermission(fragment.getActivity(), permission);
            }
            check = PermissionChecker.checkSelfPermission(fragment.getActivity(), permission);
        } catch (RuntimeException e) {
            Toast.makeText(fragment.getActivity(), "please open this permission", Toast.LENGTH_SHORT).show();
            return;
        }
        final int rc = requestCode;
        if (check != PackageManager.PERMISSION_GRANTED) {
            // A new dialog is built when none exists or the stored one belongs to another
            // Activity. Otherwise the existing dialog is shown again if hidden, and no new request
            // is made here.
            if (permissionDialog == null || permissionDialog.context != fragment.getActivity()) {
                permissionDialog = setPermissionDialog(new MessageDialog(fragment.getActivity(), AppConfig.getInstance().getValueByIndex(505), new MessageDialog.MessageListener() {
                    @Override
                    public void onConfirm() {
                        // Both buttons drop the shared dialog and ask the system for the
                        // permission with the same code, so the outcome arrives in the fragment's
                        // onRequestPermissionsResult.
                        setPermissionDialog(null);
                        fragment.requestPermissions(new String[]{permission}, rc);
                    }

                    @Override
                    public void onCancel() {
                        setPermissionDialog(null);
                        fragment.requestPermissions(new String[]{permission}, rc);
                    }
                }));
                permissionDialog.show();
                return;
            }
            if (!permissionDialog.isShowing()) {
                permissionDialog.show();
            }

        } else {
            // The permission is already granted, so the callback runs at once with the request
            // code; callback must be non-null on this path.
            callback.onPermissionReady(requestCode);
        }
    }



    /**
     * 打开设置页面
     * @param activity 需要跳转的上下文
     */
    public static void openAppSettings(Activity activity, String message)
    {
        Intent i = new Intent();
        // Opens the system app details screen for this package, using a URI scheme decoded from
        // AppConfig.
        i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        i.setData(Uri.fromParts(AppConfig.xorDecode(new byte[]{},new byte[]{}), activity.getPackageName(), null));
        activity.startActivity(i);
    }

    public static void showSettingsPrompt(Activity activity, String message){
        // The message passed in is replaced by a string formatted from a configured format and the
        // app name.
        String format = AppConfig.getInstance().getValueByIndex(547);
        String appname = ResourceUtils.getString(R.string.app_name);
        message = TextFormatter.format(format, appname);
        openAppSettings(activity, message);
    }

    public static void requestPermissionsIfNeeded(Fragment fragment, String[] permissions,
                                                  PermissionCallback callback, int requestCode){

        // An empty array counts as granted, and the callback runs immediately.
        if(permissions.length > 0){
            boolean granted = true;
            for (int i = 0; i < permissions.length; i++) {
                int check;
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        PermissionChecker.checkSelfPermission(fragment.getActivity(),
                                permissions[i]);
                    }
                    check = PermissionChecker.checkSelfPermission(fragment.getActivity(), permissions[i]);
                } catch (RuntimeException e) {
                    Toast.makeText(fragment.getActivity(), "please open this permission",
                            Toast.LENGTH_SHORT).show();
                    // A check failure on any entry shows a toast and returns without requesting or
                    // calling back.
                    return;
                }
                // granted stays true only if every permission in the array is granted; for
                // example, two granted and one denied gives false.
                granted = granted && (check == PackageManager.PERMISSION_GRANTED);
            }

            if (!granted) {
                // The whole array is requested at once, including entries that are already
                // granted.
                fragment.requestPermissions(permissions, requestCode);
            } else {
                callback.onPermissionReady(requestCode);
            }
        }else{
            callback.onPermissionReady(requestCode);
        }
    }

    /**
     * @param requestCode  请求的regCode
     * @param permissions  申请的权限
     * @param grantResults 授权结果
     */
    public static void handleDeniedPermissions(Activity activity, int requestCode,
                                               String[] permissions, int[] grantResults,
                                               PermissionCallback callback) {

        if (activity == null) return;
        Map<String, Integer> resultMap = new HashMap<>();
        List<String> list = new ArrayList<>();
        // grantResults must be at least as long as permissions, since both arrays are indexed by
        // i.
        for (int i = 0; i < permissions.length; i++) {
            resultMap.put(permissions[i], grantResults[i]);
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                list.add(permissions[i]);
            }
        }
        // With nothing denied, the callback runs; otherwise the user is sent to the app details
        // settings screen instead of being asked again.
        if (list.size() == 0) {
            callback.onPermissionReady(requestCode);
        } else {
            //某些权限没有被赋予
            showSettingsPrompt(activity, AppConfig.getInstance().getValueByIndex(375));
        }
    }

    /**
     * Same flow as requestPermissionFromFragment, but the request goes through ActivityCompat, so
     * the result reaches the Activity.
     */
    public static void requestPermission(Activity activity, int requestCode, PermissionCallback callback){
        if (activity == null) return;
        if (requestCode < 0 || requestCode >= ALL_PERMISSIONS.length)
            return;
        final String permission = ALL_PERMISSIONS[requestCode];
        int check;
        try {
            check = PermissionChecker.checkSelfPermission(activity, permission);
        } catch (RuntimeException e) {
            Toast.makeText(activity, "please open this permission", Toast.LENGTH_SHORT).show();
            return;
        }
        final int rc = requestCode;
        if (check != PackageManager.PERMISSION_GRANTED) {
            final Activity act = activity;
            if (permissionDialog == null || permissionDialog.context != activity) {
                permissionDialog = setPermissionDialog(new MessageDialog(activity, AppConfig.getInstance().getValueByIndex(505), new MessageDialog.MessageListener() {
                    @Override
                    public void onConfirm() {
                        setPermissionDialog(null);
                        ActivityCompat.requestPermissions(act, new String[]{permission}, rc);
                    }

                    @Override
                    public void onCancel() {
                        setPermissionDialog(null);
                        ActivityCompat.requestPermissions(act, new String[]{permission}, rc);
                    }
                }));
                permissionDialog.show();
                return;
            }
            if (!permissionDialog.isShowing()) {
                permissionDialog.show();
            }
        } else {
            callback.onPermissionReady(requestCode);
        }
    }

    public interface PermissionCallback {
        void onPermissionReady(int requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions,
                                          @NonNull int[] grantResults, PermissionCallback callback) {
        if (activity == null) return;
        // Starts as true, so an empty permissions array skips the denial path.
        boolean mShowRequestPermission = true;
        if (permissions != null && permissions.length > 0) {
            // Only the first permission is checked. shouldShowRequestPermissionRationale is false
            // both when the permission was granted and when the user chose not to be asked again.
            // Both cases go to handleDeniedPermissions, which calls back when every result is
            // granted and otherwise opens settings.
            mShowRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0]);
        }
        if (!mShowRequestPermission) {
            PermissionUtils.handleDeniedPermissions(activity, requestCode, permissions, grantResults, callback);
        } else {
            // A rationale can be shown only when the permission was denied but may be asked for
            // again. The callback runs only for a single granted result, so a denied result does
            // nothing here.
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionReady(requestCode);
            }
        }
    }

}
