/*
 * Wraps a billing client kept in static state. It launches subscription and one-time purchase
 * flows, loads product prices into PriceConfigResponse objects for display, caches owned purchases
 * in memory and in preferences, and syncs purchase data with the app's server. getInstance must
 * run first, because it builds billingClient and registers the update listener that handles
 * purchase results. The launch methods only set SessionManager flags (running, errorCount, userId,
 * retryCount) and start a flow; that listener reads the flags and then resets them. Paid purchases
 * go through onPurchaseSuccess, handlePurchase and applyServerData, which clear offer preferences,
 * post the purchase to the server, copy the reply into the saved user and post RxBus events, while
 * the price loaders connect with q(), query details and call a Listener, mostly on the main
 * thread.
 */
package app.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kochava.tracker.events.Events;
import com.draviria.telesim.base.App;
import com.draviria.telesim.data.bean.BrandInfo;
import com.draviria.telesim.data.bean.LoginResponse;
import com.draviria.telesim.data.bean.PriceConfigResponse;
import com.draviria.telesim.data.bean.ProductInfo;
import com.draviria.telesim.data.bean.UserInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import t.c.a.c.g;
import t.c.a.c.h;
import t.c.a.c.p;
import t.c.a.c.r_2;
import t.c.a.c.s_2;
import t.c.a.c.t_2;
import t.c.a.c.u_2;
import t.c.a.c.v_2;
import t.c.a.c.w_2;
import t.c.a.c.x_2;
import t.c.a.c.y_2;

import app.config.PreferenceKeys;
import app.config.SessionManager;
import app.net.BooleanHolder;
import app.net.IntHolder;
import app.net.api.ApiRequests;
import app.net.api.ResultCallback;
import app.util.AppConfig;
import app.util.DefaultPrefs;
import app.util.DeviceInfo2;
import app.util.EncodedStringTable;
import app.util.JsonUtils;
import app.util.MembershipUtils;
import app.util.Reporter;
import app.util.RxBus;
import app.util.SyncUtils;
import app.util.Threads;

public class BillingManager implements RemoteApi {
    /**
     * Singleton created lazily by getInstance. The constructor stays public, so other instances
     * can be made, but getInstance only ever returns this one.
     */
    public static BillingManager instance;
    /**
     * Created together with instance in getInstance and never reassigned in this class. Most
     * loaders check it for null, but submitData, purchaseInApp, purchaseWithAccount,
     * purchaseWithUpgrade, refreshPurchaseCache, handlePurchase and resumePurchase dereference it
     * directly, so getInstance must have run before any of them.
     */
    public static t.c.a.c.d billingClient;
    /**
     * In-memory copy of the last list written by savePurchases. getFirstPurchase and
     * getFirstProductId read its first entry, and that entry decides whether a new subscription
     * flow carries replacement parameters.
     */
    public static List<r_2> purchases = new ArrayList<>();

    /**
     * Account id sent with the purchase upload in handlePurchase. purchaseWithAccount sets it to
     * the caller's id, while submitData and purchaseWithUpgrade blank it before launching a flow.
     */
    public static String accountId;
    public static String pendingProductId = "";

    /**
     * Held weakly so this object does not keep the passed context from being garbage collected.
     */
    public WeakReference<Context> contextRef;

