package t.c.a.c;

import java.util.List;

/** Stand-in for Play Billing's ProductDetailsResponseListener under its obfuscated name t.c.a.c.q: receives the product details a query found. (stubs/, not the real library) */
public interface q {

  void a(h billingResult, List<p> productDetailsList);
}
