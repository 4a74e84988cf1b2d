package com.connectsdk.device;

/** Stand-in for Connect SDK's ConnectableDeviceListener (stubs/, not the real SDK): told when a device
 *  is connected and ready, and when it is disconnected. */
public interface ConnectableDeviceListener {
    void onDeviceReady(ConnectableDevice device);

    void onDeviceDisconnected(ConnectableDevice device);
}
