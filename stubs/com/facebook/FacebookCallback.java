package com.facebook;

/** Stand-in for the Facebook SDK's FacebookCallback (stubs/, not the real SDK). */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
