package com.google.android.gms.tasks;

/** Stand-in for the Play services Task API's OnCompleteListener (stubs/, not the real library). */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
