package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

/** Stand-in for the Facebook SDK's ShareDialog (stubs/, not the real SDK). There is no Facebook
 *  here: show() keeps the content it was handed (lastShown) and nobody answers, so the callback is
 *  never called. */
public class ShareDialog {
    public static ShareLinkContent lastShown;

    public final Activity activity;
    public int requestCode;
    public FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShow(Class<?> contentType) {
        return contentType == ShareLinkContent.class;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareLinkContent content) {
        lastShown = content;
    }
}
