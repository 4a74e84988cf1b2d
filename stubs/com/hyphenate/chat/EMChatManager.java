package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the Easemob chat SDK's EMChatManager (stubs/, not the real SDK): keeps each
 *  conversation's messages in memory and delivers a sent message to every message listener, the
 *  sender's own included, as the server would echo it to the room. */
public class EMChatManager {
    private final EMClient client;
    private final Map<String, List<EMMessage>> conversations = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Sends as the logged-in user; fails when nobody is logged in. */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        String user = client.getCurrentUser();
        if (user == null) {
            if (callback != null) {
                callback.onError(EMClient.ERROR_NOT_LOGGED_IN, "Not logged in");
            }
            return;
        }
        message.setFrom(user);
        synchronized (conversations) {
            List<EMMessage> messages = conversations.get(message.getTo());
            if (messages == null) {
                messages = new ArrayList<>();
                conversations.put(message.getTo(), messages);
            }
            messages.add(message);
        }
        List<EMMessage> delivered = Collections.singletonList(message);
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(delivered);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The conversation's messages, oldest first. */
    public List<EMMessage> getMessages(String conversationId) {
        synchronized (conversations) {
            List<EMMessage> messages = conversations.get(conversationId);
            return messages == null ? new ArrayList<>() : new ArrayList<>(messages);
        }
    }
}
