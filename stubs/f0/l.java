package f0;

/**
 * Stand-in for Retrofit's Response, under the app's obfuscated name: the parsed body of an answer.
 * (stubs/, not the real Retrofit)
 */
public final class l<T> {
    private final T body;

    l(T body) {
        this.body = body;
    }

    /** The parsed body (Retrofit's body()); null when the answer was not 2xx or had no content. */
    public T a() {
        return body;
    }
}
