package t.c.a.c;

/** Stand-in for Play Billing's InAppMessageParams under its obfuscated name t.c.a.c.k: which in-app messages may be shown. (stubs/, not the real library) */
public final class k {

  final boolean allCategories;

  private k(boolean allCategories) {
    this.allCategories = allCategories;
  }

  public static Builder b() {
    return new Builder();
  }

  public static final class Builder {

    private boolean allCategories;

    /** Allows every message category. */
    public Builder a() {
      allCategories = true;
      return this;
    }

    public k c() {
      return new k(allCategories);
    }
  }
}
