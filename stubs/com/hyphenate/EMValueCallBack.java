package com.hyphenate;

/** Stand-in for the Easemob chat SDK's EMValueCallBack (stubs/, not the real SDK): the outcome of a
 *  call that yields a value. */
public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
