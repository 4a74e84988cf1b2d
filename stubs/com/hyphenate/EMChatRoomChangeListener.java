package com.hyphenate;

/** Stand-in for the Easemob chat SDK's EMChatRoomChangeListener (stubs/, not the real SDK): told when
 *  a user joins or leaves a chat room. */
public interface EMChatRoomChangeListener {
    void onMemberJoined(String roomId, String participant);

    void onMemberExited(String roomId, String participant);
}
