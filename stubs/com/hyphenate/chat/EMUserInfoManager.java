package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Easemob chat SDK's EMUserInfoManager (stubs/, not the real SDK): keeps each
 *  user's profile in memory; only the logged-in user's own can be updated. */
public class EMUserInfoManager {
    private final EMClient client;
    private final Map<String, EMUserInfo> infos = new HashMap<>();

    EMUserInfoManager(EMClient client) {
        this.client = client;
    }

    /** Replaces the logged-in user's profile; the callback gets that user's id. */
    public void updateOwnInfo(EMUserInfo info, EMValueCallBack<String> callback) {
        String user = client.getCurrentUser();
        if (user == null) {
            callback.onError(EMClient.ERROR_NOT_LOGGED_IN, "Not logged in");
            return;
        }
        synchronized (infos) {
            infos.put(user, info);
        }
        callback.onSuccess(user);
    }

    /** Sets one attribute of the logged-in user's profile; the callback gets the new value. */
    public void updateOwnInfoByAttribute(EMUserInfo.EMUserInfoType type, String value,
                                         EMValueCallBack<String> callback) {
        String user = client.getCurrentUser();
        if (user == null) {
            callback.onError(EMClient.ERROR_NOT_LOGGED_IN, "Not logged in");
            return;
        }
        synchronized (infos) {
            EMUserInfo info = infos.get(user);
            if (info == null) {
                info = new EMUserInfo();
                info.setUserId(user);
                infos.put(user, info);
            }
            if (type == EMUserInfo.EMUserInfoType.AVATAR_URL) {
                info.setAvatarUrl(value);
            }
        }
        callback.onSuccess(value);
    }
}
