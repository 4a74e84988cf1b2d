/*
 * Static helpers that report device, locale, time zone, package, screen and storage facts, and
 * that copy to the clipboard, open URLs and launch another installed app. Most methods are
 * independent one-shot reads of Android system services, Build fields or Resources. getVersionCode
 * and getVersionName share getPackageInfo2, and getDeviceLevel hands off to AppIdentity. Several
 * methods catch failures and fall back to 0, -1, a fixed string or a silent no-op instead of
 * throwing.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.draviria.telesim.base.App;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import app.config.PreferenceKeys;

/**
 * Device information and related helpers.
 */
public class DeviceInfo2 {

	@SuppressLint("MissingPermission")
	public static String getSubscriberId(Context context) {

			return "";

	}

	public static String getLocaleString(){
		return Locale.getDefault().toString();
	}
	public static String getAndroidId(Context context) {
		return context != null ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : "";
	}
	public static String getLanguage2(){
		return Locale.getDefault().getLanguage();
	}
	public static String getCountryCode(){
		return Locale.getDefault().getCountry();
	}
	public static String getTimeZoneName(){
		return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
	}

	/**
	 * Returns the whole-hour raw offset of the default time zone,
	 * prefixed with "-" when the offset is negative.
	 */
	public static String getTimeZoneOffset() {
		// Uses the raw offset, so daylight saving is ignored, and integer division drops the
		// minutes. A zone at -5:00 gives -18000000 ms, prefix "-" and hours 5, which yields "-5";
		// a zone at +5:30 gives 19800000 / 3600000 = 5, which yields "5".
		Calendar calendar = Calendar.getInstance();
		TimeZone timeZone = calendar.getTimeZone();

		int offsetinMiliseconds = timeZone.getRawOffset();
		String prefix = "";
		if(offsetinMiliseconds < 0){
			offsetinMiliseconds = -1 * offsetinMiliseconds;
			prefix = "-";
		}

		int hours = offsetinMiliseconds / (1000 * 60 * 60);

		StringBuilder b = new StringBuilder(9);
		b.append(prefix);
		String hoursString = Integer.toString(hours);

		for(int i = 0 ; i < 2 - hoursString.length(); i++){
			b.append("");
		}

		b.append(hoursString);
		return b.toString();
	}



	public static boolean hasSim() {
		TelephonyManager telephonyManager = (TelephonyManager) App.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
		// Only SIM_STATE_ABSENT and SIM_STATE_UNKNOWN count as no SIM; every other state, such as
		// locked or not ready, returns true.
		int simState = telephonyManager.getSimState();
		switch (simState) {
			case TelephonyManager.SIM_STATE_ABSENT:
			case TelephonyManager.SIM_STATE_UNKNOWN:
				return false;
			default:
				return true;
		}
	}

	public static long getFirstInstallTime() {
		long firstInstallTimeInSeconds = 0;
		try {
			// firstInstallTime is in milliseconds and is converted to whole seconds. If the
			// package cannot be found, the result stays 0.
			PackageInfo packageInfo = App.getInstance().getApplicationContext().getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0);
			long firstInstallTimeInMilliseconds = packageInfo.firstInstallTime;
			firstInstallTimeInSeconds = firstInstallTimeInMilliseconds / 1000;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return firstInstallTimeInSeconds;
	}

