package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Easemob chat SDK's EMMessage (stubs/, not the real SDK): a text message to a
 *  conversation (a chat room id), with string attributes. The sender is set when it is sent. */
public class EMMessage {
    private final String to;
    private final String text;
    private final Map<String, String> attributes = new HashMap<>();
    private String from;

    private EMMessage(String text, String to) {
        this.text = text;
        this.to = to;
    }

    public static EMMessage createTextSendMessage(String content, String to) {
        return new EMMessage(content, to);
    }

    public String getFrom() {
        return from;
    }

    void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public String getText() {
        return text;
    }

    public synchronized void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public synchronized String getStringAttribute(String key, String defaultValue) {
        String value = attributes.get(key);
        return value != null ? value : defaultValue;
    }
}
