package code.name.monkey.retromusic.activities.billing

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.f_2

/** Once the billing client is connected, the billing listener is told that setup finished. */
class StartConnectionListener : BillingClientStateListener {
    override fun a(billingResult: BillingResult) {
        BillingHelper.log("Setup finished: $billingResult")
        if (billingResult.responseCode == f_2.OK) {
            BillingHelper.listener?.onSetupFinished()
        }
    }
}
