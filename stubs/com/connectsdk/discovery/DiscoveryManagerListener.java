package com.connectsdk.discovery;

import com.connectsdk.device.ConnectableDevice;

/** Stand-in for Connect SDK's DiscoveryManagerListener (stubs/, not the real SDK): told when discovery
 *  finds a device and when a found device goes away. */
public interface DiscoveryManagerListener {
    void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device);

    void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device);
}
