/*
 * Checks that BillingHelper.queryProducts, given a purchase list set through a_2, acknowledges the
 * purchase, tells the registered PurchaseListener, records it in its subscription and
 * all-purchases values, and then reports the app as premium. The listener and the purchase list
 * are shared static state, so tearDown clears both and stops Koin before the next test.
 */
package code.name.monkey.retromusic.activities.billing

import code.name.monkey.retromusic.activities.billing.model.ErrorType
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a_2
import listeners.PurchaseListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillingHelperTest {
    @After
    fun tearDown() {
        // BillingHelper's listener is reached statically, so a listener left here would still be
        // told of purchases in later tests.
        BillingHelper.purchaseListener = null
        a_2.setTestPurchases(emptyList())
        stopKoin()
    }

    @Test
    fun anOwnedPurchaseIsAcknowledgedFiledAndMakesTheAppPremium() {
        val told = ArrayList<Purchase>()
        BillingHelper.purchaseListener = object : PurchaseListener {
            override fun onPurchased(purchase: Purchase) {
                told.add(purchase)
            }

            override fun onError(errorType: ErrorType) {
            }
        }
        val purchase = Purchase("item_sub_month", "token")
        a_2.setTestPurchases(listOf(purchase))
        // As when the billing client's setup finishes: prices, then the purchases the store holds.
        BillingHelper.queryProducts()
        assertTrue(purchase.isAcknowledged)
        // The listener must be told exactly once; a second call would make this list two long and
        // fail the equality.
        assertEquals(listOf(purchase), told)
        assertEquals(listOf(purchase), BillingHelper.subscriptionPurchases.value)
        // allPurchases holds product ids, not Purchase objects.
        assertEquals(listOf("item_sub_month"), BillingHelper.allPurchases.value)
        assertTrue(BillingHelper.isPremium())
    }
}
