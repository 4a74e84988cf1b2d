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
public static void uploadLog(String firstValue, String secondValue, ResponseHandler<MatchResponse> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, firstValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, secondValue));
        if (SessionManager.currentTag.length() > 2000) {
            SessionManager.currentTag = SessionManager.currentTag.substring(0, 2000);
        }
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, Crypto.encrypt(SessionManager.currentTag.getBytes(), SU.ig2(SessionManager.currentTag))));
        NetworkClient.getInstance().postLog(map).enqueue(handler);
    } catch (Exception e) {
    }
}

public static void submitFeedback(String firstValue, String secondValue, String thirdValue, ResponseHandler<MatchDetailResponse> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, firstValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, thirdValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, secondValue));
        if (SessionManager.currentTag.length() > 2000) {
            SessionManager.currentTag = SessionManager.currentTag.substring(0, 2000);
        }
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, Crypto.encrypt(SessionManager.currentTag.getBytes(), SU.ig2(SessionManager.currentTag))));
        NetworkClient.getInstance().postFeedback(map).enqueue(handler);
    } catch (Exception e) {
    }
}

public static void queryStatus(String value, ResponseHandler<ScheduleResponse> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, value));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        NetworkClient.getInstance().postStatus(map).enqueue(handler);
    } catch (Exception e) {
    }
}

public static void submitRecord(String firstValue, String secondValue, String thirdValue, ResponseHandler<ScheduleResponse> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, firstValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, secondValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, thirdValue));
        NetworkClient.getInstance().postRecord(map).enqueue(handler);
    } catch (Exception e) {
    }
}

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

public static void fetchInfo(String firstValue, String secondValue, String thirdValue, ResponseHandler<PageResponse2> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, firstValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, secondValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, thirdValue));
        NetworkClient.getInstance().postInfo(map).enqueue(handler);
    } catch (Exception e) {
    }
}

public static void fetchDetail(String value, int number, ResponseHandler<NflListResponse> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, value));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, String.valueOf(number)));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        NetworkClient.getInstance().postDetail(map).enqueue(handler);
    } catch (Exception e) {
    }
}

public static void fetchConfig(ResponseHandler<HomeResponse2> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        NetworkClient.getInstance().postConfig(map).enqueue(handler);
    } catch (Exception e) {
    }
}

public static void checkUpdate(String firstValue, String secondValue, ResponseHandler<HomeResponse2> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, firstValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        NetworkClient.getInstance().postUpdate(map).enqueue(handler);
    } catch (Exception e) {
    }
}

public static void queryPage(String firstValue, String secondValue, String thirdValue, int firstNumber, int secondNumber, ResponseHandler<ChannelFilterResponse> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, firstValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, secondValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, thirdValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, "" + firstNumber));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, "" + secondNumber));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        if (SessionManager.currentTag.length() > 2000) {
            SessionManager.currentTag = SessionManager.currentTag.substring(0, 2000);
        }
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, Crypto.encrypt(SessionManager.currentTag.getBytes(), SU.ig2(SessionManager.currentTag))));
        NetworkClient.getInstance().postQuery(map).enqueue(handler);
    } catch (Exception e) {
    }
}

public static void sendMessage(String firstValue, String secondValue, String thirdValue, String optionalValue, ResponseHandler<HomeResponse2> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, firstValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, secondValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, thirdValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        if (!TextUtils.isEmpty(optionalValue)) {
            map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, optionalValue));
        }
        NetworkClient.getInstance().postMessage(map).enqueue(handler);
    } catch (Exception e) {
    }
}

public static void uploadData(String firstValue, String secondValue, String thirdValue, ResponseHandler<ReplayResponse> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, firstValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, secondValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, thirdValue));
        if (SessionManager.currentTag.length() > 2000) {
            SessionManager.currentTag = SessionManager.currentTag.substring(0, 2000);
        }
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, Crypto.encrypt(SessionManager.currentTag.getBytes(), SU.ig2(SessionManager.currentTag))));
        NetworkClient.getInstance().postData(map).enqueue(handler);
    } catch (Exception e) {
    }
}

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

