package app.shared.core.util.event;

/**
 * The context that report events from the prompt dialogs carry: a session id and four values,
 * empty until set.
 */
public class EventContext {
    private static EventContext instance;

    public String sessionId = "";
    public String deviceId = "";
    public String userId = "";
    public String appVersion = "";
    public String channel = "";

    public static synchronized EventContext getInstance() {
        if (instance == null) {
            instance = new EventContext();
        }
        return instance;
    }

    public String getSessionId() {
        return sessionId;
    }
}
