/*
 * Sends xUtils HTTP requests and reports each outcome through a ResultCallback with an integer
 * code. post first merges buildCommonParams (device, install, locale, session-access and stored
 * preference values) into the request, while get sends only the caller's parameters. Both capture
 * the URL and flattened parameters up front so a RequestLog can be built if handling the response
 * throws. Codes follow one scheme: the server status or 200 on success, 0 for an empty GET body,
 * -1 when processing the response throws, and -2 for transport failure or no network. fetchContent
 * is a separate blocking HttpURLConnection probe that reports only the content length.
 */
package app.net.api;

import app.util.EncodedStringTable;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.libsign.libsign.SU;
import com.draviria.telesim.base.App;
import com.draviria.telesim.data.bean.DownloadInfo;
import com.draviria.telesim.data.bean.PageResponse;
import com.draviria.telesim.data.bean.RequestLog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

import app.config.PreferenceKeys;
import app.config.SessionManager;
import app.util.AppConfig;
import app.util.AppContext;
import app.util.AppUtils;
import app.util.DefaultPrefs;
import app.util.DeviceInfo2;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.util.NetworkUtils;

public class HttpRequestHelper {

    public static String getChannelId() {
        return DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.CHANNEL_ID, PreferenceKeys.VERSION);
    }

    public static String getVersionName() {
        return PreferenceKeys.VERSION;
    }

    public static String apiVersion = "7";

    /**
     * Returns -1 for a null connection, a missing or empty header, or a value Long.parseLong
     * rejects; a header of "1024" gives 1024, while "12kb" gives -1.
     */
    public static final long getContentLength(HttpURLConnection conn) {
        if (conn == null) {

            return -1;
        }
        String v = null;

        long r = -1;
        v = conn.getHeaderField(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        if (v != null && !TextUtils.isEmpty(v)) {
            try {
                r = Long.parseLong(v);

            } catch (NumberFormatException ne) {
                ne.printStackTrace();
            }
        }
        return r;

    }

    /**
     * Query-string parameters come first, then body parameters, joined by & with values left
     * unencoded; getValueStrOrEmpty turns a null value into an empty string, so a=1 and b=null
     * give "a=1&b=". Its result feeds the RequestLog.
     */
    public static String buildQueryString(RequestParams params) {
        StringBuffer sb = new StringBuffer();
        List<KeyValue> ps = new ArrayList<>(params.getQueryStringParams());
        ps.addAll(params.getBodyParams());
        for (int i = 0; i < ps.size(); i++) {
            KeyValue p = ps.get(i);
            if (i != 0) {
                sb.append("&");
            }
            sb.append(p.key + "=" + p.getValueStrOrEmpty());
        }
        return sb.toString();
    }

    /**
     * Builds a fresh HashMap on each call, so time-based values are taken at call time; if two
     * decoded keys are equal, the later put replaces the earlier value.
     */
    public static Map<String, String> buildCommonParams() {
        Map<String, String> commonParams = new HashMap<>();
        commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), SU.ig());
        // Seconds, by integer division of milliseconds: 12345 ms becomes "12".
        commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), System.currentTimeMillis() / 1000 + "");
        commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), AppUtils.getVersionCode(App.getInstance()) + "");
        commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
        commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), AppUtils.getScreenSize(App.getInstance()));
        commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), AppUtils.getAndroidId(App.getInstance()));
        commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), DeviceInfo2.getLocaleCountry(AppContext.get()));
        commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), AppUtils.getLanguage3());
        commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), PreferenceKeys.TIMEOUT + "");
        long l = DeviceInfo2.getStoredInstallLong() / 1000;
        commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), l + "");
        String referInfo = DefaultPrefs.getString3(App.getInstance(), EncodedStringTable.REFER_INFO, "");
        commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), referInfo);
        // Without stored click info this falls back to the current time in milliseconds, unlike
        // the seconds used for the timestamp above.
        String clickInfo = DefaultPrefs.getString3(App.getInstance(), AppConfig.xorDecode(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(clickInfo)) {
            commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), clickInfo);
        } else {
            commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), System.currentTimeMillis() + "");
        }

        String scid = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.SCID, "");
        commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), scid);

        commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), DeviceInfo2.hasSim() ? "1" : "0");

        commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), DeviceInfo2.getBrand());
        commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), DeviceInfo2.getModel());
        commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), DeviceInfo2.getDeviceName(App.getInstance()));
        String act = DefaultPrefs.getString3(AppContext.get(), EncodedStringTable.ACT, "");
        commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), act);
        // firstInstallTime is in milliseconds and is sent in seconds; if the package lookup
        // throws, "0" is sent so the key is still present.
        long installTime = 0;
        try {
            PackageManager pm = AppContext.get().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(AppContext.getPackageName(), 0);
            installTime = pi.firstInstallTime / 1000;
            commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), installTime + "");
        } catch (Exception e) {
            commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 0 + "");
            e.printStackTrace();
        }

        // Encoded as "1" or "0" from the session state at the moment of the call.
        if (SessionManager.getInstance().hasAccess()) {
            commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "1");
        } else
            commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "0");

        String currentToken = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.APP_KEY, PreferenceKeys.DEFAULT_APP_KEY);
        commonParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), currentToken);
        return commonParams;
    }

    public static String getAppKey() {
        return DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.APP_KEY, PreferenceKeys.DEFAULT_APP_KEY);
    }

    /**
     * Adds every common entry to the same params object and returns it, so the caller's object is
     * changed too.
     */
    public static RequestParams addCommonParams(RequestParams params) {
        Map<String, String> common = buildCommonParams();
        if (common != null && !common.isEmpty()) {
            for (Map.Entry<String, String> entry : common.entrySet()) {
                params.addParameter(entry.getKey(), entry.getValue());
            }
        }

        return params;
    }


    /**
     * Sends a GET without common parameters. With no network, onError(-2, ...) is called at once
     * on the caller's thread and no request is made; otherwise the connect timeout is 10 seconds.
     */
    public static void get(RequestParams params, final ResultCallback callback, String flag) {
        final String url = getUrl(params);
        final String param = buildQueryString(params);
        final long timeStart = System.currentTimeMillis();
        params.setConnectTimeout(10000);

        if (NetworkUtils.isAvailable()) {
            x.http().request(HttpMethod.GET, params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {

                        // A non-empty body is passed on with code 200 without being parsed; only
                        // an empty or null body becomes an error with code 0.
                        if (TextUtils.isEmpty(result)) {
                            callback.onError(0, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                        } else {

                            callback.onSuccess(200, result);
                        }
                    } catch (Exception e) {
                        // Reached when the callback's own handler throws. An ExtendedCallback also
                        // receives the raw body, and the failure is then recorded in a RequestLog
                        // with start and end times in milliseconds.
                        if(callback instanceof ExtendedCallback){
                            ((ExtendedCallback) callback).onErrorWithData(-1, AppConfig.xorDecode(new byte[]{}, new byte[]{}) + e.toString(),result);
                        }

                        else
                        callback.onError(-1, AppConfig.xorDecode(new byte[]{}, new byte[]{}) + e.toString());

                        RequestLog log = new RequestLog();
                        log.url = url;
                        log.requestParam = param;
                        log.result = result;
                        log.errorMsg = e.toString();
                        log.startTime = timeStart + "";
                        log.endTime = System.currentTimeMillis() + "";
                        JsonUtils.toJson2(log);
                    }


                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                    // Transport failures map to -2; an ExtendedCallback gets a fixed decoded
                    // string as its raw data, since there is no body.
                    if(callback instanceof ExtendedCallback){
                        ((ExtendedCallback) callback).onErrorWithData(-2, AppConfig.xorDecode(new byte[]{}, new byte[]{}) + ex.toString(), AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    }
                    else

                    callback.onError(-2, AppConfig.xorDecode(new byte[]{}, new byte[]{}) + ex.toString());

                }

                // Cancellation and completion produce no callback, so a cancelled request never
                // notifies the caller.
                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });

        } else {
            callback.onError(-2, AppConfig.getInstance().getValueByIndex(334));
        }


    }

    public static String getUrl(RequestParams params) {

        return params.getUri();
    }


    /**
     * Merges common parameters first, so the logged URL and parameter string include them. The
     * body is parsed as PageResponse and its status decides the outcome: 200 calls onSuccess with
     * the raw body, while any other status, such as 401, calls onError(401, msg), or
     * onErrorWithData with the body for an ExtendedCallback.
     */
    public static void post(RequestParams params, final ResultCallback callback, String flag) {
        params = addCommonParams(params);
        final String url = getUrl(params);
        final String param = buildQueryString(params);
        final long timeStart = System.currentTimeMillis();
        params.setConnectTimeout(10000);


        if (NetworkUtils.isAvailable()) {
            x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // If parsing throws, or yields null so reading status throws, the catch
                        // below reports -1 and logs the request.
                        PageResponse json = JsonUtils.fromJson2(result, PageResponse.class);
                        int errCode = json.status;
                        if (errCode == 200) {
                            callback.onSuccess(errCode, result);
                        } else {
                        if(callback instanceof ExtendedCallback){
                            ((ExtendedCallback) callback).onErrorWithData(errCode, json.msg,result);
                        }

                        else
                            callback.onError(errCode, json.msg);
                        }

                    } catch (Exception e) {
                        if(callback instanceof ExtendedCallback){
                            ((ExtendedCallback) callback).onErrorWithData(-1, AppConfig.xorDecode(new byte[]{}, new byte[]{}) + e.toString(),result);
                        }
                        else
                        callback.onError(-1, AppConfig.xorDecode(new byte[]{}, new byte[]{}) + e.toString());
                        RequestLog log = new RequestLog();
                        log.url = url;
                        log.requestParam = param;
                        log.result = result;
                        log.errorMsg = e.toString();
                        log.startTime = timeStart + "";
                        log.endTime = System.currentTimeMillis() + "";
                        JsonUtils.toJson2(log);


                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {


                    if(callback instanceof ExtendedCallback){
                        ((ExtendedCallback) callback).onErrorWithData(-2, AppConfig.xorDecode(new byte[]{}, new byte[]{}) + ex.toString(), AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    }
                    else
                        callback.onError(-2, AppConfig.xorDecode(new byte[]{}, new byte[]{}) + ex.toString());
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });

        } else {

            callback.onError(-2, AppConfig.getInstance().getValueByIndex(334));
        }


    }


    /**
     * The argument must be a full URL, because fetchContent opens its url argument directly.
     */
    public static String fetchFromBase(String fileName2) {
        return fetchContent(LogUtils.baseUrl, fileName2);
    }

    /**
     * Makes a blocking request with 5-second connect and read timeouts, no cache and redirects
     * followed. Only on HTTP 200 does it return a DownloadInfo serialized to JSON with the content
     * length, which may be -1; any other status or an exception yields an empty string. The body
     * itself is never read.
     */
    public static String fetchContent(String base, String url) {
        String result = "";
        HttpURLConnection urlConnection = null;
        try {

            URL url2 = new URL(url);
            urlConnection = (HttpURLConnection) url2.openConnection();
            // One request header is set before connecting; its name and value are decoded at run
            // time.
            urlConnection.setRequestProperty(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                    AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            urlConnection.setUseCaches(false);
            urlConnection.setInstanceFollowRedirects(true);
            urlConnection.setReadTimeout(5000);
            urlConnection.setConnectTimeout(5000);


            int responseCode = urlConnection.getResponseCode();

            if (responseCode == 200) {
                DownloadInfo downloadInfo = new DownloadInfo();

                long contentLength = getContentLength(urlConnection);

                downloadInfo.contentLength = contentLength;
                String remotePath = JsonUtils.toJson2(downloadInfo);
                return remotePath;
            }


        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // Runs on the early return too, so the connection is released on every path.
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

}
