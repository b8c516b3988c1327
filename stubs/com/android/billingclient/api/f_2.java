// Stand-in for Google Play Billing (no Play Store, no network): the fixed results the client answers.
package com.android.billingclient.api;

public final class f_2 {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int SERVICE_UNAVAILABLE = 2;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int DEVELOPER_ERROR = 5;

    /** Billing is unavailable on this device. */
    public static final BillingResult c = new BillingResult(BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    /** The client is already connecting. */
    public static final BillingResult d = new BillingResult(DEVELOPER_ERROR, "Client is already in the process of connecting to billing service.");
    /** Success. */
    public static final BillingResult i = new BillingResult(OK, "");
    /** The client was closed. */
    public static final BillingResult j = new BillingResult(DEVELOPER_ERROR, "Client is already closed.");

    private f_2() {
    }
}
