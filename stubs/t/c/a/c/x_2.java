package t.c.a.c;

/** Stand-in for Play Billing's SkuDetailsParams under its obfuscated name t.c.a.c.x_2: the product type to list SKU details (s_2) of. (stubs/, not the real library) */
public final class x_2 {

  final String skuType;

  private x_2(String skuType) {
    this.skuType = skuType;
  }

  public static Builder a() {
    return new Builder();
  }

  public static final class Builder {

    private String skuType;

    /** Sets the SKU type, "subs" or "inapp". */
    public Builder b(String skuType) {
      this.skuType = skuType;
      return this;
    }

    public x_2 a() {
      if (skuType == null) {
        throw new IllegalArgumentException("SKU type must be set");
      }
      return new x_2(skuType);
    }
  }
}
