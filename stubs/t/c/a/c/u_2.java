package t.c.a.c;

import java.util.List;

/** Stand-in for Play Billing's PurchasesResponseListener under its obfuscated name t.c.a.c.u_2: receives the purchases a query found. (stubs/, not the real library) */
public interface u_2 {

  void c(h billingResult, List<r_2> purchases);
}
