package com.hyphenate.chat;

/** Stand-in for the Easemob chat SDK's EMOptions (stubs/, not the real SDK): keeps the options the
 *  app sets. */
public class EMOptions {
    private String appKey;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }
}