	public static long getStoredInstallLong() {
		// Reads a long from the shared default preferences under a key taken from
		// EncodedStringTable, and returns 0 when that key was never written.
		return DefaultPrefs.getLong2(App.getInstance().getApplicationContext(), EncodedStringTable.storedLongKey, 0L);
	}

	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo2(context);
		return info != null ? info.versionCode : -1;
	}




	public static String getModel() {
		return Build.MODEL;
	}



	public static String getLocaleCountry(Context context) {
		// Reads the country from the locale of the resources configuration, which can differ from
		// the process default locale that getCountryCode uses.
		return context.getResources().getConfiguration().locale.getCountry();
	}

	public static String getLanguageWithPrefix() {
		return "" + Locale.getDefault().getLanguage();
	}


	public static void copyToClipboard(Context context, String text) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("text", text);
		clipboard.setPrimaryClip(clip);
	}

	public static String getBrand() {
		return Build.BRAND;
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getSubscriberPrefix(Context context) {
		String operator = getSubscriberId(context);
		// Returns the first three characters only when the id is longer than three characters;
		// otherwise it returns an empty string.
		return operator != null && operator.length() > 3 ? operator.substring(0, 3) : "";
	}


	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static String getScreenSizeType(Context context) {
		String sizeStatus = "1";
		// Masks out the size bits of screenLayout. Large and extra-large screens both compare >=
		// SCREENLAYOUT_SIZE_LARGE and map to "2"; small, normal and undefined sizes map to "1".
		int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
			sizeStatus = "2";
		}
		return sizeStatus;
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static String getFormattedStorageSize() {
    Context context = AppContext.getContext();
		// Reports space only when external storage is mounted; otherwise it returns "0". The free
		// byte count is available blocks times block size, formatted for display.
		if ("mounted".equals(android.os.Environment.getExternalStorageState())) {
			File pathFile = android.os.Environment.getExternalStorageDirectory();
			StatFs statFS = new StatFs(pathFile.getPath());
			long blockSize = statFS.getBlockSize();
			long availableBlocks = statFS.getAvailableBlocks();
			return Formatter.formatFileSize(context, availableBlocks * blockSize);
		}
		return "0";
	}

	public static float dpToPx(Context context, float dp) {
		// Adds 0.5 so that truncating the float to int rounds to the nearest value. For example,
		// 10 dp at density 2.0 gives 20.5, which casts to 20, and 10.3 dp gives 21.1, which casts
		// to 21.
		return (dp * getDensity(context)) + 0.5f;
	}

	public static String getDeviceName(Context context) {
		try {
			String name = Settings.Global.getString(context.getContentResolver(), "device_name");
			return TextUtils.isEmpty(name) ? AppConfig.xorDecode(new byte[]{}, new byte[]{}) : name;
		} catch (Exception e) {
			return AppConfig.xorDecode(new byte[]{}, new byte[]{});
		}
	}


	public static String intToIp(int i) {
		// Treats the int as lowest byte first, so 0x0100A8C0 becomes 192.168.0.1.
		return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
	}





	public static void openUrl(Context context, String url) {
		// Any failure, including having no activity that can handle the URI, is caught and
		// ignored, so the call may do nothing.
		try {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));

			PackageManager packageManager = context.getPackageManager();
			intent.resolveActivity(packageManager);

			context.startActivity(Intent.createChooser(intent, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
		} catch (Exception e) {
		}
	}

	public static void openInstalledApp(Context context) {

		// Prefers the launch intent of the target package. If there is none, it falls back to an
		// explicit component in the same package, and an ActivityNotFoundException from that start
		// is swallowed. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the activity.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(PreferenceKeys.targetPackage);
		if (intent != null) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else {
			Intent newIntent = new Intent();
				newIntent.setClassName(PreferenceKeys.targetPackage, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
			newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				context.startActivity(newIntent);
			} catch (ActivityNotFoundException e) {
			}
		}
	}


	public static int getDeviceLevel(final Context context) {
		try {
			// Returns 100 when AppIdentity reports full level, otherwise whatever
			// AppIdentity.getLevel returns, and 0 if either call throws.
			if (AppIdentity.isFullLevel()) {

				return 100;
			} else {
				return AppIdentity.getLevel(context);
			}
		} catch (Exception ignored) {
		}
		return 0;
	}


	public static PackageInfo getPackageInfo2(Context context) {
		try {
			final PackageManager pm = context.getPackageManager();
			// Any exception is logged and turned into null, which getVersionCode and
			// getVersionName map to their fallbacks.
			return pm.getPackageInfo((context).getPackageName(),
					16384);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static String getVersionName(Context context) {
		synchronized (DeviceInfo2.class) {
			// Holds the class lock while calling getPackageInfo2 up to twice, and returns "2.0.0"
			// when package info is not available.
			return getPackageInfo2(context) != null
					? getPackageInfo2(context).versionName : "2.0.0";
		}
	}


	public static long getAvailableStorageGb() {
		if ("mounted".equals(android.os.Environment.getExternalStorageState())) {
			File pathFile = android.os.Environment.getExternalStorageDirectory();
			StatFs statFS = new StatFs(pathFile.getPath());
			long blockSize = statFS.getBlockSize();
			long availableBlocks = statFS.getAvailableBlocks();
			long availableBytes = availableBlocks * blockSize;
			// Divides in float and casts back, so the result is truncated to whole gibibytes: 5.9
			// GiB free reports 5, and anything under 1 GiB reports 0.
			return (long) (availableBytes / 1024.0f / 1024.0f / 1024.0f);
		}
		return 0;
	}


}
