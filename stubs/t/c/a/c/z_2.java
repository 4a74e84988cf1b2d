package t.c.a.c;

/**
 * Stand-in for Play Billing's SkuDetails under its second obfuscated name t.c.a.c.z_2: n() the
 * product id, k() the price, made from a product registered with BillingStandIn.
 * (stubs/, not the real library)
 */
public final class z_2 {

  private final String productId;
  private final String price;

  z_2(String productId, String price) {
    this.productId = productId;
    this.price = price;
  }

  /** The product id. */
  public String n() {
    return productId;
  }

  /** The formatted price. */
  public String k() {
    return price;
  }
}
