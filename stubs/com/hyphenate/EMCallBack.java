package com.hyphenate;

/** Stand-in for the Easemob chat SDK's EMCallBack (stubs/, not the real SDK): the outcome of a call
 *  with no value. */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
