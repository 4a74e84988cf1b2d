/*
 * Gathers app-level helpers around the running package and outgoing intents. showSignatureWarning
 * compares the SHA-1 of the signing certificate, computed through getSignatureSha1 and bytesToHex,
 * with a list stored in preferences. When that list is non-empty and has no match, it shows a
 * dialog that leads to the store. shareToApp sends an ACTION_SEND intent when the target package
 * is installed, and otherwise opens a parameter string built by buildShareParams in a browser.
 * openAppStore and openLink first try one specific handler package and then fall back to any
 * handler. Smaller helpers read android_id, the locale language, the screen size and version data.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.draviria.telesim.ui.dialog.ConfirmDialog;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Locale;

import app.config.PreferenceKeys;

public class AppUtils {
    /**
     * A shared lookup table that each bytesToHex call fills with '0'–'9' and 'A'–'F' before
     * reading from it.
     */
    public static char[] hexChars = new char[16];

    /**
     * Does nothing for a null or finishing activity, or when the stored list is empty. The loop
     * scans the whole list without breaking, and any single match suppresses the dialog.
     */
    public static void showSignatureWarning(Activity context) {
        if (context == null || context.isFinishing())  return;

        List<String> strings = StrListPrefs.getStringList(context, EncodedStringTable.encodedUpperP0);
        if (strings.size() > 0) {
            // getSignatureSha1 returns null on failure; TextUtils.equals then matches only a null
            // entry in the list.
            String sha1 = getSignatureSha1(context);
            boolean find = false;
            for (String s : strings) {
                if (TextUtils.equals(s, sha1)) {
                    find = true;
                }
            }
            if (find) {
                return;
            }

            String content = AppConfig.xorDecode(new byte[]{}, new byte[]{});
            ConfirmDialog dialog = new ConfirmDialog(
                    context,
                    AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                    AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                    content,
                    "",
                    new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Confirm and cancel do the same thing: open the store, then finish the
                    // activity, so neither button leaves the user on this screen.
                    openAppStore(context);
                    context.finish();
                }

                @Override
                public void onCancel() {
                    openAppStore(context);
                    context.finish();
                }
            });
            dialog.show();
        }
    }

    /**
     * android_id
     */
    public static String getAndroidId(Context context) {
        // Stays empty if the settings lookup throws.
        String id = "";
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Signature SHA1
     */
    public static String getSignatureSha1(Context context) {
        // Only the first signature is used. The digest covers the whole encoded certificate, not
        // only its public key, despite the variable name. The result is 40 uppercase hex
        // characters for the 20-byte SHA-1 digest, or null if any step throws.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            CertificateFactory cert = CertificateFactory.getInstance("");
            X509Certificate c = (X509Certificate) cert.generateCertificate(new ByteArrayInputStream(signatures[0].toByteArray()));

            byte[] publicKey = MessageDigest.getInstance("SHA1").digest(c.getEncoded());
            return bytesToHex(publicKey);
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String buildShareParams(
            String module,
            String pkg,
            String num,
            String pushId,
            String v
    ) {
        // Starts with module, then alternates decoded separators with values: the current user id,
        // num, pushId, v and PreferenceKeys.encodedL, and ends with a decoded tail.
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder
                .append(module)
                .append(AppConfig.xorDecode(new byte[]{}, new byte[]{}))
                .append(AppConfig.xorDecode(new byte[]{}, new byte[]{}))
                .append(SyncUtils.getCurrentUserId())
                .append(AppConfig.xorDecode(new byte[]{}, new byte[]{}))
                .append(num)
                .append(AppConfig.xorDecode(new byte[]{}, new byte[]{}))
                .append(pushId)
                .append(AppConfig.xorDecode(new byte[]{}, new byte[]{}))
                .append(v)
                .append(AppConfig.xorDecode(new byte[]{}, new byte[]{}))
                .append(PreferenceKeys.encodedL)
                .append(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        return urlBuilder.toString();
    }

    public static void sendShareIntent(
            Context context,
            String module,
            String pkg,
            String num,
            String pushId,
            String v
    ) {
        try {
            // The context is cast to Activity, so a non-Activity context throws
            // ClassCastException; the catch swallows it and no intent is sent.
            if (context == null || ((Activity) context).isFinishing())  return;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage(pkg);
            // Besides the caller's values, the intent carries the current user id,
            // PreferenceKeys.encodedL and the fixed extras "2" and "0".
            intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "2");
            intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), SyncUtils.getCurrentUserId());
            intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), num);
            intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), pushId);
            intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v);
            intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), PreferenceKeys.encodedL);
            intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "0");
            intent.setType(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            // NEW_TASK together with CLEAR_TASK starts the target in a fresh task, clearing any
            // task it already had.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Exception e) {}
    }


    /**
     * Returns only the language code of the default locale, such as "en" for en_US;
     * AppConfig.loadConfig uses it in the config file name.
     */
    public static String getLanguage3() {
        Locale locale = Locale.getDefault();
        StringBuilder langBuilder = new StringBuilder();
        langBuilder.append(locale.getLanguage());
        return langBuilder.toString();
    }

    /**
     * Returns null if the package lookup throws; getVersionCode and getVersionName read fields
     * straight from this result.
     */
    public static PackageInfo getPackageInfo3(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            return info;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w           = dm.widthPixels;
        int h           = dm.heightPixels;
        // Height comes first, so a 1080×1920 portrait screen gives "1920*1080".
        return h + "*" + w;
    }

    /**
     * getVersionCode
     */
    public static int getVersionCode(Context context) {
        return getPackageInfo3(context).versionCode;
    }

    /**
     * getVersionName
     */
    public static String getVersionName(Context context) {
        return getPackageInfo3(context).versionName;
    }

    /**
     * openAppStore
     */
    public static void openAppStore(Context context) {
        // The first intent is limited to one decoded package. If nothing resolves it, a second
        // intent with no package and its own decoded URI prefix is tried. If neither resolves,
        // nothing happens. Only ActivityNotFoundException is caught here.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(AppConfig.xorDecode(new byte[]{}, new byte[]{}) + context.getPackageName()));
            intent.setPackage(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(AppConfig.xorDecode(new byte[]{}, new byte[]{}) + context.getPackageName()));
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        } catch (ActivityNotFoundException anfe) {
        }
    }

    /**
     * openLink
     */
    public static void openLink(Context context, String link) {
        // Same two-step resolution as openAppStore, with the link appended to a decoded prefix;
        // any exception is swallowed.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(AppConfig.xorDecode(new byte[]{}, new byte[]{}) + link));
            intent.setPackage(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(AppConfig.xorDecode(new byte[]{}, new byte[]{}) + link));
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
        }
    }

    public static void shareToApp(
            Context context,
            String module,
            String pkg,
            String num,
            String pushId,
            String v
    ) {
        // The installed check decides between an in-app share and the browser route; any exception
        // from either path is swallowed.
        try {
            if (PackageUtils.isPackageInstalled(context, pkg)) {
                sendShareIntent(context, module, pkg, num, pushId, v);
            } else {
                String raw = buildShareParams(module, pkg, num, pushId, v);
                StorageHelper.openUrlInBrowser(context, raw);
            }
        } catch (Exception e) {}
    }

    /**
     * bytesToHex
     */
    public static String bytesToHex(byte[] bytes) {
        // Each byte is masked to 0–255 and split into its high and low nibble; 0xAF gives 175, so
        // 175 / 16 = 10 maps to 'A' and 175 % 16 = 15 maps to 'F'. The output is always twice the
        // input length.
        for (int j = 0; j < 10; j++) {
            hexChars[j] = (char) (j + '0');
        }
        for (int j = 10; j < 16; j++) {
            hexChars[j] = (char) (j + 'A' - 10);
        }
        char[] hexChars1 = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars1[j * 2]     = hexChars[v / 16];
            hexChars1[j * 2 + 1] = hexChars[v % 16];
        }
        return new String(hexChars1);
    }
}
