package t.c.a.c;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play Billing's Purchase under its obfuscated name t.c.a.c.r_2, read from the
 * purchase JSON and its signature. No purchase exists unless a test makes one and hands it to
 * BillingStandIn.setPurchase. JSON fields read: productId or productIds, purchaseToken,
 * purchaseTime, purchaseState (0 or absent: purchased, anything else: pending), autoRenewing,
 * acknowledged. (stubs/, not the real library)
 */
public final class r_2 {

  public static final int PURCHASED = 1;
  public static final int PENDING = 2;

  private final String originalJson;
  private final String signature;
  private final JSONObject json;
  private final List<String> products;
  private boolean acknowledged;

  public r_2(String originalJson, String signature) throws JSONException {
    this.originalJson = originalJson;
    this.signature = signature;
    this.json = new JSONObject(originalJson);
    List<String> ids = new ArrayList<>();
    JSONArray array = json.optJSONArray("productIds");
    if (array != null) {
      for (int i = 0; i < array.length(); i++) {
        ids.add(array.getString(i));
      }
    } else if (json.has("productId")) {
      ids.add(json.getString("productId"));
    }
    this.products = Collections.unmodifiableList(ids);
    this.acknowledged = json.optBoolean("acknowledged", false);
  }

  /** The purchase JSON as given. */
  public String d() {
    return originalJson;
  }

  /** The signature as given. */
  public String k() {
    return signature;
  }

  /** PURCHASED or PENDING. */
  public int g() {
    return json.optInt("purchaseState", 0) == 0 ? PURCHASED : PENDING;
  }

  public boolean m() {
    return acknowledged;
  }

  /** The order id. */
  public String c() {
    return json.optString("orderId", "");
  }

  /** The purchase token. */
  public String i() {
    return json.optString("purchaseToken", json.optString("token", ""));
  }

  /** The product ids. */
  public List<String> l() {
    return products;
  }

  /** The product ids (the same list as l()). */
  public List<String> f() {
    return products;
  }

  public boolean n() {
    return json.optBoolean("autoRenewing", false);
  }

  /** The purchase time, in ms since the epoch. */
  public long h() {
    return json.optLong("purchaseTime", 0L);
  }

  void acknowledge() {
    acknowledged = true;
  }
}
