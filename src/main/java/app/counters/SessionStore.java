/*
 * Keeps process-wide state in memory: objects keyed by string, CounterState sessions keyed by
 * label, and a current token that starts as "". getInstance is synchronized; the maps are plain
 * HashMaps.
 */
package app.counters;

import java.util.HashMap;
import java.util.Map;

public class SessionStore {

    public Map<String, Object> values;
    public Map<String, CounterState> sessions;
    public String currentToken;

    public SessionStore() {
        this.values = new HashMap<>();
        this.sessions = new HashMap<>();
        this.currentToken = "";
    }

    public static SessionStore instance;

    public static synchronized SessionStore getInstance() {
        if (instance == null) {
            instance = new SessionStore();
        }
        return instance;
    }

    /**
     * Returns the stored session, or creates one labeled with the identifier and stores it, so
     * repeated calls with one identifier share one object.
     */
    public CounterState getOrCreateSession(String identifier) {
        CounterState session = sessions.get(identifier);
        if (session == null) {
            session = new CounterState();
            session.setLabel(identifier);
            sessions.put(identifier, session);
        }
        return session;
    }

    /**
     * Returns the live map, so changes made through it change the store.
     */
    public Map<String, CounterState> getSessions() {
        return sessions;
    }

    public String getCurrentToken() {
        return currentToken;
    }

    /**
     * Keyed by getLabel(), so a session with the same label replaces the one stored; a null value
     * throws at getLabel.
     */
    public void putSession(CounterState value) {
        sessions.put(value.getLabel(), value);
    }

    public void removeValue(String key) {
        values.remove(key);
    }

    public void removeSession(String key) {
        sessions.remove(key);
    }

    /**
     * A missing key and a key mapped to null both give null.
     */
    public Object getValue(String key) {
        Object value = values.get(key);
        if (value == null) {
            return null;
        }
        return value;
    }

    public void putValue(String key, Object value) {
        values.put(key, value);
    }

    public void setCurrentToken(String value) {
        this.currentToken = value;
    }
}
