/*
 * Builds and sends the app's multipart form requests. Each fetch or query method starts from
 * commonParams(), adds its own text fields under keys from AppConfig.xorDecode, and enqueues the
 * matching ApiService call from NetworkClient.getInstance() with the caller's handler, so results
 * arrive asynchronously. Several methods share the static SessionManager.currentTag. They cap it
 * at 2000 characters in place, then add one more field holding Crypto.encrypt of the tag's bytes
 * together with SU.ig2 of the same tag. searchSuggest is a plain GET whose callback measures
 * round-trip time, and isAccepted reads a stored boolean flag.
 */
package app.counters;

import android.text.TextUtils;

import com.libsign.libsign.SU;
import com.draviria.telesim.base.App;
import com.draviria.telesim.data.bean.ICallbackWord;
import com.draviria.telesim.data.bean.ChannelResponse;
import com.draviria.telesim.data.bean.ReplayResponse;
import com.draviria.telesim.data.bean.ChannelResponse2;
import com.draviria.telesim.data.bean.MatchDetailResponse;
import com.draviria.telesim.data.bean.HomeSectionResponse;
import com.draviria.telesim.data.bean.SearchResponse;
import com.draviria.telesim.data.bean.ReplyResponse;
import com.draviria.telesim.data.bean.SignUpResponse;
import com.draviria.telesim.data.bean.ScheduleResponse;
import com.draviria.telesim.data.bean.NflListResponse;
import com.draviria.telesim.data.bean.HomeResponse2;
import com.draviria.telesim.data.bean.PageResponse2;
import com.draviria.telesim.data.bean.ChannelListResponse2;
import com.draviria.telesim.data.bean.ChannelFilterResponse;
import com.draviria.telesim.data.bean.MatchResponse;
import com.draviria.telesim.data.bean.TokenResponse;

import retrofit2.Call;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.config.SessionManager;
import app.net.ResponseHandler;
import app.net.api.HttpRequestHelper;
import app.util.Crypto;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.AppConfig;
import app.util.Reporter;
import app.util.ShareHelper;
import app.util.TextFormatter;

public class ApiRequests {
/**
 * Sends the channel id, the user id and the encoded session tag. Any exception thrown while the
 * map is built or the call is enqueued is caught and dropped, so the handler then receives no
 * callback at all.
 */
public static void fetchMatch(String channelId, String userId, ResponseHandler<MatchResponse> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, channelId));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, userId));
        // The cap writes back into the shared static field, so every later request also sees the
        // shortened tag. For example, a 2500-character tag becomes its first 2000 characters. It
        // runs before the encrypt step, so both arguments to Crypto.encrypt come from the same
        // trimmed value.
        if (SessionManager.currentTag.length() > 2000) {
            SessionManager.currentTag = SessionManager.currentTag.substring(0, 2000);
        }
        // getBytes() with no argument uses the platform default charset. SU.ig2 receives the same
        // trimmed string whose bytes are encrypted.
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, Crypto.encrypt(SessionManager.currentTag.getBytes(), SU.ig2(SessionManager.currentTag))));
        NetworkClient.getInstance().postMatch(map).enqueue(handler);
    } catch (Exception e) {
    }
}

/**
 * Same flow as fetchMatch, with the extra label field. The order of the put calls does not decide
 * the order of the parts, because the map is a HashMap.
 */
public static void fetchMatchDetail(String channelId, String userId, String label, ResponseHandler<MatchDetailResponse> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, channelId));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, label));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, userId));
        if (SessionManager.currentTag.length() > 2000) {
            SessionManager.currentTag = SessionManager.currentTag.substring(0, 2000);
        }
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, Crypto.encrypt(SessionManager.currentTag.getBytes(), SU.ig2(SessionManager.currentTag))));
        NetworkClient.getInstance().postMatchDetail(map).enqueue(handler);
    } catch (Exception e) {
    }
}

/**
 * Sends the caller's value and one fixed decoded value. No session-tag field is added here.
 */
public static void queryStatus(String value, ResponseHandler<ScheduleResponse> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, value));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        NetworkClient.getInstance().postStatus(map).enqueue(handler);
    } catch (Exception e) {
    }
}

/**
 * Sends the day, the page and the tab id as text parts, with no session-tag field. Empty strings
 * are sent as they are.
 */
public static void fetchSchedule(String day, String page, String tabId, ResponseHandler<ScheduleResponse> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, day));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, page));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, tabId));
        NetworkClient.getInstance().postSchedule(map).enqueue(handler);
    } catch (Exception e) {
    }
}

/**
 * Both ints are turned into text with String.valueOf, for example 20 becomes "20". The third field
 * is always the literal "1", whatever the arguments are.
 */
