package t.c.a.c;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The test hook of the Play Billing stand-in (t.c.a.c): what the "store" holds. It starts empty:
 * no products and no purchases, so the app sees an unpaid user. Only a test calls these.
 * (stubs/, not part of the real library)
 */
public final class BillingStandIn {

  private static final List<p> products = new ArrayList<>();
  private static final Map<String, r_2> purchases = new HashMap<>();

  /** Lists a product, so product and SKU queries for its id and type find it. */
  public static synchronized void addProduct(p product) {
    products.add(product);
  }

  /** Sets the one purchase that purchase queries of productType ("subs" or "inapp") answer; null clears it. */
  public static synchronized void setPurchase(String productType, @Nullable r_2 purchase) {
    if (purchase == null) {
      purchases.remove(productType);
    } else {
      purchases.put(productType, purchase);
    }
  }

  /** Empties the store again. */
  public static synchronized void reset() {
    products.clear();
    purchases.clear();
  }

  static synchronized List<p> products(String productType) {
    List<p> found = new ArrayList<>();
    for (p product : products) {
      if (product.productType.equals(productType)) {
        found.add(product);
      }
    }
    return found;
  }

  static synchronized List<r_2> purchases(String productType) {
    List<r_2> found = new ArrayList<>();
    r_2 purchase = purchases.get(productType);
    if (purchase != null) {
      found.add(purchase);
    }
    return found;
  }

  @Nullable
  static synchronized r_2 purchaseByToken(String purchaseToken) {
    for (r_2 purchase : purchases.values()) {
      if (purchase.i().equals(purchaseToken)) {
        return purchase;
      }
    }
    return null;
  }

  private BillingStandIn() {}
}
