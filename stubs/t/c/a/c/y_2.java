package t.c.a.c;

/** Stand-in for Play Billing's QueryPurchasesParams under its obfuscated name t.c.a.c.y_2: the product type to list purchases of. (stubs/, not the real library) */
public final class y_2 {

  final String productType;

  private y_2(String productType) {
    this.productType = productType;
  }

  public static Builder a() {
    return new Builder();
  }

  public static final class Builder {

    private String productType;

    /** Sets the product type, "subs" or "inapp". */
    public Builder b(String productType) {
      this.productType = productType;
      return this;
    }

    public y_2 a() {
      if (productType == null) {
        throw new IllegalArgumentException("Product type must be set");
      }
      return new y_2(productType);
    }
  }
}
