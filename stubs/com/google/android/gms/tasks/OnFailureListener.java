package com.google.android.gms.tasks;

/** Stand-in for the Play services Task API's OnFailureListener (stubs/, not the real library). */
public interface OnFailureListener {
    void onFailure(Exception e);
}