    public BillingManager(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * On the first call this builds both instance and billingClient, and later calls return the
     * same instance. The listener given to c() handles each purchase update. While
     * app.counters.ApiRequests.isAccepted() is true, a zero b() with a list sends each purchase
     * whose first f() entry passes MembershipUtils.isPaidSku to processPurchase, and the others to
     * refreshFromPurchase. Any other result posts a failure event only when errorCount is 1.
     * Without acceptance, a zero b() with purchases only sets the stored flag.
     */
    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager(App.getInstance());
            // The client is built a single time with the update listener attached, so a second
            // getInstance call neither rebuilds it nor registers another listener.
            billingClient = t.c.a.c.d.i(App.getInstance())
                    .c(new v_2() {
                        @Override
                        public void d(@NonNull h billingResult, @Nullable List<r_2> purchases) {
                            if (app.counters.ApiRequests.isAccepted()) {
                                if (billingResult.b() == 0
                                        && purchases != null) {
                                    // The loop index is passed as loginSource. For a list of three
                                    // purchases the sources are 0, 1 and 2, so only the first can
                                    // pass the loginSource == 0 check in onPurchaseSuccess that
                                    // posts BooleanHolder(true).
                                    for (int i = 0; i < purchases.size(); i++) {
                                        final r_2 purchase = purchases.get(i);
                                        // Purchases with an empty f() list are skipped entirely,
                                        // because the check below reads f().get(0).
                                        if (purchase.f().size() > 0) {
                                            if (MembershipUtils.isPaidSku(purchase.f().get(0))) {
                                                processPurchase(purchase, i);
                                            } else {
                                                refreshFromPurchase(purchase);
                                            }
                                        }
                                    }
                                } else if (SessionManager.getInstance().errorCount == 1) {
                                    // A b() of 7 posts alreadyOwnedEvent instead of the generic
                                    // failure. Any other non-zero code, or a zero code with a null
                                    // list, enables retry and posts BooleanHolder(false).
                                    if (billingResult.b() == 7) {
                                        RxBus.getDefault().post(EncodedStringTable.alreadyOwnedEvent);
                                    } else {
                                        SessionManager.getInstance().retryEnabled = true;
                                        RxBus.getDefault().post(new BooleanHolder(false));
                                    }
                                }
                            } else {
                                if (billingResult.b() == 0
                                        && purchases != null) {
                                    // The loop body does not use the element, so the net effect is
                                    // to set the stored flag once when the list is non-empty and
                                    // to leave it alone when the list is empty.
                                    for (r_2 purchase : purchases) {
                                        SessionManager.getInstance().setStoredEnabled(true);
                                    }
                                }
                            }
                            // This reset runs after every update, whichever branch ran above, so
                            // the flags set by a purchase launch apply only to the next update.
                            // processPurchase has already read userId and retryCount, because
                            // reportPurchaseToServer reads them synchronously earlier in this
                            // method.
                            SessionManager.getInstance().running = false;
                            SessionManager.getInstance().errorCount = 0;
                            SessionManager.getInstance().userId = "";
                            SessionManager.getInstance().retryCount = 0;
                        }
                    })
                    .b()
                    .a();
        }
        return instance;
    }

    /**
     * Stores the purchase's d() and k() under inAppPurchaseKey and inAppSignatureKey, or blanks
     * both for a null purchase, so that resumePurchase can rebuild the purchase later. It then
     * acknowledges through billingClient.a when g() is 1 and m() is false. inAppUpdatedEvent is
     * posted straight away, before the acknowledgement completes.
     */
    public static void refreshPurchaseCache(r_2 purchase) {
        if (purchase != null) {
            DefaultPrefs.putString3(App.getInstance(), EncodedStringTable.inAppPurchaseKey, purchase.d());
            DefaultPrefs.putString3(App.getInstance(), EncodedStringTable.inAppSignatureKey, purchase.k());
        } else {
            DefaultPrefs.putString3(App.getInstance(), EncodedStringTable.inAppPurchaseKey, "");
            DefaultPrefs.putString3(App.getInstance(), EncodedStringTable.inAppSignatureKey, "");
        }
        // Runs when the acknowledgement completes. On a zero b() it re-reads the "inapp" purchases
        // and overwrites the cached pair with the first one's d() and k(). An empty list leaves
        // the cache as written above, and a null first entry blanks it.
        t.c.a.c.c billingClientStateListener = new t.c.a.c.c() {
            @Override
            public void e(@NonNull h p0) {
                if (p0.b() == 0) {
                    if (getBillingClient() != null) {
                        y_2 queryPurchasesParams =
                                y_2.a()
                                        .b("inapp")
                                        .a();
                        getBillingClient().m(queryPurchasesParams, new u_2() {
                            @Override
                            public void c(@NonNull h billingResult, @NonNull List<r_2> list) {
                                if (list.size() > 0) {
                                    if (list.get(0) != null) {
                                        DefaultPrefs.putString3(App.getInstance(), EncodedStringTable.inAppPurchaseKey, list.get(0).d());
                                        DefaultPrefs.putString3(App.getInstance(), EncodedStringTable.inAppSignatureKey, list.get(0).k());
                                    } else {
                                        DefaultPrefs.putString3(App.getInstance(), EncodedStringTable.inAppPurchaseKey, "");
                                        DefaultPrefs.putString3(App.getInstance(), EncodedStringTable.inAppSignatureKey, "");
                                    }
                                }
                            }
                        });
                    }
                }
            }
        };
        // With a null purchase nothing is acknowledged, so the listener above never runs; only the
        // blanked cache and the event remain.
        if (purchase != null
                && purchase.g() == 1
                && !purchase.m()) {
            t.c.a.c.b acknowledgePurchaseParams =
                    t.c.a.c.b.b()
                            .b(purchase.i())
                            .a();
            billingClient.a(acknowledgePurchaseParams, billingClientStateListener);
        }
        RxBus.getDefault().post(EncodedStringTable.inAppUpdatedEvent);
    }

    /**
     * Thin alias for applyServerData. The loginSource passed through ends up in the IntHolder
     * event: 0 when called from handlePurchase and 1 when called from checkPurchased.
     */
    public static void applyServerResponse(LoginResponse loginResponse, int loginSource) {
        applyServerData(loginResponse, loginSource);
    }

    /**
     * Runs for each paid purchase, from onPurchaseSuccess. Each offer check matches
     * purchase.l().get(0) against PreferenceKeys.getPreferredKey() once its earlier condition
     * holds, so l() must then have at least one entry. After the checks, the purchase is uploaded
     * together with the previous purchase snapshot. The cache is then replaced with just this
     * purchase, and the purchase is acknowledged.
     */
    public static void handlePurchase(r_2 purchase) {
        // Promo branch: this runs when promoStateKey holds the string AppConfig.xorDecode returns
        // here and the preferred product was bought. It clears the promo state and sets
        // promoUsedKey, which stops addListener's promo branch from picking that offer again.
        if (TextUtils.equals(DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.promoStateKey, ""), AppConfig.xorDecode(new byte[]{}, new byte[]{}))
                && TextUtils.equals(purchase.l().get(0), PreferenceKeys.getPreferredKey())) {
            DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.promoStateKey, "");
            DefaultPrefs.putBoolean3(App.getSharedContext(), EncodedStringTable.promoUsedKey, true);
        }
        // The flag, unlock, trial and ad offers follow the same pattern: clear the offer key and
        // set its used flag. Each does so only when its MembershipUtils condition holds and the
        // preferred product was bought. The checks are independent, so one purchase can consume
        // several offers.
        if (MembershipUtils.isFlagSet() && TextUtils.equals(purchase.l().get(0), PreferenceKeys.getPreferredKey())) {
            DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.flagOfferKey, "");
            DefaultPrefs.putBoolean3(App.getSharedContext(), EncodedStringTable.flagOfferUsedKey, true);
        }
        if (MembershipUtils.isUnlockPending() && MembershipUtils.isSubscriptionActive() && TextUtils.equals(purchase.l().get(0), PreferenceKeys.getPreferredKey())) {
            DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.unlockOfferKey, "");
            DefaultPrefs.putBoolean3(App.getSharedContext(), EncodedStringTable.unlockOfferUsedKey, true);
        }
        if (MembershipUtils.isTrialActive() && MembershipUtils.isNotPremium() && TextUtils.equals(purchase.l().get(0), PreferenceKeys.getPreferredKey())) {
            DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.trialOfferKey, "");
            DefaultPrefs.putBoolean3(App.getSharedContext(), EncodedStringTable.trialOfferUsedKey, true);
        }
        if (MembershipUtils.isAdPending() && TextUtils.equals(purchase.l().get(0), PreferenceKeys.getPreferredKey())) {
            DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.adOfferKey, "");
            DefaultPrefs.putBoolean3(App.getSharedContext(), EncodedStringTable.adOfferUsedKey, true);
        }
        // The server receives this purchase's d() parsed as ProductInfo, plus the subsPurchasesKey
        // snapshot. That snapshot is read before savePurchases below replaces it, so the upload
        // carries the list as it stood before this purchase.
        List<ProductInfo> list = new ArrayList<>();
        list.add(JsonUtils.fromJson2(purchase.d(), ProductInfo.class));
        String preferences = DefaultPrefs.getString3(App.getInstance(), EncodedStringTable.subsPurchasesKey, "");
        // On success the reply is applied with loginSource 0. A request error, or a reply that
        // parses to null, leaves local state unchanged.
        ApiRequests.submitQuadFlags(SyncUtils.getCurrentUser().uid, accountId, preferences, JsonUtils.toJsonList(list), new ResultCallback() {
            @Override
            public void onSuccess(int code, String s) {
                LoginResponse loginResponse = JsonUtils.fromJson2(s, LoginResponse.class);
                if (loginResponse != null) {
                    applyServerResponse(loginResponse, 0);
                }
            }

            @Override
            public void onError(int code, String s) {

            }
        });
        // The cache becomes a one-element list. getFirstProductId now returns this purchase's i(),
        // so the next subscription launch will carry replacement parameters for it.
        List<r_2> list1 = new ArrayList<>();
        list1.add(purchase);
        savePurchases(list1, 3);
        // After an acknowledgement with a zero b(), this re-reads the "subs" purchases. It reports
        // each one through Reporter.reportTimedEvent with its first l() entry, its h(), and 1 or 2
        // for n() true or false.
        t.c.a.c.c billingClientStateListener = new t.c.a.c.c() {
            @Override
            public void e(@NonNull h p0) {
                if (p0.b() == 0) {
                    if (getBillingClient() != null) {
                        y_2 queryPurchasesParams =
                                y_2.a()
                                        .b("subs")
                                        .a();
                        getBillingClient().m(queryPurchasesParams, new u_2() {
                            @Override
                            public void c(@NonNull h billingResult, @NonNull List<r_2> list) {
                                if (list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        final r_2 purchase = list.get(i);
                                        Reporter.reportTimedEvent(purchase.l().get(0), 1, 3,
                                                purchase.h(), purchase.n() ? 1 : 2, "1");
                                    }
                                }
                            }
                        });
                    }
                }
                System.out.println();
            }
        };
        // Acknowledges only when g() is 1 and m() is false; otherwise the listener above never
        // runs, and neither does the reporting.
        if (purchase.g() == 1
                && !purchase.m()) {
            t.c.a.c.b acknowledgePurchaseParams =
                    t.c.a.c.b.b()
                            .b(purchase.i())
                            .a();
            billingClient.a(acknowledgePurchaseParams, billingClientStateListener);
        }
    }

    /**
     * Alias the update listener uses for paid purchases; loginSource is the purchase's index in
     * the update list.
     */
    public static void processPurchase(r_2 purchase, int loginSource) {
        onPurchaseSuccess(purchase, loginSource);
    }

    /**
     * Alias the update listener uses for purchases that fail MembershipUtils.isPaidSku, which
     * routes them to the in-app cache and acknowledgement.
     */
    public static void refreshFromPurchase(r_2 purchase) {
        refreshPurchaseCache(purchase);
    }

    /**
     * Applies only the first entry of getData(), and a null entry does nothing. A logout value of
     * 1 logs out and returns before any state changes. Otherwise it sets the trial flag, puts the
     * brand fields into SessionManager, copies the remaining fields onto the current user and
     * saves it. It then reports an event and posts IntHolder(loginSource).
     */
    public static void applyServerData(LoginResponse loginResponse, int loginSource) {
        LoginResponse.Data data = loginResponse.getData().get(0);
        if (data != null) {
            if (data.getLogout() == 1) {
                SyncUtils.logout(true);
                return;
            }
            // Either flag is enough. For example, getValue() 0 with getVal() 1 still enables the
            // trial; the same pair is reported separately as "1" or "2" below.
            SessionManager.getInstance().setTrialEnabled(data.getValue() == 1 || data.getVal() == 1);
            BrandInfo brandInfo = new BrandInfo();
            brandInfo.setBrand_mail(data.getMail());
            brandInfo.setBrand_uid(data.getUid());
            brandInfo.setBrand_app_name(data.getApp_name());
            SessionManager.getInstance().userInfo = brandInfo;
            // Changes the object SyncUtils.getCurrentUser returns and then saves it, so any field
            // not copied here keeps its previous value.
            UserInfo userInfo = SyncUtils.getCurrentUser();
            userInfo.fid = data.getFid();
            userInfo.master = data.getMaster();
            userInfo.val = data.getVal();
            userInfo.pid = data.getPid();
            userInfo.sub = data.getSub();
            userInfo.bb = data.isBb();
            userInfo.app_id = data.getApp_id();
            userInfo.shelf = data.getShelf();
            userInfo.app_os = data.getApp_os();
            userInfo.brand_uid = data.getUid();
            userInfo.brand_mail = data.getMail();
            userInfo.app_name = data.getApp_name();
            userInfo.tbu = data.isTbu();
            userInfo.ubt = data.isUbt();
            userInfo.expires_date_ms = data.getExpires_date_ms();
            SyncUtils.saveUser(null, userInfo);
            // autoRenew is 1 when the first cached purchase's n() is true, and 2 when it is false
            // or no purchase is cached. This call also creates the singleton if it does not exist
            // yet.
            r_2 firstPurchase = BillingManager.getInstance().getFirstPurchase();
            int autoRenew = 2;
            if (firstPurchase != null) {
                autoRenew = firstPurchase.n() ? 1 : 2;
            }
            // The last argument is "2" when isTbu() or isUbt() is true, and "1" only when both are
            // false. hasAccess and isStoredEnabled are read after the trial flag and the user have
            // been updated above.
            Reporter.reportFullEvent(data.getPid(), SessionManager.getInstance().hasAccess() ? 1 : 2,
                    4, SessionManager.getInstance().isStoredEnabled() ? "1" : "2", data.getValue() == 1 ? "1" : "2",
                    data.getVal() == 1 ? "1" : "2", data.getMaster(), data.getFid(), SyncUtils.getCurrentUser().email,
                    data.getStartTimeMillis(), autoRenew, (data.isTbu() || data.isUbt()) ? "2" : "1");
            // Subscribers tell the caller apart by the value: 0 after the purchase upload in
            // handlePurchase, 1 after checkPurchased.
            RxBus.getDefault().post(new IntHolder(loginSource));
        }
    }

    /**
     * Uploads the purchase a second time through submitIndexed, but only for flows started by
     * purchaseWithUpgrade, since that is the one launch method that sets userId and retryCount.
     * submitData and purchaseWithAccount reset them, and the update listener resets them after
     * each update. For example, a token of 0 passed to purchaseWithUpgrade fails the retryCount >
     * 0 test, so no upload happens. Success posts upgradeReportedEvent and errors are ignored.
     */
    public static void reportPurchaseToServer(r_2 purchase) {
        if (!TextUtils.isEmpty(SessionManager.getInstance().userId) && SessionManager.getInstance().retryCount > 0) {
            List<ProductInfo> list = new ArrayList<>();
            list.add(JsonUtils.fromJson2(purchase.d(), ProductInfo.class));
            ApiRequests.submitIndexed(SessionManager.getInstance().userId, SessionManager.getInstance().retryCount, JsonUtils.toJsonList(list), new ResultCallback() {
                @Override
                public void onSuccess(int code, String s) {
                    RxBus.getDefault().post(EncodedStringTable.upgradeReportedEvent);
                }

                @Override
                public void onError(int code, String s) {

                }
            });
        }
    }

    /**
     * Order matters here. The stored flag is set before handlePurchase and before the hasAccess
     * check. reportPurchaseToServer runs here, before the update listener's reset clears userId
     * and retryCount. Analytics failures are caught and dropped so they cannot stop the retry
     * signal below, which fires only for loginSource 0 while SessionManager.hasAccess() is true.
     */
    public static void onPurchaseSuccess(r_2 purchase, int loginSource) {
        SessionManager.getInstance().setStoredEnabled(true);
        handlePurchase(purchase);
        reportPurchaseToServer(purchase);
        try {
            Events.getInstance().send(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            FirebaseAnalytics.getInstance(App.getSharedContext()).logEvent(AppConfig.xorDecode(new byte[]{}, new byte[]{}), null);
        } catch (Exception e) {

        }
        if (loginSource == 0 && SessionManager.getInstance().hasAccess()) {
            SessionManager.getInstance().retryEnabled = true;
            RxBus.getDefault().post(new BooleanHolder(true));
        }
    }

    /**
     * Static bridge to the private formatter, so the anonymous billing callbacks can pass
     * BillingManager.this explicitly; the period is forwarded unchanged.
     */
    public static String formatPeriod(BillingManager billingManager, String period) {
        return billingManager.toPeriodText(period);
    }

    /**
     * The arguments shift position here. The unit argument becomes toUnitText's discount
     * parameter, and discount becomes its price parameter, whose first character alone decides the
     * result.
     */
    public static String formatUnit(BillingManager billingManager, String unit, String discount) {
        return billingManager.toUnitText(unit, discount);
    }

    /**
     * Forwards discount and status to toDiscountText as its discount and price parameters.
     * discount needs at least three characters, because its third character is read before
     * anything else.
     */
    public static String formatDiscount(BillingManager billingManager, String discount, String status) {
        return billingManager.toDiscountText(discount, status);
    }

    /**
     * Forwards to toDurationText, which needs a string of at least three characters with a digit
     * at index 1.
     */
    public static String formatDuration(BillingManager billingManager, String duration) {
        return billingManager.toDurationText(duration);
    }

    /**
     * Returns the static client, which is null until getInstance has run.
     */
    public static t.c.a.c.d getBillingClient() {
        return billingClient;
    }

    /**
     * Returns the shared static list itself, so callers see the in-place replacement that
     * savePurchases performs.
     */
    public List<r_2> getPurchases() {
        return purchases;
    }

    /**
     * Returns null when the cache is empty; applyServerData and removeListener derive autoRenew
     * from this purchase.
     */
    public r_2 getFirstPurchase() {
        if (purchases.size() < 1) {
            return null;
        }
        return purchases.get(0);
    }

    /**
     * Returns i() of the first cached purchase, or "" when nothing is cached. The launch methods
     * treat a non-empty result as the existing item to replace.
     */
    public String getFirstProductId() {
        if (purchases.size() < 1) {
            return "";
        }
        return purchases.get(0).i();
    }

    /**
     * Asks the server to re-check purchases using the cached list. When no user is logged in
     * nothing happens and the listener is never called. A reply is applied with loginSource 1. The
     * listener then gets onSuccess only when the first data entry has both isTbu() and isUbt()
     * true, and onFail otherwise or on a request error. A null parse result or a null data list
     * calls neither.
     */
    public void checkPurchased(PurchaseCheckListener purchaseCheckListener) {
        if (SyncUtils.hasLoggedInUser()) {
            // The list sent is whatever savePurchases last stored, which is "" when nothing is
            // cached.
            String preferences = DefaultPrefs.getString3(App.getInstance(), EncodedStringTable.subsPurchasesKey, "");
            ApiRequests.submitPairD(SyncUtils.getCurrentUser().uid, preferences, new ResultCallback() {
                @Override
                public void onSuccess(int code, String s) {
                    LoginResponse loginResponse = JsonUtils.fromJson2(s, LoginResponse.class);
                    if (loginResponse != null) {
                        applyServerResponse(loginResponse, 1);
                        if (purchaseCheckListener != null) {
                            if (loginResponse.getData() != null) {
                                // Both flags are needed. For example, isTbu() true with isUbt()
                                // false yields onFail, although applyServerData reports that case
                                // as "2", the same as the both-true case.
                                if (loginResponse.getData().get(0).isTbu() && loginResponse.getData().get(0).isUbt()) {
                                    purchaseCheckListener.onSuccess();
                                } else {
                                    purchaseCheckListener.onFail();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(int code, String s) {
                    if (purchaseCheckListener != null) {
                        purchaseCheckListener.onFail();
                    }
                }
            });
        }
    }

    /**
     * Connects with q() and then queries "subs" through n(), whatever b() the connection result
     * carries. On the main thread, the stored flag is set to whether the list is non-empty, and
     * the raw list goes to onResult. A disconnect reports an error string from
     * AppConfig.xorDecode. With no client, nothing is called.
     */
    public void loadSubscriptions(Listener listener) {
        if (billingClient != null) {
            billingClient.q(new t.c.a.c.f() {
                @Override
                public void a(@NonNull h billingResult) {
                    billingClient.n("subs", new u_2() {
                        @Override
                        public void c(@NonNull h billingResult, @NonNull List<r_2> subs) {
                            Threads.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    SessionManager.getInstance().setStoredEnabled(subs.size() > 0);
                                    if (listener != null) {
                                        listener.onResult(subs);
                                    }
                                }
                            });
                        }
                    });
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (listener != null) {
                        listener.onError(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
    }

    /**
     * Loads "subs" product details through k() and converts each s_2's b() JSON into ProductInfo.
     * Whenever a client exists, the same list instance reaches onItemsLoaded on every path. It is
     * empty when the connection b() is non-zero or the service disconnects, so callers receive a
     * list rather than an error. No path null-checks the listener, so it must be non-null.
     */
    public void loadPurchasedItems(ItemsListener listener) {
        if (billingClient != null) {
            List<ProductInfo> skuDetailsList = new ArrayList<>();
            billingClient.q(new t.c.a.c.f() {
                @Override
                public void a(@NonNull h billingResult) {
                    if (billingResult.b() == 0) {
                        billingClient.k(x_2.a().b("subs").a(), new t_2() {
                            @Override
                            public void f(@NonNull h billingResult, @Nullable List<s_2> list) {
                                Threads.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A null or empty details list still reaches
                                        // onItemsLoaded, as an empty list.
                                        if (list != null && list.size() > 0) {
                                            for (int i = 0; i < list.size(); i++) {
                                                s_2 skuDetails = list.get(i);
                                                skuDetailsList.add(JsonUtils.fromJson2(skuDetails.b(), ProductInfo.class));
                                            }
                                        }
                                        listener.onItemsLoaded(skuDetailsList);
                                    }
                                });
                            }
                        });
                    } else {
                        listener.onItemsLoaded(skuDetailsList);
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    listener.onItemsLoaded(skuDetailsList);
                }
            });
        }
    }

    /**
     * Fetches one subscription product and fills priceData from any offer whose first pricing
     * phase has f() equal to 1. priceData starts with the requested id, so when no offer matches,
     * onResult still receives that id without a price. Only an empty result, a non-zero connection
     * b() or a disconnect leads to onError(null).
     */
    public void loadPriceById(String productId, Listener listener) {
        PriceConfigResponse.PriceData priceData = new PriceConfigResponse.PriceData();
        priceData.setId(productId);
        if (billingClient != null) {
            billingClient.q(new t.c.a.c.f() {
                @Override
                public void a(@NonNull h p0) {
                    if (p0.b() == 0) {
                        // One subscription product is queried. The details callback runs its work
                        // through Threads.runOnMainThread, so those listener calls happen on the
                        // main thread.
                        ImmutableList productList = ImmutableList.of(
                                w_2.b.a()
                                        .b(productId)
                                        .c("subs")
                                        .a());
                        w_2 queryProductDetailsParams =
                                w_2.a()
                                        .b(productList)
                                        .a();
                        billingClient.j(
                                queryProductDetailsParams,
                                new t.c.a.c.q() {
                                    @Override
                                    public void a(h billingResult,
                                                               List<p> productDetailsList) {
                                        Threads.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // A non-empty list counts as a result even when no
                                                // offer passes the f() test, and the listener then
                                                // receives the id-only priceData.
                                                if (productDetailsList != null && productDetailsList.size() > 0) {
                                                    for (p productDetails : productDetailsList
                                                    ) {
                                                        List<p.e> subscriptionOfferDetails = productDetails.f();
                                                        if (subscriptionOfferDetails != null) {
                                                            for (p.e offerDetails : subscriptionOfferDetails
                                                            ) {
                                                                String offerToken = offerDetails.d();
                                                                List<p.b> pricingPhases =
                                                                        offerDetails.e().a();
                                                                // Phase 0 is read before f() is checked, so every
                                                                // offer is assumed to carry at least one pricing
                                                                // phase. When several offers match, later ones
                                                                // overwrite earlier ones, and the last match stays
                                                                // in priceData.
                                                                String formattedPrice = pricingPhases.get(0).c();
                                                                if (pricingPhases.get(0).f() == 1) {
                                                                    priceData.setOfferToken(offerToken);
                                                                    priceData.setProductDetails(productDetails);
                                                                    priceData.setId(productDetails.d());
                                                                    priceData.setPrice(formattedPrice);
                                                                }
                                                            }
                                                        }
                                                    }
                                                    if (listener != null) {
                                                        listener.onResult(priceData);
                                                    }
                                                } else {
                                                    if (listener != null) {
                                                        listener.onError(null);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                        );
                    } else {
                        // This error path and the disconnect below are not posted through
                        // Threads.runOnMainThread, unlike the details path above.
                        if (listener != null) {
                            listener.onError(null);
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (listener != null) {
                        listener.onError(null);
                    }
                }
            });
        }
    }

    /**
     * Fetches one "inapp" product and hands the first p from the details list to onResult
     * unchanged, without reading offers; the result is the type purchaseInApp accepts. Empty
     * results, non-zero connection codes and disconnects call onError(null).
     */
    public void loadInAppPrice(String productId, Listener listener) {
        if (billingClient != null) {
            billingClient.q(new t.c.a.c.f() {
                @Override
                public void a(@NonNull h p0) {
                    if (p0.b() == 0) {
                        ImmutableList productList = ImmutableList.of(
                                w_2.b.a()
                                        .b(productId)
                                        .c("inapp")
                                        .a());
                        w_2 queryProductDetailsParams =
                                w_2.a()
                                        .b(productList)
                                        .a();
                        billingClient.j(
                                queryProductDetailsParams,
                                new t.c.a.c.q() {
                                    @Override
                                    public void a(h billingResult,
                                                               List<p> productDetailsList) {
                                        Threads.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (productDetailsList != null && productDetailsList.size() > 0) {
                                                    if (listener != null) {
                                                        listener.onResult(productDetailsList.get(0));
                                                    }
                                                } else {
                                                    if (listener != null) {
                                                        listener.onError(null);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                        );
                    } else {
                        if (listener != null) {
                            listener.onError(null);
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (listener != null) {
                        listener.onError(null);
                    }
                }
            });
        }
    }

    /**
     * Looks for an offer on one subscription product whose pricing phases describe a free lead-in.
     * The offer needs exactly two phases, with phase 0 having f() equal to 2, c() equal to "Free"
     * and b() equal to offerId. A match fills priceData with text built from phase 0 and the price
     * of phase 1. Otherwise onResult still receives priceData holding only the requested id.
     */
    public void loadOfferPrice(String productId, String offerId, Listener listener) {
        PriceConfigResponse.PriceData priceData = new PriceConfigResponse.PriceData();
        priceData.setId(productId);
        if (billingClient != null) {
            billingClient.q(new t.c.a.c.f() {
                @Override
                public void a(@NonNull h p0) {
                    if (p0.b() == 0) {
                        ImmutableList productList = ImmutableList.of(
                                w_2.b.a()
                                        .b(productId)
                                        .c("subs")
                                        .a());
                        w_2 queryProductDetailsParams =
                                w_2.a()
                                        .b(productList)
                                        .a();
                        billingClient.j(
                                queryProductDetailsParams,
                                new t.c.a.c.q() {
                                    @Override
                                    public void a(h billingResult,
                                                               List<p> productDetailsList) {
                                        Threads.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (productDetailsList != null && productDetailsList.size() > 0) {
                                                    for (p productDetails : productDetailsList
                                                    ) {
                                                        List<p.e> subscriptionOfferDetails = productDetails.f();
                                                        if (subscriptionOfferDetails != null) {
                                                            for (p.e offerDetails : subscriptionOfferDetails
                                                            ) {
                                                                String offerToken = offerDetails.d();
                                                                List<p.b> pricingPhases =
                                                                        offerDetails.e().a();
                                                                // size() > 0 is checked before get(0), and the
                                                                // size-2 check keeps the get(1) calls below in
                                                                // range.
                                                                if (pricingPhases.size() > 0 && pricingPhases.get(0).f() == 2) {
                                                                    if (pricingPhases.size() == 2) {
                                                                        if (TextUtils.equals(pricingPhases.get(0).c(), "Free")
                                                                                && TextUtils.equals(pricingPhases.get(0).b(), offerId)) {
                                                                            String period = pricingPhases.get(0).b();
                                                                            // freeDays comes from toDurationText of the period.
                                                                            // cntNew joins phase 0's c() and the toPeriodText
                                                                            // result with "##", so price text A and period text
                                                                            // B give "A##B". name comes from toDiscountText of
                                                                            // phase 1's b() with an empty second argument, so
                                                                            // that formatter's first branch is never taken.
                                                                            String freeDays = formatDuration(BillingManager.this, period);
                                                                            String formattedPrice = pricingPhases.get(0).c();
                                                                            String nextPrice = pricingPhases.get(1).b();
                                                                            String formattedPeriod = formatPeriod(BillingManager.this, period);
                                                                            priceData.setFreeDays(freeDays);
                                                                            priceData.setCntNew(formattedPrice + "##" + formattedPeriod);
                                                                            priceData.setName(formatDiscount(BillingManager.this, nextPrice, ""));
                                                                            priceData.setOfferToken(offerToken);
                                                                            priceData.setProductDetails(productDetails);
                                                                            priceData.setId(productDetails.d());
                                                                            priceData.setPrice(formattedPrice);
                                                                            priceData.setNextPeriodPrice(pricingPhases.get(1).c());
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    if (listener != null) {
                                                        listener.onResult(priceData);
                                                    }
                                                } else {
                                                    if (listener != null) {
                                                        listener.onError(null);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                        );
                    } else {
                        if (listener != null) {
                            listener.onError(null);
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (listener != null) {
                        listener.onError(null);
                    }
                }
            });
        }
    }

    /**
     * Works like loadOfferPrice, but matches the offer by comparing its b() with offerId instead
     * of requiring a "Free" phase. It also records b() as offerId and a() as basePlanId.
     */
    public void loadBasePlanPrice(String productId, String offerId, Listener listener) {
        PriceConfigResponse.PriceData priceData = new PriceConfigResponse.PriceData();
        priceData.setId(productId);
        if (billingClient != null) {
            billingClient.q(new t.c.a.c.f() {
                @Override
                public void a(@NonNull h p0) {
                    if (p0.b() == 0) {
                        ImmutableList productList = ImmutableList.of(
                                w_2.b.a()
                                        .b(productId)
                                        .c("subs")
                                        .a());
                        w_2 queryProductDetailsParams =
                                w_2.a()
                                        .b(productList)
                                        .a();
                        billingClient.j(
                                queryProductDetailsParams,
                                new t.c.a.c.q() {
                                    @Override
                                    public void a(h billingResult,
                                                               List<p> productDetailsList) {
                                        Threads.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (productDetailsList != null && productDetailsList.size() > 0) {
                                                    for (p productDetails : productDetailsList
                                                    ) {
                                                        List<p.e> subscriptionOfferDetails = productDetails.f();
                                                        if (subscriptionOfferDetails != null) {
                                                            for (p.e offerDetails : subscriptionOfferDetails
                                                            ) {
                                                                String offerToken = offerDetails.d();
                                                                String detailsOfferId = offerDetails.b();
                                                                String basePlanId = offerDetails.a();
                                                                List<p.b> pricingPhases =
                                                                        offerDetails.e().a();
                                                                if (pricingPhases.size() > 0 && pricingPhases.get(0).f() == 2) {
                                                                    if (pricingPhases.size() == 2) {
                                                                        if (TextUtils.equals(offerId, detailsOfferId)) {
                                                                            String period = pricingPhases.get(0).b();
                                                                            String freeDays = formatDuration(BillingManager.this, period);
                                                                            String formattedPrice = pricingPhases.get(0).c();
                                                                            String nextPrice = pricingPhases.get(1).b();
                                                                            String formattedPeriod = formatPeriod(BillingManager.this, period);
                                                                            priceData.setFreeDays(freeDays);
                                                                            priceData.setCntNew(formattedPrice + "##" + formattedPeriod);
                                                                            priceData.setName(formatDiscount(BillingManager.this, nextPrice, ""));
                                                                            priceData.setOfferToken(offerToken);
                                                                            priceData.setOfferId(detailsOfferId);
                                                                            priceData.setBasePlanId(basePlanId);
                                                                            priceData.setProductDetails(productDetails);
                                                                            priceData.setId(productDetails.d());
                                                                            priceData.setPrice(formattedPrice);
                                                                            priceData.setNextPeriodPrice(pricingPhases.get(1).c());
                                                                            // Stops scanning this product's offers at the first
                                                                            // match. The break leaves only the inner loop, so
                                                                            // another product in the list could still overwrite
                                                                            // priceData, although the query names a single
                                                                            // product.
                                                                            break;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    if (listener != null) {
                                                        listener.onResult(priceData);
                                                    }
                                                } else {
                                                    if (listener != null) {
                                                        listener.onError(null);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                        );
                    } else {
                        if (listener != null) {
                            listener.onError(null);
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (listener != null) {
                        listener.onError(null);
                    }
                }
            });
        }
    }

    /**
     * Builds a price sheet with four plan slots keyed by PreferenceKeys ids and a trial slot that
     * starts hidden. One details query covers all four products. Single-phase offers with f()
     * equal to 1 fill the matching plan slot, and multi-phase offers compete for the trial slot
     * through the rules below. A second query of owned "subs" purchases then decides whether the
     * trial stays shown, before data goes to onResult.
     */
    @Override
    public void addListener(Listener listener) {
        PriceConfigResponse.Data data = new PriceConfigResponse.Data();
        // The token is read once, here, from offerTagKey, then defaultOfferTagKey, then the
        // built-in default (see getSavedToken). It drives the fallback branch and the unit text
        // below.
        String token = getSavedToken();
        PriceConfigResponse.PriceData week = new PriceConfigResponse.PriceData();
        week.setId(PreferenceKeys.weekProductId);
        week.setpType("0");
        data.setWeek(week);
        PriceConfigResponse.PriceData quarter = new PriceConfigResponse.PriceData();
        quarter.setId(PreferenceKeys.quarterProductId);
        quarter.setpType("0");
        data.setQuarter(quarter);
        PriceConfigResponse.PriceData month = new PriceConfigResponse.PriceData();
        month.setId(PreferenceKeys.getPreferredKey());
        month.setpType("0");
        data.setMonth(month);
        PriceConfigResponse.PriceData year = new PriceConfigResponse.PriceData();
        year.setId(PreferenceKeys.yearProductId);
        year.setpType("0");
        data.setYear(year);
        // The trial slot has no id until an offer qualifies; show stays "0" unless a matching
        // offer sets it to "1".
        PriceConfigResponse.PriceData trial = new PriceConfigResponse.PriceData();
        trial.setShow("0");
        trial.setpType("0");
        data.setTrail(trial);
        if (billingClient != null) {
            billingClient.q(new t.c.a.c.f() {
                // Id of the product whose offer last filled the trial slot. It is empty when
                // nothing qualified, and it is read after the purchase query to decide whether an
                // owned subscription hides the trial.
                private String matchedProductId = "";
                @Override
                public void a(@NonNull h p0) {
                    if (p0.b() == 0) {
                        ImmutableList productList = ImmutableList.of(
                                w_2.b.a()
                                        .b(PreferenceKeys.yearProductId)
                                        .c("subs")
                                        .a(),
                                w_2.b.a()
                                        .b(PreferenceKeys.getPreferredKey())
                                        .c("subs")
                                        .a(),
                                w_2.b.a()
                                        .b(PreferenceKeys.weekProductId)
                                        .c("subs")
                                        .a(),
                                w_2.b.a()
                                        .b(PreferenceKeys.quarterProductId)
                                        .c("subs")
                                        .a()
                        );
                        w_2 queryProductDetailsParams =
                                w_2.a()
                                        .b(productList)
                                        .a();
                        billingClient.j(
                                queryProductDetailsParams,
                                new t.c.a.c.q() {
                                    @Override
                                    public void a(h billingResult, List<p> productDetailsList) {
                                        Threads.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (productDetailsList != null && productDetailsList.size() > 0) {
                                                    for (p productDetails : productDetailsList
                                                    ) {
                                                        List<p.e> subscriptionOfferDetails = productDetails.f();
                                                        if (subscriptionOfferDetails != null) {
                                                            for (p.e offerDetails : subscriptionOfferDetails
                                                            ) {
                                                                String offerToken = offerDetails.d();
                                                                List<p.b> pricingPhases =
                                                                        offerDetails.e().a();
                                                                // Phase 0 is read before any size check, so every
                                                                // offer is assumed to carry at least one pricing
                                                                // phase.
                                                                String formattedPrice = pricingPhases.get(0).c();
                                                                String billingPeriod = offerDetails.b();
                                                                offerDetails.a();
                                                                // Offers with more than one phase are trial
                                                                // candidates; single-phase offers are plain plan
                                                                // prices, handled in the else branch.
                                                                if (pricingPhases.size() > 1) {
                                                                    String skuStatusRaw = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.promoStateKey, "");
                                                                    boolean upgrade = DefaultPrefs.getBoolean2(App.getSharedContext(), EncodedStringTable.promoUsedKey, false);
                                                                    p.b offerPricingPhase = null;
                                                                    // The branches are tried in a fixed priority: unused
                                                                    // promo, then an active trial for a non-premium
                                                                    // user, then a pending unlock with an active
                                                                    // subscription, then a pending ad offer without
                                                                    // access, and finally the token fallback. Only the
                                                                    // first branch whose condition holds is searched,
                                                                    // even if it finds no phase.
                                                                    if (TextUtils.equals(skuStatusRaw, AppConfig.xorDecode(new byte[]{}, new byte[]{}))
                                                                            && !upgrade) {
                                                                        for (p.b offerPhase : pricingPhases
                                                                        ) {
                                                                            if (TextUtils.equals(AppConfig.xorDecode(new byte[]{}, new byte[]{}), offerPhase.c())
                                                                                    && TextUtils.equals(productDetails.d(), PreferenceKeys.getPreferredKey())
                                                                                    && TextUtils.equals(offerPhase.b(), AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                                                                                offerPricingPhase = offerPhase;
                                                                                break;
                                                                            }
                                                                        }
                                                                    } else if (MembershipUtils.isTrialActive() && MembershipUtils.isNotPremium()) {
                                                                        for (p.b offerPhase : pricingPhases
                                                                        ) {
                                                                            if (TextUtils.equals(AppConfig.xorDecode(new byte[]{}, new byte[]{}), offerPhase.c())
                                                                                    && TextUtils.equals(productDetails.d(), PreferenceKeys.getPreferredKey())
                                                                                    && TextUtils.equals(offerPhase.b(), AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                                                                                offerPricingPhase = offerPhase;
                                                                                break;
                                                                            }
                                                                        }
                                                                    } else if (MembershipUtils.isUnlockPending() && MembershipUtils.isSubscriptionActive()) {
                                                                        for (p.b offerPhase : pricingPhases
                                                                        ) {
                                                                            if (TextUtils.equals(AppConfig.xorDecode(new byte[]{}, new byte[]{}), offerPhase.c())
                                                                                    && TextUtils.equals(productDetails.d(), PreferenceKeys.getPreferredKey())
                                                                                    && TextUtils.equals(offerPhase.b(), AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                                                                                offerPricingPhase = offerPhase;
                                                                                break;
                                                                            }
                                                                        }
                                                                    } else if (MembershipUtils.isAdPending() && !SessionManager.getInstance().hasAccess()) {
                                                                        // Unlike the earlier branches, the ad branch
                                                                        // compares the offer's b() (held in billingPeriod)
                                                                        // with
                                                                        // AppConfig.identity(PreferenceKeys.adOfferPlanId),
                                                                        // instead of comparing a phase's b() with a decoded
                                                                        // value.
                                                                        for (p.b offerPhase : pricingPhases
                                                                        ) {
                                                                            if (TextUtils.equals(AppConfig.xorDecode(new byte[]{}, new byte[]{}), offerPhase.c())
                                                                                    && TextUtils.equals(productDetails.d(), PreferenceKeys.getPreferredKey())
                                                                                    && TextUtils.equals(AppConfig.identity(PreferenceKeys.adOfferPlanId), billingPeriod)) {
                                                                                offerPricingPhase = offerPhase;
                                                                                break;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        // In the fallback, only the first "-"-separated
                                                                        // piece of the token is tested, together with the
                                                                        // product being the preferred, year or quarter id.
                                                                        // For example, "ab-cd" tests "ab", and a token
                                                                        // without "-" is tested whole.
                                                                        String[] trialPieces = token.split("-");
                                                                        if ((TextUtils.equals("", trialPieces[0]) && TextUtils.equals(productDetails.d(), PreferenceKeys.getPreferredKey()))
                                                                                || (TextUtils.equals("", trialPieces[0]) && TextUtils.equals(productDetails.d(), PreferenceKeys.yearProductId))
                                                                                || (TextUtils.equals("", trialPieces[0]) && TextUtils.equals(productDetails.d(), PreferenceKeys.quarterProductId))) {
                                                                            // Phase 0 is chosen when mapProductName(token)
                                                                            // equals the offer's b(). A token that
                                                                            // mapProductName does not know maps to "", which
                                                                            // matches only an offer whose b() is also "".
                                                                            if (TextUtils.equals(mapProductName(token), billingPeriod)) {
                                                                                offerPricingPhase = pricingPhases.get(0);
                                                                            }
                                                                            // Second chance for the default monthly setup: if
                                                                            // nothing matched yet and the preferred key equals
                                                                            // defaultMonthProductId, an offer whose b() equals
                                                                            // the built-in decoded value supplies phase 0.
                                                                            if (offerPricingPhase == null && TextUtils.equals(PreferenceKeys.getPreferredKey(), PreferenceKeys.defaultMonthProductId)) {
                                                                                if (TextUtils.equals(AppConfig.xorDecode(new byte[]{}, new byte[]{}), billingPeriod)) {
                                                                                    offerPricingPhase = pricingPhases.get(0);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    // A chosen phase fills the trial slot only when its
                                                                    // f() is 2, its b() is non-empty and the product id
                                                                    // does not contain the decoded marker. Each later
                                                                    // qualifying offer overwrites both the slot and
                                                                    // matchedProductId.
                                                                    if (offerPricingPhase != null && offerPricingPhase.f() == 2) {
                                                                        String originalPeriod = offerPricingPhase.b();
                                                                        String originalPrice = offerPricingPhase.c();
                                                                        String nextPrice = pricingPhases.get(1).b();
                                                                        String discountPeriod = formatPeriod(BillingManager.this, originalPeriod);
                                                                        if (!TextUtils.isEmpty(originalPeriod) && !productDetails.d().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                                                                            matchedProductId = productDetails.d();
                                                                            trial.setCntNew(originalPrice + "##" + discountPeriod);
                                                                            String discountName;
                                                                            // The unit text uses the built-in decoded value
                                                                            // while the promo is unused, and the saved token
                                                                            // otherwise. toUnitText looks only at the first
                                                                            // character of that second argument.
                                                                            if (TextUtils.equals(skuStatusRaw, AppConfig.xorDecode(new byte[]{}, new byte[]{}))
                                                                                    && !upgrade) {
                                                                                discountName = formatUnit(BillingManager.this, nextPrice, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                                                                            } else {
                                                                                discountName = formatUnit(BillingManager.this, nextPrice, token);
                                                                            }
                                                                            trial.setName(discountName);
                                                                            trial.setOfferToken(offerToken);
                                                                            trial.setProductDetails(productDetails);
                                                                            trial.setId(productDetails.d());
                                                                            trial.setShow("1");
                                                                            // The trial's price is the second phase's c(); phase
                                                                            // 0's c() appears only inside cntNew.
                                                                            trial.setPrice(pricingPhases.get(1).c());
                                                                        }
                                                                    }
                                                                } else {
                                                                    // Single-phase offers set a plan price only when f()
                                                                    // is 1. The ids are compared in the order week,
                                                                    // preferred, year, quarter, and an id that matches
                                                                    // none of them is ignored.
                                                                    if (pricingPhases.get(0).f() == 1) {
                                                                        if (TextUtils.equals(productDetails.d(), PreferenceKeys.weekProductId)) {
                                                                            week.setPrice(formattedPrice);
                                                                            week.setProductDetails(productDetails);
                                                                            week.setOfferToken(offerToken);
                                                                        } else if (TextUtils.equals(productDetails.d(), PreferenceKeys.getPreferredKey())) {
                                                                            month.setPrice(formattedPrice);
                                                                            month.setProductDetails(productDetails);
                                                                            month.setOfferToken(offerToken);
                                                                        } else if (TextUtils.equals(productDetails.d(), PreferenceKeys.yearProductId)) {
                                                                            year.setPrice(formattedPrice);
                                                                            year.setProductDetails(productDetails);
                                                                            year.setOfferToken(offerToken);
                                                                        } else if (TextUtils.equals(productDetails.d(), PreferenceKeys.quarterProductId)) {
                                                                            quarter.setPrice(formattedPrice);
                                                                            quarter.setProductDetails(productDetails);
                                                                            quarter.setOfferToken(offerToken);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // The ownership query runs only after all offers
                                                    // have been processed, so matchedProductId is final
                                                    // when it is read. The query is skipped when no
                                                    // product details came back.
                                                    y_2 queryPurchasesParams =
                                                            y_2.a()
                                                                    .b("subs")
                                                                    .a();
                                                    billingClient.m(queryPurchasesParams, new u_2() {
                                                                @Override
                                                                public void c(@NonNull h billingResult, @NonNull List<r_2> list) {
                                                                    Threads.runOnMainThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            if (list.size() > 0) {
                                                                                SessionManager.getInstance().setStoredEnabled(true);
                                                                                for (int i = 0; i < list.size(); i++) {
                                                                                    final r_2 purchase = list.get(i);
                                                                                    String key = purchase.l().get(0);
                                                                                    // A purchase hides the trial when its first l()
                                                                                    // entry equals matchedProductId, or when no trial
                                                                                    // matched at all. For example, owning the year plan
                                                                                    // while the trial came from the preferred product
                                                                                    // keeps the trial shown.
                                                                                    if (TextUtils.equals(matchedProductId, key)
                                                                                            || TextUtils.isEmpty(matchedProductId)) {
                                                                                        trial.setShow("0");
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                // Owning any subscription sets the stored flag, and
                                                                                // owning none clears it, so loading prices also
                                                                                // refreshes SessionManager.
                                                                                SessionManager.getInstance().setStoredEnabled(false);
                                                                            }
                                                                            if (listener != null) {
                                                                                listener.onResult(data);
                                                                            }
                                                                        }
                                                                    });

                                                                }
                                                            }
                                                    );
                                                } else {
                                                    if (listener != null) {
                                                        listener.onError(null);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                        );
                    } else {
                        // In this method, unlike most of the loaders, both error paths are posted
                        // to the main thread.
                        Threads.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onError(null);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Threads.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(null);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Re-syncs ownership with the server. After connecting, it queries "subs" whatever the
     * connection b(), replaces the cache through savePurchases and sends the new list with
     * submitFiveFields. The reply is applied much as in applyServerData, but this path also sets
     * level and posts userUpdatedEvent instead of IntHolder. It ends by passing the trial flag to
     * onResult.
     */
    @Override
    public void removeListener(Listener listener) {
        if (billingClient != null) {
            billingClient.q(new t.c.a.c.f() {
                @Override
                public void a(@NonNull h billingResult) {
                    billingClient.n("subs", new u_2() {
                        @Override
                        public void c(@NonNull h billingResult, @NonNull List<r_2> subs) {
                            Threads.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    SessionManager.getInstance().setStoredEnabled(subs.size() > 0);
                                    // The cache and the preference are replaced even when the list
                                    // is empty, which clears both.
                                    savePurchases(subs, 1);
                                    String preferences = DefaultPrefs.getString3(App.getInstance(), EncodedStringTable.subsPurchasesKey, "");
                                    // The list is read after savePurchases above, so the server
                                    // sees the subscriptions just queried, unlike the pre-purchase
                                    // snapshot that handlePurchase sends.
                                    ApiRequests.submitFiveFields(SyncUtils.getCurrentUser().uid, preferences, "", "1", "0", new ResultCallback() {
                                        @Override
                                        public void onSuccess(int code, String s) {
                                            LoginResponse loginResponse = JsonUtils.fromJson2(s, LoginResponse.class);
                                            if (loginResponse != null) {
                                                LoginResponse.Data data = loginResponse.getData().get(0);
                                                if (data != null) {
                                                    // On logout the listener is never called, so the
                                                    // caller gets neither onResult nor onError.
                                                    if (data.getLogout() == 1) {
                                                        SyncUtils.logout(true);
                                                        return;
                                                    }
                                                    SessionManager.getInstance().setTrialEnabled(data.getValue() == 1 || data.getVal() == 1);
                                                    BrandInfo brandInfo = new BrandInfo();
                                                    brandInfo.setBrand_mail(data.getMail());
                                                    brandInfo.setBrand_uid(data.getUid());
                                                    brandInfo.setBrand_app_name(data.getApp_name());
                                                    SessionManager.getInstance().userInfo = brandInfo;
                                                    UserInfo userInfo = SyncUtils.getCurrentUser();
                                                    userInfo.fid = data.getFid();
                                                    userInfo.master = data.getMaster();
                                                    userInfo.val = data.getVal();
                                                    userInfo.pid = data.getPid();
                                                    userInfo.sub = data.getSub();
                                                    userInfo.bb = data.isBb();
                                                    userInfo.app_id = data.getApp_id();
                                                    userInfo.shelf = data.getShelf();
                                                    userInfo.app_os = data.getApp_os();
                                                    userInfo.brand_uid = data.getUid();
                                                    userInfo.brand_mail = data.getMail();
                                                    userInfo.app_name = data.getApp_name();
                                                    userInfo.tbu = data.isTbu();
                                                    // level is updated only when getData_3() and its
                                                    // level are both non-null; otherwise the saved user
                                                    // keeps its old level.
                                                    if (loginResponse.getData_3() != null) {
                                                        if (loginResponse.getData_3().level != null) {
                                                            userInfo.level = loginResponse.getData_3().level.l1;
                                                        }
                                                    }
                                                    userInfo.ubt = data.isUbt();
                                                    userInfo.expires_date_ms = data.getExpires_date_ms();
                                                    SyncUtils.saveUser(null, userInfo);
                                                    RxBus.getDefault().post(EncodedStringTable.userUpdatedEvent);
                                                    r_2 firstPurchase = BillingManager.getInstance().getFirstPurchase();
                                                    int autoRenew = 2;
                                                    if (firstPurchase != null) {
                                                        autoRenew = firstPurchase.n() ? 1 : 2;
                                                    }
                                                    Reporter.reportFullEvent(data.getPid(), SessionManager.getInstance().hasAccess() ? 1 : 2,
                                                            4, SessionManager.getInstance().isStoredEnabled() ? "1" : "2", data.getValue() == 1 ? "1" : "2",
                                                            data.getVal() == 1 ? "1" : "2", data.getMaster(), data.getFid(), SyncUtils.getCurrentUser().email,
                                                            data.getStartTimeMillis(), autoRenew, (data.isTbu() || data.isUbt()) ? "2" : "1");
                                                    if (listener != null) {
                                                        // onResult gets the same value as setTrialEnabled
                                                        // above: true when getValue() or getVal() is 1.
                                                        listener.onResult(data.getValue() == 1 || data.getVal() == 1);
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(int code, String s) {
                                            if (listener != null) {
                                                listener.onError(s);
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    });
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (listener != null) {
                        listener.onError(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
    }

    /**
     * Runs the same flow as addListener for the alternate week and monthly products, with fewer
     * rules. Only altMonthProductId can supply a trial offer, and the phase is picked by matching
     * its b() to the token's second "-" piece. The trial name comes from toDiscountText with the
     * token, and the same ownership check decides whether the trial stays shown.
     */
    @Override
    public void clearListeners(Listener listener) {
        PriceConfigResponse.Data data = new PriceConfigResponse.Data();
        // Unlike addListener, the token here is the built-in decoded value rather than the saved
        // offer tag, so preferences do not change which offer is chosen.
        String token = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        PriceConfigResponse.PriceData week = new PriceConfigResponse.PriceData();
        week.setId(PreferenceKeys.altWeekProductId);
        week.setpType("0");
        data.setWeek(week);
        PriceConfigResponse.PriceData month = new PriceConfigResponse.PriceData();
        month.setId(PreferenceKeys.altMonthProductId);
        month.setpType("0");
        data.setMonth(month);
        PriceConfigResponse.PriceData trial = new PriceConfigResponse.PriceData();
        trial.setShow("0");
        trial.setpType("0");
        data.setTrail(trial);
        if (billingClient != null) {
            billingClient.q(new t.c.a.c.f() {
                private String matchedProductId = "";
                @Override
                public void a(@NonNull h p0) {
                    if (p0.b() == 0) {
                        ImmutableList productList = ImmutableList.of(
                                w_2.b.a()
                                        .b(PreferenceKeys.altMonthProductId)
                                        .c("subs")
                                        .a(),
                                w_2.b.a()
                                        .b(PreferenceKeys.altWeekProductId)
                                        .c("subs")
                                        .a()
                        );
                        w_2 queryProductDetailsParams =
                                w_2.a()
                                        .b(productList)
                                        .a();
                        billingClient.j(
                                queryProductDetailsParams,
                                new t.c.a.c.q() {
                                    @Override
                                    public void a(h billingResult, List<p> productDetailsList) {
                                        Threads.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (productDetailsList != null && productDetailsList.size() > 0) {
                                                    for (p productDetails : productDetailsList
                                                    ) {
                                                        List<p.e> subscriptionOfferDetails = productDetails.f();
                                                        if (subscriptionOfferDetails != null) {
                                                            for (p.e offerDetails : subscriptionOfferDetails
                                                            ) {
                                                                String offerToken = offerDetails.d();
                                                                List<p.b> pricingPhases =
                                                                        offerDetails.e().a();
                                                                String formattedPrice = pricingPhases.get(0).c();
                                                                if (pricingPhases.size() > 1) {
                                                                    String[] trialPieces = token.split("-");
                                                                    p.b offerPricingPhase = null;
                                                                    if ((TextUtils.equals("", trialPieces[0]) && TextUtils.equals(productDetails.d(), PreferenceKeys.altMonthProductId))) {
                                                                        // The second piece must exist once the first piece
                                                                        // matches. String.split drops trailing empty
                                                                        // strings, so a token that ends right after its "-"
                                                                        // yields no second piece.
                                                                        String billingPeriod = trialPieces[1];
                                                                        for (p.b offerPhase : pricingPhases
                                                                        ) {
                                                                            if (TextUtils.equals(billingPeriod, offerPhase.b())) {
                                                                                offerPricingPhase = offerPhase;
                                                                                break;
                                                                            }
                                                                        }
                                                                    }
                                                                    // Unlike addListener, this path has no f() check:
                                                                    // any phase whose b() matches fills the trial slot,
                                                                    // provided that b() is non-empty and the product id
                                                                    // lacks the decoded marker.
                                                                    if (offerPricingPhase != null) {
                                                                        String originalPeriod = offerPricingPhase.b();
                                                                        String originalPrice = offerPricingPhase.c();
                                                                        String nextPrice = pricingPhases.get(1).b();
                                                                        String discountPeriod = formatPeriod(BillingManager.this, originalPeriod);
                                                                        if (!TextUtils.isEmpty(originalPeriod) && !productDetails.d().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                                                                            matchedProductId = productDetails.d();
                                                                            trial.setCntNew(originalPrice + "##" + discountPeriod);
                                                                            trial.setName(formatDiscount(BillingManager.this, nextPrice, token));
                                                                            trial.setOfferToken(offerToken);
                                                                            trial.setProductDetails(productDetails);
                                                                            trial.setId(productDetails.d());
                                                                            trial.setShow("1");
                                                                            trial.setPrice(pricingPhases.get(1).c());
                                                                        }
                                                                    }
                                                                } else {
                                                                    if (pricingPhases.get(0).f() == 1) {
                                                                        if (TextUtils.equals(productDetails.d(), PreferenceKeys.altWeekProductId)) {
                                                                            week.setPrice(formattedPrice);
                                                                            week.setProductDetails(productDetails);
                                                                            week.setOfferToken(offerToken);
                                                                        } else if (TextUtils.equals(productDetails.d(), PreferenceKeys.altMonthProductId)) {
                                                                            month.setPrice(formattedPrice);
                                                                            month.setProductDetails(productDetails);
                                                                            month.setOfferToken(offerToken);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    y_2 queryPurchasesParams =
                                                            y_2.a()
                                                                    .b("subs")
                                                                    .a();
                                                    billingClient.m(queryPurchasesParams, new u_2() {
                                                                @Override
                                                                public void c(@NonNull h billingResult, @NonNull List<r_2> list) {
                                                                    Threads.runOnMainThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            if (list.size() > 0) {
                                                                                SessionManager.getInstance().setStoredEnabled(true);
                                                                                for (int i = 0; i < list.size(); i++) {
                                                                                    final r_2 purchase = list.get(i);
                                                                                    String key = purchase.l().get(0);
                                                                                    if (TextUtils.equals(matchedProductId, key)
                                                                                            || TextUtils.isEmpty(matchedProductId)) {
                                                                                        trial.setShow("0");
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                SessionManager.getInstance().setStoredEnabled(false);
                                                                            }
                                                                            if (listener != null) {
                                                                                listener.onResult(data);
                                                                            }
                                                                        }
                                                                    });

                                                                }
                                                            }
                                                    );
                                                } else {
                                                    if (listener != null) {
                                                        listener.onError(null);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                        );
                    } else {
                        if (listener != null) {
                            listener.onError(null);
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (listener != null) {
                        listener.onError(null);
                    }
                }
            });
        }
    }

    /**
     * Opens a built-in URL through DeviceInfo2.openUrl and reports true at once, without waiting
     * for anything.
     */
    @Override
    public void requestData(Activity activity, String product, Listener listener) {
        DeviceInfo2.openUrl(activity, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        if (listener != null) {
            listener.onResult(true);
        }
    }

    /**
     * Starts a subscription flow for the PriceData passed as extra; any other type makes the cast
     * throw. It returns silently for a missing or finishing activity, a null extra, or missing
     * product details. Before launching it blanks accountId, userId and retryCount and sets
     * errorCount to 1, so the update listener reports failures and skips the upgrade upload.
     * onResult(true) only means the flow was started; the outcome arrives later in the getInstance
     * listener.
     */
    @Override
    public void submitData(Activity activity, String product, Object extra, Listener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (extra == null) {
            return;
        }
        // accountId is cleared before the details check, so it is blank even after an early return
        // below.
        accountId = "";
        String oldProduct = getFirstProductId();
        PriceConfigResponse.PriceData priceData = (PriceConfigResponse.PriceData) extra;
        if (priceData.getProductDetails() == null) {
            return;
        }
        SessionManager.getInstance().userId = "";
        SessionManager.getInstance().retryCount = 0;
        SessionManager.getInstance().running = true;
        SessionManager.getInstance().errorCount = 1;
        // When a purchase is cached, its i() goes into g.d params with d(5). With an empty cache,
        // the flow carries only the product details and the offer token.
        if (!TextUtils.isEmpty(oldProduct)) {
            g flowParams =
                    g.a()
                            .e(ImmutableList.of(
                                    g.b.a()
                                            .c(priceData.getProductDetails())
                                            .b(priceData.getOfferToken())
                                            .a())
                            ).g(
                                    g.d.a()
                                            .b(oldProduct)
                                            .d(5)
                                            .a()
                            ).a();
            billingClient.g(activity, flowParams);
        } else {
            g flowParams =
                    g.a()
                            .e(ImmutableList.of(
                                    g.b.a()
                                            .c(priceData.getProductDetails())
                                            .b(priceData.getOfferToken())
                                            .a())
                            ).a();
            billingClient.g(activity, flowParams);
        }
        if (listener != null) {
            listener.onResult(true);
        }
    }

    /**
     * Launches a one-time flow for a p from loadInAppPrice, with no offer token and no replacement
     * params. errorCount 2 means the update listener posts no failure event for this flow.
     */
    public void purchaseInApp(Activity activity, p productDetails, Listener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (productDetails == null) {
            return;
        }
        // Only running and errorCount are set; userId, retryCount and accountId keep their current
        // values.
        SessionManager.getInstance().running = true;
        SessionManager.getInstance().errorCount = 2;
        g flowParams =
                g.a()
                        .e(ImmutableList.of(
                                g.b.a()
                                        .c(productDetails)
                                        .a())
                        ).a();
        billingClient.g(activity, flowParams);
        if (listener != null) {
            listener.onResult(true);
        }
    }

    /**
     * Same as submitData, except that accountId is set to id, which handlePurchase then sends with
     * the upload. extra is not null-checked here, so it must be non-null.
     */
    public void purchaseWithAccount(Activity activity, String product, Object extra, String id, Listener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Set before the details check, so an early return still leaves the new id in accountId.
        accountId = id;
        String oldProduct = getFirstProductId();
        PriceConfigResponse.PriceData priceData = (PriceConfigResponse.PriceData) extra;
        if (priceData.getProductDetails() == null) {
            return;
        }
        SessionManager.getInstance().userId = "";
        SessionManager.getInstance().retryCount = 0;
        SessionManager.getInstance().running = true;
        SessionManager.getInstance().errorCount = 1;
        if (!TextUtils.isEmpty(oldProduct)) {
            g flowParams =
                    g.a()
                            .e(ImmutableList.of(
                                    g.b.a()
                                            .c(priceData.getProductDetails())
                                            .b(priceData.getOfferToken())
                                            .a())
                            ).g(
                                    g.d.a()
                                            .b(oldProduct)
                                            .d(5)
                                            .a()
                            ).a();
            billingClient.g(activity, flowParams);
        } else {
            g flowParams =
                    g.a()
                            .e(ImmutableList.of(
                                    g.b.a()
                                            .c(priceData.getProductDetails())
                                            .b(priceData.getOfferToken())
                                            .a())
                            ).a();
            billingClient.g(activity, flowParams);
        }
        if (listener != null) {
            listener.onResult(true);
        }
    }

    /**
     * Variant of submitData that stores id in userId and token in retryCount, so that
     * reportPurchaseToServer uploads the result; a token of 0 or less disables that upload. Its
     * replacement params use d(3) instead of d(5).
     */
    public void purchaseWithUpgrade(Activity activity, String product, Object extra, String id, int token, Listener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (extra == null) {
            return;
        }
        accountId = "";
        String oldProduct = getFirstProductId();
        PriceConfigResponse.PriceData priceData = (PriceConfigResponse.PriceData) extra;
        if (priceData.getProductDetails() == null) {
            return;
        }
        // These values must last until the next update. The update listener reads them through
        // processPurchase before it resets them.
        SessionManager.getInstance().running = true;
        SessionManager.getInstance().errorCount = 1;
        SessionManager.getInstance().userId = id;
        SessionManager.getInstance().retryCount = token;
        if (!TextUtils.isEmpty(oldProduct)) {
            g flowParams =
                    g.a()
                            .e(ImmutableList.of(
                                    g.b.a()
                                            .c(priceData.getProductDetails())
                                            .b(priceData.getOfferToken())
                                            .a())
                            ).g(
                                    g.d.a()
                                            .b(oldProduct)
                                            .d(3)
                                            .a()
                            ).a();
            billingClient.g(activity, flowParams);
        } else {
            g flowParams =
                    g.a()
                            .e(ImmutableList.of(
                                    g.b.a()
                                            .c(priceData.getProductDetails())
                                            .b(priceData.getOfferToken())
                                            .a())
                            ).a();
            billingClient.g(activity, flowParams);
        }
        if (listener != null) {
            listener.onResult(true);
        }
    }

    /**
     * Builds period text from a string of at least three characters. Index 1 must be a digit,
     * parsed with Integer.valueOf, and index 2 selects a branch. A null or empty input returns "",
     * a shorter input throws, and when no branch matches the result stays "".
     */
    private String toPeriodText(String freePeriod) {
        String result = "";
        if (TextUtils.isEmpty(freePeriod)) {
            return result;
        }
        char duration = freePeriod.charAt(1);
        char unit = freePeriod.charAt(2);
        String durationText = String.valueOf(duration);
        // Only one digit is read, so d ranges from 0 to 9. The first three branches pick the
        // plural or singular suffix by d > 1, so d = 1 takes the second suffix.
        int d = Integer.valueOf(durationText);
        if (TextUtils.equals("" + unit, "")) {
            result = durationText + (d > 1 ? AppConfig.xorDecode(new byte[]{}, new byte[]{}) : AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        } else if (TextUtils.equals("" + unit, "")) {
            result = durationText + (d > 1 ? AppConfig.xorDecode(new byte[]{}, new byte[]{}) : AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        } else if (TextUtils.equals("" + unit, "")) {
            result = durationText + (d > 1 ? AppConfig.xorDecode(new byte[]{}, new byte[]{}) : AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        } else if (TextUtils.equals("" + unit, "")) {
            // In the fourth branch, d = 1 yields the decoded text alone, and any other d is
            // multiplied by 7; for example, d = 2 gives "14" followed by the suffix.
            result = d == 1 ? AppConfig.xorDecode(new byte[]{}, new byte[]{}) : d * 7 + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        }
        return result;
    }

    /**
     * Returns text chosen only by the first character of price. An empty price returns "", a null
     * price throws because length() is called on it, and when no branch matches the result is "".
     */
    private String toUnitText(String discount, String price) {
        String result = "";
        if (price.length() < 1) {
            return "";
        }
        char unit = price.charAt(0);
        if (TextUtils.equals("" + unit, "")) {
            result = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals("" + unit, "")) {
            result = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals("" + unit, "")) {
            result = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals("" + unit, "")) {
            result = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        }
        return result;
    }

    /**
     * Reads discount.charAt(2) first, so discount needs at least three characters even when the
     * first branch applies. That branch wins when price contains "-" and the part before its first
     * "-" is empty; for example, "-a" qualifies while "b-a" does not. Otherwise the third
     * character of discount selects the text.
     */
    private String toDiscountText(String discount, String price) {
        String result = "";
        char unit = discount.charAt(2);
        if (!TextUtils.isEmpty(price) && price.contains("-") && TextUtils.equals("", price.split("-")[0])) {
            result = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals("" + unit, "")) {
            result = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals("" + unit, "")) {
            result = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals("" + unit, "")) {
            result = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        }
        return result;
    }

    /**
     * Parses its input the same way as toPeriodText, but the later branches scale the digit into a
     * count. The second multiplies by 30, the third by 365 and the fourth by 7, so d = 3 gives 90,
     * 1095 or 21, followed by that branch's suffix.
     */
    private String toDurationText(String originalPrice) {
        String result = "";
        if (TextUtils.isEmpty(originalPrice)) {
            return result;
        }
        char duration = originalPrice.charAt(1);
        char unit = originalPrice.charAt(2);
        String durationText = String.valueOf(duration);
        int d = Integer.valueOf(durationText);
        if (TextUtils.equals("" + unit, "")) {
            result = durationText + (d > 1 ? AppConfig.xorDecode(new byte[]{}, new byte[]{}) : AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        } else if (TextUtils.equals("" + unit, "")) {
            result = (d * 30) + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals("" + unit, "")) {
            result = (d * 365) + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals("" + unit, "")) {
            result = (d * 7) + AppConfig.xorDecode(new byte[]{}, new byte[]{});
        }
        return result;
    }

    private String toLengthText(String length) {
        String result = "";
        if (TextUtils.isEmpty(length)) {
            return result;
        }
        char l = length.charAt(1);
        char s = length.charAt(2);
        String lText = String.valueOf(l);
        int li = Integer.valueOf(lText);
        if (TextUtils.equals("" + s, "")) {
            result = lText + (li > 1 ? AppConfig.xorDecode(new byte[]{}, new byte[]{}) : AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        } else if (TextUtils.equals("" + s, "")) {
            result = lText + (li > 1 ? AppConfig.xorDecode(new byte[]{}, new byte[]{}) : AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        } else if (TextUtils.equals("" + s, "")) {
            result = lText + (li > 1 ? AppConfig.xorDecode(new byte[]{}, new byte[]{}) : AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        } else if (TextUtils.equals("" + s, "")) {
            result = lText + (li > 1 ? AppConfig.xorDecode(new byte[]{}, new byte[]{}) : AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Acknowledges a purchase that still needs it. It uses the given purchase or, when that is
     * null, rebuilds one from the d() and k() pair that refreshPurchaseCache stored; if either
     * stored string is empty, nothing happens. A JSONException from the r_2 constructor is
     * rethrown unchecked, and the acknowledgement listener ignores its result.
     */
    public void resumePurchase(r_2 accountInfo) {
        if (accountInfo == null) {
            try {
                String purchaseInfo = DefaultPrefs.getString3(App.getInstance(), EncodedStringTable.inAppPurchaseKey, "");
                String signature = DefaultPrefs.getString3(App.getInstance(), EncodedStringTable.inAppSignatureKey, "");
                if (!TextUtils.isEmpty(purchaseInfo) && !TextUtils.isEmpty(signature)) {
                    accountInfo = new r_2(purchaseInfo, signature);
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        if (accountInfo == null) {
            return;
        }
        t.c.a.c.c billingClientStateListener = new t.c.a.c.c() {
            @Override
            public void e(@NonNull h p0) {
            }

        };
        // Same acknowledgement rule as elsewhere in this class: g() must be 1 and m() must be
        // false.
        if (accountInfo.g() == 1
                && !accountInfo.m()) {
            t.c.a.c.b acknowledgePurchaseParams = t.c.a.c.b.b()
                    .b(accountInfo.i())
                    .a();
            billingClient.a(acknowledgePurchaseParams, billingClientStateListener);
        }
    }

    /**
     * Maps a tag to another built-in value by comparing it, in order, with nine decoded constants.
     * The first match wins, and a tag that matches none yields "". addListener compares the result
     * with an offer's b().
     */
    public String mapProductName(String tag) {
        if (TextUtils.equals(tag, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            return AppConfig.xorDecode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(tag, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            return AppConfig.xorDecode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(tag, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            return AppConfig.xorDecode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(tag, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            return AppConfig.xorDecode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(tag, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            return AppConfig.xorDecode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(tag, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            return AppConfig.xorDecode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(tag, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            return AppConfig.xorDecode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(tag, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            return AppConfig.xorDecode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(tag, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            return AppConfig.xorDecode(new byte[]{}, new byte[]{});
        } else {
            return "";
        }

    }

    /**
     * Returns the defaultOfferTagKey preference when it is non-empty, and the built-in decoded
     * default otherwise.
     */
    public String getSavedUid() {
        String defaultUid = AppConfig.xorDecode(new byte[]{}, new byte[]{});
        String savedUid = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.defaultOfferTagKey, "");
        if (!TextUtils.isEmpty(savedUid)) {
            defaultUid = savedUid;
        }
        return defaultUid;
    }

    /**
     * Precedence is offerTagKey, then defaultOfferTagKey, then the built-in default, with an empty
     * string treated as unset at each step.
     */
    public String getSavedToken() {
        String token = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.offerTagKey, "");
        if (!TextUtils.isEmpty(token)) {
            return token;
        }
        return getSavedUid();
    }

    /**
     * Keeps the preference and the static list in step. A non-empty list is stored as JSON, built
     * by parsing each purchase's d() into ProductInfo, and is copied into purchases. A null or
     * empty list blanks the preference and empties purchases.
     */
    public static void savePurchases(List<r_2> purchases, int source) {
        if (purchases != null && purchases.size() > 0) {
            List<ProductInfo> list = new ArrayList<>();
            for (int i = 0; i < purchases.size(); i++) {
                list.add(JsonUtils.fromJson2(purchases.get(i).d(), ProductInfo.class));
            }
            DefaultPrefs.putString3(App.getInstance(), EncodedStringTable.subsPurchasesKey, JsonUtils.toJsonList(list));
            // Clearing and then calling addAll replaces the contents in place, so a list reference
            // obtained earlier from getPurchases sees the new entries.
            BillingManager.purchases.clear();
            BillingManager.purchases.addAll(purchases);
        } else {
            DefaultPrefs.putString3(App.getInstance(), EncodedStringTable.subsPurchasesKey, "");
            BillingManager.purchases.clear();
        }
    }

    /**
     * Callback for loadPurchasedItems; when a client exists, it receives a list on every path,
     * possibly an empty one.
     */
    public interface ItemsListener {
        void onItemsLoaded(List<ProductInfo> items);
    }

    /**
     * Callback for checkPurchased; onSuccess requires both isTbu() and isUbt() to be true, and
     * every other reply or error that reaches it calls onFail.
     */
    public interface PurchaseCheckListener {
        void onSuccess();

        void onFail();
    }
}
