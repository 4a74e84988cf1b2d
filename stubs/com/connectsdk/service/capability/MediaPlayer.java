package com.connectsdk.service.capability;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

/** Stand-in for Connect SDK's MediaPlayer capability (stubs/, not the real SDK): the player of one
 *  device. It plays nothing; it records what it is told to play (URL, MIME type, title) until that
 *  media is closed. A device that is not connected refuses to play. */
public class MediaPlayer {

    public interface LaunchListener extends ResponseListener<MediaLaunchObject> {
    }

    /** What a successful {@link #playMedia} hands back: the session to close the media with. */
    public static class MediaLaunchObject {
        public final LaunchSession launchSession;

        public MediaLaunchObject(LaunchSession launchSession) {
            this.launchSession = launchSession;
        }
    }

    private final ConnectableDevice device;
    private LaunchSession session;
    private String mediaUrl;
    private String mimeType;
    private String title;

    public MediaPlayer(ConnectableDevice device) {
        this.device = device;
    }

    public void playMedia(String url, String mimeType, String title, String description, String iconSrc,
                          boolean shouldLoop, LaunchListener listener) {
        if (!device.isConnected()) {
            if (listener != null) {
                listener.onError(new ServiceCommandError("device not connected"));
            }
            return;
        }
        this.mediaUrl = url;
        this.mimeType = mimeType;
        this.title = title;
        this.session = new LaunchSession();
        if (listener != null) {
            listener.onSuccess(new MediaLaunchObject(session));
        }
    }

    /** Closes the media started with this session; an older or unknown session closes nothing. */
    public void closeMedia(LaunchSession launchSession, ResponseListener<Object> listener) {
        if (launchSession != null && launchSession == session) {
            session = null;
            mediaUrl = null;
            mimeType = null;
            title = null;
        }
        if (listener != null) {
            listener.onSuccess(null);
        }
    }

    /** Whether media is playing on the device (stand-in only). */
    public boolean isPlaying() {
        return session != null;
    }

    /** The URL the device was told to play, null when nothing plays (stand-in only). */
    public String getMediaUrl() {
        return mediaUrl;
    }

    /** The MIME type it was given (stand-in only). */
    public String getMimeType() {
        return mimeType;
    }

    /** The title it was given (stand-in only). */
    public String getTitle() {
        return title;
    }
}
