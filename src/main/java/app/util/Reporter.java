/*
 * Builds flat string maps that describe app events together with device, install, attribution and
 * session state, and hands each map to ApiRequests.submitMap. A sending method first calls
 * buildBaseParams for the shared fields. It then adds an event-type value from Constants and its
 * own arguments turned into strings, and finishes with sendReport. sendReport blanks null values,
 * appends the event type (with PreferenceKeys.eventPrefix plus underscore removed) and a seconds
 * timestamp to the shared SessionManager.currentTag string, then submits the map. The range and
 * task reports append their own entry to currentTag before sendReport appends another, and
 * hasRemovableStorage keeps a StorageManager in a static field for reuse.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;

import com.draviria.telesim.base.App;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.config.PreferenceKeys;
import app.config.SessionManager;
import app.api.BillingManager;
import app.net.api.ApiRequests;
import app.net.api.ResultCallback;
import t.c.a.c.r_2;

public class Reporter {

    /**
     * Filled lazily by hasRemovableStorage from the first Context it receives and reused on every
     * later call. Because it is public and static, code that assigns another instance here changes
     * what all later storage checks in buildBaseParams query.
     */
    public static StorageManager storageManager;

    /**
     * Sends an EVENT_ACTION report with the numeric action, a value, a screen name and the stored
     * action state. The action int becomes its decimal string, e.g. 7 becomes "7". A null value or
     * screen stays null until sendReport, where fillNullValues turns it into an empty string.
     */
    public static void reportActionWithExtras(int action, String value, String screen) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_ACTION);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), action + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), value);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), screen);
        // The action-state preference falls back to "0" when the key has never been written, so
        // this field is present on every action report, including the first one after install.
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), DefaultPrefs.getString3(App.getSharedContext(),
                EncodedStringTable.actionStateKey, "0"));

        Reporter.sendReport(params);
    }

    /**
     * Sends an EVENT_ACTION_CODE report with a code and a trigger string. Unlike the EVENT_ACTION
     * reports it adds no stored action state. reportIntOnlyCode uses the same event type but
     * leaves out the trigger.
     */
    public static void reportActionCode(int code, String trigger) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_ACTION_CODE);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), code + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), trigger);
        Reporter.sendReport(params);
    }

    /**
     * Sends an EVENT_ACTION report with three literal empty strings ahead of the caller's value
     * and the stored action state at the end. A caller with nothing but a value can use it and
     * still get the wider action layout that reportActionWithExtras fills.
     */
    public static void reportBlankAction(String value) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_ACTION);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), value);
        // Same action-state lookup as in reportActionWithExtras: the value defaults to "0" when
        // unset.
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), DefaultPrefs.getString3(App.getSharedContext(),
                EncodedStringTable.actionStateKey, "0"));
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_PLAY_START with the stream id. The base fields come from App.getSharedContext()
     * rather than from the application context most other methods pass, so the device lookups in
     * buildBaseParams run against that context here.
     */
    public static void reportPlayStart(String streamId) {
        Map<String, String> params = buildBaseParams(App.getSharedContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_PLAY_START);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), streamId);
        Reporter.sendReport(params);
    }

    /**
     * Variant of reportBlankAction that carries a key and a value after the three empty strings,
     * followed by the stored action state, which again defaults to "0".
     */
    public static void reportBlankActionWithPair(String key, String value) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_ACTION);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), key);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), value);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), DefaultPrefs.getString3(App.getSharedContext(),
                EncodedStringTable.actionStateKey, "0"));
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_NETWORK_STATE. It joins the caller's cell signal, request mode and response time
     * with the stored network mode and level, SIM presence, screen size type and background
     * restriction. Numeric arguments become decimal strings, e.g. responseTime 250L becomes "250"
     * and a negative cellSignal such as -90 becomes "-90".
     */
    public static void reportNetworkState(int cellSignal, int requestMode, long responseTime) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_NETWORK_STATE);
        // The stored network mode falls back to 1 when the preference is absent, so a fresh
        // install reports "1" here.
        int networkMode = DefaultPrefs.getInt3(App.getInstance(), EncodedStringTable.networkModeKey, 1);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), networkMode + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), cellSignal + "");
        // SIM presence goes out as "1" or "0", never as "true" or "false".
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), (DeviceInfo2.hasSim() ? "1" : "0"));
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), requestMode + "");
        // The network-level preference is read through ResourceUtils.getContext() and defaults to
        // "0" when unset.
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                DefaultPrefs.getString3(ResourceUtils.getContext(), EncodedStringTable.networkLevelKey, "0"));
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                DeviceInfo2.getScreenSizeType(App.getSharedContext()));
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                responseTime + "");
        // Background restriction uses "2" for restricted and "1" otherwise, not 0/1.
        // reportEventWithStatus sends the same encoding, so the two stay consistent.
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                AppSettingsHelper.isBackgroundRestricted(ResourceUtils.getContext()) ? "2" : "1");
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_STREAM_RESPONSE with the response text and the duration exactly as passed. Both
     * are strings, so no number conversion or '&' replacement happens. reportAddressEvent has the
     * same shape under EVENT_ADDRESS.
     */
    public static void reportStreamResponse(String duration, String response) {
        Map<String, String> params = Reporter.buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_STREAM_RESPONSE);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), response);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), duration);
        Reporter.sendReport(params);
    }

    /**
     * Sends under the same EVENT_NETWORK_STATE type as reportNetworkState, but with a smaller
     * field set: the caller's event name and status, the stored network level (default "0") and
     * the background-restriction flag. Receivers therefore see two layouts under one event type.
     */
    public static void reportEventWithStatus(String eventName, int status) {
        Map<String, String> params = Reporter.buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_NETWORK_STATE);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), eventName);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                DefaultPrefs.getString3(ResourceUtils.getContext(), EncodedStringTable.networkLevelKey, "0"));
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), status + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                AppSettingsHelper.isBackgroundRestricted(ResourceUtils.getContext()) ? "2" : "1");
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_ACCOUNT with the stored account preference, which is an empty string when never
     * set, and the transaction id. A null transaction id is blanked by sendReport.
     */
    public static void reportAccountEvent(String transactionId) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_ACCOUNT);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.accountKey, ""));
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), transactionId);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_RECORD_START with channel id, service and tune time, the literals "1" and "9",
     * six empty strings and the current time. The literals are sent the same way every time,
     * whatever the arguments.
     */
    public static void reportRecordStart(String channelId, String tuneTime, String currentTime, String service, String streamType) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_RECORD_START);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), channelId);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "1");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), service);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), tuneTime);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "9");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "");
        // currentTime is already a String, so appending "" only matters when it is null: it then
        // becomes the text "null" and fillNullValues no longer treats it as null.
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), currentTime + "");
        Reporter.sendReport(params);
    }

    /**
     * Same two-field layout as reportStreamResponse, tagged EVENT_ADDRESS: the response, then the
     * duration, both passed through unchanged.
     */
    public static void reportAddressEvent(String duration, String response) {
        Map<String, String> params = Reporter.buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_ADDRESS);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), response);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), duration);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_TEXT with type, cache flag, a cleaned finish reason, stop code and an extra int.
     * Each int is sent as its decimal string, e.g. fromCache 1 becomes "1".
     */
    public static void reportTextEvent(int type, int fromCache, String finishReason, int stopCode, int extra) {
        Map<String, String> params = Reporter.buildBaseParams(App.getInstance().getApplicationContext());
        String finishReasonClean;
        // Null or empty reasons skip the replace, so replace is never called on null. A non-empty
        // reason has every '&' turned into a space, e.g. "a&b" becomes "a b" and "&&" becomes two
        // spaces.
        if (TextUtils.isEmpty(finishReason)) {
            finishReasonClean = finishReason;
        } else {
            finishReasonClean = finishReason.replace("&", " ");
        }

        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_TEXT);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), type + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), fromCache + "");
        // Appending "" turns a null reason into the four-letter text "null", which fillNullValues
        // will not blank. An empty reason stays empty.
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), finishReasonClean + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), stopCode + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), extra + "");
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_LOGIN_STEP with the stored account preference (empty if unset) and the screen
     * name. It has the shape of reportAccountEvent with a screen name in place of the transaction
     * id.
     */
    public static void reportLoginStep(String screenName) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_LOGIN_STEP);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.accountKey, ""));
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), screenName);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_SEARCH for one search: its type, result count, search and response times,
     * cleaned query, API time, parental-control value and poster path. The int counts and times
     * become decimal strings, e.g. resultCount 0 becomes "0".
     */
    public static void reportSearchEvent(String searchType, int resultCount, int searchTime, int responseTime, String query, String apiTime, String parentalControl, String posterPath) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        // query must be non-null. replace runs without a check, so a null query throws
        // NullPointerException before anything is sent or added to currentTag. Each '&' becomes a
        // space.
        String queryClean = query.replace("&", " ");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_SEARCH);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), searchType);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), resultCount + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), searchTime + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), responseTime + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), queryClean + "");
        // apiTime and parentalControl are already strings. The "" append only changes a null,
        // which becomes "null" instead of being blanked later.
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), apiTime + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), parentalControl + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), posterPath);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_OPEN_URL with a provider name and the URL as given. No '&' replacement is
     * applied here, unlike the search and text reports.
     */
    public static void reportOpenUrl(String provName, String url) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_OPEN_URL);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), provName);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), url);
        sendReport(params);
    }

    /**
     * Sends under the same EVENT_SEARCH type as reportSearchEvent but fills it with channel and
     * episode details, ending with a literal "0". Ints such as seasonNum 2 and episodeNum 10
     * become "2" and "10".
     */
    public static void reportDownloadEvent(String tvgId, int tvgNameLength, String seriesName, int epgIdLength, String channelName, String tag, int seasonNum, int episodeNum, int startTime) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        // channelName must be non-null because replace runs without a check. Every '&' becomes a
        // space, e.g. "x&y" gives "x y".
        String channelNameClean = channelName.replace("&", " ");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_SEARCH);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), tvgId);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), tvgNameLength + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), seriesName + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), epgIdLength + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), channelNameClean + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), tag + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), seasonNum + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), episodeNum + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), startTime + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "0");
        sendReport(params);
    }

    /**
     * Sends EVENT_CLOSE with the event name as its only field beyond the base map.
     */
    public static void reportCloseEvent(String eventName) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_CLOSE);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), eventName);
        Reporter.sendReport(params);
    }

    /**
     * Same layout as reportActionCode, but tagged EVENT_ERROR_CODE: the code as a decimal string,
     * e.g. -1 becomes "-1", plus the trigger.
     */
    public static void reportErrorCode(int code, String trigger) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_ERROR_CODE);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), code + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), trigger);
        Reporter.sendReport(params);
    }

    /**
     * Returns true when the storage service lists at least one removable volume and Environment
     * reports the external storage state as MEDIA_MOUNTED. Below API 24 getStorageVolumes is never
     * called, volumes stays null and the method returns false. buildBaseParams calls this for
     * every report, so it runs on each send.
     */
    public static boolean hasRemovableStorage(Context ctx) {
        // Reads the system service only once, from whichever Context arrives first, and stores it
        // in the static field for all later calls.
        if (Reporter.storageManager == null) {
            Reporter.storageManager = (StorageManager) ctx.getSystemService(Context.STORAGE_SERVICE);
        }

        List<StorageVolume> volumes = null;
        if (Build.VERSION.SDK_INT >= 24) {
            volumes = Reporter.storageManager.getStorageVolumes();
        }

        if (volumes != null) {
            for (StorageVolume volume : volumes) {
                // The SDK check is repeated because StorageVolume.isRemovable is also API 24. The
                // mounted test calls Environment.getExternalStorageState(), so the first removable
                // volume found returns true whenever that state is MEDIA_MOUNTED, and the loop
                // stops there.
                if (Build.VERSION.SDK_INT >= 24 && volume.isRemovable()) {
                    String state = Environment.getExternalStorageState();
                    if (Environment.MEDIA_MOUNTED.equals(state)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sends EVENT_LOG_TYPE with the caller's log type and the current user's logtype field.
     * SyncUtils.getCurrentUser() must not return null here, or dereferencing it throws before the
     * report is sent.
     */
    public static void reportLogType(int logType) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_LOG_TYPE);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), logType + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), SyncUtils.getCurrentUser().logtype);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_PLAYBACK_STATUS with media count, a parameter string and channel number. The
     * String argument called params is separate from the map, which is named reportParams in this
     * method. A null params becomes "null" through the string append.
     */
    public static void reportPlaybackStatus(int mediaCount, String params, int channelNumber) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> reportParams = Reporter.buildBaseParams(ctx);
        reportParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_PLAYBACK_STATUS);
        reportParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), mediaCount + "");
        reportParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), params + "");
        reportParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), channelNumber + "");
        Reporter.sendReport(reportParams);
    }

    /**
     * Sends EVENT_LOG_TYPE_ONLY with only the current user's logtype. Like reportLogType, it needs
     * SyncUtils.getCurrentUser() to return a non-null user.
     */
    public static void reportLogtypeOnly() {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_LOG_TYPE_ONLY);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), SyncUtils.getCurrentUser().logtype);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_SOURCE with URL length, body, channel URL, format and profile name. Only
     * urlLength is converted, e.g. 42 becomes "42". The strings go in as given, and nulls among
     * them are blanked by sendReport.
     */
    public static void reportSourceEvent(String channelUrl, int urlLength, String format, String body, String profileName) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_SOURCE);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), urlLength + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), body);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), channelUrl);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), format);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), profileName);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_DETAIL with duration, channel URL, channel id, genre, channel number and segment
     * index. channelId and segmentIndex become decimal strings, e.g. segmentIndex 0 becomes "0".
     */
    public static void reportDetailEvent(String duration, String channelUrl, int channelId, String genre, String chNum, int segmentIndex) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_DETAIL);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), duration);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), channelUrl);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), channelId + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), genre);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), chNum);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), segmentIndex + "");
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_MESSAGE_URL with the URL and the target exactly as passed, with no '&'
     * replacement.
     */
    public static void reportMessageUrl(String url, String target) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_MESSAGE_URL);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), url);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), target);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_PROGRESS with genre and channel number as strings, plus image profile id, last
     * position and buffer size as decimal strings, e.g. lastPosition 3600 becomes "3600".
     */
    public static void reportProgress(String genre, String chNum, int imageProfileId, int lastPosition, int bufferSize) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_PROGRESS);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), genre);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), chNum);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), imageProfileId + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), lastPosition + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), bufferSize + "");
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_SHARE with genre, channel number and URL. It has the same argument shape as
     * reportTripleText but a different event type.
     */
    public static void reportShareEvent(String genre, String chNum, String url) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_SHARE);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), genre);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), chNum);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), url);
        Reporter.sendReport(params);
    }

    public static void iterateEntries(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
        }
    }

    /**
     * Sends EVENT_COUNT with channel id, count, event type and an extra int. count and extra
     * become decimal strings. A null channelId or eventType is blanked in sendReport.
     */
    public static void reportCountEvent(int count, String channelId, String eventType, int extra) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_COUNT);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), channelId);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), count + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), eventType);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), extra + "");
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_STATUS_FLAG with the flag as a decimal string and a literal "1" that every call
     * sends the same way.
     */
    public static void reportStatusFlag(int flag) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_STATUS_FLAG);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), flag + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "1");
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_TYPE with the duration string unchanged and the response status as a decimal
     * string, e.g. 404 becomes "404".
     */
    public static void reportTypeEvent(String duration, int responseStatus) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_TYPE);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), duration);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), responseStatus + "");
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_CODE carrying only the code as a decimal string on top of the base fields.
     */
    public static void reportCodeOnly(int code) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_CODE);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), code + "");
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_RANGE with stream and location details unless eventType is filtered out. Besides
     * the report, it appends its own entry to SessionManager.currentTag. For example, eventType 5
     * or 69 passes, while 3 or 70 returns before any map is built, so neither the report nor any
     * tag entry is produced.
     */
    public static void reportRangeEvent(int eventType, int totalBytes, String streamUrl, int responseStatus, String userAgent, int policyStatus, String region, String countryCode, String city, String ip) {
        // Event types 2 to 4, 70 and 71 are not reported
        if ((eventType >= 2 && eventType <= 4) || eventType == 70 || eventType == 71) {
            return;
        }

        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_RANGE);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), eventType + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), totalBytes + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), streamUrl + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), responseStatus + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), userAgent);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), policyStatus + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), region);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), countryCode);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), city);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), ip);
        // The tag label is the event-type constant with PreferenceKeys.eventPrefix plus an
        // underscore removed. If the constant were that prefix followed by "_X", the label would
        // be "X". Without the prefix the constant is used whole.
        String tagSuffix = Constants.EVENT_RANGE;
        tagSuffix = tagSuffix.replace(PreferenceKeys.eventPrefix + "_", "");
        // Appends "label,userAgent,seconds," to the shared tag. The seconds come from integer
        // division of milliseconds, e.g. 5_999 ms gives 5. sendReport then appends its own
        // "label,seconds," entry, so one call adds two entries. A null userAgent shows as "null"
        // here, even though fillNullValues later blanks it in the map.
        SessionManager.currentTag = SessionManager.currentTag + tagSuffix + "," + userAgent + "," + (System.currentTimeMillis() / 1000L) + ",";
        sendReport(params);
    }

    /**
     * Longer EVENT_RANGE report that also carries source name, id and type, plus detail and note.
     * It uses the same eventType filter as reportRangeEvent, so types 2 to 4, 70 and 71 produce
     * nothing.
     */
    public static void reportRangeEventWithSource(String sourceName, String sourceId, String sourceType, int eventType, int totalBytes, String streamUrl, int responseStatus, String userAgent, String region, String countryCode, String city, String ip, String detail, int policyStatus, String note) {
        // Event types 2 to 4, 70 and 71 are not reported
        if ((eventType >= 2 && eventType <= 4) || eventType == 70 || eventType == 71) {
            return;
        }

        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_RANGE);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), sourceName);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), sourceId);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), sourceType);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), eventType + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), totalBytes + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), streamUrl + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), responseStatus + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), userAgent);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), region);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), countryCode);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), city);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), ip);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), detail);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), policyStatus + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), note);
        // Same label derivation and tag append as in reportRangeEvent. This entry, followed by the
        // one sendReport adds, gives two currentTag entries per accepted call.
        String tagSuffix = Constants.EVENT_RANGE;
        tagSuffix = tagSuffix.replace(PreferenceKeys.eventPrefix + "_", "");
        SessionManager.currentTag = SessionManager.currentTag + tagSuffix + "," + userAgent + "," + (System.currentTimeMillis() / 1000L) + ",";
        sendReport(params);
    }

    /**
     * Sends EVENT_PLAY with event title, venue, type, stage, play start, type code, channel id,
     * channel number, source and app name. Only eventType and channelId need conversion, e.g.
     * channelId 12 becomes "12".
     */
    public static void reportPlayEvent(String eventTitle, String venue, int eventType, String stage, String playStart, String typeCode, int channelId, String chNum, String source, String appName) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_PLAY);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), eventTitle);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), venue);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), eventType + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), stage);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), playStart);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), typeCode);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), channelId + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), chNum);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), appName);
        sendReport(params);
    }

    /**
     * Sends EVENT_TASK with response code, channel parameters, event type, tag, event total and a
     * parameter string, and records the tag in currentTag. The String argument called params is
     * separate from the map, named reportParams in this method.
     */
    public static void reportTaskEvent(int responseCode, String channelIdParam, String channelPath, String tag, String eventType, int eventTotal, String params) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> reportParams = Reporter.buildBaseParams(ctx);
        reportParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_TASK);
        reportParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), responseCode + "");
        reportParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), channelIdParam);
        reportParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), channelPath);
        reportParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), eventType);
        reportParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), tag);
        reportParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), eventTotal + "");
        reportParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), params);
        // The prefix is stripped as in the range reports. The entry appended here uses the
        // caller's tag as its middle field, e.g. "label,myTag,5,". sendReport then adds its own
        // entry, so one call adds two.
        String tagSuffix = Constants.EVENT_TASK;
        tagSuffix = tagSuffix.replace(PreferenceKeys.eventPrefix + "_", "");
        SessionManager.currentTag = SessionManager.currentTag + tagSuffix + "," + tag + "," + (System.currentTimeMillis() / 1000L) + ",";
        Reporter.sendReport(reportParams);
    }

    /**
     * Extended EVENT_TASK report with code, genre, channel number, title, image profile id, last
     * position, buffer size, duration, format and URL suffix. Unlike reportTaskEvent, most
     * numeric-looking values here arrive as strings and are put unchanged.
     */
    public static void reportTaskEventExtended(int code, String genre, String chNum, String imageProfileId, String title, int lastPosition, String bufferSize, String duration, String format, String urlSuffix) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_TASK);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), code + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), genre);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), chNum);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), title);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), imageProfileId);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), lastPosition + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), bufferSize);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), duration);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), format);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), urlSuffix);
        // The label is derived the same way as in reportTaskEvent. Here the middle field of the
        // appended tag entry is imageProfileId, not a tag argument, and a null id shows as "null"
        // in currentTag.
        String tagSuffix = Constants.EVENT_TASK;
        tagSuffix = tagSuffix.replace(PreferenceKeys.eventPrefix + "_", "");
        SessionManager.currentTag = SessionManager.currentTag + tagSuffix + "," + imageProfileId + "," + (System.currentTimeMillis() / 1000L) + ",";
        sendReport(params);
    }

    /**
     * Sends EVENT_COUNTER with three ints as decimal strings, e.g. (1, 0, 25) becomes "1", "0",
     * "25". reportCounterWithText sends the same event type with an extra text field.
     */
    public static void reportTripleCounter(int x, int y, int z) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_COUNTER);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), x + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), y + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), z + "");
        Reporter.sendReport(params);
    }

    /**
     * Same as reportTripleCounter with one more string value. A null value becomes "null" through
     * the "" append instead of being blanked by sendReport.
     */
    public static void reportCounterWithText(int x, int y, int z, String value) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_COUNTER);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), x + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), y + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), z + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), value + "");
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_MEDIA with a parameter, action, event count, media URL, a parameter string and
     * channel number. The String argument called params is separate from the map, named
     * reportParams here. A null mediaUrl becomes "null" through the append.
     */
    public static void reportMediaEvent(String param, String action, int eventCount, String mediaUrl, String params, String channelNum, String category) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> reportParams = Reporter.buildBaseParams(ctx);
        reportParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_MEDIA);
        reportParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), param);
        reportParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), action);
        reportParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), eventCount + "");
        reportParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), mediaUrl + "");
        reportParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), params);
        reportParams.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), channelNum);
        Reporter.sendReport(reportParams);
    }

    /**
     * Sends EVENT_TRIPLE_TEXT with genre, channel number and URL. It has the same argument shape
     * as reportShareEvent but a different event type.
     */
    public static void reportTripleText(String genre, String chNum, String url) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_TRIPLE_TEXT);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), genre);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), chNum);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), url);
        Reporter.sendReport(params);
    }


    /**
     * Sends EVENT_SIMPLE_TEXT with a single string. A null is blanked in sendReport.
     */
    public static void reportSimpleText(String value) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_SIMPLE_TEXT);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), value);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_PAIR with the key and the value. The map is a HashMap, so the order of these
     * puts does not affect what is sent unless two decoded keys are equal, in which case the later
     * value wins.
     */
    public static void reportPairEvent(String value, String key) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_PAIR);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), key);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), value);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_INT with one int as a decimal string, e.g. 0 becomes "0".
     */
    public static void reportIntEvent(int value) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_INT);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), value + "");
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_TEXT_ONLY with a single text field added to the base map.
     */
    public static void reportTextOnly(String text) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_TEXT_ONLY);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), text);
        Reporter.sendReport(params);
    }

    /**
     * Sends only the base fields plus the EVENT_BARE type, so the event type and the common device
     * data are the whole payload.
     */
    public static void reportBareEvent() {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_BARE);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_SEVEN_FIELDS with seven caller strings put unchanged. Any that are null become
     * empty strings in sendReport.
     */
    public static void reportSevenFields(String v1, String v2, String v3, String v4, String v5, String v6, String v7) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_SEVEN_FIELDS);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v1);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v2);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v3);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v4);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v5);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v6);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v7);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_FIELDS with three strings. reportSixFields uses the same event type with six, so
     * receivers see two sizes under one type.
     */
    public static void reportTripleFields(String v1, String v2, String v3) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_FIELDS);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v1);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v2);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v3);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_TYPE_TEXT with the content type as a decimal string, then title, stream URL and
     * the fromCache string, all unchanged.
     */
    public static void reportTypeTextEvent(int contentType, String title, String streamUrl, String fromCache) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_TYPE_TEXT);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), contentType + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), title);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), streamUrl);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), fromCache);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_FIELDS with six strings. v6 is put before v4 and v5, but in a HashMap only the
     * decoded key each value is paired with matters, not the order of the puts.
     */
    public static void reportSixFields(String v1, String v2, String v3, String v4, String v5, String v6) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_FIELDS);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v1);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v2);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v3);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v6);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v4);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v5);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_PAIR_TEXT with v1 and k1 unchanged. It has the same shape as reportPairEvent2
     * but a different event type.
     */
    public static void reportPairText(String v1, String k1) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_PAIR_TEXT);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v1);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), k1);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_PAIR_WITH_KEY with two strings. reportFiveFieldsWithKey uses the same event type
     * with five fields.
     */
    public static void reportPairEvent2(String v1, String k1) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_PAIR_WITH_KEY);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v1);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), k1);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_FIVE_FIELDS with five caller strings, each unchanged, with nulls blanked in
     * sendReport.
     */
    public static void reportFiveFields(String v1, String v2, String v3, String v4, String v5) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_FIVE_FIELDS);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v1);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v2);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v3);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v4);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v5);
        Reporter.sendReport(params);
    }

    /**
     * Delegates to reportFiveFieldsWithKey with extraVal fixed to "" and k3 passed in as kx, so
     * the extra slot is always an empty string on this path.
     */
    public static void reportWithEmptyExtra(String v1, String v2, String k2, String k3) {
        reportFiveFieldsWithKey(v1, v2, k2, "", k3);
    }

    /**
     * Sends EVENT_SINGLE_TEXT with one value. It is distinct from reportSingleTextEvent and
     * reportSingleEvent only by event type.
     */
    public static void reportSingleText(String value) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_SINGLE_TEXT);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), value);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_PAIR_WITH_KEY with v1, v2, kx, v3 and extraVal. It shares its event type with
     * reportPairEvent2, and reportWithEmptyExtra calls it with extraVal set to "".
     */
    public static void reportFiveFieldsWithKey(String v1, String v2, String v3, String extraVal, String kx) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_PAIR_WITH_KEY);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v1);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v2);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), kx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v3);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), extraVal);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_QUAD_FIELDS with four strings. reportFourFields and reportFourStrings have the
     * same shape under other event types.
     */
    public static void reportQuadFields(String v1, String v2, String v3, String v4) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_QUAD_FIELDS);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v1);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v2);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v3);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v4);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_ELEVEN_FIELDS with eleven strings. v7 is put before v6, which changes nothing in
     * the HashMap except which decoded key each value is paired with.
     */
    public static void reportElevenFields(String v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8, String v9, String v10, String v11) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_ELEVEN_FIELDS);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v1);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v2);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v3);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v4);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v5);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v7);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v6);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v8);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v9);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v10);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v11);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_SINGLE_TEXT_EVENT with one value added to the base map.
     */
    public static void reportSingleTextEvent(String value) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_SINGLE_TEXT_EVENT);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), value);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_FOUR_FIELDS with four strings, unchanged.
     */
    public static void reportFourFields(String v1, String v2, String v3, String v4) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_FOUR_FIELDS);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v1);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v2);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v3);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v4);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_STRUCTURED with code, reason, type, cleaned title, item, category, extra and
     * four trailing strings. The ints become decimal strings, e.g. code 200 becomes "200".
     */
    public static void reportStructuredEvent(int code, String reason, int type, String title, int item, int cat, int extra, String info, String sub, String qual, String buff) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        String titleClean = title;
        // Only a non-empty title is cleaned: every '&' becomes a space. A null title stays null
        // and is later blanked by fillNullValues, while an empty title stays empty.
        if (!TextUtils.isEmpty(title)) {
            titleClean = title.replace("&", " ");
        }

        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_STRUCTURED);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), code + "");
        // reason is already a String, so the "" append turns a null into the text "null" rather
        // than an empty string.
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), reason + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), type + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), titleClean);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), item + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), cat + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), extra + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), info);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), sub);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), qual);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), buff);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_INT_ONLY with one code as a decimal string.
     */
    public static void reportIntOnly(int code) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_INT_ONLY);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), code + "");
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_DUAL with type, the raw title, a cleaned copy of titleAlt, item and four extras.
     * Only titleAlt goes through '&' replacement. title is sent exactly as passed.
     */
    public static void reportDualEvent(int type, String title, String titleAlt, int item, int extra1, String extra2, int extra3, int extra4) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        String titleClean = titleAlt;
        // A non-empty titleAlt has every '&' turned into a space, e.g. "a&b" becomes "a b". Null
        // and empty values skip the replace.
        if (!TextUtils.isEmpty(titleAlt)) {
            titleClean = titleAlt.replace("&", " ");
        }

        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_DUAL);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), type + "");
        // The "" append makes a null title, or a null titleAlt, arrive as the text "null" instead
        // of an empty string.
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), title + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), titleClean + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), item + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), extra1 + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), extra2 + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), extra3 + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), extra4 + "");
        Reporter.sendReport(params);
    }

    /**
     * Sends only the base fields plus the EVENT_MARKER type.
     */
    public static void reportBareMarker() {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_MARKER);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_PAIR_STRINGS with x and y unchanged.
     */
    public static void reportPairStrings(String x, String y) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_PAIR_STRINGS);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), x);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), y);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_FOUR_STRINGS with four strings, unchanged.
     */
    public static void reportFourStrings(String v1, String v2, String v3, String v4) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_FOUR_STRINGS);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v1);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v2);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v3);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), v4);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_URL with one string argument as its only extra field.
     */
    public static void reportUrlEvent(String genre) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_URL);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), genre);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_LONG with port, latency total, host, buffer size, cache info, proxy time, tag,
     * session, IP part, second port, time stats, channel number, text and genre. The three ints
     * become decimal strings, e.g. port 8080 becomes "8080".
     */
    public static void reportLongEvent(int bufferSize, String cacheInfo, int port, int latencyTotal, String host, String proxyTime, String tag, String session, String ipPart, String port2, String timeStats, String channelNum, String genre, String text) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_LONG);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), port + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), latencyTotal + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), host);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), bufferSize + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), cacheInfo);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), proxyTime);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), tag);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), session);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), ipPart);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), port2);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), timeStats);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), channelNum);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), text);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), genre);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_NAME with a single name.
     */
    public static void reportNameEvent(String name) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_NAME);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), name);
        Reporter.sendReport(params);
    }

    /**
     * Same fields as reportLongEvent under the same EVENT_LONG type, with name added as one more
     * field at the end.
     */
    public static void reportLongEventWithName(int bufferSize, String cacheInfo, int port, int latencyTotal, String host, String proxyTime, String tag, String session, String ipPart, String port2, String timeStats, String channelNum, String genre, String text, String name) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_LONG);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), port + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), latencyTotal + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), host);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), bufferSize + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), cacheInfo);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), proxyTime);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), tag);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), session);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), ipPart);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), port2);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), timeStats);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), channelNum);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), text);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), genre);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), name);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_TIMED with total, category, buffer size, unique count, time and channel number.
     * time is a long, e.g. 120000L becomes "120000".
     */
    public static void reportTimedEvent(String category, int total, int uniqueCount, long time, int bufferSize, String channelNum) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_TIMED);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), total + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), category);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), bufferSize + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), uniqueCount + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), time + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), channelNum);
        Reporter.sendReport(params);
    }

    /**
     * Builds the same EVENT_LONG map as reportLongEventWithName from the same first fifteen
     * arguments.
     */
    public static void reportVeryLongEvent(int bufferSize, String cacheInfo, int port, int latencyTotal, String host, String proxyTime, String tag, String session, String ipPart, String port2, String timeStats, String channelNum, String genre, String text, String name, int extra) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_LONG);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), port + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), latencyTotal + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), host);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), bufferSize + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), cacheInfo);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), proxyTime);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), tag);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), session);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), ipPart);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), port2);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), timeStats);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), channelNum);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), text);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), genre);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), name);
        Reporter.sendReport(params);
    }

    /**
     * Sends under the same EVENT_TIMED type as reportTimedEvent. A channel-number string takes the
     * place of time, and chNum and genre follow. A null channelNum becomes "null" through the
     * append.
     */
    public static void reportNamedDurationEvent(String category, int total, int uniqueCount, String channelNum, int bufferSize, String chNum, String genre) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_TIMED);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), total + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), category);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), bufferSize + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), uniqueCount + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), channelNum + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), chNum);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), genre);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_OPTIONAL_FIELDS with the required code and name. Each of the four optional
     * strings is added only when non-empty, so a null or "" leaves that key out of the map
     * entirely instead of sending an empty value.
     */
    public static void reportOptionalFields(int requiredCode, String requiredName, String title, String venueName, String station, String thumbUrl) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_OPTIONAL_FIELDS);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), requiredCode + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), requiredName);
        if (!TextUtils.isEmpty(title)) {
            params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), title);
        }

        if (!TextUtils.isEmpty(venueName)) {
            params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), venueName);
        }

        if (!TextUtils.isEmpty(station)) {
            params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), station);
        }

        if (!TextUtils.isEmpty(thumbUrl)) {
            params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), thumbUrl);
        }

        Reporter.sendReport(params);
    }

    /**
     * Sends under the EVENT_TIMED type with twelve fields of stream and routing data, and adds one
     * more from the billing manager's first purchase when there is one.
     */
    public static void reportFullEvent(String eventName, int requiredCode, int bufferSize, String streamUrl, String port, String venue, String station, String gateway, String tag, String destination, int remaining, String streamType) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_TIMED);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), eventName);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), requiredCode + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), bufferSize + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), streamUrl);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), port);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), venue);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), station);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), gateway);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), tag);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), destination);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), remaining + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), streamType);
        // getFirstPurchase may return null, in which case the extra field is simply omitted.
        // Otherwise the first element of info.l() is cast to String and sent.
        r_2 info = BillingManager.getInstance().getFirstPurchase();
        if (info != null) {
            String firstValue = (String) info.l().get(0);
            params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), firstValue);
        }

        Reporter.sendReport(params);
    }

    /**
     * Replaces every null value in the map with an empty string, in place, through
     * Map.Entry.setValue. A null or empty map is left alone. Keys are not examined.
     */
    public static void fillNullValues(Map<String, String> map) {
        if (map != null && map.size() > 0) {
            Set<Map.Entry<String, String>> entries = map.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                if (entry.getValue() == null) {
                    entry.setValue("");
                }
            }
        }
    }

    /**
     * Sends EVENT_NAME_PAIR with the name and the value unchanged.
     */
    public static void reportNamePair(String name, String value) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_NAME_PAIR);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), name);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), value);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_INT_NAME_PAIR with the type as a decimal string, then the title and stream type
     * unchanged.
     */
    public static void reportIntNamePair(int type, String title, String streamType) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_INT_NAME_PAIR);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), type + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), title);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), streamType);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_TEXT_SINGLE with one value.
     */
    public static void reportTextSingle(String value) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_TEXT_SINGLE);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), value);
        Reporter.sendReport(params);
    }

    /**
     * Sends only the base fields plus the EVENT_EMPTY type.
     */
    public static void reportEmptyEvent() {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_EMPTY);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_HTTP with a tag string.
     */
    public static void reportHttpEvent(String tag) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_HTTP);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), tag);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_NAMED_PAIR with section and item unchanged.
     */
    public static void reportNamedPair(String section, String item) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_NAMED_PAIR);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), section);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), item);
        Reporter.sendReport(params);
    }

    /**
     * Final step of every sending method. It blanks null values, appends an entry for this event
     * to SessionManager.currentTag, then submits the map. The callback bodies are empty, so this
     * method returns without waiting for or reacting to the request's outcome.
     */
    public static void sendReport(Map<String, String> params) {
        // Runs before the type lookup and the submit, so neither sees a null value. Values already
        // turned into the text "null" by string appends are not affected.
        Reporter.fillNullValues(params);
        // Any exception while building the tag entry is swallowed, so a failure here never stops
        // the report itself from being submitted.
        try {
            String type = params.get(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            String key = type;
            if (!TextUtils.isEmpty(key)) {
                // Removes the PreferenceKeys.eventPrefix plus underscore from the event type. If
                // the type were that prefix followed by "_X", the entry would start with "X". An
                // empty or missing type skips the replace.
                key = key.replace(PreferenceKeys.eventPrefix + "_", "");
            }

            // Appends "key,seconds,". A missing type shows as "null", since key stays null when
            // the lookup finds nothing. The seconds come from integer division, e.g. 1_500 ms
            // gives 1.
            SessionManager.currentTag = SessionManager.currentTag + key + "," + (System.currentTimeMillis() / 1000L) + ",";
        } catch (Exception ex) {
        }
        // The map is handed off as built, including every base field and the event fields.
        ApiRequests.submitMap(params, new ResultCallback() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onSuccess(int code, String message) {
            }
        });
    }

    /**
     * Sends EVENT_SINGLE with one value.
     */
    public static void reportSingleEvent(String value) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_SINGLE);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), value);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_THREE_INTS with x, y and z as decimal strings. reportMixedEvent uses the same
     * event type with a different layout.
     */
    public static void reportThreeInts(int x, int y, int z) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_THREE_INTS);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), x + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), y + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), z + "");
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_INT_CODE with the status as a decimal string.
     */
    public static void reportIntCode(int status) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_INT_CODE);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), status + "");
        Reporter.sendReport(params);
    }

    /**
     * Sends under the EVENT_THREE_INTS type with event name, queue, unique id, IP and time. The ""
     * appends turn a null eventName or uniqueId into "null".
     */
    public static void reportMixedEvent(String eventName, int queue, String uniqueId, String ip, String time) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_THREE_INTS);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), eventName + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), queue + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), uniqueId + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), ip);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), time);
        Reporter.sendReport(params);
    }

    /**
     * Builds the fields every report starts from: app and device identity, display, locale and
     * time zone, timestamps, install times, build channel, removable storage, stored attribution
     * values, user id and access state. It returns a new HashMap each call, so callers can add to
     * it freely. Keys all come from AppConfig.xorDecode.
     */
    public static Map<String, String> buildBaseParams(Context ctx) {
        Map<String, String> params = new HashMap<String, String>();
        // A literal "4" sent on every report, unaffected by device or state.
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "4");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                DeviceInfo2.getAndroidId(ctx));
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                DeviceInfo2.getVersionName(ctx));
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                DeviceInfo2.getVersionCode(ctx) + "");
        // getSubscriberPrefix is appended to "", so a null result arrives as "null" rather than an
        // empty string.
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                DeviceInfo2.getSubscriberPrefix(ctx) + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                DeviceInfo2.getLocaleString());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                DeviceInfo2.getOsVersion());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                DeviceInfo2.getSdkVersion() + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                DeviceInfo2.getBrand());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                DeviceInfo2.getModel());
        // A stored id is read from preferences with "" as the default.
        String encodedId = DefaultPrefs.getString3(ResourceUtils.getContext(),
                AppConfig.xorDecode(new byte[]{}, new byte[]{}), "");
        // Both null and empty stored values produce an empty string, so this field is always
        // present.
        if (encodedId != null && encodedId.length() > 0) {
            params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), encodedId);
        } else {
            params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "");
        }

        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                DeviceInfo2.getDensity(ctx) + "");
        // Literal "1" and "0" values here are sent the same way on every report.
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "1");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                DeviceInfo2.getTimeZoneOffset());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "0");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                DeviceInfo2.getDeviceLevel(ctx) + "");
        // Wall-clock time in whole seconds, e.g. 1_234_999 ms becomes "1234".
        long currentTimestamp = System.currentTimeMillis() / 1000L;
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                currentTimestamp + "");
        // The stored install value is also divided by 1000, so a stored 0 sends "0".
        long storedInstall = DeviceInfo2.getStoredInstallLong();
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                (storedInstall / 1000L) + "");
        // firstInstallTime is in milliseconds and is sent in seconds. If the package lookup throws
        // NameNotFoundException, the trace is printed and this field is left out of the map rather
        // than sent empty.
        try {
            long installTimestamp = ResourceUtils.getContext().getPackageManager().getPackageInfo(
                    ResourceUtils.getPackageName(), 0).firstInstallTime / 1000L;
            params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                    installTimestamp + "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), PreferenceKeys.buildChannel + "");
        // Removable storage becomes "1" or "0". The check reuses the cached StorageManager and
        // returns false below API 24.
        if (hasRemovableStorage(ctx) == true) {
            params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "1");
        } else {
            params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "0");
        }

        // The stored serial, channel, campaign, media source, referrer and ad set preferences each
        // default to "" when unset.
        String serial = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.serialKey, "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), serial);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.channelKey, ""));
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.campaignKey, ""));
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.mediaSourceKey, ""));
        String referrer = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.referrerKey, "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), referrer);
        // The value chosen depends on whether the stored referrer is empty. Both choices come from
        // AppConfig.xorDecode.
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                TextUtils.isEmpty(referrer) ? AppConfig.xorDecode(new byte[]{}, new byte[]{})
                        : AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.adSetKey, ""));
        // getCurrentUserId is called twice. A null or empty result leaves userId as "", so the
        // field is always a string.
        String userId = "";
        if (!TextUtils.isEmpty(SyncUtils.getCurrentUserId())) {
            userId = SyncUtils.getCurrentUserId();
        }

        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), userId);
        // Access state is "2" when SessionManager reports no access and "1" when it does, the same
        // inverted style as the background-restriction flag.
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                (!SessionManager.getInstance().hasAccess()) ? "2" : "1");
        return params;
    }

    /**
     * Sends EVENT_INT_TEXT with the status as a decimal string and the trigger unchanged.
     */
    public static void reportIntText(int status, String trigger) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_INT_TEXT);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), status + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), trigger);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_NINE_FIELDS with the code as a decimal string, then name and seven values
     * unchanged.
     */
    public static void reportNineFields(int code, String name, String value1, String value2, String value3, String value4, String value5, String value6, String value7) {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_NINE_FIELDS);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), code + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), name);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), value1);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), value2);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), value3);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), value4);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), value5);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), value6);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), value7);
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_TWO_INTS with x and y as decimal strings, e.g. (3, 4) becomes "3" and "4".
     */
    public static void reportTwoInts(int x, int y) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_TWO_INTS);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), x + "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), y + "");
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_ACTION with six literal empty strings and the stored action state, which
     * defaults to "0". It is the no-argument form of the blank action reports.
     */
    public static void reportEmptyDefault() {
        Map<String, String> params = buildBaseParams(App.getInstance().getApplicationContext());
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_ACTION);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "");
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), DefaultPrefs.getString3(App.getSharedContext(),
                EncodedStringTable.actionStateKey, "0"));
        Reporter.sendReport(params);
    }

    /**
     * Sends EVENT_ACTION_CODE with only the code, as a decimal string. reportActionCode sends the
     * same type with a trigger as well.
     */
    public static void reportIntOnlyCode(int code) {
        Context ctx = App.getInstance().getApplicationContext();
        Map<String, String> params = Reporter.buildBaseParams(ctx);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), Constants.EVENT_ACTION_CODE);
        params.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), code + "");
        Reporter.sendReport(params);
    }

    public static void noopReport(String event, String value, String extra) {
    }
}
