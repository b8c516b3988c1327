/*
 * Forwards each purchase update from the store, unchanged, to BillingHelper.handlePurchasesUpdate;
 * the purchase list can be null and is passed on as it comes.
 */
package listeners

import code.name.monkey.retromusic.activities.billing.BillingHelper
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/** Hands the store's purchase updates to BillingHelper. */
class PurchasesListener(private val kind: Int) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        BillingHelper.handlePurchasesUpdate(billingResult, purchases)
    }
}
