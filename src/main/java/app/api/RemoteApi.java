/*
 * Contract for listener registration plus Activity-bound requests and submissions; ConfigManager
 * implements it by delegating to BillingManager.
 */
package app.api;

import android.app.Activity;

public interface RemoteApi {
    void addListener(Listener listener);
    void requestData(Activity activity, String param, Listener listener);
    void removeListener(Listener listener);
    void clearListeners(Listener listener);
    void submitData(Activity activity, String param, Object arg, Listener listener);
}
