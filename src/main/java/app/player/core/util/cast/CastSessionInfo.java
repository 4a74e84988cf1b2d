package app.player.core.util.cast;

import java.util.UUID;

/**
 * What the report events of the cast pages carry: the id of the cast session and the program being
 * cast. {@link #start} opens a new session when the cast page opens; the values are empty until then.
 */
public class CastSessionInfo {
    private static CastSessionInfo instance;

    public String sessionId = "";
    /** Id of the channel or replay being cast. */
    public String videoId = "";
    public String episodeId = "";
    /** Name of the channel or replay being cast. */
    public String sourceName = "";
    /** Which player opened the cast page: the media type the player passes (1 live, 2 replay). */
    public String sourceId = "";

    public static synchronized CastSessionInfo getInstance() {
        if (instance == null) {
            instance = new CastSessionInfo();
        }
        return instance;
    }

    public void start(String videoId, String sourceName, int mediaType) {
        this.sessionId = UUID.randomUUID().toString();
        this.videoId = videoId == null ? "" : videoId;
        this.episodeId = "";
        this.sourceName = sourceName == null ? "" : sourceName;
        this.sourceId = String.valueOf(mediaType);
    }

    public String getSessionId() {
        return sessionId;
    }
}
