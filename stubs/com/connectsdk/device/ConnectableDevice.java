package com.connectsdk.device;

/** Stand-in for Connect SDK's ConnectableDevice (stubs/, not the real SDK): a cast target known by
 *  the name it shows and the id of the service it was found through. */
public class ConnectableDevice {
    private final String friendlyName;
    private final String serviceId;

    public ConnectableDevice(String friendlyName, String serviceId) {
        this.friendlyName = friendlyName;
        this.serviceId = serviceId;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getServiceId() {
        return serviceId;
    }
}
