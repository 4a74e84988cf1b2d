package t.c.a.c;

import androidx.annotation.Nullable;

import java.util.List;

/** Stand-in for Play Billing's SkuDetailsResponseListener (for z_2) under its obfuscated name t.c.a.c.b0: receives the SKU details a query found. (stubs/, not the real library) */
public interface b0 {

  void b(h billingResult, @Nullable List<z_2> skuDetailsList);
}
