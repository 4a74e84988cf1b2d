package com.connectsdk.service.command;

/** Stand-in for Connect SDK's ServiceCommandError (stubs/, not the real SDK): why a command failed. */
public class ServiceCommandError extends Exception {
    public ServiceCommandError(String message) {
        super(message);
    }
}