public static void fetchList(String firstValue, String secondValue, int firstNumber, int secondNumber, ResponseHandler<ChannelListResponse2> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, firstValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, secondValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, "1"));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, String.valueOf(secondNumber)));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, String.valueOf(firstNumber)));
        if (SessionManager.currentTag.length() > 2000) {
            SessionManager.currentTag = SessionManager.currentTag.substring(0, 2000);
        }
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, Crypto.encrypt(SessionManager.currentTag.getBytes(), SU.ig2(SessionManager.currentTag))));
        NetworkClient.getInstance().postList(map).enqueue(handler);
    } catch (Exception e) {
    }
}

/**
 * Sends the three caller strings unchanged, on top of the common parameters.
 */
public static void fetchTabPage(String tabId, String page, String tabType, ResponseHandler<PageResponse2> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, tabId));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, page));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, tabType));
        NetworkClient.getInstance().postTabPage(map).enqueue(handler);
    } catch (Exception e) {
    }
}

/**
 * The int page is sent as decimal text, so page 3 becomes "3". A fixed decoded value is sent
 * alongside it.
 */
public static void fetchNflList(String tabId, int page, ResponseHandler<NflListResponse> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, tabId));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, String.valueOf(page)));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        NetworkClient.getInstance().postNflList(map).enqueue(handler);
    } catch (Exception e) {
    }
}

/**
 * Sends only the shared parameters from commonParams(), with nothing specific to this call.
 */
public static void fetchConfig(ResponseHandler<HomeResponse2> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        NetworkClient.getInstance().postConfig(map).enqueue(handler);
    } catch (Exception e) {
    }
}

/**
 * Sends the page string plus three fixed decoded values. The pageSize argument is not put into the
 * map.
 */
public static void fetchHomeFeed(String page, String pageSize, ResponseHandler<HomeResponse2> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, page));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        NetworkClient.getInstance().postHomeFeed(map).enqueue(handler);
    } catch (Exception e) {
    }
}

/**
 * "" + page gives the same text as String.valueOf(page), so 2 becomes "2". The tag is capped and
 * encoded, exactly as in fetchMatch.
 */
public static void fetchFilteredChannels(String firstFilter, String secondFilter, String thirdFilter, int page, int pageSize, ResponseHandler<ChannelFilterResponse> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, firstFilter));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, secondFilter));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, thirdFilter));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, "" + page));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, "" + pageSize));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        if (SessionManager.currentTag.length() > 2000) {
            SessionManager.currentTag = SessionManager.currentTag.substring(0, 2000);
        }
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, Crypto.encrypt(SessionManager.currentTag.getBytes(), SU.ig2(SessionManager.currentTag))));
        NetworkClient.getInstance().postChannelFilter(map).enqueue(handler);
    } catch (Exception e) {
    }
}

/**
 * filterName is optional. TextUtils.isEmpty is true for both null and "", so in either case the
 * field is left out of the request entirely.
 */
public static void fetchTabContent(String tabId, String page, String sectionId, String filterName, ResponseHandler<HomeResponse2> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, tabId));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, page));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, sectionId));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        if (!TextUtils.isEmpty(filterName)) {
            map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, filterName));
        }
        NetworkClient.getInstance().postTabContent(map).enqueue(handler);
    } catch (Exception e) {
    }
}

/**
 * Sends the topic id, the video type and the replay type, then the capped and encoded session tag.
 */
public static void fetchReplay(String topicId, String videoType, String replayType, ResponseHandler<ReplayResponse> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, topicId));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, videoType));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, replayType));
        if (SessionManager.currentTag.length() > 2000) {
            SessionManager.currentTag = SessionManager.currentTag.substring(0, 2000);
        }
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, Crypto.encrypt(SessionManager.currentTag.getBytes(), SU.ig2(SessionManager.currentTag))));
        NetworkClient.getInstance().postReplay(map).enqueue(handler);
    } catch (Exception e) {
    }
}

/**
 * Sends a single caller value plus the capped and encoded session tag.
 */
public static void fetchToken(String value, ResponseHandler<TokenResponse> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, value));
        if (SessionManager.currentTag.length() > 2000) {
            SessionManager.currentTag = SessionManager.currentTag.substring(0, 2000);
        }
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, Crypto.encrypt(SessionManager.currentTag.getBytes(), SU.ig2(SessionManager.currentTag))));
        NetworkClient.getInstance().postToken(map).enqueue(handler);
    } catch (Exception e) {
    }
}

/**
 * Here the tag is used as it stands, with no 2000-character cap applied first.
 */
public static void fetchReplies(String id, ResponseHandler<ReplyResponse> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, id));
        Call<ReplyResponse> call = NetworkClient.getInstance().postReplies(map);
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, Crypto.encrypt(SessionManager.currentTag.getBytes(), SU.ig2(SessionManager.currentTag))));
        call.enqueue(handler);
    } catch (Exception e) {
    }
}

/**
 * Sends the replay id, the section id and the page as text, with no session-tag field.
 */
public static void fetchReplaySection(String replayId, String sectionId, String page, ResponseHandler<HomeSectionResponse> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, replayId));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, sectionId));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, page));
        NetworkClient.getInstance().postReplaySection(map).enqueue(handler);
    } catch (Exception e) {
    }
}

