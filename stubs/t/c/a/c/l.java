package t.c.a.c;

/** Stand-in for Play Billing's InAppMessageResponseListener under its obfuscated name t.c.a.c.l. (stubs/, not the real library) */
public interface l {

  void a(m inAppMessageResult);
}
