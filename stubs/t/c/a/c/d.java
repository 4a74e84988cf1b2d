package t.c.a.c;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play Billing's BillingClient under its obfuscated name t.c.a.c.d. There is no Play
 * Store service: the client connects at once, queries answer from BillingStandIn (empty unless a
 * test filled it), and every purchase flow ends as USER_CANCELED. Listeners are called on the main
 * looper, as the real client does. (stubs/, not the real library)
 */
public class d {

  /** Starts a builder (newBuilder). */
  public static Builder i(Context context) {
    return new Builder();
  }

  public static final class Builder {

    private v_2 purchasesUpdatedListener;

    /** Sets the listener that gets the result of each purchase flow. */
    public Builder c(v_2 listener) {
      this.purchasesUpdatedListener = listener;
      return this;
    }

    /** Enables pending purchases. */
    public Builder b() {
      return this;
    }

    public d a() {
      if (purchasesUpdatedListener == null) {
        throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
      }
      return new d(purchasesUpdatedListener);
    }
  }

  private final v_2 purchasesUpdatedListener;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private volatile boolean connected;

  private d(v_2 purchasesUpdatedListener) {
    this.purchasesUpdatedListener = purchasesUpdatedListener;
  }

  /** startConnection: connects and reports OK. */
  public void q(f listener) {
    mainHandler.post(() -> {
      connected = true;
      listener.a(new h(h.OK));
    });
  }

  /** queryProductDetailsAsync: the registered products matching each asked id and type. */
  public void j(w_2 params, q listener) {
    List<p> found = new ArrayList<>();
    if (connected) {
      for (w_2.b asked : params.products) {
        for (p product : BillingStandIn.products(asked.productType)) {
          if (product.productId.equals(asked.productId)) {
            found.add(product);
          }
        }
      }
    }
    answer(() -> listener.a(result(), found));
  }

  /** querySkuDetailsAsync: every registered product of the type, as s_2. */
  public void k(x_2 params, t_2 listener) {
    List<s_2> found = new ArrayList<>();
    if (connected) {
      for (p product : BillingStandIn.products(params.skuType)) {
        found.add(new s_2(skuJson(product, params.skuType)));
      }
    }
    answer(() -> listener.f(result(), found));
  }

  /** querySkuDetailsAsync: the registered products of the type with the asked ids, as z_2. */
  public void o(a0_2 params, b0 listener) {
    List<z_2> found = new ArrayList<>();
    if (connected) {
      for (p product : BillingStandIn.products(params.skuType)) {
        if (params.skus.contains(product.productId)) {
          found.add(new z_2(product.productId, product.listPrice()));
        }
      }
    }
    answer(() -> listener.b(result(), found));
  }

  /** queryPurchasesAsync: the purchases of the type a test set; none otherwise. */
  public void m(y_2 params, u_2 listener) {
    n(params.productType, listener);
  }

  /** queryPurchasesAsync by product type. */
  public void n(String productType, u_2 listener) {
    List<r_2> found = connected ? BillingStandIn.purchases(productType) : Collections.emptyList();
    answer(() -> listener.c(result(), found));
  }

  /**
   * launchBillingFlow: the flow "opens", and the purchases-updated listener then hears that the
   * user canceled, with no purchases.
   */
  public h g(Activity activity, g params) {
    if (!connected) {
      return new h(h.SERVICE_DISCONNECTED);
    }
    answer(() -> purchasesUpdatedListener.d(new h(h.USER_CANCELED), null));
    return new h(h.OK);
  }

  /** acknowledgePurchase: marks the purchase with that token acknowledged. */
  public void a(b params, c listener) {
    r_2 purchase = connected ? BillingStandIn.purchaseByToken(params.purchaseToken) : null;
    if (purchase != null) {
      purchase.acknowledge();
    }
    int code = !connected ? h.SERVICE_DISCONNECTED : purchase != null ? h.OK : h.ITEM_NOT_OWNED;
    answer(() -> listener.e(new h(code)));
  }

  /** showInAppMessages: there are no messages to show. */
  public void p(Activity activity, k params, l listener) {
    answer(() -> listener.a(new m(m.NO_ACTION_NEEDED)));
  }

  private h result() {
    return new h(connected ? h.OK : h.SERVICE_DISCONNECTED);
  }

  private void answer(Runnable callback) {
    mainHandler.post(callback);
  }

  private static String skuJson(p product, String type) {
    try {
      return new JSONObject()
          .put("productId", product.productId)
          .put("type", type)
          .put("price", product.listPrice())
          .toString();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }
}