public static void fetchUser(String value, ResponseHandler<ReplyResponse> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, value));
        Call<ReplyResponse> call = NetworkClient.getInstance().postUser(map);
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, Crypto.encrypt(SessionManager.currentTag.getBytes(), SU.ig2(SessionManager.currentTag))));
        call.enqueue(handler);
    } catch (Exception e) {
    }
}

public static void submitOrder(String firstValue, String secondValue, String thirdValue, ResponseHandler<HomeSectionResponse> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, firstValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, secondValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, thirdValue));
        NetworkClient.getInstance().postOrder(map).enqueue(handler);
    } catch (Exception e) {
    }
}

public static void fetchHistory(String firstValue, String secondValue, int firstNumber, int secondNumber, ResponseHandler<ChannelResponse2> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, firstValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, "" + firstNumber));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, "" + secondNumber));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, secondValue));
        if (SessionManager.currentTag.length() > 2000) {
            SessionManager.currentTag = SessionManager.currentTag.substring(0, 2000);
        }
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, Crypto.encrypt(SessionManager.currentTag.getBytes(), SU.ig2(SessionManager.currentTag))));
        NetworkClient.getInstance().postHistory(map).enqueue(handler);
    } catch (Exception e) {
    }
}

public static void fetchAgreement(ResponseHandler<ChannelResponse> handler) {
    try {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        if (SessionManager.currentTag.length() > 2000) {
            SessionManager.currentTag = SessionManager.currentTag.substring(0, 2000);
        }
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, Crypto.encrypt(SessionManager.currentTag.getBytes(), SU.ig2(SessionManager.currentTag))));
        NetworkClient.getInstance().postAgreement(map).enqueue(handler);
    } catch (Exception e) {
    }
}

public static HashMap<String, RequestBody> commonParams() {
        HashMap<String, RequestBody> map = new HashMap<>();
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

public static void searchSuggest(String command, ICallbackWord<SearchResponse> cb) {
        final long startTime = System.currentTimeMillis();
        final Call call = NetworkClient.getInstance().suggest(command);
        cb.setListener(new ICallbackWord.OnGetResponseTime() {
@Override
public void onResponseTime(long endTime) {
        double responseTime = (double) (endTime - startTime) / 1000.0d;
        String format = TextFormatter.format(AppConfig.xorDecode(new byte[]{}, new byte[]{}), responseTime);
        Reporter.noopReport(call.request()
        .url().toString(), ShareHelper.encodeFormBody(call), format);
        }
        });
        call.enqueue(cb);
}

public static boolean isAccepted() {
        return DefaultPrefs.getBoolean2(App.getInstance(), EncodedStringTable.encodedK0, false);
}

public static void uploadFile(String firstValue, String secondValue, String thirdValue, String fourthValue, final String path, int number, String optionalValue, ResponseHandler<SignUpResponse> handler) {
        HashMap<String, RequestBody> map = commonParams();
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, firstValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, secondValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, thirdValue));
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, fourthValue));
        if (!TextUtils.isEmpty(optionalValue)) {
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, optionalValue));
        }
        map.put(AppConfig.xorDecode(new byte[]{}, new byte[]{}), RequestBody.create(null, String.valueOf(number)));
        // The file part is only sent when a path is given
        MultipartBody.Part filePart = null;
        if (!path.isEmpty()) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse(AppConfig.xorDecode(new byte[]{}, new byte[]{})), file);
        filePart = MultipartBody.Part.createFormData(AppConfig.xorDecode(new byte[]{}, new byte[]{}), file.getName(), requestFile);
        }
        NetworkClient.getInstance().postFile(map, filePart)
                .enqueue(handler);
}
}
