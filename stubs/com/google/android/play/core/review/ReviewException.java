package com.google.android.play.core.review;

/** Stand-in for Play In-App Review's ReviewException (stubs/, not the real library): the failure a
 *  review request's task carries, with its error code. */
public class ReviewException extends Exception {
    private final int errorCode;

    public ReviewException(int errorCode) {
        super("Review request failed, error code " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
