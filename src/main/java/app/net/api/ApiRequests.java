/*
 * Builds HTTP requests for a remote service and hands each one to HttpRequestHelper, with the
 * outcome reported through a ResultCallback. Most methods follow the same steps: take a base from
 * HttpRequestHelper.getChannelId(), append a path from AppConfig.xorDecode, fill a RequestParams
 * with decoded field names and values, then call HttpRequestHelper.post. Some methods add values
 * they read themselves: the current user id from SyncUtils, default preferences, SessionManager
 * state, or the first purchase from BillingManager. The class keeps no fields of its own.
 * submitLogTail is the one method that writes to shared state, shortening
 * SessionManager.currentTag. fetchAndReport instead fetches on a background thread and returns the
 * result on the main thread.
 */
package app.net.api;

import android.text.TextUtils;

import com.libsign.libsign.SU;
import com.draviria.telesim.base.App;

import java.util.Map;

import org.xutils.http.RequestParams;

import app.api.BillingManager;
import app.api.ConfigManager;
import app.config.AppConstants;
import app.config.SessionManager;
import app.util.AppConfig;
import app.util.AppContext;
import app.util.AppIdentity;
import app.util.Crypto;
import app.util.DefaultPrefs;
import app.util.DeviceInfo2;
import app.util.EncodedStringTable;
import app.util.ShareHelper;
import app.util.SyncUtils;
import app.util.Threads;

/**
 * 对外的 API 请求入口类。
 * 所有自定义的 submit* / fetch* 方法在此统一提供。
 */
public class ApiRequests {

