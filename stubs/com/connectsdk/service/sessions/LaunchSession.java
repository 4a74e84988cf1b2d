package com.connectsdk.service.sessions;

/** Stand-in for Connect SDK's LaunchSession (stubs/, not the real SDK): the handle of media started on
 *  a device, given back to close it. */
public class LaunchSession {
}
