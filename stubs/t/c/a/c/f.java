package t.c.a.c;

/** Stand-in for Play Billing's BillingClientStateListener under its obfuscated name t.c.a.c.f: a() gets the result of startConnection. (stubs/, not the real library) */
public interface f {

  void a(h billingResult);

  void onBillingServiceDisconnected();
}
