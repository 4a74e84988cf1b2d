package t.c.a.c;

import androidx.annotation.Nullable;

import java.util.List;

/** Stand-in for Play Billing's PurchasesUpdatedListener under its obfuscated name t.c.a.c.v_2: receives the result of a purchase flow. (stubs/, not the real library) */
public interface v_2 {

  void d(h billingResult, @Nullable List<r_2> purchases);
}
