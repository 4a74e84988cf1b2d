package t.c.a.c;

/** Stand-in for Play Billing's InAppMessageResult under its obfuscated name t.c.a.c.m: 0 means no message was shown. (stubs/, not the real library) */
public final class m {

  public static final int NO_ACTION_NEEDED = 0;

  public final int responseCode;

  public m(int responseCode) {
    this.responseCode = responseCode;
  }
}
