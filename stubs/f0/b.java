package f0;

import okhttp3.Request;

/**
 * Stand-in for Retrofit's Call, under the app's obfuscated name: one request that is sent once.
 * (stubs/, not the real Retrofit)
 */
public interface b<T> {

    /** Sends the request in the background; the callback hears back on the main thread (Retrofit's enqueue). */
    void f(d<T> callback);

    /** The HTTP request this call sends. */
    Request request();
}
