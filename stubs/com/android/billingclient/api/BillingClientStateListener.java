// Stand-in for Google Play Billing (no Play Store, no network): told when the client's setup ends.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    /** onBillingSetupFinished. */
    void a(BillingResult billingResult);
}
