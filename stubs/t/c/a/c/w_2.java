package t.c.a.c;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play Billing's QueryProductDetailsParams under its obfuscated name t.c.a.c.w_2: the products (w_2.b) to fetch details of. (stubs/, not the real library) */
public final class w_2 {

  final List<b> products;

  private w_2(List<b> products) {
    this.products = products;
  }

  public static Builder a() {
    return new Builder();
  }

  public static final class Builder {

    private List<b> products;

    /** Sets the products. */
    public Builder b(List<b> products) {
      this.products = new ArrayList<>(products);
      return this;
    }

    public w_2 a() {
      if (products == null || products.isEmpty()) {
        throw new IllegalArgumentException("Product list cannot be empty");
      }
      return new w_2(products);
    }
  }

  /** One product: id and type. */
  public static final class b {

    final String productId;
    final String productType;

    private b(String productId, String productType) {
      this.productId = productId;
      this.productType = productType;
    }

    public static Builder a() {
      return new Builder();
    }

    public static final class Builder {

      private String productId;
      private String productType;

      /** Sets the product id. */
      public Builder b(String productId) {
        this.productId = productId;
        return this;
      }

      /** Sets the product type, "subs" or "inapp". */
      public Builder c(String productType) {
        this.productType = productType;
        return this;
      }

      public b a() {
        if (productId == null || productType == null) {
          throw new IllegalArgumentException("Product id and type must be set");
        }
        return new b(productId, productType);
      }
    }
  }
}
