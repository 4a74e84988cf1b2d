package com.connectsdk.discovery;

import android.content.Context;

/** Stand-in for Connect SDK's DiscoveryManager (stubs/, not the real SDK): {@link #init} makes the one
 *  manager for the application context. It searches no network. */
public class DiscoveryManager {
    private static DiscoveryManager instance;

    private final Context context;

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
}
