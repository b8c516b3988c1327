package code.name.monkey.retromusic.activities.billing

import android.app.Activity
import android.util.Log
import app.callbacks2.BoundCallback
import app.callbacks2.MixedCallback
import app.callbacks2.PurchaseCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a_2
import com.android.billingclient.api.f_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import listeners.ProductChangeListener
import listeners.PurchaseListener
import storage.BillingStorage

/**
 * Holds the billing client, the store's prices of the subscriptions and the purchases; the app is
 * premium while the store reports one of productIds as owned.
 */
object BillingHelper {
    @JvmField
    var billingClient: a_2? = null

    @JvmField
    var listener: BillingListener? = null

    @JvmField
    var storage: BillingStorage? = null

    @JvmField
    val productIds = ArrayList<String>()

    @JvmField
    val productPriceInfos = ArrayList<ProductPriceInfo>()

    /** The store's details of the one-time products. */
    @JvmStatic
    val inAppProductDetails = ArrayList<ProductDetails>()

    /** The acknowledged purchases: one-time, subscriptions, and the product ids of all. */
    @JvmField
    val inAppPurchases: Lazy<MutableList<Purchase>> = lazy { ArrayList() }

    @JvmField
    val subscriptionPurchases: Lazy<MutableList<Purchase>> = lazy { ArrayList() }

    @JvmField
    val allPurchases: Lazy<MutableList<String>> = lazy { ArrayList() }

    @JvmField
    var productChangeListener: ProductChangeListener? = null

    @JvmField
    var purchaseListener: PurchaseListener? = null

    private val scope = MainScope()

    interface BillingListener {
        fun onSetupFinished()
    }

    @JvmStatic
    fun log(message: String) {
        Log.d("BillingHelper", message)
    }

    @JvmStatic
    fun getProductPriceInfoList(): List<ProductPriceInfo> = productPriceInfos

    /**
     * Reads the prices of productIds from the store, one entry for each base plan and offer; a base
     * plan's own price has the offer key "null", as the premium screen reads it.
     */
    @JvmStatic
    fun queryProducts() {
        val client = billingClient ?: return
        productPriceInfos.clear()
        client.queryProductDetails(productIds).forEach {
            productPriceInfos.add(
                ProductPriceInfo(
                    it.productId, it.productType, it.basePlanId, it.offerId ?: "null",
                    it.formattedPrice, it.priceAmountMicros, it.priceCurrencyCode, it.billingPeriod
                )
            )
        }
        inAppPurchases.value.clear()
        subscriptionPurchases.value.clear()
        allPurchases.value.clear()
        client.queryPurchasesAsync("inapp", PurchaseCallback(CompletableDeferred<Unit>(), scope))
        client.queryPurchasesAsync("subs", BoundCallback(CompletableDeferred<Unit>(), scope))
    }

    /**
     * The store's answer to a purchases query of one kind ("IN-APP" or "SUBS"): owned purchases not
     * yet acknowledged are acknowledged (MixedCallback.onAcknowledged files them), acknowledged ones
     * are filed at once; the app is premium while the subscriptions hold one of productIds.
     * deferred completes either way.
     */
    @JvmStatic
    fun processPurchases(
        scope: CoroutineScope, billingResult: BillingResult, purchases: List<Purchase>, kind: String,
        deferred: CompletableDeferred<Unit>
    ) {
        if (billingResult.responseCode == f_2.OK) {
            val productType = if (kind == "SUBS") "subs" else "inapp"
            val owned = purchases.filter { it.purchaseState == Purchase.PURCHASED }
            owned.forEach { purchase ->
                if (purchase.isAcknowledged) {
                    (if (productType == "inapp") inAppPurchases else subscriptionPurchases).value.add(purchase)
                    allPurchases.value.addAll(purchase.products)
                } else {
                    billingClient?.acknowledgePurchase(
                        purchase.purchaseToken, MixedCallback(0, productType, purchase)::onAcknowledged
                    )
                }
            }
            if (kind == "SUBS") {
                storage?.savePurchased(owned.any { purchase -> purchase.products.any { it in productIds } })
            }
        } else {
            log("Failed to query $kind purchases: ${billingResult.debugMessage}")
        }
        deferred.complete(Unit)
    }

    @JvmStatic
    fun isPurchased(): Boolean = storage?.isPurchased() ?: false

    @JvmStatic
    fun isPremium(): Boolean = isPurchased()

    @JvmStatic
    fun launchInAppPurchase(activity: Activity, productId: String) {
        launch(activity, productPriceInfos.firstOrNull { it.subsKey == productId }, "")
    }

    @JvmStatic
    fun launchSubscription(activity: Activity, basePlanId: String, offerId: String) {
        launch(activity, productPriceInfos.firstOrNull {
            it.productBasePlanKey == basePlanId && (offerId.isEmpty() || it.productOfferKey == offerId)
        }, offerId)
    }

    private fun launch(activity: Activity, info: ProductPriceInfo?, offerId: String) {
        val client = billingClient ?: return
        val details = client.queryProductDetails(productIds).firstOrNull {
            info != null && it.productId == info.subsKey && it.basePlanId == info.productBasePlanKey
        } ?: return
        client.launchBillingFlow(activity, details, offerId)
    }

    /** The store's answer to a purchase flow: owned purchases of productIds make the app premium. */
    @JvmStatic
    fun handlePurchasesUpdate(billingResult: BillingResult, purchases: List<Purchase>?) {
        log("Purchases updated: $billingResult")
        if (billingResult.responseCode == f_2.OK && purchases != null) {
            if (purchases.any { purchase -> purchase.products.any { it in productIds } }) {
                storage?.savePurchased(true)
            }
        }
    }
}
