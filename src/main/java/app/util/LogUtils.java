package app.util;

import android.util.Log;

/** The network log: each request and its answer, written to logcat. */
public class LogUtils {

    public static final String TAG = "LogUtils";
    /** The base that HttpRequestHelper.fetchFromBase hands on (fetchContent reads the full URL it is given). */
    public static String baseUrl = "";

    public static void log(String message) {
        Log.d(TAG, message == null ? "" : message);
    }
}
