package listeners

import code.name.monkey.retromusic.activities.billing.model.ErrorType
import com.android.billingclient.api.Purchase

/** Told when a purchase is acknowledged, or why it failed. */
interface PurchaseListener {
    fun onPurchased(purchase: Purchase)

    fun onError(errorType: ErrorType)
}
