/*
 * Keeps track of the signed-in user and moves play history and favorites between local storage and
 * the server. Users are stored in preferences as one JSON map from user id to UserInfo, next to a
 * separate current-id entry. saveUser writes both, while getCurrentUser and hasLoggedInUser read
 * them back through parseUserMap, and logout blanks the id but leaves the map. fetchSyncData pairs
 * a user with the server and saves the returned user. Depending on the msync flag, it then either
 * uploads local records built by the to*Record converters or clears local history and imports the
 * server's lists. Network results arrive through ResultCallback, and most failures there are
 * ignored.
 */
package app.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draviria.telesim.base.App;
import com.draviria.telesim.data.bean.CachedChannel;
import com.draviria.telesim.data.bean.ChannelListResponse2;
import com.draviria.telesim.data.bean.FavoriteRecentResponse;
import com.draviria.telesim.data.bean.PlayHistory;
import com.draviria.telesim.data.bean.PlayRecord;
import com.draviria.telesim.data.bean.PlayRecord2;
import com.draviria.telesim.data.bean.ResultResponse;
import com.draviria.telesim.data.bean.TypedIdBean;
import com.draviria.telesim.data.bean.UserInfo;
import com.draviria.telesim.data.bean.AppInfoResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.InterstitialAdController;
import app.config.SessionManager;
import app.history.HistoryManager;
import app.net.api.ApiRequests;
import app.net.api.ResultCallback;

/**
 * 用户同步工具类
 * 负责用户登录状态管理、数据同步等功能
 */
public class SyncUtils {

    /**
     * 获取同步数据
     * @param userId 用户ID
     */
    public static void fetchSyncData(String userId) {
        // 验证参数
        if (TextUtils.isEmpty(userId)) {
            // A null or empty id sends no request.
            return;
        }
        
        // 发起配对请求
        ApiRequests.submitPairE(userId, "1", new ResultCallback() {
            // The response is parsed into ResultResponse, and only a non-null data block counts as
            // a successful pairing.
            @Override
            public void onSuccess(int code, String data) {
                // 解析响应数据
                ResultResponse serviceData = JsonUtils.fromJson2(data, ResultResponse.class);
                
                if (serviceData.data != null) {
                    // 设置用户类型并保存
                    serviceData.data.logtype = "3";
                    // logtype "3" is set before saving so that the stored record carries it.
                    // Because no response is passed, saveUser keys the user by its own uid and
                    // does not touch the first-login flag. After saving, msync "0" uploads local
                    // records, "1" replaces local lists with the server's, and any other value
                    // does neither. The pairing event is posted in every case.
                    saveUser(null, serviceData.data);
                    
                    // 根据同步状态处理不同操作
                    if (TextUtils.equals(serviceData.data.msync, "0")) {
                        // 需要上传本地数据
                        SyncUtils.uploadLocalRecords();
                    } else if (TextUtils.equals(serviceData.data.msync, "1")) {
                        // 需要刷新远程数据
                        SyncUtils.refreshRemoteLists();
                    }
                    
                    // 发送事件通知
                    RxBus.getDefault().post(EncodedStringTable.EVENT_PAIR_LOGIN_SUCCESS);
                } else {
                    // 显示错误消息
                    ToastUtils.show(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int code, String message) {
                // 错误码为-2时提示
                if (code == -2) {
                    // Only code -2 shows a message, whose text is read from AppConfig by index;
                    // other errors stay silent.
                    ToastUtils.show(AppConfig.getInstance().getValueByIndex(334));
                }
            }
        });
    }

    /**
     * 获取当前登录用户信息
     * @return 当前登录的用户信息
     */
    public static UserInfo getCurrentUser() {
        // Starts from an empty UserInfo, so the caller gets a blank object instead of null when
        // nobody is logged in or reading preferences throws.
        UserInfo user = new UserInfo();
        try {
            // 检查用户是否已登录
            if (hasLoggedInUser()) {
                // 获取用户ID和信息
                String userId = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.PREF_CURRENT_UID, "");
                // The same two preferences are read and parsed again after hasLoggedInUser already
                // did so.
                String userInfoJson = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.PREF_USER_MAP, "");
                
                // 解析用户信息
                Map<String, UserInfo> userMap = parseUserMap(userInfoJson);
                // hasLoggedInUser has just confirmed this key exists, so the stored record for the
                // current id is returned.
                user = userMap.get(userId);
            }
        } catch (Exception e) {
            // 忽略异常
        }
        return user;
    }

