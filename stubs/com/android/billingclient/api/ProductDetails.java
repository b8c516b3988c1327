// Stand-in for Google Play Billing (no Play Store, no network): a product the store offers, with one price.
package com.android.billingclient.api;

/**
 * Unlike Play Billing's ProductDetails, which parses the store's JSON and keeps prices in each
 * offer's pricing phases, this takes its fields directly and holds one offer at one price.
 */
public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String basePlanId;
    private final String offerId;
    private final String formattedPrice;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;
    private final String billingPeriod;

    public ProductDetails(String productId, String productType, String basePlanId, String offerId,
                          String formattedPrice, long priceAmountMicros, String priceCurrencyCode,
                          String billingPeriod) {
        this.productId = productId;
        this.productType = productType;
        this.basePlanId = basePlanId;
        this.offerId = offerId;
        this.formattedPrice = formattedPrice;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
        this.billingPeriod = billingPeriod;
    }

    public String getProductId() {
        return productId;
    }

    /** "subs" or "inapp". */
    public String getProductType() {
        return productType;
    }

    public String getBasePlanId() {
        return basePlanId;
    }

    /** The offer id, or null for the base plan itself. */
    public String getOfferId() {
        return offerId;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public String getBillingPeriod() {
        return billingPeriod;
    }
}
