// Stand-in for the Facebook SDK's holder of the bound in-app billing service.
package app.billing;

public final class BillingServiceHolder {
    public static Object service;

    private BillingServiceHolder() {
    }
}
