package t.c.a.c;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play Billing's SkuDetailsParams under its second obfuscated name t.c.a.c.a0_2: SKU ids and type to fetch details (z_2) of. (stubs/, not the real library) */
public final class a0_2 {

  final List<String> skus;
  final String skuType;

  private a0_2(List<String> skus, String skuType) {
    this.skus = skus;
    this.skuType = skuType;
  }

  public static a c() {
    return new a();
  }

  public static final class a {

    private List<String> skus = new ArrayList<>();
    private String skuType;

    /** Sets the SKU ids. */
    public a b(List<String> skus) {
      this.skus = new ArrayList<>(skus);
      return this;
    }

    /** Sets the SKU type, "subs" or "inapp". */
    public a c(String skuType) {
      this.skuType = skuType;
      return this;
    }

    public a0_2 a() {
      if (skuType == null) {
        throw new IllegalArgumentException("SKU type must be set");
      }
      return new a0_2(skus, skuType);
    }
  }
}
