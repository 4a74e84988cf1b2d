/*
 * Casts a stream URL to a Connect SDK device: cast connects the device, a one-shot listener waits
 * for it to be ready, and play launches the media there. The launch session and the playing device
 * are shared state. They are set only when playback starts and cleared by disconnect, which a cast
 * to a different device calls first.
 */
package ext.app.base.util.cast;

import android.text.TextUtils;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import app.util.StorageHelper;

/**
 * The DLNA cast session: {@link #cast} connects to a device and hands it the stream's URL; once it
 * plays, the device is kept in StorageHelper.connectedDevice. Disconnecting closes the media, drops
 * the device and forgets it, so playback returns to the phone.
 */
public class DLNACastManager {

    public static DLNACastManager instance;

    /**
     * The session from the last successful playMedia; disconnect passes it to closeMedia.
     */
    public LaunchSession launchSession;

    public static DLNACastManager getInstance() {
        if (instance == null) {
            instance = new DLNACastManager();
        }
        return instance;
    }

    public void cast(final ConnectableDevice device, final String url, final String title, final CastListener listener) {
        // A missing device or URL fails at once, and the listener gets the device even when it is
        // null.
        if (device == null || TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onCastFailed(device);
            }
            return;
        }
        // Casting to the same device again skips the disconnect; a different one ends the current
        // session first.
        if (StorageHelper.connectedDevice != null && StorageHelper.connectedDevice != device) {
            disconnect();
        }
        device.addListener(new ConnectableDeviceListener() {
            @Override
            public void onDeviceReady(ConnectableDevice readyDevice) {
                // Removing itself first makes this listener one-shot, so a later event from the
                // same device does not replay or fail this cast.
                readyDevice.removeListener(this);
                play(readyDevice, url, title, listener);
            }

            @Override
            public void onDeviceDisconnected(ConnectableDevice lostDevice) {
                lostDevice.removeListener(this);
                if (listener != null) {
                    listener.onCastFailed(lostDevice);
                }
            }
        });
        device.connect();
    }

    private void play(final ConnectableDevice device, String url, String title, final CastListener listener) {
        // Picks HLS for any URL containing .m3u8, such as a path ending live.m3u8?t=1; every other
        // URL is sent as MP4.
        String mimeType = url.contains(".m3u8") ? "application/x-mpegURL" : "video/mp4";
        device.getMediaPlayer().playMedia(url, mimeType, title, "", "", false, new MediaPlayer.LaunchListener() {
            @Override
            public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                launchSession = object.launchSession;
                // Recorded only after success, so a failed cast never becomes the device that
                // disconnect closes.
                StorageHelper.connectedDevice = device;
                if (listener != null) {
                    listener.onCastStarted(device);
                }
            }

            @Override
            public void onError(ServiceCommandError error) {
                // On failure the device is dropped and never recorded.
                device.disconnect();
                if (listener != null) {
                    listener.onCastFailed(device);
                }
            }
        });
    }

    public void disconnect() {
        ConnectableDevice device = StorageHelper.connectedDevice;
        if (device != null) {
            device.getMediaPlayer().closeMedia(launchSession, null);
            device.disconnect();
        }
        // Cleared even when there is no device, so a stale session is never closed later.
        launchSession = null;
        StorageHelper.connectedDevice = null;
    }

    public interface CastListener {
        void onCastStarted(ConnectableDevice device);

        void onCastFailed(ConnectableDevice device);
    }
}
