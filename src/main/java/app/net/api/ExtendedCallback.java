/*
 * Callback variant whose error path also receives the raw response text alongside the code and
 * message.
 */
package app.net.api;

public interface ExtendedCallback extends ResultCallback {
    void onErrorWithData(int errorCode, String errorInfo, String rawData);
}
