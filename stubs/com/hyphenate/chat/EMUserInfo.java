package com.hyphenate.chat;

/** Stand-in for the Easemob chat SDK's EMUserInfo (stubs/, not the real SDK): a user's public
 *  profile as the app sets it. */
public class EMUserInfo {
    /** The profile attributes that can be updated one at a time. */
    public enum EMUserInfoType {
        AVATAR_URL
    }

    private String userId;
    private String nickname;
    private String avatarUrl;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
