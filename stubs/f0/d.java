package f0;

/**
 * Stand-in for Retrofit's Callback, under the app's obfuscated name. Both methods run on the main thread.
 * (stubs/, not the real Retrofit)
 */
public interface d<T> {

    /** The server answered; a non-2xx answer or an empty body gives a null body. */
    void onResponse(b<T> call, l<T> response);

    /** The request could not be sent, the answer could not be read, or its body did not parse. */
    void onFailure(b<T> call, Throwable t);
}
