package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/** Stand-in for the Easemob chat SDK's EMMessageListener (stubs/, not the real SDK): told of every
 *  message the chat manager delivers. */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
