package com.google.android.gms.tasks;

/** Stand-in for the Play services Task API's OnSuccessListener (stubs/, not the real library). */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
