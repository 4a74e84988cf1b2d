package t.c.a.c;

/** Stand-in for Play Billing's BillingResult under its obfuscated name t.c.a.c.h: b() is the response code. (stubs/, not the real library) */
public final class h {

  public static final int SERVICE_DISCONNECTED = -1;
  public static final int OK = 0;
  public static final int USER_CANCELED = 1;
  public static final int ITEM_NOT_OWNED = 8;

  private final int responseCode;

  public h(int responseCode) {
    this.responseCode = responseCode;
  }

  /** The response code: OK, USER_CANCELED, ITEM_NOT_OWNED or SERVICE_DISCONNECTED. */
  public int b() {
    return responseCode;
  }

  @Override
  public String toString() {
    return "BillingResult " + responseCode;
  }
}
