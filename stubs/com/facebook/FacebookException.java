package com.facebook;

/** Stand-in for the Facebook SDK's FacebookException (stubs/, not the real SDK). */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
