package com.hyphenate.easeui.interfaces;

/** Stand-in for the app's EaseUI OnSendClickListener (stubs/, not the real SDK): what the chat room
 *  fragment tells the screen that hosts it. */
public interface OnSendClickListener {
    /** A message was to be sent while the chat client is not logged in. */
    void onSendClick();

    void onSendWelcomeMsg();

    /** A user joined the room. */
    void onMemberJoined();

    /** A user left the room. */
    void onMemberExited();

    void onHeaderClick();

    /** The room's messages were loaded, or one was sent. */
    void onLoadDataSuccess();

    /** Whether the host's user is logged in to the app. */
    boolean getLoginType();

    /** The host user's subscription level: 0 without access. */
    int getSubType();
}
