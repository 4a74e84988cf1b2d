package com.hyphenate.easeui.manager;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Easemob EaseUI's EasePreferenceManager (stubs/, not the real SDK): the strings the
 *  app stores for the chat UI (a user's nickname under the user's id), kept in memory. */
public class EasePreferenceManager {
    private static final EasePreferenceManager INSTANCE = new EasePreferenceManager();

    private final Map<String, String> values = new HashMap<>();

    private EasePreferenceManager() {
    }

    public static EasePreferenceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void putString(String key, String value) {
        values.put(key, value);
    }

    public synchronized String getString(String key, String defaultValue) {
        String value = values.get(key);
        return value != null ? value : defaultValue;
    }
}
