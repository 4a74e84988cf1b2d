package t.c.a.c;

/**
 * Stand-in for Play Billing's SkuDetails under its obfuscated name t.c.a.c.s_2: b() is its JSON
 * (productId, type, price), made from a product registered with BillingStandIn.
 * (stubs/, not the real library)
 */
public final class s_2 {

  private final String json;

  s_2(String json) {
    this.json = json;
  }

  /** The SKU details JSON. */
  public String b() {
    return json;
  }
}
