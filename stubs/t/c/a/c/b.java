package t.c.a.c;

/** Stand-in for Play Billing's AcknowledgePurchaseParams under its obfuscated name t.c.a.c.b: the token to acknowledge. (stubs/, not the real library) */
public final class b {

  final String purchaseToken;

  private b(String purchaseToken) {
    this.purchaseToken = purchaseToken;
  }

  public static Builder b() {
    return new Builder();
  }

  public static final class Builder {

    private String purchaseToken;

    /** Sets the purchase token. */
    public Builder b(String purchaseToken) {
      this.purchaseToken = purchaseToken;
      return this;
    }

    public b a() {
      if (purchaseToken == null) {
        throw new IllegalArgumentException("Purchase token must be set");
      }
      return new b(purchaseToken);
    }
  }
}
