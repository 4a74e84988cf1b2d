package com.facebook;

/** Stand-in for the Facebook SDK's CallbackManager (stubs/, not the real SDK): the object share
 *  callbacks are registered with. */
public interface CallbackManager {

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