    /**
     * Sends the four caller strings in argument order under four decoded field names. Nothing is
     * checked here, so null or empty values go to RequestParams exactly as given.
     */
    public static void submitFourFields(String param1, String param2, String param3, String param4, ResultCallback callback) {
        // The endpoint is the channel base plus a decoded path suffix, and nearly every method
        // builds it this way, so changing the base means changing only
        // HttpRequestHelper.getChannelId().
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param1);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param2);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param3);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param4);
        // The third argument to post is another decoded string passed through unchanged; how it is
        // used is decided inside HttpRequestHelper.post.
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the current user id first, then the caller's value, then the constant "1".
     * submitDeviceValueA through D build their requests with the same steps.
     */
    public static void submitDeviceValue(String param, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), SyncUtils.getCurrentUserId());
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param);
        // The constant goes out as the string "1", not as an int, so the field is text just like
        // the caller-supplied one before it.
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "1");
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Adds the user id, then both caller values, then a fourth field whose name and value both
     * come from xorDecode, so that last field cannot be changed by any caller.
     */
    public static void submitDeviceAndPair(String param1, String param2, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), SyncUtils.getCurrentUserId());
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param1);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param2);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts the two caller strings in order, with no extra fields and no checks.
     */
    public static void submitPairA(String param1, String param2, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param1);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param2);
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Adds param1 and then param2 under decoded names before posting.
     */
    public static void submitPairB(String param1, String param2, String param3, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param1);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param2);
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts three caller strings in argument order; there is no user id or flag, unlike the
     * device-value methods.
     */
    public static void submitTripleA(String param1, String param2, String param3, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param1);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param2);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param3);
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Has the same shape as submitTripleA: three caller strings, each under its own decoded name,
     * then one post.
     */
    public static void submitTripleB(String param1, String param2, String param3, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param1);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param2);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param3);
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts two caller strings, built the same way as submitPairA.
     */
    public static void submitPairC(String param1, String param2, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param1);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param2);
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * The two ints are passed to addParameter as ints rather than strings, so how they are
     * serialized is left to RequestParams. Fields go out in the order int, string, string, int,
     * string.
     */
    public static void submitMixed(int intParam, String stringParam1, String stringParam2, int intParam2, String stringParam3, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), intParam);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), stringParam1);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), stringParam2);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), intParam2);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), stringParam3);
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the eight caller values, then two flags read from default preferences, each turned
     * into 1 or 0 before it is added.
     */
    public static void submitDetailedReport(int intParam, String s1, String s2, String s3, int intParam2, String s4, String s5, String s6, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), intParam);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), s2);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), s1);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), s3);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), intParam2);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), s4);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), s5);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), s6);
        // getBoolean2 falls back to false, so a missing preference key sends 0; a stored true
        // sends 1. The next line applies the same rule to a second key.
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), DefaultPrefs.getBoolean2(App.getSharedContext(), EncodedStringTable.reportFlagKey, false) ? 1 : 0);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), DefaultPrefs.getBoolean2(App.getSharedContext(), EncodedStringTable.reportExtraFlagKey, false) ? 1 : 0);
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Has the same layout as submitMixed: the ints are added as ints, between and around the three
     * strings.
     */
    public static void submitMixedB(int intParam, String s1, String s2, int intParam2, String s3, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), intParam);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), s1);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), s2);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), intParam2);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), s3);
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts a single caller value under one decoded name.
     */
    public static void submitSingle(String param, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param);
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the four caller values followed by the constants "1", "2" and "1". These trailing
     * values are fixed and are added as strings.
     */
    public static void submitQuadFlags(String p1, String p2, String p3, String p4, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), p3);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), p4);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "1");
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "2");
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "1");
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends a request with no parameters; only the URL, the callback and the decoded third
     * argument reach post.
     */
    public static void fetchBaseUrl(ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        HttpRequestHelper.post(new RequestParams(url), callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * param2 becomes a string by concatenation (7 becomes "7"), unlike submitMixed, which adds its
     * ints as ints. The current user id is added last.
     */
    public static void submitIndexed(String param1, int param2, String param3, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param1);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "" + param2);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param3);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), SyncUtils.getCurrentUserId());
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the user id, the caller value and "1", in the same order as submitDeviceValue.
     */
    public static void submitDeviceValueA(String param, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), SyncUtils.getCurrentUserId());
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "1");
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the same three fields as submitDeviceValueA: user id, caller value, constant "1".
     */
    public static void submitDeviceValueB(String param, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), SyncUtils.getCurrentUserId());
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "1");
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts two caller strings in argument order.
     */
    public static void submitPairD(String param1, String param2, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param1);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param2);
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs HttpRequestHelper.fetchFromBase(key) through Threads.runBackground so the blocking
     * fetch stays off the calling thread. It then uses Threads.runOnMainThread to report the
     * result, so the callback runs where UI work is allowed.
     */
    public static void fetchAndReport(final String key, final ResultCallback callback) {
        Threads.runBackground(new Runnable() {
            @Override
            public void run() {
                // The result is declared final so that the inner Runnable can capture it when it
                // is passed to the main thread.
                final String content = HttpRequestHelper.fetchFromBase(key);
                Threads.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // TextUtils.isEmpty is true for both null and "", so either result is
                        // reported as onError(-1, decoded message). Any other text goes to
                        // onSuccess with code 0.
                        if (TextUtils.isEmpty(content)) {
                            callback.onError(-1, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                        } else {
                            callback.onSuccess(0, content);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends a larger report: the caller's code, login, country plus a stored suffix, uuid, level
     * id and label, an optional first-purchase value, two stored preference strings, and
     * SessionManager.stateCode.
     */
    public static void submitSessionReport(int code, String login, int levelId, String levelLabel, String country, String uuid, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        // This field name is decoded and then also passed through AppConfig.identity before it is
        // used.
        params.addParameter(AppConfig.identity(AppConfig.xorDecode(new byte[]{}, new byte[]{})), code);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), login);
        // The suffix preference falls back to "", so when it is missing the country is sent
        // unchanged. With country "US" and a stored suffix "_x", the field would be "US_x".
        String path = country + DefaultPrefs.getString3(App.getInstance(), EncodedStringTable.valueSuffixKey, "");
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), path);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), uuid);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), levelId);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), levelLabel);
        // The size check protects get(0): with no purchases the field is left out entirely rather
        // than sent empty. getPurchases() is called twice, once for the check and once for the
        // read.
        if (BillingManager.getInstance().getPurchases().size() > 0) {
            params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), BillingManager.getInstance().getPurchases().get(0).c());
        }
        // Each preference read here falls back to "", so this field and the extra-value field
        // after stateCode are always present, even when nothing is stored.
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), DefaultPrefs.getString3(AppContext.getContext(), EncodedStringTable.storedValueKey, ""));
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), SessionManager.getInstance().stateCode);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.extraValueKey, ""));
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * A shorter session report: code, deviceId, region, then uuid with the stored suffix appended.
     * After that come an optional purchase value, the stored value, stateCode and the extra value.
     */
    public static void submitSessionReportB(int code, String deviceId, String region, String uuid, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), code);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), deviceId);
        // The combined uuid-and-suffix string is built before region is added, but it is added
        // after region, so region comes first in the request.
        String path = uuid + DefaultPrefs.getString3(App.getInstance(), EncodedStringTable.valueSuffixKey, "");
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), region);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), path);
        if (ConfigManager.getInstance().getHistory().size() > 0) {
            params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), BillingManager.getInstance().getPurchases().get(0).c());
        }
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), DefaultPrefs.getString3(AppContext.getContext(), EncodedStringTable.storedValueKey, ""));
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), SessionManager.getInstance().stateCode);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.extraValueKey, ""));
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts a request with no parameters to its own decoded path.
     */
    public static void fetchEndpoint(ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        HttpRequestHelper.post(new RequestParams(url), callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the user id, the caller value and "1", built like the other device-value methods.
     */
    public static void submitDeviceValueC(String param, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), SyncUtils.getCurrentUserId());
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "1");
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Has the same three-field layout: user id, caller value, constant "1".
     */
    public static void submitDeviceValueD(String param, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), SyncUtils.getCurrentUserId());
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "1");
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends one field holding AppConstants.libraryVersion; the caller supplies only the callback.
     */
    public static void submitLibraryVersion(ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), AppConstants.libraryVersion);
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * This is the one method whose base URL comes from HttpRequestHelper.getAppKey() rather than
     * getChannelId(). It sends device details (time zone offset, brand, model, screen size type,
     * SIM presence), an app identity, the API version, param1, the package name and the user id.
     */
    public static void submitDeviceInfo(String param1, ResultCallback callback) {
        String url = HttpRequestHelper.getAppKey() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        // The time zone offset is turned into a string by concatenation, so a numeric offset is
        // sent as its decimal text.
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "" + DeviceInfo2.getTimeZoneOffset());
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), ShareHelper.getPreferenceValue());
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), DeviceInfo2.getBrand());
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), DeviceInfo2.getModel());
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), DeviceInfo2.getScreenSizeType(App.getSharedContext()));
        // SIM presence is sent as "1" or "0", not as a boolean.
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), DeviceInfo2.hasSim() ? "1" : "0");
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), AppIdentity.getIdentity());
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), HttpRequestHelper.apiVersion);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param1);
        // Concatenating with "" makes this value a String even though getPackageName() already
        // returns one; the field is added like the others.
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "" + App.getInstance().getPackageName());
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), SyncUtils.getCurrentUserId());
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts four caller strings in argument order with no extra fields.
     */
    public static void submitQuadB(String q1, String q2, String q3, String q4, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), q1);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), q2);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), q3);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), q4);
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * The mandatory value is added first. An optional value that is null or empty is replaced by
     * "0", so that field is always present: "" is sent as "0", while "abc" is sent as "abc".
     */
    public static void submitOptionalValue(String optional, String mandatory, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), mandatory);
        if (TextUtils.isEmpty(optional)) {
            params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "0");
        } else {
            params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), optional);
        }
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts one caller value under a decoded name.
     */
    public static void submitSingleB(String param, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param);
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts two caller strings in argument order.
     */
    public static void submitPairE(String param1, String param2, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param1);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param2);
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends only the current user id and the constant "1"; the caller supplies nothing but the
     * callback.
     */
    public static void submitDeviceFlag(ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), SyncUtils.getCurrentUserId());
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "1");
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts one caller value under a decoded name.
     */
    public static void submitSingleC(String param, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param);
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts five caller strings in argument order with no checks.
     */
    public static void submitFiveFields(String p1, String p2, String p3, String p4, String p5, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), p3);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), p4);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), p5);
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends param1, param2, two constant "1" fields, then the encrypted form of
     * SessionManager.currentTag. currentTag must be non-null here, because its length is read
     * before anything else is done with it.
     */
    public static void submitLogTail(String param1, String param2, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param1);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param2);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "1");
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "1");
        // Keep the uploaded text within 2000 characters before encrypting it
        if (SessionManager.currentTag.length() > 2000) {
            // The shortened text is written back to the shared static field, so any later reader
            // of SessionManager.currentTag sees it too. A 2500-character tag keeps characters 0 to
            // 1999.
            SessionManager.currentTag = SessionManager.currentTag.substring(0, 2000);
        }
        // Both inputs are taken from the already shortened text: its bytes in the platform default
        // charset, which is UTF-8 on Android, and a value that SU.ig2 derives from the same
        // string. The cap counts characters, not bytes, so non-ASCII text can produce more than
        // 2000 bytes.
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Crypto.encrypt(SessionManager.currentTag.getBytes(), SU.ig2(SessionManager.currentTag)));
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends mediaType, a combined key, position, videoId and the user id, then an optional
     * purchase value and the stored extra value. The combined key is contentId, a decoded
     * separator and the stored suffix joined together.
     */
    public static void submitChannelReport(String mediaType, String contentId, String position, String videoId, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        // The suffix falls back to "", so without it the key is contentId followed only by the
        // decoded separator.
        String key = contentId + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + DefaultPrefs.getString3(App.getInstance(), EncodedStringTable.valueSuffixKey, "");
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), mediaType);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), key);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), position);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), videoId);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), SyncUtils.getCurrentUserId());
        if (ConfigManager.getInstance().getHistory().size() > 0) {
            params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), BillingManager.getInstance().getPurchases().get(0).c());
        }
        // The extra value falls back to "", so this field is always sent.
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.extraValueKey, ""));
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends one field whose name and value are both decoded, so the request contents are fixed and
     * take no input from the caller.
     */
    public static void submitDefaultParam(ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts one caller value under a decoded name.
     */
    public static void submitSingleD(String param, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param);
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts a request with no parameters to its own decoded path.
     */
    public static void fetchBase(ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        HttpRequestHelper.post(new RequestParams(url), callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * The field names are taken from the caller's map exactly as given, with none decoded here,
     * and the request goes out through HttpRequestHelper.get rather than post. If building or
     * sending throws, for example because the map is null, the exception is caught here and this
     * method makes no callback call.
     */
    public static void submitMap(Map<String, String> params, ResultCallback callback) {
        try {
            String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
            RequestParams requestParams = new RequestParams(url);
            // Fields are added in the map's iteration order, so a LinkedHashMap keeps insertion
            // order while a HashMap gives no set order.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                requestParams.addParameter(entry.getKey(), entry.getValue());
            }
            HttpRequestHelper.get(requestParams, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
        }
    }

    /**
     * Posts one caller value under a decoded name.
     */
    public static void submitSingleE(String param, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param);
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * The int is added as an int, not converted to text as submitIndexed does, so its
     * serialization is left to RequestParams.
     */
    public static void submitStringInt(String param1, int intParam, ResultCallback callback) {
        String url = HttpRequestHelper.getChannelId() + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param1);
        params.addParameter(AppConfig.xorDecode(new byte[]{}, new byte[]{}), intParam);
        HttpRequestHelper.post(params, callback, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
    }
}
