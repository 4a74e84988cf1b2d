/*
 * Reads the active network from the connectivity service and turns it into a number. getLevel
 * ranks mobile links by generation, and isFullLevel tests for Wi-Fi. getIdentity puts the two
 * together as text, checking Wi-Fi first because getLevel alone would rate Wi-Fi as 1.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The kind of connection the device is on: Wi-Fi is the full level; otherwise the level is the
 * mobile network's generation (2 to 5), 1 for another or unknown kind, 0 with no connection.
 */
public class AppIdentity {

    public static boolean isFullLevel() {
        NetworkInfo info = getActiveNetwork(AppContext.getContext());
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * A null or unconnected network gives 0, and so does a device whose connectivity service can't
     * be had. For example, an LTE mobile link gives 4 and an HSPA one gives 3.
     */
    public static int getLevel(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Wi-Fi, Ethernet and every other non-mobile type end here as 1.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 1;
        }
        int type;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            type = tm.getNetworkType();
        } catch (SecurityException e) {
            return 1;
        }
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            // Types not listed, such as an unknown one, rank as 1.
            default:
                return 1;
        }
    }

    /** The connection level as text, 100 for Wi-Fi (as DeviceInfo2.getDeviceLevel counts it). */
    public static String getIdentity() {
        return String.valueOf(isFullLevel() ? 100 : getLevel(AppContext.getContext()));
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
