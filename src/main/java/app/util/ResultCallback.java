/*
 * Declares a callback that delivers one integer response code.
 */
package app.util;

public interface ResultCallback {
    void onResult(int responseCode);
}
