package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

/** Stand-in for Easemob EaseUI's EaseIM (stubs/, not the real SDK): initialising it initialises the
 *  chat client with the app's options. */
public class EaseIM {
    private static final EaseIM INSTANCE = new EaseIM();

    private EaseIM() {
    }

    public static EaseIM getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        EMClient.getInstance().init(context.getApplicationContext(), options);
    }
}
