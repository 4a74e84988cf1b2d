/*
 * Routes billing-related listener registration, data requests, submissions, offer-price loading,
 * purchase history and account purchases to the BillingManager singleton, so this class keeps no
 * billing state of its own. fetchConfig is the only method with its own logic. It sends "1" or "0"
 * through ApiRequests.submitDeviceValue and parses the reply into a PriceConfigResponse. It then
 * copies selected fields into default preferences under EncodedStringTable keys, and only after
 * those writes does it report to the ConfigCallback. getInstance lazily builds one shared instance
 * around the App context.
 */
package app.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.draviria.telesim.base.App;
import com.draviria.telesim.data.bean.PriceConfigResponse;

import java.lang.ref.WeakReference;
import java.util.List;

import app.net.api.ApiRequests;
import app.net.api.ResultCallback;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.JsonUtils;
import t.c.a.c.r_2;

/**
 * 配置管理
 */
public class ConfigManager implements RemoteApi {

    /**
     * Held weakly, so this reference alone does not keep the context alive; it is set once, in the
     * constructor.
     */
    public WeakReference<Context> contextRef;

    public static ConfigManager instance;

    /**
     * Creates the shared instance from App.getInstance() on the first call; every later call
     * returns that same object.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager(App.getInstance());
        }
        return instance;
    }

    public ConfigManager(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void addListener(Listener listener) {
        // A null listener stops here and is never passed to BillingManager; removeListener and
        // clearListeners follow the same rule.
        if (listener != null) {
            BillingManager.getInstance().addListener(listener);
        }
    }

    @Override
    public void requestData(Activity activity, String param, Listener listener) {
        BillingManager.getInstance().requestData(activity, param, listener);
    }

    @Override
    public void removeListener(Listener listener) {
        if (listener != null) {
            BillingManager.getInstance().removeListener(listener);
        }
    }

    @Override
    public void clearListeners(Listener listener) {
        // Despite taking a listener, this only forwards it; what gets cleared is decided by
        // BillingManager.clearListeners.
        if (listener != null) {
            BillingManager.getInstance().clearListeners(listener);
        }
    }

    @Override
    public void submitData(Activity activity, String param, Object paramList, Listener listener) {
        BillingManager.getInstance().submitData(activity, param, paramList, listener);
    }

    public void fetchByKeys(String productId1, String productId2, Listener listener) {
        BillingManager.getInstance().loadOfferPrice(productId1, productId2, listener);
    }

    /**
     * Returns the list exactly as BillingManager.getPurchases gives it.
     */
    public List<r_2> getHistory() {
        return BillingManager.getInstance().getPurchases();
    }

    /**
     * 拉取远程配置并保存到本地偏好
     */
    public void fetchConfig(Activity activity, boolean flag, ConfigCallback callback) {
        String value;
        // The boolean becomes the string sent to the server: true gives "1", false gives "0".
        if (flag) {
            value = "1";

        } else {
            value = "0";
        }

        ApiRequests.submitDeviceValue(value, new ResultCallback() {
            @Override
            public void onError(int code, String errorMessage) {
                // The callback may be null; only the error message is forwarded and the code is
                // dropped.
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }

            }

            @Override
            public void onSuccess(int code, String data) {
                // fromJson2 may yield null, so the null checks on the response and its data decide
                // between success and an empty-message failure.
                PriceConfigResponse fetchProductResponse = JsonUtils.fromJson2(data, PriceConfigResponse.class);
                if (fetchProductResponse != null && fetchProductResponse.getData() != null) {
                    String[] products = fetchProductResponse.getData().getK3();

                    // k3 counts only with at least three entries and "1" at index 0. For
                    // {"1","a","b"}, "b" goes under encodedL and "a" under encodedM. Any other k3
                    // clears encodedL to "" and leaves encodedM as it was.
                    if (products != null && products.length >= 3 && TextUtils.equals("1", products[0])) {
                        DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.encodedL, products[2]);
                        DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.encodedM, products[1]);

                    } else {
                        DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.encodedL, "");
                    }

                    // Any exception while reading k14, such as a NullPointerException from a null
                    // getK14(), skips the writes that remain but not the success callback. Writes
                    // already done, such as encodedN, stay stored.
                    try {
                        {
                            String p1 = fetchProductResponse.getData().getK14().getP1();
                            // TextUtils.isEmpty is true for both null and "", so a missing p1 is
                            // always stored as "".
                            if (TextUtils.isEmpty(p1)) {
                                DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.encodedN, "");
                            } else {
                                DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.encodedN, p1);
                            }
                        }

                        {
                            String p2 = fetchProductResponse.getData().getK14().getP2();
                            // Unlike p1, p2 here and i5 below are passed on exactly as returned,
                            // null included.
                            DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.encodedK, p2);
                        }

                        {
                            String p5 = fetchProductResponse.getData().getK14().getI5();
                            DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.encodedP, p5);
                        }


                    } catch (Exception ignored) {
                    }

                    // Success is reported whenever the response and its data are non-null, even if
                    // k3 was unusable or the k14 block threw.
                    if (callback != null) {
                        callback.onSuccess(fetchProductResponse);
                    }

                } else {

                    if (callback != null) {
                        callback.onFailure("");
                    }
                }
            }
        });
    }

    public void requestWithTag(Activity activity, String clientId, Object productIdList, String userToken, Listener listener) {
        BillingManager.getInstance().purchaseWithAccount(activity, clientId, productIdList, userToken, listener);
    }

    /**
     * onFailure gets the server's error message, or "" when the reply could not be parsed or held
     * no data.
     */
    public interface ConfigCallback {
        void onSuccess(PriceConfigResponse fetchProductResponse);

        void onFailure(String message);
    }

    public interface StatusCallback {
        void onStatusChanged(boolean isReady);
        void onMessage(String message);
    }
}
