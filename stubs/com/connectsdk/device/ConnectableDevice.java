package com.connectsdk.device;

import com.connectsdk.service.capability.MediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Stand-in for Connect SDK's ConnectableDevice (stubs/, not the real SDK): a cast target known by
 *  the name it shows and the id of the service it was found through. Connecting needs no network: it
 *  succeeds at once and tells the listeners; its media player records what it is told to play. */
public class ConnectableDevice {
    private final String id = UUID.randomUUID().toString();
    private final String friendlyName;
    private final String serviceId;
    private final List<ConnectableDeviceListener> listeners = new ArrayList<>();
    private final MediaPlayer mediaPlayer = new MediaPlayer(this);
    private boolean connected;

    public ConnectableDevice(String friendlyName, String serviceId) {
        this.friendlyName = friendlyName;
        this.serviceId = serviceId;
    }

    public String getId() {
        return id;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    /** Connects and tells the listeners the device is ready. */
    public void connect() {
        connected = true;
        for (ConnectableDeviceListener listener : new ArrayList<>(listeners)) {
            listener.onDeviceReady(this);
        }
    }

    /** Disconnects, if connected, and tells the listeners. */
    public void disconnect() {
        if (!connected) {
            return;
        }
        connected = false;
        for (ConnectableDeviceListener listener : new ArrayList<>(listeners)) {
            listener.onDeviceDisconnected(this);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }
}
