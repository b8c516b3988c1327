package androidx.activity

import code.name.monkey.retromusic.activities.billing.BillingHelper

/** When billing is set up, reads the store's prices and purchases. */
class d0 : BillingHelper.BillingListener {
    override fun onSetupFinished() {
        BillingHelper.queryProducts()
    }
}
