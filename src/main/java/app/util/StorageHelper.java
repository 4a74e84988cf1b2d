/*
 * Finds and creates app storage folders under the app-specific external Downloads directory or the
 * public Downloads directory, and holds mutable static state that other code reads and writes as
 * process-wide globals. Most folder helpers follow one pattern: append a folder-name constant to a
 * base directory, create the directory if it is missing, create a companion file whose path
 * appends another AppConfig.xorDecode value, and return the path. If any step throws, they return
 * the path string without checking that it exists. The name constants are computed once, when the
 * class is initialized.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.connectsdk.device.ConnectableDevice;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageHelper {
    /**
     * Each constant is evaluated a single time at class initialization and then shared by every
     * caller.
     */
    public static final String  encodedConstantA = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String  encodedConstantB = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String  encodedConstantC = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String  encodedConstantD = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String  encodedConstantE = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String  encodedConstantF = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String  encodedConstantG = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String  encodedConstantH = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String  downloadsFolderName = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String  appFolderName = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String  mediaFolderName = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String  encodedConstantL = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String  downloadsFileName = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    /**
     * Mutable statics with fixed starting values. Readers see whatever the last writer stored,
     * since nothing here synchronizes access.
     */
    public static boolean enabledFlagA = false;
    public static boolean enabledFlagB = false;
    public static ConnectableDevice connectedDevice = null;
    public static String cachedValue = "";
    public static String subPrice = "";
    public static String cachedReportValue = "";
    public static boolean guideShown = false;
    public static List<String> searchTags = new ArrayList<String>();
    public static List<String> defaultTags = new ArrayList<String>();

    public static boolean isExternalStorageMounted() {
        // "mounted" is the value of Environment.MEDIA_MOUNTED, so this is true only when primary
        // external storage is readable and writable.
        return Environment.getExternalStorageState().equals("mounted");
    }

    /**
     * Creates the app's external cache directory if it is missing and returns its absolute path.
     * On an exception it looks the directory up again and returns that path.
     */
    public static String getExternalCacheDirPath(Context context) {
        File file = context.getExternalCacheDir();
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            return file.getAbsolutePath();
        }
        catch (Exception e) {
            return context.getExternalCacheDir().getAbsolutePath();
        }
    }

    public static String getAppFilesDownloadsPath(Context context) {
        String string = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // The folder name is appended with no separator, so the constant has to carry any leading
        // separator itself.
        File file = new File(string + appFolderName);
        File file2 = new File(string + appFolderName + AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            if (!file2.exists()) {
                file2.createNewFile();
            }
            return file.getAbsolutePath();
        }
        catch (Exception e) {
            return string + appFolderName;
        }
    }

    /**
     * Builds the folder under the root of external storage, but returns only the part below that
     * root, such as "/Download" plus the folder name. Both branches return the same string whether
     * or not creation succeeded.
     */
    public static String getPublicDownloadsPath(Context context) {
        String string = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(string + "/" + Environment.DIRECTORY_DOWNLOADS + downloadsFolderName);
        File file2 = new File(string + "/" + Environment.DIRECTORY_DOWNLOADS + downloadsFolderName + AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            if (!file2.exists()) {
                file2.createNewFile();
            }
            return "/" + Environment.DIRECTORY_DOWNLOADS + downloadsFolderName;
        }
        catch (Exception e) {
            return "/" + Environment.DIRECTORY_DOWNLOADS + downloadsFolderName;
        }
    }

    /**
     * Same pattern as getAppFilesDownloadsPath, using downloadsFolderName under the app-specific
     * Downloads directory.
     */
    public static String getDownloadsFolderPath(Context context) {
        String string = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File file = new File(string + downloadsFolderName);
        File file2 = new File(string + downloadsFolderName + AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            if (!file2.exists()) {
                file2.createNewFile();
            }
            return file.getAbsolutePath();
        }
        catch (Exception e) {
            return string + downloadsFolderName;
        }
    }

    /**
     * Same pattern, using mediaFolderName under the app-specific Downloads directory.
     */
    public static String getMediaFolderPath(Context context) {
        String string = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File file = new File(string + mediaFolderName);
        File file2 = new File(string + mediaFolderName + AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            if (!file2.exists()) {
                file2.createNewFile();
            }
            return file.getAbsolutePath();
        }
        catch (Exception e) {
            return string + mediaFolderName;
        }
    }

    /**
     * Uses the context from AppContext rather than a parameter. It returns the app Downloads
     * directory plus a separator and downloadsFileName, and on failure the public Downloads path
     * with downloadsFileName appended directly.
     */
    public static String getDefaultDownloadPath() {
        File file = AppContext.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        Environment.getExternalStorageDirectory().getAbsolutePath();
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            if (file != null) {
                return file.getAbsolutePath() + File.separator + downloadsFileName;
            }
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + downloadsFileName;
        }
        catch (Exception e) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + downloadsFileName;
        }
    }

    public static String getEncodedConstant() {
        // Decodes afresh on every call instead of caching the result in a constant.
        return AppConfig.xorDecode(new byte[]{}, new byte[]{});
    }

    /**
     * Opens the parsed URI with ACTION_VIEW. Failures such as no app being able to handle the URI
     * are caught and dropped without notice.
     */
    public static void openUrlInBrowser(Context context, String string) {
        try {
            Uri uri = Uri.parse(string);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            context.startActivity(intent);
        }
        catch (Exception e) {
            e.getMessage();
        }
    }
}