    /**
     * 检查是否有已登录用户
     * @return 是否有已登录用户
     */
    public static boolean hasLoggedInUser() {
        // Logged in means a non-empty current id that is also a key in the stored map. An id whose
        // map entry is gone counts as logged out, and malformed JSON ends in the catch and returns
        // false.
        try {
            // 获取用户ID和信息
            String userId = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.PREF_CURRENT_UID, "");
            String userInfoJson = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.PREF_USER_MAP, "");
            
            // 验证数据有效性
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userInfoJson)) {
                Map<String, UserInfo> userMap = parseUserMap(userInfoJson);
                return userMap.containsKey(userId);
            }
        } catch (Exception e) {
            // 忽略异常
        }
        return false;
    }

    /**
     * 保存用户信息
     * @param response 登录响应
     * @param user 用户信息
     */
    public static void saveUser(AppInfoResponse response, UserInfo user) {
        // Without a response, the user's own uid is the key.
        String userId = user.uid;
        
        // 如果有响应数据，获取用户ID并更新用户信息
        if (response != null) {
            // With a response, the server's uid replaces user.uid and is written back into the
            // user. An empty server uid aborts the whole save. For example, user.uid "a" with
            // response uid "b" is stored under "b" with uid "b".
            userId = response.data.uid;
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            user.uid = userId;
        }
        
        try {
            // 获取已有用户信息列表
            String userInfoJson = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.PREF_USER_MAP, "");
            // Gson returns null for an empty string, so on the very first save the put below
            // throws and the catch branch writes a fresh map.
            Map<String, UserInfo> userMap = parseUserMap(userInfoJson);
            
            // 更新用户信息
            userMap.put(userId, user);
            
            // 转换为JSON并保存
            String updatedJson = JsonUtils.toJsonMap(userMap);
            // The map is written before the current id, so the id only points at a user once that
            // user's entry is stored.
            DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.PREF_USER_MAP, updatedJson);
            DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.PREF_CURRENT_UID, userId);
            
            // 如果是首次登录，设置标记
            if (response != null && !DefaultPrefs.getBoolean2(App.getSharedContext(), EncodedStringTable.PREF_HAS_LOGGED_IN, false)) {
                DefaultPrefs.putBoolean3(App.getSharedContext(), EncodedStringTable.PREF_HAS_LOGGED_IN, true);
            }
        } catch (Exception e) {
            // The new map holds only this user, so any other stored users are not carried over on
            // this path.
            try {
                // 异常处理：创建新的用户Map
                Map<String, UserInfo> newUserMap = new HashMap<>();
                newUserMap.put(userId, user);
                
                // 转换为JSON并保存
                String updatedJson = JsonUtils.toJsonMap(newUserMap);
                DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.PREF_USER_MAP, updatedJson);
                DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.PREF_CURRENT_UID, userId);
                
                // 如果是首次登录，设置标记
                if (response != null && !DefaultPrefs.getBoolean2(App.getSharedContext(), EncodedStringTable.PREF_HAS_LOGGED_IN, false)) {
                    DefaultPrefs.putBoolean3(App.getSharedContext(), EncodedStringTable.PREF_HAS_LOGGED_IN, true);
                }
            } catch (Exception ex) {
                // 忽略异常
            }
        }
    }

    /**
     * 注销用户
     * @param showAdIfAvailable 为true时发送事件通知
     */
    public static void logout(boolean showAdIfAvailable) {
        // 获取当前用户ID
        String userId = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.PREF_CURRENT_UID, "");
        
        // 发送注销请求
        ApiRequests.submitSingleD(userId, new ResultCallback() {
            // The server call is fire-and-forget; the local sign-out below runs at once without
            // waiting for it.
            @Override
            public void onSuccess(int code, String data) {
                // 不需要处理成功回调
            }

            @Override
            public void onError(int code, String message) {
                // 不需要处理错误回调
            }
        });
        
        // 清除用户信息
        DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.PREF_CURRENT_UID, "");
        // The session string is cleared as well. The user map stays, but hasLoggedInUser now
        // returns false because the current id is empty.
        DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.PREF_USER_SESSION, "");
        // The trial state is switched off on every logout.
        SessionManager.getInstance().setTrialEnabled(false);
        
        try {
            // 如果有广告加载完成，显示广告
            if (InterstitialAdController.getInstance().isInterstitialReady()) {
                // An interstitial is only shown if one is already loaded; nothing is loaded here.
                // Local history is then cleared with no completion callback.
                InterstitialAdController.getInstance().tryShowInterstitial(App.getSharedContext(), null);
            }
            
            // 清除历史记录
            HistoryManager.getInstance().clearAll(null);
            
            // 按参数发送事件通知
            if (showAdIfAvailable) {
                // Only the event depends on this flag; the ad above is attempted either way.
                RxBus.getDefault().post(EncodedStringTable.EVENT_LOGOUT);
            }
        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * 转换为最近播放记录
     * @param item 频道项
     * @return 播放记录
     */
    public static PlayRecord2 toRecentRecord(ChannelListResponse2.ChannelItem item) {
        // A recent channel becomes a record with vtype "0" and the channel id, while the programme
        // fields stay empty.
        PlayRecord2 record = new PlayRecord2();
        record.vtype = "0";
        record.cid = item.getId();
        record.pid = "";
        record.plid = "";
        record.partid = "";
        record.tabid = "";
        
        // 处理时间戳
        long timestamp = item.getInsertTime();
        String timeStr = String.valueOf(timestamp);
        // A 13-digit value is taken as milliseconds and cut to seconds, so 1234567890123 becomes
        // 1234567890. Values of any other length pass unchanged.
        if (timeStr.length() == 13) {
            timestamp = timestamp / 1000;
        }
        record.optime = String.valueOf(timestamp);
        
        record.pltime = "";
        record.dtime = "";
        return record;
    }

    /**
     * 转换为最近播放收藏请求
     * @param item 频道项
     * @return 类型ID请求
     */
    public static TypedIdBean toRecentFavoriteRequest(ChannelListResponse2.ChannelItem item) {
        // Type "0" is the same marker that channel records use for vtype.
        TypedIdBean request = new TypedIdBean();
        request.type = "0";
        request.id = item.getId();
        return request;
    }

    /**
     * 将用户JSON字符串转换为Map
     * @param json 用户JSON字符串
     * @return 用户Map
     */
    public static Map<String, UserInfo> parseUserMap(String json) {
        // The TypeToken keeps the generic Map<String, UserInfo> type so that Gson builds UserInfo
        // values and not plain maps. Null or empty input returns null, and malformed JSON throws.
        Type type = new TypeToken<Map<String, UserInfo>>() {}.getType();
        return new Gson().fromJson(json, type);
    }

    /**
     * 转换为历史记录
     * @param channel 已缓存频道
     * @return 播放记录
     */
    public static PlayRecord2 toHistoryRecord(CachedChannel channel) {
        // Same mapping as toRecentRecord, applied to a cached channel.
        PlayRecord2 record = new PlayRecord2();
        record.vtype = "0";
        record.cid = channel.getId();
        record.pid = "";
        record.plid = "";
        record.partid = "";
        record.tabid = "";
        
        // 处理时间戳
        long timestamp = channel.getInsertTime();
        String timeStr = String.valueOf(timestamp);
        // Same milliseconds-to-seconds cut as toRecentRecord.
        if (timeStr.length() == 13) {
            timestamp = timestamp / 1000;
        }
        record.optime = String.valueOf(timestamp);
        
        record.pltime = "";
        record.dtime = "";
        return record;
    }

    /**
     * 转换为收藏请求
     * @param channel 已缓存频道
     * @return 类型ID请求
     */
    public static TypedIdBean toFavoriteRequest(CachedChannel channel) {
        // Same shape as toRecentFavoriteRequest, taking its id from a cached channel.
        TypedIdBean request = new TypedIdBean();
        request.type = "0";
        request.id = channel.getId();
        return request;
    }

    /**
     * 转换为本地历史记录
     * @param history 播放历史
     * @return 播放记录
     */
    public static PlayRecord2 toLocalHistoryRecord(PlayHistory history) {
        PlayRecord2 record = new PlayRecord2();
        // cid is blank because these records point at programmes rather than channels.
        record.cid = "";
        
        // 根据媒体类型设置不同字段
        if (TextUtils.equals(history.getMtype(), AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            record.vtype = "2";
            record.pid = "";
            record.plid = history.getrId();
            record.partid = history.getCurPlayId();
        } else if (TextUtils.equals(history.getMtype(), AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            record.vtype = "1";
            record.pid = history.getrId();
            record.plid = "";
            record.partid = "";
        }
        
        record.tabid = history.getTabid();
        // Unlike the channel converters, optime is copied without the seconds cut.
        record.optime = String.valueOf(history.getInsertTime());
        record.pltime = "";
        record.dtime = "";
        return record;
    }

    /**
     * 转换为本地收藏请求
     * @param history 播放历史
     * @return 类型ID请求
     */
    public static TypedIdBean toLocalFavoriteRequest(PlayHistory history) {
        // Matching the first mtype gives type "1" and the second gives "2", both with rId as id.
        // No match returns a request with type and id unset.
        TypedIdBean request = new TypedIdBean();
        
        // 根据媒体类型设置不同字段
        if (TextUtils.equals(history.getMtype(), AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            request.type = "1";
            request.id = history.getrId();
        } else if (TextUtils.equals(history.getMtype(), AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            request.type = "2";
            request.id = history.getrId();
        }
        
        return request;
    }

    /**
     * 转换为进度记录
     * @param record 播放记录
     * @return 播放记录
     */
    public static PlayRecord2 toProgressRecord(PlayRecord record) {
        // Same mtype branching as toLocalHistoryRecord, with playback progress added.
        PlayRecord2 result = new PlayRecord2();
        result.cid = "";
        
        // 根据媒体类型设置不同字段
        if (TextUtils.equals(record.getMtype(), AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            result.vtype = "2";
            result.pid = "";
            result.plid = record.getrId();
            result.partid = record.getCurPlayId();
        } else if (TextUtils.equals(record.getMtype(), AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            result.vtype = "1";
            result.pid = record.getrId();
            result.plid = "";
            result.partid = "";
        }
        
        result.tabid = record.getTabid();
        result.optime = String.valueOf(record.getInsertTime());
        // String concatenation turns the progress values into the text fields the record uses.
        result.pltime = "" + record.getPlayProgress();
        result.dtime = "" + record.getTotalPlayProgress();
        return result;
    }

    /**
     * 转换为进度收藏请求
     * @param record 播放记录
     * @return 类型ID请求
     */
    public static TypedIdBean toProgressFavoriteRequest(PlayRecord record) {
        TypedIdBean request = new TypedIdBean();
        
        // 根据媒体类型设置不同字段
        if (TextUtils.equals(record.getMtype(), AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            request.type = "1";
            request.id = record.getrId();
        } else if (TextUtils.equals(record.getMtype(), AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            request.type = "2";
            request.id = record.getrId();
        }
        
        return request;
    }

    /**
     * 获取当前用户ID
     * @return 当前用户ID
     */
    public static String getCurrentUserId() {
        // Returns an empty string when nobody is logged in or after logout.
        return DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.PREF_CURRENT_UID, "");
    }

    /**
     * 保存下架引导的id
     * @param delistId 下架引导id
     */
    public static void saveDelistId(String delistId) {
        // An empty id is ignored, so a stored id is never blanked by this call.
        if (!TextUtils.isEmpty(delistId)) {
            DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.KEY_DELIST_ID, delistId);
        }
    }

    /**
     * 刷新远程数据
     */
    public static void refreshRemoteLists() {
        // 清除本地历史
        HistoryManager.getInstance().clearAll(new HistoryManager.DoneCallback() {
            // The server request is made only once the local clear reports done, so a clear still
            // running cannot wipe the imported entries.
            @Override
            public void onDone() {
                // 请求远程最近播放与收藏列表
                ApiRequests.submitDeviceFlag(new ResultCallback() {
                    @Override
                    public void onSuccess(int code, String data) {
                        // 解析响应数据
                        FavoriteRecentResponse flagData = JsonUtils.fromJson2(data, FavoriteRecentResponse.class);
                        // A null response or data block imports nothing and posts no event, which
                        // leaves local history empty.
                        if (flagData != null && flagData.getData() != null) {
                            // 导入最近播放和收藏列表
                            HistoryManager.getInstance().importRecents(flagData.getData().getRecent_list());
                            // Recents are imported first, then favorites, and the refresh event is
                            // posted after both.
                            HistoryManager.getInstance().importFavorites(flagData.getData().getFav_list());
                            
                            // 发送事件通知
                            RxBus.getDefault().post(EncodedStringTable.EVENT_REFRESH_USER_DATA);
                        }
                    }

                    // On error, local history stays cleared.
                    @Override
                    public void onError(int code, String message) {
                        // 不需要处理错误回调
                    }
                });
            }
        });
    }

    /**
     * 上传本地记录
     */
    public static void uploadLocalRecords() {
        AppConfig.xorDecode(new byte[]{}, new byte[]{});

        // 收集所有播放记录
        List<PlayRecord2> records = new ArrayList<>();
        
        // 添加最近播放记录
        List<ChannelListResponse2.ChannelItem> recentItems = HistoryManager.getInstance().getRecentChannels();
        // The first array holds recent channels, with null items skipped, followed by play
        // histories with progress, in that order.
        if (recentItems != null && recentItems.size() > 0) {
            for (ChannelListResponse2.ChannelItem item : recentItems) {
                if (item != null) {
                    PlayRecord2 record = SyncUtils.toRecentRecord(item);
                    records.add(record);
                }
            }
        }
        
        // 添加播放历史记录
        List<PlayRecord> historyItems = HistoryManager.getInstance().getPlayHistories();
        if (historyItems != null && historyItems.size() > 0) {
            for (PlayRecord historyItem : historyItems) {
                PlayRecord2 record = SyncUtils.toProgressRecord(historyItem);
                records.add(record);
            }
        }
        
        // 转换为JSON
        String jsonArray1 = JsonUtils.toJsonList(records);

        AppConfig.xorDecode(new byte[]{}, new byte[]{});

        // 收集所有收藏记录
        List<PlayRecord2> favorites = new ArrayList<>();
        
        // 添加收藏频道
        List<CachedChannel> favoriteChannels = HistoryManager.getInstance().getFavoriteChannels();
        // The second array holds favorite channels converted by toHistoryRecord, followed by
        // favorite programmes converted by toLocalHistoryRecord.
        if (favoriteChannels != null && favoriteChannels.size() > 0) {
            for (CachedChannel channel : favoriteChannels) {
                if (channel != null) {
                    PlayRecord2 favorite = SyncUtils.toHistoryRecord(channel);
                    favorites.add(favorite);
                }
            }
        }
        
        // 添加收藏历史
        List<PlayHistory> favoriteHistories = HistoryManager.getInstance().getFavoriteItems();
        if (favoriteHistories != null && favoriteHistories.size() > 0) {
            for (PlayHistory history : favoriteHistories) {
                PlayRecord2 favorite = SyncUtils.toLocalHistoryRecord(history);
                favorites.add(favorite);
            }
        }
        
        // 转换为JSON
        String jsonArray2 = JsonUtils.toJsonList(favorites);

        // 发送上传请求
        ApiRequests.submitDeviceAndPair(jsonArray1, jsonArray2, new ResultCallback() {
            // The upload is fire-and-forget, and local data is kept whatever the result.
            @Override
            public void onSuccess(int code, String data) {
                // 不需要处理成功回调
            }

            @Override
            public void onError(int code, String message) {
                // 不需要处理错误回调
            }
        });
    }
}
