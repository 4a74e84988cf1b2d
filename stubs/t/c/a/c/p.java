package t.c.a.c;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play Billing's ProductDetails under its obfuscated name t.c.a.c.p: d() product id,
 * c() the one-time offer of an "inapp" product, f() the offers of a "subs" product. Only a test
 * makes one, and registers it with BillingStandIn.addProduct. (stubs/, not the real library)
 */
public final class p {

  final String productId;
  final String productType;
  @Nullable private final a oneTimeOffer;
  @Nullable private final List<e> offers;

  /** An "inapp" product with one price. */
  public p(String productId, String formattedPrice) {
    this(productId, "inapp", new a(formattedPrice), null);
  }

  /** A "subs" product with its offers. */
  public p(String productId, List<e> offers) {
    this(productId, "subs", null, offers);
  }

  private p(String productId, String productType, @Nullable a oneTimeOffer, @Nullable List<e> offers) {
    this.productId = productId;
    this.productType = productType;
    this.oneTimeOffer = oneTimeOffer;
    this.offers = offers == null ? null : Collections.unmodifiableList(new ArrayList<>(offers));
  }

  /** The product id. */
  public String d() {
    return productId;
  }

  /** The one-time purchase offer; null for a subscription. */
  @Nullable
  public a c() {
    return oneTimeOffer;
  }

  /** The subscription offers; null for a one-time product. */
  @Nullable
  public List<e> f() {
    return offers;
  }

  /** The price a product is listed at: its one-time price, or its first offer's first phase. */
  String listPrice() {
    if (oneTimeOffer != null) {
      return oneTimeOffer.a();
    }
    if (offers != null && !offers.isEmpty() && !offers.get(0).e().a().isEmpty()) {
      return offers.get(0).e().a().get(0).c();
    }
    return "";
  }

  /** One-time purchase offer. */
  public static final class a {

    private final String formattedPrice;

    public a(String formattedPrice) {
      this.formattedPrice = formattedPrice;
    }

    /** The formatted price, e.g. "$4.99". */
    public String a() {
      return formattedPrice;
    }
  }

  /** One pricing phase of a subscription offer. */
  public static final class b {

    public static final int INFINITE_RECURRING = 1;
    public static final int FINITE_RECURRING = 2;
    public static final int NON_RECURRING = 3;

    private final String billingPeriod;
    private final String formattedPrice;
    private final int recurrenceMode;

    /** billingPeriod is ISO 8601, e.g. "P1M"; recurrenceMode one of the *_RECURRING values. */
    public b(String billingPeriod, String formattedPrice, int recurrenceMode) {
      this.billingPeriod = billingPeriod;
      this.formattedPrice = formattedPrice;
      this.recurrenceMode = recurrenceMode;
    }

    /** The billing period, e.g. "P1W". */
    public String b() {
      return billingPeriod;
    }

    /** The formatted price. */
    public String c() {
      return formattedPrice;
    }

    /** INFINITE_RECURRING, FINITE_RECURRING or NON_RECURRING. */
    public int f() {
      return recurrenceMode;
    }
  }

  /** The pricing phases of an offer, in order. */
  public static final class d {

    private final List<b> phases;

    d(List<b> phases) {
      this.phases = Collections.unmodifiableList(new ArrayList<>(phases));
    }

    public List<b> a() {
      return phases;
    }
  }

  /** One subscription offer: a base plan, optionally with an offer on it. */
  public static final class e {

    private final String basePlanId;
    @Nullable private final String offerId;
    private final String offerToken;
    private final d pricingPhases;

    public e(String basePlanId, @Nullable String offerId, String offerToken, List<b> phases) {
      this.basePlanId = basePlanId;
      this.offerId = offerId;
      this.offerToken = offerToken;
      this.pricingPhases = new d(phases);
    }

    /** The base plan id. */
    public String a() {
      return basePlanId;
    }

    /** The offer id; null for the base plan alone. */
    @Nullable
    public String b() {
      return offerId;
    }

    /** The token a purchase flow names this offer by. */
    public String d() {
      return offerToken;
    }

    public d e() {
      return pricingPhases;
    }
  }
}
