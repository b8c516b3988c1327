// Stand-in for Play Billing's product-details listener (no Play Store): b gets the result and the products.
package x9;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

public interface g_2 {
    void b(BillingResult billingResult, ArrayList productDetailsList);
}
