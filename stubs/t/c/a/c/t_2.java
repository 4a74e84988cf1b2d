package t.c.a.c;

import androidx.annotation.Nullable;

import java.util.List;

/** Stand-in for Play Billing's SkuDetailsResponseListener (for s_2) under its obfuscated name t.c.a.c.t_2: receives the SKU details a query found. (stubs/, not the real library) */
public interface t_2 {

  void f(h billingResult, @Nullable List<s_2> skuDetailsList);
}
