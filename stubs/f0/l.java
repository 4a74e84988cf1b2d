package f0;

/**
 * Stand-in for Retrofit's Response, under the app's obfuscated name: the status and parsed body of an answer.
 * (stubs/, not the real Retrofit)
 */
public final class l<T> {
    private final int code;
    private final T body;

    l(int code, T body) {
        this.code = code;
        this.body = body;
    }

    /** The parsed body (Retrofit's body()); null when the answer was not 2xx or had no content. */
    public T a() {
        return body;
    }

    /** Retrofit's body(): the same as a(). */
    public T body() {
        return body;
    }

    /** Retrofit's isSuccessful(): the HTTP status is in 200..299. */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
