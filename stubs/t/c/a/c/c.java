package t.c.a.c;

/** Stand-in for Play Billing's AcknowledgePurchaseResponseListener under its obfuscated name t.c.a.c.c. (stubs/, not the real library) */
public interface c {

  void e(h billingResult);
}
