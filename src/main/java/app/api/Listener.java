/*
 * Receives either a result or an error, both as untyped objects.
 */
package app.api;

public interface Listener {
    void onResult(Object resp);
    void onError(Object err);
}
