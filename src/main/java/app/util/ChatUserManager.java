/*
 * Links the app's logged-in user to the Hyphenate chat client (EMClient). autoLogin fetches chat
 * credentials with the stored access token and passes them to login. login ends any existing
 * session first, posts an RxBus event once signed in, and then updateUserInfo pushes the nickname
 * and avatar. Successful profile updates are mirrored into EasePreferenceManager, keyed by user
 * id. getInstance creates the single manager lazily without locking.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.easeui.manager.EasePreferenceManager;
import com.draviria.telesim.base.App;
import com.draviria.telesim.data.bean.HomeResponse;

import java.lang.ref.WeakReference;

import app.net.api.ApiRequests;
import app.net.api.ResultCallback;

public class ChatUserManager {
    public WeakReference<Context> contextRef;
    public static ChatUserManager instance;

    public static ChatUserManager getInstance() {
        if (instance == null) {
            instance = new ChatUserManager();
        }
        return instance;
    }

    public void updateAvatar(
            String avatar
    ) {
        // An empty avatar is ignored. On success the stored value is the current user's user_face,
        // not the avatar argument, keyed by the chat user id plus a decoded suffix. Errors are
        // ignored.
        if (TextUtils.isEmpty(avatar)) return;
        EMClient.getInstance().userInfoManager().updateOwnInfoByAttribute(
                EMUserInfo.EMUserInfoType.AVATAR_URL,
                avatar,
                new EMValueCallBack<String>() {
                    @Override
                    public void onSuccess(String value) {
                        EasePreferenceManager.getInstance().putString(
                                EMClient.getInstance().getCurrentUser() + AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                                SyncUtils.getCurrentUser().user_face
                        );
                    }

                    @Override
                    public void onError(int error, String errorMsg) {

                    }
                }
        );
    }

    public void autoLogin() {
        // The access token comes from default preferences, read with an empty default.
        String accessToken = DefaultPrefs.getString3(App.getInstance(), EncodedStringTable.encodedI, "");
        ApiRequests.submitOptionalValue(SyncUtils.getCurrentUserId(),
                accessToken, new ResultCallback() {
                    @Override
                    public void onSuccess(int code, String bodyString) {
                        HomeResponse response = JsonUtils.fromJson2(bodyString, HomeResponse.class);
                        // login runs only when the response, its data and its hx block are all
                        // present; otherwise, or on an error, nothing happens.
                        if (response != null && response.getData3() != null && response.getData3().getHx() != null) {
                            ChatUserManager.getInstance().login(
                                    response.getData3().getHx().getUsername(),
                                    response.getData3().getHx().getPassword()
                            );
                        }
                    }

                    @Override
                    public void onError(int code, String bodyString) {

                    }
                });
    }

    public void logout() {
        if (EMClient.getInstance().isLoggedIn()) {
            EMClient.getInstance().logout(true);
        }
    }

    public void login(
            String username,
            String password
    ) {
        // An existing session is logged out before the new login, so the new credentials replace
        // it instead of colliding with it.
        if (EMClient.getInstance().isLoggedIn()) {
            EMClient.getInstance().logout(true);
        }
        EMClient.getInstance().login(username, password, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // The event is posted before the profile update is sent, so listeners run while
                // nickname and avatar may still be pending.
                RxBus.getDefault().post(EncodedStringTable.encodedS1);
                updateUserInfo(username);
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * update user info
     */
    public void updateUserInfo(String userId) {
        // Runs only when an app user is logged in. The chat profile is written for EMClient's
        // current user, but the preference keys use the userId argument.
        if (SyncUtils.hasLoggedInUser()) {
            EMUserInfo userInfo = new EMUserInfo();
            userInfo.setUserId(EMClient.getInstance().getCurrentUser());
            String nickname = "";
            // Later checks overwrite earlier ones, so user_name beats the masked email, which
            // beats the masked phone; a user with only a phone gets the masked phone.
            if (!TextUtils.isEmpty(SyncUtils.getCurrentUser().phone)) {
                nickname = maskPhone(SyncUtils.getCurrentUser().phone);
            }
            if (!TextUtils.isEmpty(SyncUtils.getCurrentUser().email)) {
                nickname = maskEmail(SyncUtils.getCurrentUser().email);
            }
            if (!TextUtils.isEmpty(SyncUtils.getCurrentUser().user_name)) {
                nickname = SyncUtils.getCurrentUser().user_name;
            }
            userInfo.setNickname(nickname);
            userInfo.setAvatarUrl(SyncUtils.getCurrentUser().user_face);
            String finalNickname = nickname;
            EMClient.getInstance().userInfoManager().updateOwnInfo(userInfo,
                    new EMValueCallBack<String>() {

                        @Override
                        public void onSuccess(String value) {
                            // Both preference entries are written only when the nickname is
                            // non-empty, so the avatar entry is skipped as well for users with no
                            // name, email or phone.
                            if (!TextUtils.isEmpty(finalNickname)) {
                                EasePreferenceManager.getInstance().putString(
                                        userId,
                                        finalNickname
                                );
                                EasePreferenceManager.getInstance().putString(
                                        userId + AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                                        SyncUtils.getCurrentUser().user_face
                                );
                            }
                        }

                        @Override
                        public void onError(int error, String errorMsg) {

                        }
                    });
        }
    }

    private String maskEmail(String original) {
        if (TextUtils.isEmpty(original)) return "";

        String subEmail = original.substring(2, original.length());
        StringBuilder emailBuilder = new StringBuilder();
        for (int i = 0; i < subEmail.length(); i++) {
            emailBuilder.append("*");
        }
        return original.replace(subEmail, emailBuilder.toString());
    }

    /**
     * Keeps the first two and last two characters, so "13812345678" becomes "13*******78".
     * Non-empty inputs shorter than four characters make substring throw.
     */
    private String maskPhone(String original) {
        if (TextUtils.isEmpty(original)) return "";

        String subPhone = original.substring(2, original.length() - 2);
        StringBuilder phoneBuilder = new StringBuilder();
        for (int i = 0; i < subPhone.length(); i++) {
            phoneBuilder.append("*");
        }
        return original.replace(subPhone, phoneBuilder.toString());
    }

}