/**
 * The search word and the type are sent as given. The page and page size become decimal text,
 * together with two fixed decoded values and the encoded tag.
 */
public static void fetchSearchResults(String word, String type, int page, int pageSize, ResponseHandler<ChannelResponse2> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, word));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, "" + page));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, "" + pageSize));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, type));
        if (SessionManager.currentTag.length() > 2000) {
            SessionManager.currentTag = SessionManager.currentTag.substring(0, 2000);
        }
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, Crypto.encrypt(SessionManager.currentTag.getBytes(), SU.ig2(SessionManager.currentTag))));
        NetworkClient.getInstance().postSearch(map).enqueue(handler);
    } catch (Exception e) {
    }
}

/**
 * Sends one fixed decoded value plus the capped and encoded session tag. It takes no caller input
 * apart from the handler.
 */
public static void fetchHotWords(ResponseHandler<ChannelResponse> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        if (SessionManager.currentTag.length() > 2000) {
            SessionManager.currentTag = SessionManager.currentTag.substring(0, 2000);
        }
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, Crypto.encrypt(SessionManager.currentTag.getBytes(), SU.ig2(SessionManager.currentTag))));
        NetworkClient.getInstance().postHotWords(map).enqueue(handler);
    } catch (Exception e) {
    }
}

/**
 * Builds a new map on every call, so what one request adds never leaks into another. Each value
 * becomes a RequestBody with no media type. A later put under the same key replaces the earlier
 * part.
 */
public static HashMap<String, RequestBody> commonParams() {
        HashMap<String, RequestBody> map = new HashMap<>();
        // Whatever HttpRequestHelper returns becomes the base of every request built in this
        // class.
        Map<String, String> params = HttpRequestHelper.buildCommonParams();

        // 遍历Map中的每个键值对
        for (Map.Entry<String, String> entry : params.entrySet()) {
        String key = entry.getKey();
        String value = entry.getValue();
        // 将String类型的值转换为RequestBody
        RequestBody requestBody = RequestBody.create(null, value);
        // 将RequestBody放入HashMap中
        map.put(key, requestBody);
        }

        return map;
}

/**
 * The listener is attached before enqueue, so it is in place before any response can arrive. No
 * common parameters or session tag are added, because this call uses a query string rather than a
 * part map.
 */
public static void searchSuggest(String command, ICallbackWord<SearchResponse> cb) {
        final long startTime = System.currentTimeMillis();
        final Call call = NetworkClient.getInstance().suggest(command);
        cb.setListener(new ICallbackWord.OnGetResponseTime() {
@Override
public void onResponseTime(long endTime) {
        // Elapsed time in seconds, assuming endTime comes from the same millisecond clock as
        // startTime. For example, a start of 1000 and an end of 2500 gives 1.5.
        double responseTime = (double) (endTime - startTime) / 1000.0d;
        String format = TextFormatter.format(AppConfig.xorDecode(new byte[]{}, new byte[]{}), responseTime);
        // Passes the request URL, ShareHelper.encodeFormBody(call) and the formatted time to
        // Reporter.noopReport.
        Reporter.noopReport(call.request()
        .url().toString(), ShareHelper.encodeFormBody(call), format);
        }
        });
        call.enqueue(cb);
}

/**
 * Returns false when no value has been stored under EncodedStringTable.encodedK0.
 */
public static boolean isAccepted() {
        return DefaultPrefs.getBoolean2(App.getInstance(), EncodedStringTable.encodedK0, false);
}

/**
 * Unlike the fetch methods, this one has no try/catch, so exceptions reach the caller. path must
 * not be null, because isEmpty() is called on it directly. optionalValue is skipped when it is
 * null or empty.
 */
public static void uploadFile(String firstValue, String secondValue, String thirdValue, String fourthValue, final String path, int number, String optionalValue, ResponseHandler<SignUpResponse> handler) {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, firstValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, secondValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, thirdValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, fourthValue));
        if (!TextUtils.isEmpty(optionalValue)) {
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, optionalValue));
        }
        // The int is sent as decimal text, for example 5 becomes "5".
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, String.valueOf(number)));
        // The file part is only sent when a path is given
        MultipartBody.Part filePart = null;
        // With an empty path, filePart stays null, and Retrofit omits a null @Part from the
        // request.
        if (!path.isEmpty()) {
        File file = new File(path);
        // OkHttp reads the file when the request body is written, not at this line. The media type
        // comes from a decoded string.
        RequestBody requestFile = RequestBody.create(MediaType.parse(AppConfig.xorDecode(new byte[]{}, new byte[]{})), file);
        // file.getName() gives only the last path segment, so "/x/y/photo.jpg" is sent as
        // "photo.jpg".
        filePart = MultipartBody.Part.createFormData(AppConfig.xorDecode(new byte[]{}, new byte[]{}), file.getName(), requestFile);
        }
        NetworkClient.getInstance().postFile(map, filePart)
                .enqueue(handler);
}
}
