package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;

/** Stand-in for the Easemob chat SDK's EMClient (stubs/, not the real SDK): keeps who is logged in,
 *  in this process only, and holds the chat, chat room and user info managers. No server is asked:
 *  any non-empty user name and password log in once the client is initialised with an app key. */
public class EMClient {
    /** Error codes of this stand-in. */
    public static final int ERROR_NOT_INITIALIZED = 1;
    public static final int ERROR_INVALID_USER = 2;
    public static final int ERROR_NOT_LOGGED_IN = 3;

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager(this);
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager(this);
    private EMOptions options;
    private String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, EMOptions options) {
        this.options = options;
    }

    public synchronized boolean isLoggedIn() {
        return currentUser != null;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public void login(String username, String password, EMCallBack callback) {
        int error = 0;
        synchronized (this) {
            if (options == null || TextUtils.isEmpty(options.getAppKey())) {
                error = ERROR_NOT_INITIALIZED;
            } else if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                error = ERROR_INVALID_USER;
            } else {
                currentUser = username;
            }
        }
        if (error == ERROR_NOT_INITIALIZED) {
            callback.onError(error, "The chat client is not initialised");
        } else if (error == ERROR_INVALID_USER) {
            callback.onError(error, "User name or password is empty");
        } else {
            callback.onSuccess();
        }
    }

    /** Logs out, leaving every chat room the user is in. */
    public void logout(boolean unbindToken) {
        String user;
        synchronized (this) {
            user = currentUser;
            currentUser = null;
        }
        if (user != null) {
            chatroomManager.leaveAll(user);
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }
}
