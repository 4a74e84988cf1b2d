/*
 * Two-method callback: success with a status code and raw body, or error with a code and message.
 */
package app.net.api;

public interface ResultCallback {

    void onSuccess(int statusCode, String result);

    void onError(int errorCode, String errorInfo);

}
