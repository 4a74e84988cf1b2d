package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Connect SDK's DiscoveryManager (stubs/, not the real SDK): {@link #init} makes the one
 *  manager for the application context. It searches no network: the devices it finds are the ones it is
 *  given through {@link #addDevice}; while discovery runs, each given device is found and reported to the
 *  listeners. */
public class DiscoveryManager {
    private static DiscoveryManager instance;

    private final Context context;
    /** Devices given to this stand-in, as if they were on the network. */
    private final Map<String, ConnectableDevice> givenDevices = new LinkedHashMap<>();
    /** Devices found by discovery so far. */
    private final Map<String, ConnectableDevice> compatibleDevices = new LinkedHashMap<>();
    private final List<DiscoveryManagerListener> listeners = new ArrayList<>();
    private boolean running;

    private DiscoveryManager(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        instance = new DiscoveryManager(context.getApplicationContext());
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DiscoveryManager.init(Context) has not been called");
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /** Adds a listener; it hears at once of the devices already found. */
    public void addListener(DiscoveryManagerListener listener) {
        for (ConnectableDevice device : new ArrayList<>(compatibleDevices.values())) {
            listener.onDeviceAdded(this, device);
        }
        listeners.add(listener);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    /** Starts discovery: each given device not found yet is found now. */
    public void start() {
        running = true;
        for (ConnectableDevice device : new ArrayList<>(givenDevices.values())) {
            found(device);
        }
    }

    /** Stops discovery; the devices found stay listed. */
    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public Map<String, ConnectableDevice> getCompatibleDevices() {
        return new LinkedHashMap<>(compatibleDevices);
    }

    /** The stand-in's input: a device on the network. It is found at once while discovery runs. */
    public void addDevice(ConnectableDevice device) {
        givenDevices.put(device.getId(), device);
        if (running) {
            found(device);
        }
    }

    /** The stand-in's input: a device leaves the network; listeners hear that it is gone. */
    public void removeDevice(ConnectableDevice device) {
        givenDevices.remove(device.getId());
        if (compatibleDevices.remove(device.getId()) != null) {
            for (DiscoveryManagerListener listener : new ArrayList<>(listeners)) {
                listener.onDeviceRemoved(this, device);
            }
        }
    }

    private void found(ConnectableDevice device) {
        if (compatibleDevices.containsKey(device.getId())) {
            return;
        }
        compatibleDevices.put(device.getId(), device);
        for (DiscoveryManagerListener listener : new ArrayList<>(listeners)) {
            listener.onDeviceAdded(this, device);
        }
    }
}
