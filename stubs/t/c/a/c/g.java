package t.c.a.c;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's BillingFlowParams under its obfuscated name t.c.a.c.g: the product
 * offers to buy (g.b) and, for a plan change, the subscription replaced (g.d).
 * (stubs/, not the real library)
 */
public final class g {

  final List<b> products;
  @Nullable final d subscriptionUpdate;

  private g(List<b> products, @Nullable d subscriptionUpdate) {
    this.products = products;
    this.subscriptionUpdate = subscriptionUpdate;
  }

  public static Builder a() {
    return new Builder();
  }

  public static final class Builder {

    private List<b> products;
    @Nullable private d subscriptionUpdate;

    /** Sets the products to buy. */
    public Builder e(List<b> products) {
      this.products = new ArrayList<>(products);
      return this;
    }

    /** Sets the subscription the purchase replaces. */
    public Builder g(d subscriptionUpdate) {
      this.subscriptionUpdate = subscriptionUpdate;
      return this;
    }

    public g a() {
      if (products == null || products.isEmpty()) {
        throw new IllegalArgumentException("Details of the products must be provided");
      }
      return new g(products, subscriptionUpdate);
    }
  }

  /** One product to buy: its details and, for a subscription, the offer token. */
  public static final class b {

    final p productDetails;
    @Nullable final String offerToken;

    private b(p productDetails, @Nullable String offerToken) {
      this.productDetails = productDetails;
      this.offerToken = offerToken;
    }

    public static Builder a() {
      return new Builder();
    }

    public static final class Builder {

      private p productDetails;
      @Nullable private String offerToken;

      /** Sets the product details. */
      public Builder c(p productDetails) {
        this.productDetails = productDetails;
        return this;
      }

      /** Sets the offer token. */
      public Builder b(String offerToken) {
        this.offerToken = offerToken;
        return this;
      }

      public b a() {
        if (productDetails == null) {
          throw new IllegalArgumentException("Product details must be set");
        }
        return new b(productDetails, offerToken);
      }
    }
  }

  /** The subscription a purchase replaces, by its purchase token, and how it is replaced. */
  public static final class d {

    final String oldPurchaseToken;
    final int replacementMode;

    private d(String oldPurchaseToken, int replacementMode) {
      this.oldPurchaseToken = oldPurchaseToken;
      this.replacementMode = replacementMode;
    }

    public static Builder a() {
      return new Builder();
    }

    public static final class Builder {

      private String oldPurchaseToken;
      private int replacementMode;

      /** Sets the purchase token of the replaced subscription. */
      public Builder b(String oldPurchaseToken) {
        this.oldPurchaseToken = oldPurchaseToken;
        return this;
      }

      /** Sets the replacement mode. */
      public Builder d(int replacementMode) {
        this.replacementMode = replacementMode;
        return this;
      }

      public d a() {
        return new d(oldPurchaseToken, replacementMode);
      }
    }
  }
}
